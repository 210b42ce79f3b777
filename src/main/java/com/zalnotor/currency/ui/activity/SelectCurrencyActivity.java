/*
 * The base-currency picker: the shared sectioned list with the current base ticked, plus this
 * screen's search, index and back listeners.
 */
package com.zalnotor.currency.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.zalnotor.currency.R;

import adapter.SelectCurrencyAdapter;
import listener.SelectCurrencyFinishClick;
import listener.SelectCurrencyIndexListener;
import listener.SelectCurrencySearchWatcher;

public class SelectCurrencyActivity extends CurrencyListActivity<SelectCurrencyAdapter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Without a "code" extra, baseCode is null, equals is false for every row, and no row is
        // ticked. This is set before super.onCreate, which attaches the adapter.
        adapter = new SelectCurrencyAdapter(this, getIntent().getStringExtra("code"));
        super.onCreate(savedInstanceState);
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new SelectCurrencySearchWatcher(this));
        indexBar.setOnIndexChangedListener(new SelectCurrencyIndexListener(this));
        findViewById(R.id.back).setOnClickListener(new SelectCurrencyFinishClick(this));
    }
}
