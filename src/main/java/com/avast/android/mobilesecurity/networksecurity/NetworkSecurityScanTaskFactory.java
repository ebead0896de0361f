/*
 * Builds NetworkSecurityScanTask objects from a caller-given listener plus dependencies pulled
 * from injected providers. The providers are null-checked once at construction, and each
 * provider's value is checked again on every create call. A null anywhere fails at once with a
 * NullPointerException that names the argument position.
 */
package com.avast.android.mobilesecurity.networksecurity;

import android.content.Context;

import com.obvivik.tablet.billing.NetworkScannerWrapper;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.networksecurity.engine.results.NetworkSecurityResultProcessor;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NetworkSecurityScanTaskFactory {

    private final Provider<Context> contextProvider;

    private final Provider<NetworkScannerWrapper> scannerProvider;

    private final Provider<NetworkSecurityResultDao> resultsDaoProvider;

    private final Provider<NetworkSecurityResultProcessor> resultProcessorProvider;

    private final Provider<AppSettings> settingsProvider;

    private final Provider<Tracker> analyticsProvider;

    private final Provider<EventBus> busProvider;

    @Inject
    public NetworkSecurityScanTaskFactory(
            @Application Provider<Context> contextProvider,
            Provider<NetworkScannerWrapper> scannerProvider,
            Provider<NetworkSecurityResultDao> resultsDaoProvider,
            Provider<NetworkSecurityResultProcessor> resultProcessorProvider,
            Provider<AppSettings> settingsProvider,
            Provider<Tracker> analyticsProvider,
            Provider<EventBus> busProvider) {
        // Indices 1 to 7 here count this constructor's provider arguments, not the task's
        // constructor parameters.
        this.contextProvider = checkNotNull(contextProvider, 1);
        this.scannerProvider = checkNotNull(scannerProvider, 2);
        this.resultsDaoProvider = checkNotNull(resultsDaoProvider, 3);
        this.resultProcessorProvider = checkNotNull(resultProcessorProvider, 4);
        this.settingsProvider = checkNotNull(settingsProvider, 5);
        this.analyticsProvider = checkNotNull(analyticsProvider, 6);
        this.busProvider = checkNotNull(busProvider, 7);
    }

    /**
     * Each call asks every provider again, so the task gets whatever instance each provider
     * returns at that moment. The listener is rejected here when null, although the task itself
     * tolerates a null listener. Index 1 is the listener, and 2 to 8 follow the task constructor's
     * order.
     */
    public NetworkSecurityScanTask create(NetworkSecurityScanTask.ScanListener listener) {
        return new NetworkSecurityScanTask(
                checkNotNull(listener,1),
                checkNotNull(contextProvider.get(), 2),
                checkNotNull(scannerProvider.get(), 3),
                checkNotNull(resultsDaoProvider.get(), 4),
                checkNotNull(resultProcessorProvider.get(), 5),
                checkNotNull(settingsProvider.get(), 6),
                checkNotNull(analyticsProvider.get(), 7),
                checkNotNull(busProvider.get(), 8));
    }

    /**
     * Returns its argument unchanged so checks can be written inline; the index appears only in
     * the exception message.
     */
    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }
}
