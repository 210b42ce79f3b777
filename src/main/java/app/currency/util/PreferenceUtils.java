/*
 * Reads an int or a boolean from the app's default shared preferences, giving defValue when the
 * key is absent.
 */
package app.currency.util;

import android.content.Context;

import androidx.preference.PreferenceManager;

public class PreferenceUtils {
    public static int getInt(Context context, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }
}
