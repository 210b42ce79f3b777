/*
 * Hosts the converter fragment and lets callers show or hide the navigation view.
 */
package com.zalnotor.currency.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zalnotor.currency.R;

import app.converter.ui.ConverterFragment;
import listener.FragmentBackActivity;

public class MainActivity extends FragmentBackActivity {
    private View navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navigation = findViewById(R.id.navigation);
        // On recreation the fragment manager restores the fragment already added. Adding one only
        // when there is no saved state avoids a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.host, new ConverterFragment()).commit();
        }
    }

    public void setNavigationVisible(boolean visible) {
        navigation.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
