/*
 * The add-currency screen: the shared sectioned list, with search, index bar and back button wired
 * to this screen's listeners.
 */
package com.zalnotor.currency.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.zalnotor.currency.R;

import adapter.AddCurrencyAdapter;
import listener.AddCurrencyFinishClick;
import listener.AddCurrencyIndexListener;
import listener.AddCurrencySearchWatcher;

public class AddCurrencyActivity extends CurrencyListActivity<AddCurrencyAdapter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which hands the list to adapter and attaches it.
        adapter = new AddCurrencyAdapter(this);
        super.onCreate(savedInstanceState);
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new AddCurrencySearchWatcher(this));
        // indexBar exists only after super.onCreate has run.
        indexBar.setOnIndexChangedListener(new AddCurrencyIndexListener(this));
        findViewById(R.id.back).setOnClickListener(new AddCurrencyFinishClick(this));
    }
}
