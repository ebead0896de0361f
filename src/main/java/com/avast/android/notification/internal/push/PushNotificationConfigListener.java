/*
 * Holds the remote configuration of the push notifications' safe guard: once handed the provider
 * (at the first registration of the remote-config listeners), pushed notifications read their
 * safe-guard values through it; until then each value is its default.
 */
package com.avast.android.notification.internal.push;

import com.obvivik.tablet.billing.Shepherd2SafeguardConfigProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PushNotificationConfigListener {

    private Shepherd2SafeguardConfigProvider configProvider;

    @Inject
    public PushNotificationConfigListener() {
    }

    public synchronized void setConfigProvider(Shepherd2SafeguardConfigProvider provider) {
        configProvider = provider;
    }

    public synchronized int getInt(String key, int defaultValue) {
        return configProvider != null ? configProvider.getInt(key, defaultValue) : defaultValue;
    }
}
