/*
 * Singleton that switches the app installation shield on and off and keeps the package receiver in
 * step with that state. setEnabled posts a state change event when the state differs, stores the
 * new flag, posts ShieldStatsEvent, registers or unregisters the receiver through
 * PackageShieldProvider and writes an activity log entry. updateShieldState reapplies the receiver
 * state later, only while isEnabled() holds.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import com.obvivik.tablet.billing.AppInstallShieldStateChangedEvent;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.stats.StatsChangedEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Controller for handling the application installation shield. Responsible for enabling/disabling
 * the protection.
 */
@Singleton
public class AppInstallShieldManager {

    private final AppSettings settings;
    private final EventBus bus;
    private final ActivityLogHelper activityLogHelper;
    /**
     * Owns the receiver registration; its own flag makes repeated register or unregister calls
     * harmless.
     */
    private PackageShieldProvider packageShieldProvider;

    @Inject
    public AppInstallShieldManager(AppSettings settings, EventBus bus, ActivityLogHelper activityLogHelper, PackageShieldProvider packageShieldProvider) {
        this.settings = settings;
        this.bus = bus;
        this.activityLogHelper = activityLogHelper;
        this.packageShieldProvider = packageShieldProvider;
    }

    public boolean isEnabled() {
        return settings.shieldSettings().isAppInstallShieldEnabled();
    }

    /**
     * Enables or disables the shield.
     *
     * @param enabled desired state
     */
    public void setEnabled(boolean enabled) {
        FeatureTags.shield.debug("App Install shield was %s.", (enabled ? "enabled" : "disabled"));

        // Called before the settings write below, so its comparison uses whatever isEnabled()
        // reports before the new flag is stored.
        postStateChangedEvent(enabled);
        settings.shieldSettings().setAppInstallShieldEnabled(enabled);
        bus.post(new StatsChangedEvent(true));
        // appUpgraded is passed as false, so the receiver is registered exactly when enabled is
        // true.
        activateShield(enabled, false);
        activityLogHelper.log(5, enabled ? 1 : 2);
    }

    /**
     * Does nothing while isEnabled() is false, so a disabled shield never has its receiver
     * registered from here.
     */
    public void updateShieldState(boolean startScans, boolean appUpgraded) {
        if (isEnabled()) {
            activateShield(startScans, appUpgraded);
        }
    }

    /**
     * Registration needs both startScans true and appUpgraded false; every other pair unregisters,
     * for example true and true after an upgrade, or false and false.
     */
    private void activateShield(boolean startScans, boolean appUpgraded) {
        if (startScans && !appUpgraded) {
            FeatureTags.shield.debug("App Install shield was activated.");
            packageShieldProvider.registerPackageReceiver();
        } else {
            FeatureTags.shield.debug("App Install shield was deactivated.");
            packageShieldProvider.unregisterPackageReceiver();
        }
    }

    /**
     * Post an event about shield state change. The event is posted only if the new state is
     * different from the current application settings.
     *
     * @param newState new desired state
     */
    private void postStateChangedEvent(boolean newState) {
        if (isEnabled() != newState) {
            FeatureTags.shield.debug("Posting App Install Shield state changed event. New state is %s.", (newState ? "enabled" : "disabled"));
            bus.post(new AppInstallShieldStateChangedEvent(newState));
        }
    }
}
