/* Stand-in for the maker's ad library (not available): its loader always answers "no ad". */
package ad;

import android.content.Context;

import adload.AdLoadListener;

import com.zalnotor.adlibrary.model.bean.AdTotalBean;

public class AdUtils {
    public static void loadSplashAd(Context context, AdLoadListener listener) {
        listener.onStart();
        listener.onError(new IllegalStateException("no ad"));
    }

    public static boolean isAdValid(AdTotalBean ad, String channel, String key) {
        return false;
    }

    public static String resolveAdKey(Context context) {
        return context.getPackageName();
    }
}
