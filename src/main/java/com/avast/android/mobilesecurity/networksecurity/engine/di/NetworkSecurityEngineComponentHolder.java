/*
 * Sets the network-security engine up on first use and keeps it for the app's lifetime.
 */
package com.avast.android.mobilesecurity.networksecurity.engine.di;

import android.content.Context;

import com.avast.android.dagger.Application;
import com.obvivik.tablet.billing.NetworkScannerWrapper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetworkSecurityEngineComponentHolder {

    private final Context context;

    private NetworkSecurityEngineComponent component;

    @Inject
    public NetworkSecurityEngineComponentHolder(@Application Context context) {
        this.context = context;
    }

    public synchronized NetworkSecurityEngineComponent getComponent() {
        if (component == null) {
            component = new NetworkSecurityEngineComponent(context, new NetworkScannerWrapper(context));
        }
        return component;
    }
}
