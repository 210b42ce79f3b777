/*
 * The sort screen. It edits the currency list received as the "data" extra: RateAdapter drags
 * reorder it, its delete listener acts on it, and the radio group picks sortMode. applySortMode
 * then sorts by code when asked and saves each row's position as its sortId.
 */
package com.zalnotor.currency.ui.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.currency.R;
import com.zalnotor.currency.entity.CurrencyItem;

import java.util.Collections;
import java.util.List;

import adapter.RateAdapter;
import listener.RateSortConfirmClick;
import listener.RateSortItemListener;
import listener.RateSortListener;

public class RateSortActivity extends AppCompatActivity {
    public List<CurrencyItem> currencyList;
    public RateAdapter adapter;
    public RecyclerView recyclerView;
    // 0 keeps the order arranged by hand, 1 sorts by code
    public int sortMode;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_sort);
        currencyList = (List<CurrencyItem>) getIntent().getSerializableExtra("data");
        adapter = new RateAdapter();
        adapter.items = currencyList;
        adapter.listener = new RateSortListener(this);
        adapter.stateListener = new RateSortItemListener(this);
        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Attaches the adapter's drag callback; without it, rows can't be dragged.
        new ItemTouchHelper(adapter.touchCallback).attachToRecyclerView(recyclerView);
        ((RadioGroup) findViewById(R.id.sort_mode)).setOnCheckedChangeListener(
                (group, checkedId) -> sortMode = checkedId == R.id.sort_code ? 1 : 0);
        findViewById(R.id.confirm).setOnClickListener(new RateSortConfirmClick(this));
    }

    public void applySortMode(int mode) {
        if (mode == 1) {
            // Ascending, case-sensitive String order: [USD, EUR, CNY] becomes [CNY, EUR, USD] and
            // gets sortIds 1, 2, 3. In mode 0 the order on screen is kept.
            Collections.sort(adapter.items, (a, b) -> a.getCode().compareTo(b.getCode()));
        }
        for (int i = 0; i < adapter.items.size(); i++) {
            CurrencyItem item = adapter.items.get(i);
            // Counting from 1 keeps every sortId nonzero; LitePal's update would leave out a 0.
            item.setSortId(i + 1);
            item.update(item.getId());
        }
    }
}
