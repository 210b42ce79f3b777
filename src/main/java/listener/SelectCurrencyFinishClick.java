/*
 * Click listener that finishes the select-currency activity it was built with, whichever view it
 * is attached to.
 */
package listener;

import android.view.View;

import com.zalnotor.currency.ui.activity.SelectCurrencyActivity;

public class SelectCurrencyFinishClick implements View.OnClickListener {
    public final SelectCurrencyActivity activity;

    public SelectCurrencyFinishClick(SelectCurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
