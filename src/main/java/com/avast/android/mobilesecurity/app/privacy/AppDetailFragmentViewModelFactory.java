/*
 * Builds AppDetailFragmentViewModel instances from three providers. get and createViewModel both
 * resolve each provider and pass the results to a new view model. Nothing is cached, so every call
 * yields a fresh view model.
 */
package com.avast.android.mobilesecurity.app.privacy;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.NetworkUsageReader;
import com.avast.android.mobilesecurity.battery.BatteryUsageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDetailFragmentViewModelFactory implements Factory {
    private final Provider<BatteryUsageProvider> batteryManager;
    private final Provider<NetworkUsageReader> permissionInfoProvider;
    private final Provider<AppSettings> appUsageProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    public AppDetailFragmentViewModelFactory(Provider<BatteryUsageProvider> batteryManager, Provider<NetworkUsageReader> permissionInfoProvider, Provider<AppSettings> appUsageProvider) {
        this.batteryManager = batteryManager;
        this.permissionInfoProvider = permissionInfoProvider;
        this.appUsageProvider = appUsageProvider;
    }

    public AppDetailFragmentViewModel createViewModel() {
        // The providers are queried on every call, in the order battery usage, network usage
        // reader, app settings, to match the view model's constructor.
        return new AppDetailFragmentViewModel(batteryManager.get(), permissionInfoProvider.get(), appUsageProvider.get());
    }

    /**
     * Equivalent to calling the constructor; it gives callers a static way to build the factory.
     */
    public static AppDetailFragmentViewModelFactory create(Provider<BatteryUsageProvider> batteryManager, Provider<NetworkUsageReader> permissionInfoProvider, Provider<AppSettings> appUsageProvider) {
        return new AppDetailFragmentViewModelFactory(batteryManager, permissionInfoProvider, appUsageProvider);
    }
}
