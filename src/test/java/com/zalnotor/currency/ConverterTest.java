/*
 * Exercises the converter screen: startWithRates stores round rates so each row equals amount ×
 * row rate ÷ base rate, and the tests drive the row menu, the default-amount event, amount
 * formatting and the CurrencyUtils helpers directly.
 */
package com.zalnotor.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import androidx.preference.PreferenceManager;

import com.zalnotor.currency.entity.CurrencyItem;
import com.zalnotor.currency.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.currency.util.CurrencyUtils;

public class ConverterTest extends AppTestBase {
    private void startWithRates() {
        startApp();
        setRate("USD", 20);
        setRate("CNY", 100);
        setRate("HKD", 110);
        setRate("JPY", 3000.5);
        setRate("EUR", 16);
        setRate("GBP", 14);
        // The rates were written straight to the database, so the fragment must be resumed to show
        // them.
        returnToConverter();
    }

    // taps a row of the converter, then an entry of its menu
    private void menu(int row, int entry) {
        // A row click opens a ListDialog with three entries: 0 trades the row with the top row, 1
        // makes it the base, 2 deletes it, as the tests below show.
        fragment.recyclerView.getChildAt(row).performClick();
        ListView list = ((app.ui.dialog.ListDialog) ShadowDialog.getLatestDialog()).listView;
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, entry, entry);
        idle();
    }

    @Test
    public void rowsConvertTheAmountAtTheStoredRates() {
        startWithRates();
        assertEquals("USD", fragment.codeView.getText().toString());
        assertEquals("$", fragment.symbolView.getText().toString());
        // 100 USD at USD 20 and CNY 100 gives 100 × 100 ÷ 20 = 500; JPY gives 100 × 3000.5 ÷ 20 =
        // 15,002.5.
        assertEquals("CNY 500, HKD 550, JPY 15,002.5, EUR 80, GBP 70", rows());
    }

    @Test
    public void menuMovesARowToTheTop() {
        startWithRates();
        menu(2, 0);
        // The picked row and the top row trade places: JPY moves up and CNY takes JPY's old third
        // slot.
        assertEquals("JPY 15,002.5, HKD 550, CNY 500, EUR 80, GBP 70", rows());
    }

    @Test
    public void menuSetsTheBaseAndTheOldBaseJoinsTheList() {
        startWithRates();
        menu(3, 1);
        assertEquals("EUR", fragment.codeView.getText().toString());
        // The amount stays 100 but now in EUR: CNY is 100 × 100 ÷ 16 = 625, JPY's 18,753.125 shows
        // as 18,753.12, and USD takes EUR's old fourth slot at 100 × 20 ÷ 16 = 125.
        assertEquals("CNY 625, HKD 687.5, JPY 18,753.12, USD 125, GBP 87.5", rows());
    }

    @Test
    public void menuDeletesARowButNotTheLast() {
        startWithRates();
        menu(0, 2);
        assertEquals("HKD 550, JPY 15,002.5, EUR 80, GBP 70", rows());
        // A deleted currency is stored with isSelected -1.
        assertEquals(-1, currency("CNY").getIsSelected());
        for (int i = 0; i < 3; i++) {
            menu(0, 2);
        }
        // Three more deletes leave GBP alone; this fifth is refused with the keep_currencies
        // toast, so at least one row remains.
        menu(0, 2);
        assertEquals("GBP 70", rows());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.keep_currencies), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void defaultAmountEventResetsTheAmount() {
        startWithRates();
        // The event rereads the default amount and digit count: 1234 with 1 digit gives CNY 1234 ×
        // 5 = 6,170 and JPY 1234 × 150.025 = 185,130.85, shown as 185,130.9.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putInt("key_currency_def_val", 1234).putInt("key_digits", 1).apply();
        EventBus.getDefault().post(new MessageEvent(true));
        idle();
        assertEquals("1,234.0", fragment.amountInput.getText().toString());
        assertEquals("CNY 6,170, HKD 6,787, JPY 185,130.9, EUR 987.2, GBP 863.8", rows());
    }

    @Test
    public void amountTextIsGroupedByThousands() {
        startApp();
        fragment.setAmountText("12");
        assertEquals("12.00", fragment.amountInput.getText().toString());
        fragment.setAmountText("123456");
        assertEquals("123,456.00", fragment.amountInput.getText().toString());
        // Grouping commas are accepted as input, and both the text and the amount field keep two
        // decimals.
        fragment.setAmountText("1,234,567.891");
        assertEquals("1,234,567.89", fragment.amountInput.getText().toString());
        assertEquals(1234567.89, fragment.amount, 0);
    }

    @Test
    public void numbersAreTruncatedAndFormatted() {
        assertEquals("0", CurrencyUtils.truncateToString(0, 2));
        // Values round to the digit count: 1.239 becomes 1.24, and 2.5 with no digits becomes 3.
        assertEquals("1.24", CurrencyUtils.truncateToString(1.239, 2));
        assertEquals("3", CurrencyUtils.truncateToString(2.5, 0));
        assertEquals("1,234.57", CurrencyUtils.formatNumber(1234.5678, 2));
    }

    private static CurrencyItem item(String code, String label, String ja, String ko) {
        CurrencyItem item = new CurrencyItem();
        item.setCode(code);
        item.setLabel(label);
        item.setSection_ja(ja);
        item.setSection_ko(ko);
        return item;
    }

    private static String sectionKeys(Locale locale) {
        // Locale.setDefault is JVM-wide, which is why sectionsFollowTheLanguage restores it in a
        // finally block.
        Locale.setDefault(locale);
        List<CurrencyItem> items = Arrays.asList(item("USD", "m", "ベ", "ㅁ"), item("CNY", "#", "チ", "ㅈ"), item("EUR", "o", "ユ", "ㅇ"));
        Map<String, Object> sections = CurrencyUtils.buildSectionedList(items, RuntimeEnvironment.getApplication());
        List<?> sorted = (List<?>) sections.get("sortList");
        // In every locale tried, the list opens with a "#" header followed by CNY, whose label is
        // "#".
        assertEquals("#", ((CurrencyItem) sorted.get(0)).getKeyword());
        assertEquals("CNY", ((CurrencyItem) sorted.get(1)).getCode());
        return Arrays.toString((Object[]) sections.get("keys"));
    }

    @Test
    public void sectionsFollowTheLanguage() {
        Locale before = Locale.getDefault();
        try {
            // US keys match the first letters of the codes, China the upper-cased labels, and
            // Japan and Korea the section_ja and section_ko fields.
            assertEquals("[#, E, U]", sectionKeys(Locale.US));
            assertEquals("[#, M, O]", sectionKeys(Locale.CHINA));
            assertEquals("[#, ベ, ユ]", sectionKeys(Locale.JAPAN));
            assertEquals("[#, ㅁ, ㅇ]", sectionKeys(Locale.KOREA));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void unknownCodeFallsBackToTheDefaultFlag() {
        assertEquals(R.mipmap.flag_default, CurrencyUtils.getResourceId("XYZ"));
        assertEquals(R.string.currency_usd, CurrencyUtils.getResourceId("USD"));
        // The ids must differ, or the two checks above could not tell a flag from a name.
        assertFalse(R.mipmap.flag_default == R.string.currency_usd);
    }
}
