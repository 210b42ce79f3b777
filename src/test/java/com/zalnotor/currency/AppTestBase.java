/*
 * Base for the Robolectric app tests: each test begins with the rates URL pointed at a closed
 * port, startApp opens the splash and main activities and keeps the controller, activity and
 * converter fragment in fields that subclasses read, and the helpers drive the main looper, the
 * database and the row text.
 */
package com.zalnotor.currency;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zalnotor.currency.entity.CurrencyItem;
import com.zalnotor.currency.ui.activity.MainActivity;
import com.zalnotor.currency.ui.activity.SplashActivity;
import com.zalnotor.currency.utils.ApiConstants;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.converter.ui.ConverterFragment;

// Starts the app as Android does: SplashActivity, then the MainActivity it opens.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Kept so returnToConverter can replay lifecycle steps on the same activity.
     */
    protected ActivityController<MainActivity> mainController;
    protected MainActivity main;
    protected ConverterFragment fragment;

    @Before
    public void pointRatesAtNothing() {
        // Nothing normally listens on loopback port 1, so any download fails and tests start from
        // the shipped rates unless they serve their own.
        ApiConstants.RatesUrl = "http://127.0.0.1:1/currency/data/currency_rate_all.json";
    }

    protected ConverterFragment startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric records started activities instead of launching them; replaying the splash's
        // intent gives MainActivity the same extras.
        Intent next = shadowOf(splash).getNextStartedActivity();
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = mainController.get();
        fragment = (ConverterFragment) main.getSupportFragmentManager().findFragmentById(R.id.host);
        idle();
        return fragment;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // waits for the rates download's toast
    protected static void waitForToast(long millis) throws InterruptedException {
        // Polls every 20 ms, idling the main looper each round so a toast posted from a background
        // thread can appear; it returns at the first toast or after millis, and does not fail on
        // timeout.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end && ShadowToast.getLatestToast() == null; ) {
            Thread.sleep(20);
            idle();
        }
    }

    // the user leaves the converter and comes back to it
    protected void returnToConverter() {
        // Pausing and resuming makes the converter reread what tests wrote to the database
        // meanwhile, as setRate callers need.
        mainController.pause().resume();
        idle();
    }

    protected static void setRate(String code, double rate) {
        CurrencyItem item = currency(code);
        item.setRate(rate);
        item.update(item.getId());
    }

    protected static CurrencyItem currency(String code) {
        return LitePal.where("code = ?", code).findFirst(CurrencyItem.class);
    }

    // the converter's rows as "CODE value"
    protected String rows() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < fragment.recyclerView.getChildCount(); i++) {
            base.CurrencyAdapter.ViewHolder holder = (base.CurrencyAdapter.ViewHolder)
                    fragment.recyclerView.getChildViewHolder(fragment.recyclerView.getChildAt(i));
            // Separators go only between rows, e.g. "CNY 500, HKD 550"; only laid-out children are
            // read.
            rows.append(holder.code.getText()).append(' ').append(holder.amount.getText()).append(i + 1 < fragment.recyclerView.getChildCount() ? ", " : "");
        }
        return rows.toString();
    }
}
