/*
 * Creates WifiSpeedCheckNotifier objects from five providers, passing each provider's current
 * value to the constructor in the same order.
 */
package com.avast.android.mobilesecurity.networksecurity;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao;
import com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckStateHolder;
import com.avast.android.notification.NotificationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiSpeedCheckNotifier_Factory implements Factory<WifiSpeedCheckNotifier> {

    private final Provider<Context> contextProvider;

    private final Provider<NetworkEventDao> scanInfoDaoProvider;

    private final Provider<AppSettings> settingsProvider;

    private final Provider<NotificationCenter> notificationManagerProvider;

    private final Provider<WifiSpeedCheckStateHolder> wifiSpeedCheckRxProvider;

    /**
     * Builds a new notifier on every call and keeps no instance itself, so any single-instance
     * behavior depends on how the factory is used.
     */
    @Override
    public WifiSpeedCheckNotifier get() {
        return createInstance();
    }

    public WifiSpeedCheckNotifier_Factory(
            Provider<Context> contextProvider,
            Provider<NetworkEventDao> scanInfoDaoProvider,
            Provider<AppSettings> settingsProvider,
            Provider<NotificationCenter> notificationManagerProvider,
            Provider<WifiSpeedCheckStateHolder> wifiSpeedCheckRxProvider) {
        this.contextProvider = contextProvider;
        this.scanInfoDaoProvider = scanInfoDaoProvider;
        this.settingsProvider = settingsProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.wifiSpeedCheckRxProvider = wifiSpeedCheckRxProvider;
    }

    /**
     * Providers are read in constructor order with no null checks, so a null value reaches the
     * notifier unchanged.
     */
    public WifiSpeedCheckNotifier createInstance() {
        return new WifiSpeedCheckNotifier(contextProvider.get(), scanInfoDaoProvider.get(), settingsProvider.get(), notificationManagerProvider.get(), wifiSpeedCheckRxProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; it only stores the providers, and nothing
     * is fetched until get or createInstance runs.
     */
    public static WifiSpeedCheckNotifier_Factory create(
            Provider<Context> contextProvider,
            Provider<NetworkEventDao> scanInfoDaoProvider,
            Provider<AppSettings> settingsProvider,
            Provider<NotificationCenter> notificationManagerProvider,
            Provider<WifiSpeedCheckStateHolder> wifiSpeedCheckRxProvider) {
        return new WifiSpeedCheckNotifier_Factory(contextProvider, scanInfoDaoProvider, settingsProvider, notificationManagerProvider, wifiSpeedCheckRxProvider);
    }
}
