package com.avast.android.feed.internal.device.di;

import android.content.Context;

import com.obvivik.tablet.billing.BatteryStatusProvider;
import com.obvivik.tablet.billing.CompanionAppsProvider;
import com.obvivik.tablet.billing.InstallDateProvider;
import com.obvivik.tablet.billing.InstalledPackagesProvider;
import com.obvivik.tablet.billing.VpnStatusProvider;

/**
 * The device-state providers the feed's conditions read: VPN, battery, install date and the
 * installed packages.
 */
public class ParamsComponent {

    private final VpnStatusProvider vpnStatusProvider;
    private final BatteryStatusProvider batteryStatusProvider;
    private final InstallDateProvider installDateProvider;
    private final CompanionAppsProvider companionAppsProvider;
    private final InstalledPackagesProvider installedPackagesProvider;

    public ParamsComponent(Context context) {
        Context appContext = context.getApplicationContext();
        vpnStatusProvider = new VpnStatusProvider(appContext);
        batteryStatusProvider = new BatteryStatusProvider(appContext);
        installDateProvider = new InstallDateProvider(appContext);
        companionAppsProvider = new CompanionAppsProvider(appContext);
        installedPackagesProvider = new InstalledPackagesProvider(appContext);
    }

    public VpnStatusProvider getVpnStatusProvider() {
        return vpnStatusProvider;
    }

    public BatteryStatusProvider getBatteryStatusProvider() {
        return batteryStatusProvider;
    }

    public InstallDateProvider getInstallDateProvider() {
        return installDateProvider;
    }

    public CompanionAppsProvider getCompanionAppsProvider() {
        return companionAppsProvider;
    }

    public InstalledPackagesProvider getInstalledPackagesProvider() {
        return installedPackagesProvider;
    }
}
