/*
 * The notification safeguard's values from the remote configuration (category
 * "notification_safeguard"), handed to the push notification config listener so pushed
 * notifications keep to the same limits as the app's own.
 */
package com.obvivik.tablet.billing;

import com.avast.android.shepherd2.Shepherd2Client;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Shepherd2SafeguardConfigProvider {

    @Inject
    public Shepherd2SafeguardConfigProvider() {
    }

    public int getInt(String key, int defaultValue) {
        return Shepherd2Client.getConfig().getInt("notification_safeguard", key, defaultValue);
    }
}
