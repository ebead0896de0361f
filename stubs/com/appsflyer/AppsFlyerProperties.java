// Stand-in for the AppsFlyer SDK's properties (com.appsflyer:af-android-sdk 4.x, not served here): the calls the app makes.
package com.appsflyer;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerProperties {

    private static final AppsFlyerProperties INSTANCE = new AppsFlyerProperties();

    private final Map<String, Object> properties = new HashMap<>();

    public static AppsFlyerProperties getInstance() {
        return INSTANCE;
    }

    public void loadProperties(Context context) {
    }

    public synchronized void set(String key, boolean value) {
        properties.put(key, value);
    }

    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        Object value = properties.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
