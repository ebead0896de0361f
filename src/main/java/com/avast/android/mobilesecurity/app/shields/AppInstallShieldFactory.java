/*
 * Dagger factory that builds AppInstallShieldHandler from five providers. Every provider except
 * the DAO provider is read when a handler is built. The DAO provider is wrapped in
 * DoubleCheck.lazy, so the DAO is first requested on the handler's first ignore check and then
 * reused. The constructor and create take the providers in the same order, and newInstance passes
 * them on in the handler constructor's order.
 */
package com.avast.android.mobilesecurity.app.shields;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.engine.results.ThrottleCache;
import com.avast.android.notification.NotificationCenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInstallShieldFactory implements Factory<AppInstallShieldHandler> {
    private final Provider<Context> contextProvider;

    private final Provider<AppSettings> configProvider;

    private final Provider<IgnoredResultDao> ignoredResultDaoProvider;

    private final Provider<ThrottleCache> resultsHelperProvider;

    private final Provider<NotificationCenter> notificationCenterProvider;

    public AppInstallShieldFactory(Provider<Context> contextProvider,
                                   Provider<AppSettings> configProvider,
                                   Provider<IgnoredResultDao> ignoredResultDaoProvider,
                                   Provider<ThrottleCache> resultsHelperProvider,
                                   Provider<NotificationCenter> notificationCenterProvider) {

        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.ignoredResultDaoProvider = ignoredResultDaoProvider;
        this.resultsHelperProvider = resultsHelperProvider;
        this.notificationCenterProvider = notificationCenterProvider;
    }

    /**
     * Each call builds a fresh handler; the factory itself caches nothing.
     */
    @Override
    public AppInstallShieldHandler get() {
        return newInstance();
    }

    public AppInstallShieldHandler newInstance() {
        // Arguments follow the AppInstallShieldHandler constructor: context, settings, lazy DAO,
        // throttle cache, notification center. Swapping two providers of different types would not
        // compile, so the order can only drift in the provider fields.
        return new AppInstallShieldHandler(contextProvider.get(),
                configProvider.get(),
                DoubleCheck.lazy(ignoredResultDaoProvider),
                resultsHelperProvider.get(),
                notificationCenterProvider.get());
    }

    /**
     * Static form of the constructor, with the same parameter order.
     */
    public static AppInstallShieldFactory create(Provider<Context> contextProvider,
                                                 Provider<AppSettings> configProvider,
                                                 Provider<IgnoredResultDao> ignoredResultDaoProvider,
                                                 Provider<ThrottleCache> resultsHelperProvider,
                                                 Provider<NotificationCenter> notificationCenterProvider) {

        return new AppInstallShieldFactory(contextProvider,
                configProvider,
                ignoredResultDaoProvider,
                resultsHelperProvider,
                notificationCenterProvider);
    }
}
