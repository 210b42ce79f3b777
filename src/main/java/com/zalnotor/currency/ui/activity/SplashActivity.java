/*
 * On start, seeds the database from the bundled currency list when no base currency is stored. It
 * then asks for a splash ad, opens MainActivity and finishes at once, without waiting for the ad's
 * callback.
 */
package com.zalnotor.currency.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnotor.currency.R;
import com.zalnotor.currency.entity.CurrencyItem;

import org.litepal.LitePal;

import ad.AdUtils;
import app.currency.util.CurrencyUtils;
import listener.SplashAdCallback;

public class SplashActivity extends AppCompatActivity {
    private static final String FIRST_SELECTED = "CNY USD EUR JPY GBP HKD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored base currency shows that seeding has already happened, so seeding runs once.
        if (LitePal.where("isBaseCurrency = 1").findFirst(CurrencyItem.class) == null) {
            fillCurrencies();
        }
        AdUtils.loadSplashAd(this, new SplashAdCallback(this));
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    // first start: every currency from the shipped data (code,symbol,rate,label,section_ja,section_ko;)
    private void fillCurrencies() {
        String base = CurrencyUtils.getDefaultCurrencyCode();
        // split drops trailing empty strings, so a final ';' adds no row. Each row needs at least
        // six fields.
        for (String row : CurrencyUtils.readRawText(this, R.raw.currencies).split(";")) {
            String[] fields = row.split(",");
            CurrencyItem item = new CurrencyItem();
            item.setCode(fields[0]);
            item.setSymbol(fields[1]);
            item.setRate(Double.parseDouble(fields[2]));
            item.setLabel(fields[3]);
            item.setSection_ja(fields[4]);
            item.setSection_ko(fields[5]);
            item.setIsBaseCurrency(fields[0].equals(base) ? 1 : -1);
            // The base currency is selected even when FIRST_SELECTED lacks it. No is written as
            // -1, as elsewhere, because LitePal's update skips 0.
            item.setIsSelected(fields[0].equals(base) || FIRST_SELECTED.contains(fields[0]) ? 1 : -1);
            item.save();
        }
    }
}
