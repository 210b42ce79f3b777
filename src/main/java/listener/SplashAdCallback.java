/*
 * Splash-screen ad load listener. It caches the loaded ad config as JSON in the default shared
 * preferences under "ad_saved_entity", but only when the config passes AdUtils.isAdValid for the
 * install channel and the resolved ad key. A load error overwrites the cache with an empty string,
 * and onStart and onLoaded do nothing.
 */
package listener;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.zalnotor.adlibrary.model.bean.AdTotalBean;
import com.zalnotor.currency.ui.activity.SplashActivity;
import com.umeng.analytics.AnalyticsConfig;

import ad.AdUtils;
import adload.AdLoadListener;
import loadresult.AdLoadResult;

public class SplashAdCallback implements AdLoadListener {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoaded(AdLoadResult result) {
    }

    @Override
    public void onSuccess(Object ad) {
        // The cast throws if the payload is not an AdTotalBean; a null payload passes and is
        // rejected below.
        AdTotalBean adEntity = (AdTotalBean) ad;
        String channel = AnalyticsConfig.getChannel(activity);
        // The conditions short-circuit, so a null ad or an empty channel skips validation. When
        // the ad is rejected, any value cached earlier is kept.
        boolean should = adEntity != null
                && activity != null
                && !TextUtils.isEmpty(channel)
                && AdUtils.isAdValid(adEntity, channel, AdUtils.resolveAdKey(activity));
        if (should) {
            String saved = new Gson().toJson(adEntity);
            if (activity != null) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                editor.putString("ad_saved_entity", saved);
                // apply() commits in memory at once and writes to disk in the background.
                editor.apply();
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        if (activity != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            editor.putString("ad_saved_entity", "");
            editor.apply();
        }
    }
}
