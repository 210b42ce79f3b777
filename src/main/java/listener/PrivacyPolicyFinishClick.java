/*
 * Click listener that finishes the privacy-policy activity it was built with, whichever view it is
 * attached to.
 */
package listener;

import android.view.View;

import com.zalnotor.currency.ui.activity.PrivacyPolicyActivity;

public class PrivacyPolicyFinishClick implements View.OnClickListener {
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyFinishClick(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
