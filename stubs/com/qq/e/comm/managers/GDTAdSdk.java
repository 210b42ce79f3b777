/* Stand-in for the GDT ad SDK (not served): it lets the app's call run and shows no ads. */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}
