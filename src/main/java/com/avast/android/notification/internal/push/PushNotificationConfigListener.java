/*
 * Listens to the remote configuration of the push notifications' safe guard: once handed the
 * provider (at the first registration of the remote-config listeners), it keeps the latest
 * configuration bundle the provider made, the one already made included.
 */
package com.avast.android.notification.internal.push;

import android.os.Bundle;

import com.avast.android.listener.BundleCallback;
import com.avast.android.listener.BundleDispatcher;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PushNotificationConfigListener implements BundleCallback {

    private Bundle config;

    @Inject
    public PushNotificationConfigListener() {
    }

    public void setConfigProvider(BundleDispatcher provider) {
        provider.setListener(this);
        Bundle current = provider.getBundle();
        if (current != null) {
            onResult(current);
        }
    }

    @Override
    public synchronized void onResult(Bundle bundle) {
        config = bundle;
    }

    public synchronized Bundle getConfig() {
        return config;
    }
}
