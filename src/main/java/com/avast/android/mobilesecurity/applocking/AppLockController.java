/*
 * Decides whether the app now in the foreground must be covered by a PIN lock screen, and shows or
 * hides that screen. Bus events (app start, screen off or unlock, license change, revoked
 * permission) and, while locking is on, this application's activity lifecycle callbacks lead to
 * isPackageLocked. That method combines the stored locked flag with the packageUnlocked flag and a
 * timeout clock. Its result goes to lockPackage, which binds an overlay service holding a LockView
 * and starts an empty overlay activity. The persisted enabled setting and the in-memory
 * appLockingEnabled flag can differ until applyEnabledChange runs, because only that method
 * registers receivers and callbacks. Losing a premium license starts a grace period; when it ends,
 * the locked apps are unlocked or locking is switched off.
 */
package com.avast.android.mobilesecurity.applocking;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AccountRecoveryHelper;
import com.obvivik.tablet.billing.AdFeedLoader;
import com.obvivik.tablet.billing.AppLockDeactivatedEvent;
import com.obvivik.tablet.billing.AppLockingEnabledChangedEvent;
import com.obvivik.tablet.billing.AppLockingNotifications;
import com.obvivik.tablet.billing.AppLockingOverlayBackPressedEvent;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.AppStartEvent;
import com.obvivik.tablet.billing.AppUsageStatsPermissionRevokedEvent;
import io.reactivex.Single;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.LicenseChangedEvent;
import com.obvivik.tablet.billing.LockViewDetachedEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.obvivik.tablet.billing.UsageAccessUtils;
import com.obvivik.tablet.billing.ScreenOffEvent;
import com.obvivik.tablet.billing.ScreenUnlockedEvent;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.charging.Charging;
import com.avast.android.charging.ChargingActivity;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.app.locking.LockViewServiceConnection;
import com.avast.android.mobilesecurity.app.locking.LockedEmptyOverlayActivity;
import com.avast.android.mobilesecurity.app.locking.ResetLockActivity;
import com.avast.android.mobilesecurity.app.locking.SetLockActivity;
import com.avast.android.mobilesecurity.app.locking.dialog.AppLockingMissingDialogEmptyActivity;
import com.avast.android.mobilesecurity.app.shields.ShieldDialogActivity;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.overlay.OverlayPermission;
import com.avast.android.mobilesecurity.overlay.OverlayService;
import com.avast.android.mobilesecurity.overlay.SystemDialogsReceiver;
import com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountAuthenticationActivity;
import com.avast.android.mobilesecurity.receiver.ScreenOnOffReceiver;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldManager;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.AccessibilityUtils;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.view.LockView;
import com.avast.android.notification.NotificationCenter;
import com.google.android.gms.ads.AdActivity;

import dagger.Lazy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class controlling the app locking feature. Listens for starting apps and decides whether an app
 * needs to get locked.
 */
@Singleton
public class AppLockController implements Application.ActivityLifecycleCallbacks,
        SystemDialogsReceiver.Listener, LockView.UnlockListener {

    /**
     * Grace period handed to the settings once a premium license is gone: 26 hours, which is
     * 93,600,000 ms.
     */
    private static final long TIMEOUT_HOURS_MS = TimeUnit.HOURS.toMillis(26);
    /**
     * How long the system settings package stays exempt after
     * setSettingsTemporarilyDisabled(true); the expiry is checked lazily in
     * isSettingsTemporarilyUnlocked.
     */
    private static final long SETTINGS_DISABLE_MS = TimeUnit.SECONDS.toMillis(4);
    private final AppSettings settings;
    private final Lazy<AppLockingDao> appLockingDao;
    private final Lazy<Charging> charging;
    private final KeyguardManager keyguardManager;
    private final AppExecShieldManager shields;
    private final EventBus bus;
    private final ScreenOnOffReceiver receiver;
    private final NotificationCenter notificationCenter;
    private final ActivityLogHelper activityLog;
    private final LicenseStatus licenseStatus;
    private final Lazy<AccountRecoveryHelper> accountRecoveryHelper;
    private final PurchaseLauncher purchaseLauncher;
    private final Tracker tracker;
    private final Handler handler;
    private final AdFeedLoader adFeedLoader;
    /**
     * Package the lock screen is guarding; set by lockPackage and onActivityResumed, and read by
     * showLockScreen and notifyLockedPackage.
     */
    private String lockedPackage;
    private MobileSecurityApplication application;
    /**
     * Last foreground package. lastPackageActive is cleared when a different package starts, so
     * onScreenOff only re-locks a package that is still in front.
     */
    private String lastPackage;
    private boolean lastPackageActive;
    /**
     * In-memory enabled state; only applyEnabledChange sets it, after the receivers and callbacks
     * are registered, so it can lag behind isAppLockingActive().
     */
    private boolean appLockingEnabled;
    /**
     * elapsedRealtime at which settings were exempted, or -1 when they are not; values of 0 or
     * less count as off.
     */
    private long settingsDisabledSince = -1L;
    /**
     * When true, onActivityResumed skips locking this app; cleared when another app starts or the
     * screen turns off.
     */
    private boolean selfLockDisabled;
    /**
     * True from scheduleLockScreen until dismissLockScreen; lockPackage uses it to choose between
     * showing a new screen and retargeting the shown one.
     */
    private boolean lockScreenShown = false;
    /**
     * True while a ChargingActivity is resumed; while set, onActivityResumed does nothing else,
     * and the screen-on and screen-off relocks are skipped.
     */
    private boolean chargingActive = false;
    /**
     * Whether the last handled app start happened behind a secure keyguard; onScreenOff skips the
     * relock in that case.
     */
    private boolean lockedOnKeyguard;
    private boolean lifecycleCallbacksRegistered = false;
    private SystemDialogsReceiver overlay;
    private LockViewServiceConnection lockServiceConnection;
    private LockView lockView;
    private boolean lockServiceBound;
    /**
     * Start of the lock timeout in elapsedRealtime, or -1 when no timeout runs; together with
     * packageUnlocked it drives isPackageLocked.
     */
    private long lockTimeoutStart = -1L;
    private boolean packageUnlocked = false;

    @Inject
    public AppLockController(@com.avast.android.dagger.Application Context context,
        Lazy<Charging> charging,
        Lazy<AppLockingDao> appLockingDao, AppSettings settings, AppExecShieldManager shields,
        EventBus bus, ScreenOnOffReceiver receiver, NotificationCenter notificationCenter,
        ActivityLogHelper activityLog, KeyguardManager keyguardManager,
        AdFeedLoader adFeedLoader, LicenseStatus licenseStatus,
        Lazy<AccountRecoveryHelper> accountRecoveryHelper, PurchaseLauncher purchaseLauncher,
        Tracker tracker) {
        try {
            // Handler needs to be initialized on a thread with a Looper.
            Looper.prepare();
        } catch (RuntimeException e) {
            // Ignored, the thread already has a Looper.
        }
        this.application = MobileSecurityApplication.from(context);
        this.charging = charging;
        this.appLockingDao = appLockingDao;
        this.settings = settings;
        this.shields = shields;
        this.bus = bus;
        this.receiver = receiver;
        this.notificationCenter = notificationCenter;
        this.activityLog = activityLog;
        this.keyguardManager = keyguardManager;
        this.adFeedLoader = adFeedLoader;
        // The Handler binds to the Looper of the constructing thread, so the delayed overlay
        // registration in scheduleLockScreen runs on that thread.
        this.handler = new Handler();
        this.licenseStatus = licenseStatus;
        this.accountRecoveryHelper = accountRecoveryHelper;
        this.purchaseLauncher = purchaseLauncher;
        this.tracker = tracker;
    }

    /**
     * Will recheck the app locking state but won't enable App locking if user has disabled it.
     * Will switch App locking off automatically if any prerequisite is no longer satisfied.
     */
    public synchronized void refreshLockState() {
        // The license and grace period are updated first, because hasPrerequisitesSatisfied reads
        // the grace period through isLicenseExpiredOrTrialOver.
        checkSubscriptionState();

        // Uses the persisted setting, not appLockingEnabled, so a flag stored as on but not yet
        // applied gets its receivers and callbacks registered here.
        if (isAppLockingActive()) {
            if (canEnableAppLocking()) {
                // force=true skips the activity-log entry. applyEnabledChange does nothing when
                // the in-memory state already matches, so repeated refreshes are cheap.
                applyAppLockingState(true, true);

            } else if (!hasPrerequisitesSatisfied()) {
                // Reached when there is no license or grace period and hasLockedApps() is false;
                // locking is turned off and a downgrade notification is shown.
                applyAppLockingState(false, false);
                notificationCenter.show(4444,
                    R.id.notification_app_locking_downgrade,
                    AppLockingNotifications.createDowngradeNotification(application,
                        purchaseLauncher));
                String deactivationSource =
                    licenseStatus.isExpired() ? "downgrade"
                        : "unknown_reason";
                tracker.track(new AppLockDeactivatedEvent(deactivationSource));
            } else {
                // The prerequisites hold, so a permission is what fails. Only codes 1 or 3 (usage
                // stats, overlay) switch locking off; a lone accessibility failure or a blocked
                // state leaves it as it is.
                List<Integer> list = getPrerequisiteFailures();
                if (list.contains(1) || list
                    .contains(3)) {
                    handlePermissionRevoked();
                }
            }
        } else {
            // App locking is off, so switch the shield on to keep some protection active.
            if (canAutoDowngrade()) {
                // Turns the shield on while locking is off and auto-downgrade is still allowed.
                shields.setShieldEnabled(true);
            }
        }
    }

    /**
     * Persists locking as off, shows the disabled notification and tracks the deactivation reason.
     */
    private void handlePermissionRevoked() {
        applyAppLockingState(false, false);
        showDisabledNotification();
        tracker.track(new AppLockDeactivatedEvent("permission_revoked"));
    }

    public void disableSelfLockOnAmsRestart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, self locking is disabled until the next app start or screen off.
            disableSelfLocking();
        }
    }

    public synchronized void enableLockForUnlockedApps() {
        // The flag is persisted first so that refreshLockState's isAppLockingActive check passes;
        // if the prerequisites still fail, the refresh may switch locking straight back off.
        settings.appLocking().setEnabled(true);
        settings.appLocking().markEnabled();

        refreshLockState();
    }

    @Subscribe
    @TargetApi(23)
    public void onAppStarted(AppStartEvent event) {
        // A different package resets lastPackageActive; it is set to true again at the end of the
        // handled path.
        if (!event.getPackageName().equals(lastPackage)) {
            lastPackageActive = false;
        }

        // When locking is off but this package is marked locked and a core permission is missing,
        // only the missing-permission dialog is started.
        if (shouldShowMissingDialog(event.getPackageName())) {
            return;
        }

        // Both the applied state and the persisted setting must be on; otherwise app starts are
        // ignored.
        if (appLockingEnabled && isAppLockingActive()) {
            if (canEnableAppLocking()) {
                String packageName = event.getPackageName();
                if (packageName.equals(application.getPackageName())) {
                    // Our own app is handled in onActivityResumed().
                    return;
                }
                // Always enable self locking if another app starts
                selfLockDisabled = false;
                boolean keyguardRestricted = keyguardManager.inKeyguardRestrictedInputMode();
                boolean secure = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                    keyguardManager.isDeviceSecure() :
                    keyguardManager.isKeyguardSecure();
                // keyguard is true only when input is restricted by the keyguard and the device is
                // secured; a locked app started then is neither locked nor unlocked, and the fact
                // is kept in lockedOnKeyguard.
                boolean keyguard = keyguardRestricted && secure;

                // isPackageLocked has side effects (starting the timeout, setting
                // packageUnlocked), so it runs once per start, even when the settings exemption
                // below applies.
                boolean locked = isPackageLocked(packageName);

                // Within 4 s of setSettingsTemporarilyDisabled(true), the settings package passes
                // without a lock and any shown lock screen is removed.
                if (packageName.equals("com.android.settings") && isSettingsTemporarilyUnlocked()) {
                    FeatureTags.appLock
                        .log("Android settings package is temporary unlocked while killing apps.");
                    if (lockScreenShown) {
                        hideLockScreen();
                    }
                } else if (locked && !keyguard) {
                    // toForeground=false means a lock screen already shown for another package
                    // also restarts the empty overlay activity.
                    lockPackage(packageName, false);
                } else if (!locked) {
                    hideLockScreen();
                }

                lastPackage = packageName;
                lastPackageActive = true;
                lockedOnKeyguard = keyguard;
            } else if (!hasPrerequisitesSatisfied()) {
                // Unlike refreshLockState, the tracked reason here is "downgrade" only when app
                // locking was premium and the license has expired.
                boolean subFinished = settings.appLocking().wasPremium() && licenseStatus.isExpired();
                String deactivationSource =
                    subFinished ? "downgrade" : "unknown_reason";
                tracker.track(new AppLockDeactivatedEvent(deactivationSource));

                // The prerequisites are no longer met, so app locking gets disabled.
                applyAppLockingState(false, false);
                notificationCenter.show(4444,
                    R.id.notification_app_locking_downgrade,
                    AppLockingNotifications.createDowngradeNotification(application,
                        purchaseLauncher));

            } else {
                // Same permission handling as in refreshLockState: usage stats (1) or overlay (3)
                // missing switches locking off.
                List<Integer> list = getPrerequisiteFailures();
                if (list.contains(1) || list
                    .contains(3)) {
                    handlePermissionRevoked();
                }
            }
        }
    }

    @Subscribe
    public void onScreenUnlocked(ScreenUnlockedEvent event) {
        if (appLockingEnabled && isAppLockingActive()) {
            // Reads the DAO directly, so the unlock timeout is ignored. The relock also needs no
            // lock screen already shown, no charging activity in front, and the charging feature
            // reporting enabled.
            if (!lockScreenShown && !TextUtils.isEmpty(lastPackage) && !chargingActive &&
                appLockingDao.get().isLocked(lastPackage) && charging.get().isEnabled()) {
                lockPackage(lastPackage, false);
            }
            // The ad feed is restarted on every unlock while locking is on.
            adFeedLoader.load();
        }
    }

    @Subscribe
    public void onScreenOff(ScreenOffEvent event) {
        if (appLockingEnabled && isAppLockingActive()) {
            if (selfLockDisabled) {
                FeatureTags.appLock.log("AMS self locking no longer temporarily disabled.");
                selfLockDisabled = false;
            }
            // Screen off ends any unlock: the timeout and packageUnlocked are reset, so the next
            // locked package asks for the PIN again.
            clearLockState();

            // Re-locks only the package still in front that was not started on the keyguard, with
            // no charging activity shown and no charging screen expected (the feature is off, or
            // the device is not charging).
            if (lastPackage != null && lastPackageActive && !chargingActive && !lockedOnKeyguard &&
                appLockingDao.get().isLocked(lastPackage) &&
                (!charging.get().isEnabled() || !charging.get().isCharging(application))) {
                // Lock the last package again so it is locked after the screen goes on, even
                // if no new app is started.
                lockPackage(lastPackage, false);
            }
        }
    }

    @Subscribe
    public void onAppLockingOverlayActivityBackPressed(AppLockingOverlayBackPressedEvent event) {
        // Back on the overlay is handled like a cancel: go to the home screen and remove the lock.
        onNavigationClicked();
    }

    @Subscribe
    public void onAppUsageStatsPermissionRevoked(AppUsageStatsPermissionRevokedEvent event) {
        // Acts only when locking is persisted as on and some prerequisite or permission now fails.
        if (isAppLockingActive() && !canEnableAppLocking()) {
            handlePermissionRevoked();
        }
    }

    /**
     * Returns true only when the dialog was started. It needs: no suppression by license or
     * settings; locking off both in memory and persisted; the package marked locked; overlay or
     * usage stats missing; and auto-downgrade allowed.
     */
    private boolean shouldShowMissingDialog(String packageName) {
        if (licenseStatus.isMissingDialogSuppressed() || !settings.appLocking().isMissingDialogAllowed()) {
            return false;
        }

        List<Integer> list = getPrerequisiteFailures();
        boolean coreFailure = list.contains(3) ||
            list.contains(1);

        if (!appLockingEnabled && !isAppLockingActive() && isPackageLocked(packageName) &&
            coreFailure && canAutoDowngrade()) {
            AppLockingMissingDialogEmptyActivity.start(application, packageName);
            return true;
        }
        return false;
    }

    private void showDisabledNotification() {
        notificationCenter.show(4444,
            R.id.notification_app_locking_disabled,
            AppLockingNotifications.createDisabledNotification(application));
    }

    /**
     * Two modes. With no lock screen it records the package and schedules a new screen. With a
     * screen shown it retargets it, unless the package is this app. toForeground is true when the
     * empty overlay activity itself resumed, so it is not started again.
     */
    private void lockPackage(String packageName, boolean toForeground) {
        if (!lockScreenShown) {
            FeatureTags.appLock.log("App locked: " + packageName);
            lockedPackage = packageName;
            // These two packages get a 1000 ms delay before the overlay activity instead of 0 ms.
            boolean isHeavyWeightApp = "com.android.vending".equals(packageName) ||
                "com.android.chrome".equals(packageName);
            scheduleLockScreen(isHeavyWeightApp);
        } else if (!application.getPackageName().equals(packageName)) {
            // The lock screen is already shown, switch it to the new package.
            lockedPackage = packageName;
            // On legacy devices the existing view is re-initialised with the new package.
            if (DeviceUtils.isLegacyDevice(application)) {
                lockView.show(AppLockController.this, false, lockedPackage);
            }

            notifyLockedPackage(lockedPackage);

            if (!toForeground) {
                LockedEmptyOverlayActivity.start(application);
            }
        }
    }

    /**
     * @return True iff the prerequisites are satisfied and no required permission is missing.
     */
    public boolean canEnableAppLocking() {
        // Any entry from getPrerequisiteFailures blocks, including accessibility; from Lollipop
        // on, UsageAccessUtils.isLockingBlocked must also be false.
        return hasPrerequisitesSatisfied() && getPrerequisiteFailures().size() == 0 && (
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ||
                !UsageAccessUtils.isLockingBlocked(application));
    }

    /**
     * Local helper. Returns true iff {@link #hasLockedApps()} or
     * {@link #isLicenseExpiredOrTrialOver()}.
     */
    private boolean hasPrerequisitesSatisfied() {
        // True when the locked-apps limit is positive, or when there is a license or grace period.
        return hasLockedApps() || isLicenseExpiredOrTrialOver();
    }

    /**
     * @return A list of missing prerequisites.
     */
    public List<Integer> getPrerequisiteFailures() {
        // Codes: 3 = overlay permission missing, 1 = usage stats permission missing (Lollipop and
        // newer only), 2 = the app's accessibility service off. An empty list means all are met.
        List<Integer> list = new ArrayList<>();
        if (!OverlayPermission.canDrawOverlays(application)) {
            list.add(3);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
            !UsageAccessUtils.hasUsageStatsPermission(application)) {
            list.add(1);
        }

        if (!AccessibilityUtils.isServiceEnabled(application)) {
            list.add(2);
        }

        return list;
    }

    public boolean isAppLockingActive() {
        // The persisted setting; it can be true while appLockingEnabled is still false.
        return settings.appLocking().isEnabled();
    }

    public void setAppLockingEnabled(boolean enabled) throws IllegalStateException {
        // force=false, so the change is written to the activity log.
        applyAppLockingState(enabled, false);
    }

    private void applyAppLockingState(boolean value, boolean force) throws IllegalStateException {
        // Enabling with unmet prerequisites returns silently, leaving the persisted flag
        // untouched; the IllegalStateException in applyEnabledChange is reached only if the check
        // changes between the two calls.
        if (value && !canEnableAppLocking()) {
            // Prerequisites not satisfied -> activate the locking only after prerequisites get
            // satisfied
            return;
        }
        settings.appLocking().setEnabled(value);

        applyEnabledChange(value, force);
        if (value) {
            // markEnabled runs only after applyEnabledChange returns, so a throw there leaves the
            // flag set but not marked.
            settings.appLocking().markEnabled();
        }
    }

    private void applyEnabledChange(boolean value, boolean force) throws IllegalStateException {
        // Does nothing when the in-memory state already matches, so the registrations below never
        // happen twice.
        if (appLockingEnabled != value) {
            if (value) {
                if (canEnableAppLocking()) {
                    shields.setShieldEnabled(true);

                    receiver.register();
                    if (!lifecycleCallbacksRegistered) {
                        // The flag guards against registering this object twice as lifecycle
                        // callbacks.
                        application.registerActivityLifecycleCallbacks(this);
                        lifecycleCallbacksRegistered = true;
                    }

                    notificationCenter
                        .cancel(4444, R.id.notification_app_locking_disabled);
                    notificationCenter.cancel(4444,
                        R.id.notification_app_locking_downgrade);

                    adFeedLoader.load();

                    FeatureTags.appLock.log("App locking enabled.");
                } else {
                    throw new IllegalStateException(
                        "AppLocking can't be enabled because the prerequisites are not met.");
                }
            } else {
                if (!canAutoDowngrade()) {
                    // When auto-downgrade is still possible, the shield stays on as the remaining
                    // protection.
                    shields.setShieldEnabled(false);
                }

                receiver.unregister();

                if (lifecycleCallbacksRegistered) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    lifecycleCallbacksRegistered = false;
                }

                adFeedLoader.release();

                FeatureTags.appLock.log("App locking disabled.");
            }

            // Updated after the registration work, so bus listeners of
            // AppLockingEnabledChangedEvent see the final state.
            appLockingEnabled = value;

            bus.post(new AppLockingEnabledChangedEvent(appLockingEnabled));
            logEnabledChange(value, force);
        }
    }

    private boolean canAutoDowngrade() {
        // Whether we consider automatic downgrade once a required permission is revoked.
        boolean canAutoDowngrade = !settings.appLocking().isAutoDowngradeDismissed() &&
            settings.appLocking().isAutoDowngradeAllowed() &&
            settings.appLocking().getAutoDowngradeCount() <= 5;
        return canAutoDowngrade;
    }

    private void logEnabledChange(boolean value, boolean force) {
        if (!force) {
            // Forced changes from refreshLockState are not logged; the second argument encodes
            // enable (1) or disable (2).
            activityLog.addEntry(8, value ? 1 : 2);
        }
    }

    public void setSettingsTemporarilyDisabled(boolean disabled) {
        if (disabled) {
            // elapsedRealtime is monotonic, so changing the wall clock does not shorten or extend
            // the exemption.
            settingsDisabledSince = SystemClock.elapsedRealtime();
        } else {
            settingsDisabledSince = -1L;
        }
        FeatureTags.appLock.log("Temporary disabling app locking for settings? " + disabled);
    }

    /**
     * Example: exempted at 10,000 ms; at 13,000 ms, 3,000 < 4,000 gives true; at 14,000 ms the
     * field resets to -1 and false is returned.
     */
    private boolean isSettingsTemporarilyUnlocked() {
        if (settingsDisabledSince <= 0) {
            return false;
        }
        long passed = SystemClock.elapsedRealtime() - settingsDisabledSince;
        if (passed >= SETTINGS_DISABLE_MS) {
            // More than the disable time has passed, reset the temporary unlock.
            settingsDisabledSince = -1L;
            FeatureTags.appLock.log("Time passed, canceling temporary disable for settings");
            return false;
        }
        return true;
    }

    public void disableSelfLocking() {
        // Applies until the next app start or screen off clears it.
        this.selfLockDisabled = true;
        FeatureTags.appLock.log("AMS self locking temporarily disabled.");
    }

    @Override
    public void onNavigationClicked() {
        // The home screen is opened before the lock is removed, so the locked app does not
        // reappear uncovered.
        PackageUtils.openHomeScreen(application);

        hideLockScreen();
    }

    @Override
    public void onUnlockResult(boolean success, String sender, String pin) {
        // On success, packageUnlocked makes isPackageLocked let locked apps through until an
        // unlocked app starts the timeout; the recovery activity is then started with
        // came_from_app_lock. A failure or a null sender resets the lock state.
        if (success && sender != null) {
            onPackageUnlocked(sender);

            Bundle args = new Bundle();
            args.putBoolean("came_from_app_lock", true);
            NoPinResetAccountAuthenticationActivity.start(application,
                accountRecoveryHelper.get(), args);
        } else {
            clearLockState();
        }

        // Runs in both branches, so the lock screen is always removed after a PIN result.
        hideLockScreen();
    }

    public void onPackageUnlocked(String packageName) {
        // Set even for a null package; null only skips the log line.
        packageUnlocked = true;

        if (packageName == null) {
            return;
        }

        FeatureTags.appLock.log("Package unlocked: " + packageName);
    }

    private void clearLockState() {
        // Back to the first-time state, in which isPackageLocked returns true for any locked
        // package.
        lockTimeoutStart = -1;
        packageUnlocked = false;
        FeatureTags.appLock.log("Lock was cleared.");
    }

    @SuppressLint("CheckResult")
    @SuppressFBWarnings(
        justification = "Returned Disposable is auto-disposed because the Observable emits just 1 item.",
        value = "RV_RETURN_VALUE_IGNORED")
    private void scheduleLockScreen(boolean isHeavyweight) {
        // Set first, so later lockPackage calls retarget this screen instead of creating a second
        // one.
        lockScreenShown = true;

        // The dialog-close receiver is created once and reused across lock screens.
        if (overlay == null) {
            overlay = new SystemDialogsReceiver(AppLockController.this);
        }

        showLockScreen();

        // Show the LockedEmptyOverlayActivity after a delay, heavyweight apps get a longer one.
        Single.timer(isHeavyweight ? 1000L : 0L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showLockedEmptyOverlay);

        // Registration of the system-dialog receiver is delayed by 500 ms on the handler's thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                overlay.register(application);
            }
        }, 500);
    }

    /**
     * The timer value is ignored; the throws clause fits the Rx consumer signature.
     */
    private void showLockedEmptyOverlay(Long aLong) throws Exception {
        if (lockScreenShown) {
            LockedEmptyOverlayActivity.start(application);
        }
    }

    private void showLockScreen() {
        // Each show creates a new themed LockView bound to lockedPackage, with this controller as
        // the unlock listener.
        lockView = new LockView(new ContextThemeWrapper(application, R.style.Theme_MobileSecurity_Light));

        lockView.show(AppLockController.this, false, lockedPackage);

        // unbindLockView sets the connection to null, so each screen normally gets a connection
        // holding its own view.
        if (lockServiceConnection == null) {
            lockServiceConnection = new LockViewServiceConnection(lockView);
        }

        // The bind result is kept so that unbindService is only called after a successful bind.
        lockServiceBound = application.bindService(new Intent(application, OverlayService.class),
            lockServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void hideLockScreen() {
        // finishActivity=true makes the unbind post LockViewDetachedEvent.
        dismissLockScreen(true);
    }

    /**
     * Order: detach the view, stop listening for dialog closes, unbind the service and release the
     * view, then clear lockScreenShown.
     */
    private void dismissLockScreen(boolean finishActivity) {
        if (lockServiceConnection != null) {
            lockServiceConnection.detachLockView();
        }

        handler.removeCallbacksAndMessages(null);

        if (overlay != null) {
            overlay.unregister(application);
        }

        unbindLockView(finishActivity);

        lockScreenShown = false;
    }

    /**
     * finishActivity=false is used when a shield dialog must appear on top; the event is posted
     * only when a connection existed.
     */
    private void unbindLockView(boolean finishActivity) {
        if (lockServiceConnection != null) {
            if (lockServiceBound) {
                application.unbindService(lockServiceConnection);
                lockServiceBound = false;
            }
            lockServiceConnection = null;

            if (finishActivity) {
                bus.post(new LockViewDetachedEvent());
            }
        }
        if (lockView != null) {
            lockView.releaseAds();
        }
    }

    @Override
    public void onKnownCloseReason(String reason) {
        if (lockScreenShown) {
            // Only the home and recent-apps reasons hide the screen here; all unknown reasons hide
            // it in onUnknownCloseReason.
            if (reason.equals("homekey") || reason.equals("recentapps")) {
                // On these specific cases we would like to immediately hide the screen instead of waiting for new onResume().
                hideLockScreen();
            }
        }
    }

    @Override
    public void onUnknownCloseReason(String reason) {
        if (lockScreenShown) {
            hideLockScreen();
        }
    }

    /**
     * Receives this application's activities only, and only while locking is applied, since the
     * callbacks are registered in applyEnabledChange.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        // A charging activity removes any lock screen; chargingActive is cleared in
        // onActivityPaused.
        if (activity instanceof ChargingActivity) {
            chargingActive = true;
            if (lockScreenShown) {
                dismissLockScreen(true);
            }
        }

        if (chargingActive) {
            return;
        }

        // The overlay activity resumed: lockPackage with toForeground=true shows a screen if none
        // is shown, or retargets it without restarting the activity.
        if (activity instanceof LockedEmptyOverlayActivity) {
            // Add Lock Screen on a top of this Activity.
            lockPackage(lockedPackage, true);

        } else {
            // One of our own activities is in foreground
            String packageName = application.getPackageName();
            // Evaluated before the ad check, so the timeout side effects of isPackageLocked also
            // happen for ad activities.
            boolean isPackageLocked = isPackageLocked(packageName);

            if (activity instanceof AdActivity) {
                // Ad activities are ignored.
                return;
            }

            if (isPackageLocked) {
                // Lock Screen currently shown
                if (lockScreenShown) {
                    if (activity instanceof ResetLockActivity ||
                        activity instanceof SetLockActivity) {
                        // Resetting or creating a new PIN.
                        hideLockScreen();
                    } else if (activity instanceof ShieldDialogActivity) {
                        // Allow showing shield dialog activities on top.
                        ((ShieldDialogActivity) activity).finishWithoutTransition();
                        // The dialog is finished, then the lock is removed without posting
                        // LockViewDetachedEvent.
                        dismissLockScreen(false);
                    } else {
                        // Another of this app's activities came up under the lock: retarget to
                        // this package and bring the overlay activity back on top.
                        lockedPackage = packageName;
                        lastPackage = packageName;
                        lastPackageActive = true;

                        LockedEmptyOverlayActivity.start(application);

                        notifyLockedPackage(lockedPackage);
                    }
                } else {
                    // Lock Screen currently NOT shown
                    if (!((activity instanceof ShieldDialogActivity) ||
                        (activity instanceof ResetLockActivity) ||
                        (activity instanceof SetLockActivity) || selfLockDisabled)) {
                        // PIN setup and reset, shield dialogs, and a disabled self-lock are let
                        // through without a lock.
                        lockPackage(packageName, false);
                    }
                }
            } else {
                // Allow showing shield dialog activities on top.
                if (activity instanceof ShieldDialogActivity) {
                    // This app is not locked: shield dialogs remove the lock silently; other
                    // activities hide it and become the last active package.
                    dismissLockScreen(false);
                } else {
                    hideLockScreen();
                    lastPackage = packageName;
                    lastPackageActive = true;
                }
            }
        }
    }

    /**
     * Trace: not in the DAO gives false, and a pending unlock starts the timeout. In the DAO:
     * packageUnlocked gives false; no timeout gives true. Otherwise, with a 5,000 ms timeout
     * started at 100,000, a call at 103,000 gives false and re-sets packageUnlocked, while one at
     * 106,000 clears the state and gives true. -1 never expires.
     */
    private boolean isPackageLocked(String packageName) {
        FeatureTags.appLock.log("Evaluating package " + packageName + ".");
        if (appLockingDao.get().isLocked(packageName)) {
            if (packageUnlocked) {
                FeatureTags.appLock.log("Previous app was unlocked. Unlocking app...");
                return false;
            } else if (lockTimeoutStart == -1L) {
                FeatureTags.appLock
                    .log("Previous app was locked, or coming for the first time.");
                return true;
            }

            long timePassed = SystemClock.elapsedRealtime() - lockTimeoutStart;
            int timeoutTime = settings.appLocking().getLockTimeout();
            // -1 means no timeout.
            if (timeoutTime != -1 && timePassed > timeoutTime) {
                FeatureTags.appLock
                    .log("Timeout expired or package changed; " + timePassed + " ms.");
                clearLockState();
                // The time out set by the user expired.
                return true;
            }
            // The time out set by the user still lasts.
            FeatureTags.appLock.log("App still inside timeout period. Unlocking...");
            packageUnlocked = true;
        } else {
            // We switched to an unlocked package (or an unknown one).
            FeatureTags.appLock.log("App is not locked.");
            if (packageUnlocked) {
                startLockTimeout();
                packageUnlocked = false;
            }
        }
        return false;
    }

    private void startLockTimeout() {
        // The clock starts when the user leaves an unlocked app for one that is not locked.
        lockTimeoutStart = SystemClock.elapsedRealtime();
        FeatureTags.appLock.log("Lock timeout set.");
    }

    private void notifyLockedPackage(String packageName) {
        // lockView is null until the first lock screen is shown.
        if (lockView != null) {
            lockView.setPackageName(packageName);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof ChargingActivity) {
            // Later resumes are evaluated for locking again.
            chargingActive = false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Subscribe
    public void onLicenseChangedEvent(LicenseChangedEvent event) {
        // Only the subscription state is updated; locking is not switched by this event alone.
        checkSubscriptionState();
    }

    private void checkSubscriptionState() {
        // A license, or never having been premium, just stores the premium flag. Otherwise the
        // grace period is started, kept, or, once it is over, ended by unlocking the apps or
        // switching locking off.
        boolean license = licenseStatus.isLicensed();

        if (license || !settings.appLocking().wasPremium()) {
            settings.appLocking().setPremium(license);
            return;
        }

        // From this moment on, the license is gone while app locking was premium before.

        if (settings.appLocking().isGracePeriodOver(TIMEOUT_HOURS_MS)) {
            // Timeout Expired...
            settings.appLocking().setPremium(false);
            // The grace period is cleared, so a later loss of license starts a fresh one.
            settings.appLocking().clearGracePeriod();

            if (hasLockedApps()) {
                // Unlock all apps if more are locked than allowed
                if (appLockingDao.get().countLockedApps() > settings.appLocking().getLockedAppsLimit()) {
                    // Example: with a limit of 3 and 5 locked apps, all 5 are unlocked; with 3 or
                    // fewer, nothing changes.
                    unlockAllApps();
                    if (isAppLockingActive()) {
                        notificationCenter.show(4444,
                            R.id.notification_app_locking_all_apps_unlocked,
                            AppLockingNotifications.createAllAppsUnlockedNotification(
                                application));
                    }
                }
            } else {
                // Switch app locking off
                if (isAppLockingActive()) {
                    notificationCenter.show(4444,
                        R.id.notification_app_locking_downgrade,
                        AppLockingNotifications.createDowngradeNotification(application,
                            purchaseLauncher));

                }
                // Reached when the locked-apps limit is 0 or less; locking is persisted as off and
                // logged, while the notification is shown only if it was on.
                applyAppLockingState(false, false);
                tracker.track(new AppLockDeactivatedEvent("downgrade"));
            }
        } else if (!settings.appLocking().isInGracePeriod(TIMEOUT_HOURS_MS)) {
            // Just started the grace period
            settings.appLocking().startGracePeriod();
        }
    }

    private void unlockAllApps() {
        AppLockingDao dao = appLockingDao.get();
        List<String> apps = dao.getLockedPackages();
        // A null or empty list leaves the DAO untouched.
        if (apps != null && !apps.isEmpty()) {
            for (String packageName : apps) {
                dao.setLocked(packageName, false);
            }
        }
    }

    public boolean isLicenseExpiredOrTrialOver() {
        // True with a license or within the 26-hour grace period.
        return licenseStatus.isLicensed() || settings.appLocking().isInGracePeriod(TIMEOUT_HOURS_MS);
    }

    public boolean hasLockedApps() {
        // Reads only the configured limit; the DAO is not queried.
        return settings.appLocking().getLockedAppsLimit() > 0;
    }

    public boolean hasAllAppsUnlocked() {
        // Example: a limit of 3 with 3 locked apps gives true, with 2 locked apps false.
        return hasLockedApps() &&
            appLockingDao.get().countLockedApps() >= settings.appLocking().getLockedAppsLimit();
    }
}
