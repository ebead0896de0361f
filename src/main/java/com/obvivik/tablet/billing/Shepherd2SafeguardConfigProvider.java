/*
 * Hands the notification safeguard's values from the remote configuration (category
 * "notification_safeguard") to its listener, the push notification config listener, as a Bundle:
 * once at start and again on every configuration change, so pushed notifications keep to the
 * same limits as the app's own.
 */
package com.obvivik.tablet.billing;

import android.os.Bundle;

import com.avast.android.listener.BundleDispatcher;
import com.avast.android.shepherd2.Shepherd2Client;
import com.avast.android.shepherd2.Shepherd2Config;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Shepherd2SafeguardConfigProvider extends BundleDispatcher implements Shepherd2Config.OnConfigChangedListener {

    private static final String CATEGORY = "notification_safeguard";

    @Inject
    public Shepherd2SafeguardConfigProvider() {
        Shepherd2Config.addOnConfigChangedListener(this);
        dispatch(Shepherd2Client.getConfig());
    }

    @Override
    public void onConfigChanged(Shepherd2Config config) {
        dispatch(config);
    }

    @Override
    public void onConfigFailed(Exception e, String message) {
        // the last configuration stays in force
    }

    @Override
    protected Bundle toBundle(Object object) {
        Shepherd2Config config = (Shepherd2Config) object;
        Bundle data = new Bundle();
        data.putLong("configVersion", config.getVersion());
        Map<String, Object> values = config.getConfigValues();
        if (values != null) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                if (!entry.getKey().startsWith(CATEGORY + ".")) {
                    continue;
                }
                String key = entry.getKey().substring(CATEGORY.length() + 1);
                Object value = entry.getValue();
                if (value instanceof Integer) {
                    data.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    data.putLong(key, (Long) value);
                } else if (value instanceof Boolean) {
                    data.putBoolean(key, (Boolean) value);
                } else if (value != null) {
                    data.putString(key, String.valueOf(value));
                }
            }
        }
        return data;
    }
}
