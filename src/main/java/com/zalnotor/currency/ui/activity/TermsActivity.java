/*
 * Shows the bundled terms page in a WebView: onCreate passes showPage the page name, a back-button
 * listener and a WebView client, and showPage builds the web layout around them. Being static and
 * package-visible, showPage lets any activity in this package show another asset page the same
 * way.
 */
package com.zalnotor.currency.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnotor.currency.R;

import listener.TermsFinishClick;
import listener.TermsWebClient;

public class TermsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage(this, "terms.html", new TermsFinishClick(this), new TermsWebClient(this));
    }

    // a page that the app ships, under a back button
    static void showPage(AppCompatActivity activity, String page, View.OnClickListener back, WebViewClient client) {
        activity.setContentView(R.layout.activity_web);
        activity.findViewById(R.id.back).setOnClickListener(back);
        WebView web = activity.findViewById(R.id.web);
        web.setWebViewClient(client);
        web.loadUrl("file:///android_asset/" + page);
    }
}
