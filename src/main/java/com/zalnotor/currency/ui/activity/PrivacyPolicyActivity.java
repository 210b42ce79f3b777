/*
 * Shows privacy.html through TermsActivity.showPage, with a click listener and a web client tied
 * to this activity.
 */
package com.zalnotor.currency.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import listener.PrivacyPolicyFinishClick;
import listener.PrivacyPolicyWebClient;

public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TermsActivity.showPage(this, "privacy.html", new PrivacyPolicyFinishClick(this), new PrivacyPolicyWebClient(this));
    }
}
