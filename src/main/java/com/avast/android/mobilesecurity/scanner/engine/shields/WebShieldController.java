/*
 * Controls two linked settings: whether Web Shield is on, and whether browser (Chrome) support,
 * which needs the accessibility service, is on. setEnabled and applyEnabledState start or stop
 * WebShieldService. setEnabledChecked and setEnabledWithDialog only change browser support,
 * refusing or showing a dialog when accessibility is missing. onServiceConnected and
 * onServiceDisconnected react to the accessibility service and post bus events. Every path reports
 * through WebShieldBrowserSupportStateChangedEvent whether the shield is on while the browser is
 * unprotected. Below M the accessibility component is switched off and Chrome is never treated as
 * installed.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AccessibilityGrantedEvent;
import com.obvivik.tablet.billing.AccessibilityServiceStateChangedEvent;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.WebShieldBrowserSupportStateChangedEvent;
import com.obvivik.tablet.billing.WebShieldStateChangedEvent;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.stats.StatsChangedEvent;
import com.avast.android.mobilesecurity.util.AccessibilityUtils;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.util.ServiceStarter;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.ui.dialogs.DialogFactory;

import dagger.Lazy;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Central point of Web Shield logic
 */
@Singleton
public class WebShieldController {

    /**
     * Its authority is resolved in isChromeInstalled; Chrome only counts as installed when this
     * provider exists.
     */
    private static final Uri CHROME_HISTORY_URI = Uri.parse("content://com.android.chrome.browser/history");
    /**
     * Window in which an accessibility grant counts as following a recorded permission denial.
     */
    private static final long FIVE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(5);

    private final Context context;
    private final AppSettings settings;
    private final Lazy<NotificationCenter> notificationHelper;
    private final EventBus bus;
    private final ActivityLogHelper activityLogHelper;
    /**
     * Lazy, so the Tracker is only obtained when onServiceConnected tracks a grant.
     */
    private final Lazy<Tracker> dispatcher;

    @Inject
    public WebShieldController(@Application Context context, AppSettings settings, Lazy<NotificationCenter> notificationHelper,
                               EventBus bus, ActivityLogHelper activityLogHelper, Lazy<Tracker> dispatcher) {
        this.context = context;
        this.settings = settings;
        this.notificationHelper = notificationHelper;
        this.bus = bus;
        this.activityLogHelper = activityLogHelper;
        this.dispatcher = dispatcher;
    }

    public boolean isEnabled() {
        return settings.getWebShieldSettings().isEnabled();
    }

    public void setEnabled(boolean shouldBeEnabled) {
        FeatureTags.shield.debug("Web shield was %s.", shouldBeEnabled ? "enabled" : "disabled");
        // Compares with the stored flag, so it must run before the settings write below; otherwise
        // it never posts.
        postStateChangedEvent(shouldBeEnabled);
        settings.getWebShieldSettings().setEnabled(shouldBeEnabled);
        bus.post(new StatsChangedEvent(true));
        // (shouldBeEnabled, false) starts the service when enabling and stops it when disabling.
        startOrStopService(shouldBeEnabled, false);
        // Disabling always posts false; enabling posts true only when browser support or
        // accessibility is missing.
        postChromeVulnerableEvent(shouldBeEnabled && !isBrowserProtected());
        // Unlike the file shield, every call is logged, even when the value did not change.
        activityLogHelper.log(7, shouldBeEnabled ? 1 : 2);
    }

    public void applyEnabledState(boolean quickScan, boolean alertsEnabled) {
        // Runs on every call, before the enabled check, so the legacy component is switched off
        // even when the shield is off.
        clearLegacyChromeFlag();
        if (isEnabled()) {
            startOrStopService(quickScan, alertsEnabled);
        }
    }

    /**
     * Starts or stops WebShield service
     */
    private void startOrStopService(boolean quickScan, boolean alertsEnabled) {
        final Intent intent = new Intent(context, WebShieldService.class);
        // Only quickScan true with alertsEnabled false starts the service; the other combinations
        // stop it.
        if (quickScan && !alertsEnabled) {
            FeatureTags.shield.debug("Web shield was activated.");
            ServiceStarter.startServiceCompat(context, intent);
        } else {
            FeatureTags.shield.debug("Web shield was deactivated.");
            context.stopService(intent);
        }
    }

    private void postStateChangedEvent(boolean shouldBeEnabled) {
        if (isEnabled() != shouldBeEnabled) {
            FeatureTags.shield.debug("Posting Web Shield state changed event. New state is %s.", shouldBeEnabled ? "enabled" : "disabled");
            bus.post(new WebShieldStateChangedEvent(shouldBeEnabled));
        }
    }

    /**
     * Checks if our web browser is actually monitored
     */
    public boolean isBrowserProtected() {
        // Because hasAccessibilityPermission counts a missing Chrome as granted, without Chrome
        // this reduces to the stored support flag.
        return isChromeSupportEnabled() && hasAccessibilityPermission();
    }

    private boolean isChromeSupportEnabled() {
        return settings.getWebShieldSettings().isChromeSupportEnabled();
    }

    public void setEnabledChecked(boolean shouldBeEnabled) throws WebShieldException {
        // Only browser support is changed here, not the shield flag; on refusal nothing is
        // written.
        if (shouldBeEnabled && !hasAccessibilityPermission()) {
            throw new WebShieldException("Required Accessibility Service permission was not granted.");
        }
        applyChromeSupport(shouldBeEnabled);
    }

    /**
     * Returns true if monitoring new state was applied or false if it was not applied and dialog had to be shown.
     */
    public boolean setEnabledWithDialog(boolean shouldBeEnabled, android.support.v4.app.FragmentManager fragmentManager) {
        // A set Chrome flag means the component was already switched on by enableChromeFlag, so
        // the reboot dialog is shown instead of the setup steps; both paths return false without
        // writing.
        if (shouldBeEnabled && !hasAccessibilityPermission()) {
            if (settings.getWebShieldSettings().isChromeFlagEnabled()) {
                showRebootDialog(fragmentManager);
            } else {
                showEnableAccessibilityDialog(fragmentManager);
            }
            return false;
        } else {
            applyChromeSupport(shouldBeEnabled);
            return true;
        }
    }

    private void applyChromeSupport(boolean shouldBeEnabled) {
        FeatureTags.shield.debug("Web Shield web browser (Chrome) support was %s.", shouldBeEnabled ? "enabled" : "disabled");
        settings.getWebShieldSettings().setChromeSupportEnabled(shouldBeEnabled);
        // The mark is only written when Chrome is really detected, while the support flag above is
        // written regardless.
        if (shouldBeEnabled && isChromeInstalled()) {
            settings.getWebShieldSettings().markChromeSupportEnabled();
        }
        // E.g. shield on and support switched off gives true; switching support on, or any change
        // while the shield is off, gives false.
        postChromeVulnerableEvent(isEnabled() && !shouldBeEnabled);
    }

    private void postChromeVulnerableEvent(boolean vulnerable) {
        FeatureTags.shield.debug("Posting web browser (Chrome) support for Web Shield state changed event. New state is %s.",
                vulnerable ? "vulnerable" : "not vulnerable");
        bus.post(new WebShieldBrowserSupportStateChangedEvent(vulnerable));
    }

    private boolean hasAccessibilityPermission() {
        // With no detected Chrome there is nothing to monitor, so the permission counts as
        // granted.
        return !isChromeInstalled() || AccessibilityUtils.isServiceEnabled(context);
    }

    public void onServiceConnected() {
        notificationHelper.get().cancel(4444, R.id.notification_web_shield_chrome_disabled);
        bus.post(new AccessibilityServiceStateChangedEvent(true));
        // Unlike onServiceDisconnected, this still reports vulnerable when the shield is on but
        // browser support is off.
        postChromeVulnerableEvent(isEnabled() && !isChromeSupportEnabled());

        // E.g. a denial recorded 3 minutes ago gives 180000 ms, within 300000 ms, so the grant is
        // tracked once and the timestamp cleared so a later reconnect does not track it again.
        if ((System.currentTimeMillis() - settings.getWebShieldSettings().getPermissionDeniedTimestamp()) <= FIVE_MINUTES_MILLIS) {
            dispatcher.get().track(new AccessibilityGrantedEvent());
            settings.getWebShieldSettings().clearPermissionDeniedTimestamp();
        }
    }

    public void onServiceDisconnected() {
        // The permission job is scheduled only if the user allows that notification, both settings
        // are on and accessibility is missing now.
        if (settings.getWebShieldSettings().isPermissionNotificationEnabled() && isEnabled() && isChromeSupportEnabled() && !hasAccessibilityPermission()) {
            schedulePermissionJob();
        }

        bus.post(new AccessibilityServiceStateChangedEvent(false));
        // Once the service is gone, any enabled shield counts as vulnerable regardless of the
        // support setting.
        postChromeVulnerableEvent(isEnabled());
    }

    public void toggleAccessibility() {
        // Clearing only resets the stored flag; the accessibility component itself is not switched
        // off here.
        if (settings.getWebShieldSettings().isChromeFlagEnabled()) {
            settings.getWebShieldSettings().setChromeFlagEnabled(false);
        } else {
            enableChromeFlag();
        }
    }

    private void schedulePermissionJob() {
        WebShieldPermissionNotificationJob.scheduleNotification();
    }

    /**
     * Show dialog with description of how to enable Accessibility Service
     */
    private void showEnableAccessibilityDialog(android.support.v4.app.FragmentManager fragmentManager) {
        // The leading newline and blank lines separate the three steps in the dialog text.
        final String msg = '\n' + context.getString(R.string.accessibility_enable_description_step_1) + "\n\n"
                + context.getString(R.string.accessibility_enable_description_step_2) + "\n\n"
                + context.getString(R.string.accessibility_enable_description_step_3);

        AccessibilityUtils.showEnableAccessibilityDialog(context, fragmentManager, settings,
                R.string.accessibility_enable_title, msg);
    }

    /**
     * After an update of the app the system may have switched its accessibility service off: the
     * user is reminded as on any other check.
     */
    public void onAppUpdated() {
        checkPermissionNotification();
    }

    /**
     * Check whether we should show a notification asking to enable accessibility permissions.
     */
    synchronized public void checkPermissionNotification() {
        // Schedules nothing while the shield is off, already protected, or turned off by the user;
        // synchronized so overlapping calls run one at a time.
        if (isEnabled() && !isBrowserProtected() && !isDisabledByUser()) {
            schedulePermissionJob();
        }
    }

    public boolean isDisabledByUser() {
        return settings.getWebShieldSettings().isDisabledByUser();
    }

    public boolean isChromeInstalled() {
        /*
         * Chrome is supported only on API 23+ and only when its history provider can be resolved.
         */
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && PackageUtils.isPackageInstalled(context, "com.android.chrome")
                && context.getPackageManager().resolveContentProvider(CHROME_HISTORY_URI.getAuthority(), 0) != null;
    }

    private void clearLegacyChromeFlag() {
        // Below M the accessibility component is turned off if it is enabled
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (AccessibilityUtils.isComponentEnabled(context)) {
                AccessibilityUtils.setAccessibilityServiceEnabled(context, false);
            }
        }
    }

    /**
     * Enables the accessibility component on M+ if it is not enabled yet and remembers that in settings.
     */
    public void enableChromeFlag() {
        // The flag is stored only when this call actually switched the component on; if it was
        // already on, the flag is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !AccessibilityUtils.isComponentEnabled(context)) {
            AccessibilityUtils.setAccessibilityServiceEnabled(context, true);

            settings.getWebShieldSettings().setChromeFlagEnabled(true);
        }
    }

    /**
     * Shows a dialog saying that a reboot is needed.
     */
    private void showRebootDialog(android.support.v4.app.FragmentManager fragmentManager) {
        // The dialog has only an OK button and changes no state.
        final DialogFactory.DialogBuilder b = DialogFactory.createBuilder(context, fragmentManager);

        b.setTitle(R.string.accessibility_reboot_needed_dialog_title);
        b.setMessage(R.string.accessibility_reboot_needed_dialog_text);
        b.setPositiveButton(R.string.ok);

        b.show();
    }
}
