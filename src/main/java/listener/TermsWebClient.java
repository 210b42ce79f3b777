/*
 * Handles link clicks on the terms page in the same way as the privacy policy client. A "js" URL
 * with authority "webview" opens an email draft to the feedback mailbox, and any other "js" URL is
 * swallowed. All other URLs load in the WebView.
 */
package listener;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalnotor.currency.ui.activity.TermsActivity;
import com.zalnotor.currency.R;

public class TermsWebClient extends WebViewClient {
    public final TermsActivity activity;

    public TermsWebClient(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if ("js".equals(uri.getScheme())) {
            if ("webview".equals(uri.getAuthority())) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    Uri datauri = Uri.parse("mailto:report@mail.example");
                    intent.setData(datauri);
                    // The subject is the app name in 【】 brackets followed by the feedback string.
                    intent.putExtra(Intent.EXTRA_SUBJECT, "【" + activity.getString(R.string.app_name) + "】"
                            + activity.getString(R.string.feedback_email));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        } else {
            // Returning false lets ordinary http and https links load inside the WebView.
            return false;
        }
    }
}
