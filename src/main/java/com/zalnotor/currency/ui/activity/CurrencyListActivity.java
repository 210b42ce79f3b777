/*
 * Loads every stored currency and has CurrencyUtils.buildSectionedList split it into a row list
 * and a key array. The rows go to the subclass's adapter and the keys to the IndexBar.
 */
package com.zalnotor.currency.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.currency.R;
import com.zalnotor.currency.entity.CurrencyItem;
import com.zalnotor.currency.widget.IndexBar;

import org.litepal.LitePal;

import java.util.List;
import java.util.Map;

import adapter.AddCurrencyAdapter;
import app.currency.util.CurrencyUtils;

// Every currency in sections, each headed by an index row, with a search field and an index bar.
// The Add and Select screens set their adapter before this runs.
public class CurrencyListActivity<A extends AddCurrencyAdapter> extends AppCompatActivity {
    public List<CurrencyItem> currencyItems;
    public LinearLayoutManager layoutManager;
    public IndexBar indexBar;
    public View listHeader;
    public A adapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_list);
        Map<String, Object> sections = CurrencyUtils.buildSectionedList(LitePal.findAll(CurrencyItem.class), this);
        // The map's values are untyped: "sortList" must hold a List of CurrencyItem and "keys" an
        // Object array.
        currencyItems = (List<CurrencyItem>) sections.get("sortList");
        indexBar = findViewById(R.id.index_bar);
        indexBar.setKeys((Object[]) sections.get("keys"));
        listHeader = findViewById(R.id.list_header);
        layoutManager = new LinearLayoutManager(this);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(layoutManager);
        // adapter.items and currencyItems are the same list object, so a change made through
        // either one shows in both.
        adapter.items = currencyItems;
        list.setAdapter(adapter);
    }
}
