/*
 * Click listener that finishes the terms activity it was built with, whichever view it is attached
 * to.
 */
package listener;

import android.view.View;

import com.zalnotor.currency.ui.activity.TermsActivity;

public class TermsFinishClick implements View.OnClickListener {
    public final TermsActivity activity;

    public TermsFinishClick(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
