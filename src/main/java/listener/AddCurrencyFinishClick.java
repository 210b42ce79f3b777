/*
 * Click listener that finishes the add-currency activity it was built with, whichever view it is
 * attached to.
 */
package listener;

import android.view.View;

import com.zalnotor.currency.ui.activity.AddCurrencyActivity;

public class AddCurrencyFinishClick implements View.OnClickListener {
    public final AddCurrencyActivity activity;

    public AddCurrencyFinishClick(AddCurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
