/* Replacement for LitePal's LitePalApplication (see LitePal.java): readies the database for the app. */
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
