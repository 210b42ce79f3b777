/*
 * Covers the sort screen opened from the converter's sort button: openSort checks that it receives
 * the converter's currencies and amount, confirm returns its result to the main activity by hand,
 * and the tests drag rows, sort by code and delete rows.
 */
package com.zalnotor.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.currency.ui.activity.RateSortActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RateSortTest extends AppTestBase {
    private Intent started;
    private RateSortActivity sort;

    private void openSort() {
        startApp();
        fragment.sortButton.performClick();
        started = shadowOf(main).getNextStartedActivity();
        assertEquals(fragment.currencies, started.getSerializableExtra("data"));
        assertEquals(100, started.getDoubleExtra("base", 0), 0);
        sort = Robolectric.buildActivity(RateSortActivity.class, started).setup().get();
    }

    private void confirm() {
        sort.findViewById(R.id.confirm).performClick();
        assertTrue(sort.isFinishing());
        // Robolectric does not deliver results itself, so the sort screen's result code and intent
        // are passed on.
        shadowOf(main).receiveResult(started, shadowOf(sort).getResultCode(), shadowOf(sort).getResultIntent());
        idle();
    }

    private void delete(int row) {
        sort.recyclerView.getChildAt(row).findViewById(R.id.delete).performClick();
        // Each delete asks for confirmation in a dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idle();
    }

    private String codes() {
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < sort.adapter.items.size(); i++) {
            codes.append(sort.adapter.items.get(i).getCode()).append(' ');
        }
        return codes.toString().trim();
    }

    @Test
    public void draggedOrderReachesTheConverter() {
        openSort();
        RecyclerView list = sort.recyclerView;
        // Moving row 0 to 2 removes CNY and reinserts it third, unlike the converter menu's swap.
        sort.adapter.touchCallback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        assertEquals("HKD JPY CNY EUR GBP", codes());
        confirm();
        assertEquals(Activity.RESULT_OK, shadowOf(sort).getResultCode());
        assertEquals("HKD 778.41, JPY 15,198.86, CNY 710.23, EUR 86.51, GBP 75.99", rows());
    }

    @Test
    public void codeSortModeOrdersByCode() {
        openSort();
        sort.findViewById(R.id.sort_code).performClick();
        assertEquals(1, sort.sortMode);
        confirm();
        assertEquals("CNY EUR GBP HKD JPY", codes());
        // Sort ids count from 1: GBP, third by code, gets 3.
        assertEquals(3, currency("GBP").getSortId());
        assertEquals("CNY 710.23, EUR 86.51, GBP 75.99, HKD 778.41, JPY 15,198.86", rows());
    }

    @Test
    public void deleteRemovesARowButKeepsTwo() {
        openSort();
        delete(1);
        assertEquals("CNY JPY EUR GBP", codes());
        assertEquals(-1, currency("HKD").getIsSelected());
        delete(0);
        delete(0);
        assertEquals("EUR GBP", codes());
        // This third delete is refused with the keep_currencies toast, so this screen keeps at
        // least two currencies.
        delete(0);
        assertEquals("EUR GBP", codes());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.keep_currencies), ShadowToast.getTextOfLatestToast());
        // No confirm is needed: the deletions are already stored, and the converter shows them
        // once it is resumed.
        returnToConverter();
        assertEquals("EUR 86.51, GBP 75.99", rows());
    }
}
