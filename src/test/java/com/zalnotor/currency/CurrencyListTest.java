/*
 * Covers the add-currency and select-currency screens opened from the main activity's buttons:
 * open launches a screen from the intent the main activity started, tap clicks a currency's row by
 * code, and the tests check the converter, the returned base, search filtering and the index bar.
 */
package com.zalnotor.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zalnotor.currency.entity.CurrencyItem;
import com.zalnotor.currency.ui.activity.AddCurrencyActivity;
import com.zalnotor.currency.ui.activity.CurrencyListActivity;
import com.zalnotor.currency.ui.activity.SelectCurrencyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class CurrencyListTest extends AppTestBase {
    /**
     * The intent that opened the current screen, needed again to deliver its result to the main
     * activity.
     */
    private Intent started;

    private <T extends Activity> T open(int button, Class<T> screen) {
        startApp();
        main.findViewById(button).performClick();
        started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /**
     * Linear search of the adapter's items, index headers included; returns -1 when the code is
     * absent.
     */
    private static int position(CurrencyListActivity<?> screen, String code) {
        for (int i = 0; i < screen.adapter.items.size(); i++) {
            if (code.equals(screen.adapter.items.get(i).getCode())) return i;
        }
        return -1;
    }

    private static void tap(CurrencyListActivity<?> screen, String code) {
        int position = position(screen, code);
        // Scrolling first gives the row a view, because findViewByPosition returns null for a
        // position that is not laid out.
        screen.layoutManager.scrollToPositionWithOffset(position, 0);
        idle();
        screen.layoutManager.findViewByPosition(position).performClick();
        idle();
    }

    @Test
    public void addedCurrencyJoinsTheConverter() {
        AddCurrencyActivity add = open(R.id.add, AddCurrencyActivity.class);
        assertTrue(add.adapter.items.get(0).isIndex());
        assertEquals("#", add.adapter.items.get(0).getKeyword());
        // AUD is added and GBP, already in the converter, is removed; the converter shows this
        // only after it is resumed, with AUD first.
        tap(add, "AUD");
        tap(add, "GBP");
        add.findViewById(R.id.back).performClick();
        assertTrue(add.isFinishing());
        returnToConverter();
        assertEquals("AUD 152.98, CNY 710.23, HKD 778.41, JPY 15,198.86, EUR 86.51", rows());
    }

    @Test
    public void pickedCurrencyBecomesTheBase() {
        SelectCurrencyActivity select = open(R.id.select, SelectCurrencyActivity.class);
        // The main activity passes the current base code so the list can mark it.
        assertEquals("USD", started.getStringExtra("code"));
        tap(select, "EUR");
        assertTrue(select.isFinishing());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("EUR", ((CurrencyItem) result.getSerializableExtra("data")).getCode());
        // Robolectric does not route results between activities, so the picked item is handed to
        // the main activity by hand.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, result);
        idle();
        assertEquals("EUR", fragment.codeView.getText().toString());
        // Here the old base USD goes first, whereas the converter menu puts it in the picked row's
        // slot.
        assertEquals("USD 115.6, CNY 821.02, HKD 899.84, JPY 17,569.79, GBP 87.85", rows());
    }

    @Test
    public void searchFiltersByCodeOrNameAndEmptyTextRestoresSections() {
        AddCurrencyActivity add = open(R.id.add, AddCurrencyActivity.class);
        int all = add.adapter.items.size();
        EditText search = add.findViewById(R.id.search);
        search.setText("krone");
        // "krone" matches two items by name, and the index bar hides while a filter is active;
        // "chf" then shows that matching on codes ignores case.
        assertEquals(2, add.adapter.items.size());
        assertEquals(View.GONE, add.indexBar.getVisibility());
        search.setText("chf");
        assertEquals("CHF", add.adapter.items.get(0).getCode());
        search.setText("");
        assertEquals(all, add.adapter.items.size());
        assertEquals(View.VISIBLE, add.indexBar.getVisibility());
        assertTrue(add.adapter.showingAll);
    }

    @Test
    public void indexBarScrollsToItsSection() {
        SelectCurrencyActivity select = open(R.id.select, SelectCurrencyActivity.class);
        List<String> keys = new ArrayList<>();
        for (CurrencyItem item : select.adapter.items) {
            if (item.isIndex()) keys.add(item.getKeyword());
        }
        float keyHeight = (float) select.indexBar.getHeight() / keys.size();
        // The keys are taken as spread evenly over the bar, so the touch lands mid-slot: with 20
        // keys on a 400-pixel bar and S at index 15, y = 20 × 15.5 = 310.
        float y = keyHeight * (keys.indexOf("S") + 0.5f);
        select.indexBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        idle();
        int first = select.layoutManager.findFirstVisibleItemPosition();
        assertTrue(select.adapter.items.get(first).isIndex());
        assertEquals("S", select.adapter.items.get(first).getKeyword());
    }
}
