/* Stand-in for the Umeng analytics SDK (not served): it lets the app's calls run and records nothing. */
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
