/*
 * Checks the first screen when no rates server answers: base USD with its name and amount 100.00,
 * five rows at the shipped rates, and the ad_saved_entity preference left as an empty string
 * rather than absent.
 */
package com.zalnotor.currency;

import static org.junit.Assert.assertEquals;

import androidx.preference.PreferenceManager;

import org.junit.Test;

public class AppTest extends AppTestBase {
    @Test
    public void startReachesTheConverterWithTheShippedCurrencies() {
        startApp();
        assertEquals("USD", fragment.codeView.getText().toString());
        assertEquals("US Dollar", fragment.localNameView.getText().toString());
        assertEquals("100.00", fragment.amountInput.getText().toString());
        assertEquals("CNY 710.23, HKD 778.41, JPY 15,198.86, EUR 86.51, GBP 75.99", rows());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(main).getString("ad_saved_entity", null));
    }
}
