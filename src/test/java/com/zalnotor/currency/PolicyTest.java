/*
 * Covers the privacy-policy dialog shown at start and the two asset pages it links to: agreeing
 * records a preference so the dialog shows once, cancelling finishes the app, the two clickable
 * spans start the terms and privacy activities, and the pages' web clients send one special link
 * to a mail app.
 */
package com.zalnotor.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.zalnotor.currency.ui.activity.PrivacyPolicyActivity;
import com.zalnotor.currency.ui.activity.TermsActivity;
import com.zalnotor.currency.widget.PrivacyPolicyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import listener.PrivacyPolicyWebClient;
import listener.TermsWebClient;

public class PolicyTest extends AppTestBase {
    private PrivacyPolicyDialog policyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is a PrivacyPolicyDialog that is showing.
        assertTrue(dialog instanceof PrivacyPolicyDialog && dialog.isShowing());
        return (PrivacyPolicyDialog) dialog;
    }

    @Test
    public void agreeShowsTheDialogOnlyOnce() {
        startApp();
        policyDialog().findViewById(R.id.confirm).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("show_policy_dialog_for_once", true));
        // Clearing Robolectric's dialog record makes the null below mean that no dialog opened on
        // the second start, rather than a leftover reference.
        ShadowDialog.reset();
        startApp();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theOtherButtonClosesTheApp() {
        startApp();
        policyDialog().findViewById(R.id.cancel).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void spansOpenTermsThenPrivacy() {
        startApp();
        TextView text = policyDialog().getPolicyIntroduce();
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // Spans come in text order, so the first one covers the terms title.
        assertEquals("《Terms of Service》", text.getText().subSequence(((Spanned) text.getText()).getSpanStart(spans[0]),
                ((Spanned) text.getText()).getSpanEnd(spans[0])).toString());
        spans[0].onClick(text);
        // getNextStartedActivity consumes one intent, so each is taken right after its click.
        Intent terms = shadowOf(main).getNextStartedActivity();
        spans[1].onClick(text);
        Intent privacy = shadowOf(main).getNextStartedActivity();

        // The recorded intents are replayed to build the pages as they would have started.
        TermsActivity termsPage = Robolectric.buildActivity(TermsActivity.class, terms).setup().get();
        WebView web = termsPage.findViewById(R.id.web);
        assertEquals("file:///android_asset/terms.html", shadowOf(web).getLastLoadedUrl());
        termsPage.findViewById(R.id.back).performClick();
        assertTrue(termsPage.isFinishing());

        PrivacyPolicyActivity privacyPage = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        web = privacyPage.findViewById(R.id.web);
        assertEquals("file:///android_asset/privacy.html", shadowOf(web).getLastLoadedUrl());
        privacyPage.findViewById(R.id.back).performClick();
        assertTrue(privacyPage.isFinishing());
    }

    @Test
    public void feedbackLinkOpensAMailAndOtherLinksStayInThePage() {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        WebView web = terms.findViewById(R.id.web);
        assertTrue(new TermsWebClient(terms).shouldOverrideUrlLoading(web, "js://webview"));
        Intent mail = shadowOf(terms).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:report@mail.example", mail.getDataString());
        assertEquals("【Currency Converter】Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(new TermsWebClient(terms).shouldOverrideUrlLoading(web, "https://example.org/"));

        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertTrue(new PrivacyPolicyWebClient(privacy).shouldOverrideUrlLoading(web, "js://webview"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(privacy).getNextStartedActivity().getAction());
        assertFalse(new PrivacyPolicyWebClient(privacy).shouldOverrideUrlLoading(web, "https://example.org/"));
    }
}
