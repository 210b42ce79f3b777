/*
 * A non-cancelable dialog whose two buttons call the listener. The caller fills in the message
 * view it gets from getPolicyIntroduce.
 */
package com.zalnotor.currency.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zalnotor.currency.R;

// The first start's policy dialog: the policy text, Agree and the other button.
public class PrivacyPolicyDialog extends Dialog {
    private final TextView policyIntroduce;
    private onButtonClickListener listener;

    public PrivacyPolicyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_policy);
        // Back presses and outside taps don't close it, so the user has to press a button.
        setCancelable(false);
        policyIntroduce = findViewById(R.id.message);
        // The listener is read at tap time and must be set before then. Neither button dismisses
        // the dialog itself.
        findViewById(R.id.confirm).setOnClickListener(v -> listener.onAgreeClick());
        findViewById(R.id.cancel).setOnClickListener(v -> listener.onReadClick());
    }

    public void setOnButtonClickListener(onButtonClickListener listener) {
        this.listener = listener;
    }

    public TextView getPolicyIntroduce() {
        return policyIntroduce;
    }

    public interface onButtonClickListener {
        void onAgreeClick();

        void onReadClick();
    }
}
