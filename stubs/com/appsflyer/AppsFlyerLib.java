// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk 4.x, not served here): the calls the app makes, with no attribution server behind them.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private boolean trackingStopped;
    private boolean tracking;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public synchronized AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public synchronized void startTracking(Application application) {
        tracking = devKey != null && !trackingStopped;
    }

    public synchronized void stopTracking(boolean isTrackingStopped, Context context) {
        trackingStopped = isTrackingStopped;
        if (isTrackingStopped) {
            tracking = false;
        }
    }

    public synchronized boolean isTrackingStopped() {
        return trackingStopped;
    }

    public synchronized boolean isTracking() {
        return tracking;
    }

    /**
     * The id of this installation, made once and kept.
     */
    public String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + UUID.randomUUID().getMostSignificantBits();
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }
}
