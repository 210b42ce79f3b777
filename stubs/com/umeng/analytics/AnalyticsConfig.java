/* Stand-in for the Umeng analytics SDK (not served): the app has no distribution channel here. */
package com.umeng.analytics;

import android.content.Context;

public class AnalyticsConfig {
    public static String getChannel(Context context) {
        return "";
    }
}
