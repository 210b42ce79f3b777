/* Stand-in for the Umeng analytics SDK (not served): it lets the app's calls run and records nothing. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
