/*
 * Owns the on/off state of call blocking and the runtime permissions it depends on. The feature
 * counts as enabled only when the stored setting is on and, from Android M, four contacts and
 * phone permissions are all granted. setEnabledWithPermission either asks a fragment for the
 * missing permissions or calls applyEnabled. applyEnabled stores the setting, activates or
 * deactivates the preferences, stops the service when disabling, logs real state changes and posts
 * a change event. Permission results come in through onRequestPermissionsResult, and a stored flag
 * plus a notification cover the case where the user has refused.
 */
package com.avast.android.mobilesecurity.callblock;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.CallBlockerNotifications;
import com.obvivik.tablet.billing.CallBlockingEnabledChangedEvent;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.PhonePermissionsAcceptedEvent;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.eula.EulaAcceptedEvent;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.util.PermissionUtils;
import com.avast.android.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CallBlockingController {

    private final Context appContext;
    private final ActivityLogHelper activityLogHelper;
    private final EventBus eventBus;
    private final CallBlockingPreferences preferences;
    private final EulaHelper eulaHelper;
    private final AppSettings settingsProvider;
    private final NotificationCenter notificationHelper;

    @Inject
    public CallBlockingController(@Application Context appContext, ActivityLogHelper activityLogHelper, EventBus eventBus,
        CallBlockingPreferences preferences, EulaHelper eulaHelper, AppSettings settingsProvider, NotificationCenter notificationHelper) {

        this.appContext = appContext;
        this.activityLogHelper = activityLogHelper;
        this.eventBus = eventBus;
        this.preferences = preferences;
        this.eulaHelper = eulaHelper;
        this.settingsProvider = settingsProvider;
        this.notificationHelper = notificationHelper;
    }

    /**
     * Applies the Call Blocking state depending on whether EULA is accepted.
     */
    public void initialize() {
        if (eulaHelper.isEulaAccepted()) {
            // apply user-set state
            setEnabled(true);
            FeatureTags.callBlock.debug("Call Blocking initialized.");
        } else {
            // disable Call Blocking and wait for acceptance of EULA
            setEnabled(false);
            FeatureTags.callBlock.debug("Call Blocking disabled, because EULA is not accepted.");
        }
    }

    /**
     * Receives EulaAcceptedEvent and runs initialize again, so the state is reapplied once the
     * EULA is accepted.
     */
    @Subscribe
    public void onEulaAccepted(EulaAcceptedEvent event) {
        initialize();
    }

    public boolean isEnabled() {
        return isEnabledInSettings() && arePermissionsGranted();
    }

    private boolean isEnabledInSettings() {
        return settingsProvider.getCallBlockingSettings().isEnabled();
    }

    public boolean arePermissionsGranted() {
        // Below Android M permissions are granted at install time, so they always count as granted
        // there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getMissingPermissions().length == 0 : true;
    }

    /**
     * Returns the subset of the four required permissions not currently held, in a fixed order. An
     * empty array means all of them are present.
     */
    private String[] getMissingPermissions() {
        List<String> permissions = new ArrayList<>();

        addIfMissing(permissions, Manifest.permission.WRITE_CONTACTS);
        addIfMissing(permissions, Manifest.permission.READ_CONTACTS);
        addIfMissing(permissions, Manifest.permission.CALL_PHONE);
        addIfMissing(permissions, Manifest.permission.READ_PHONE_STATE);

        return permissions.toArray(new String[permissions.size()]);
    }

    private void addIfMissing(List<String> permissions, String permission) {
        if (!PermissionUtils.isPermissionGranted(appContext, permission)) {
            permissions.add(permission);
        }
    }

    /**
     * Only the permissions currently missing are requested.
     */
    private void requestPermissions(Fragment fragment, int requestCode) {
        fragment.requestPermissions(getMissingPermissions(), requestCode);
    }

    /**
     * Returns true only when all four permissions are granted in the results; otherwise the
     * feature is switched off.
     */
    public boolean onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        if (permissionsGranted(permissions, grantResults)) {
            onPermissionsGranted();
            return true;
        } else {
            onPermissionsDenied(activity);
            return false;
        }
    }

    private boolean permissionsGranted(String permissions[], int[] grantResults) {
        return PermissionUtils.wasPermissionGranted(appContext, Manifest.permission.WRITE_CONTACTS, permissions, grantResults) &&
               PermissionUtils.wasPermissionGranted(appContext, Manifest.permission.READ_CONTACTS, permissions, grantResults) &&
               PermissionUtils.wasPermissionGranted(appContext, Manifest.permission.CALL_PHONE, permissions, grantResults) &&
               PermissionUtils.wasPermissionGranted(appContext, Manifest.permission.READ_PHONE_STATE, permissions, grantResults);
    }

    private void onPermissionsGranted() {
        applyEnabled(true);
        eventBus.post(new PhonePermissionsAcceptedEvent());
        // Cancels the same tag and id that showDisabledNotification posts.
        notificationHelper.cancel(4444, R.id.notification_call_blocker_disabled);
    }

    private void onPermissionsDenied(Activity activity) {
        applyEnabled(false);
        // The flag is stored only when at least one missing permission has no rationale to show,
        // which is the case for a permission refused with "don't ask again".
        if (!hasPermissionsGranted(activity)) {
            // flag to show the notification after user returns back to app
            settingsProvider.getCallBlockingSettings().setShowDisabledNotification(true);
        }
    }

    /**
     * Returns true only when every still-missing permission has a rationale to show, and also when
     * none is missing. A single missing permission for which shouldShowRequestPermissionRationale
     * is false makes it false.
     */
    private boolean hasPermissionsGranted(Activity activity) {
        boolean denied = true;

        String[] permissions = getMissingPermissions();
        for (String p : permissions) {
            denied &= ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
        }

        return denied;
    }

    /**
     * Check if app should request additional permissions. This happens only when:
     * <ol>
     * <li>The corresponding flag in settings is set.</li>
     * <li>The permissions are not granted.</li>
     * <li>The permissions are not denied - this is handled in {@link #hasPermissionsGranted(android.app.Activity)}.</li>
     * </ol>
     */
    public boolean shouldRequestPermissions(Activity activity) {
        // All three checks must hold: the setting allows requests, some missing permission has no
        // rationale to show, and the permissions are not all granted.
        return settingsProvider.getCallBlockingSettings().isPermissionRequestAllowed() && !hasPermissionsGranted(activity) && !arePermissionsGranted();
    }

    /**
     * Enables or disables Call Blocking in preferences and starts or stops the service - or requests missing permissions
     * if enabling and they are not granted.
     *
     * @return {@code true} if the state was applied, {@code false} if required permissions had to be requested.
     */
    public boolean setEnabledWithPermission(Fragment fragment, int requestCode, boolean enabled) {
        // Only enabling needs permissions; disabling is always applied immediately.
        if (enabled && !arePermissionsGranted()) {
            // request the permissions
            requestPermissions(fragment, requestCode);
            return false;
        }

        applyEnabled(enabled);
        return true;
    }

    private void applyEnabled(boolean enabled) {
        FeatureTags.shield.debug("Call Blocking was %s.", enabled ? "enabled" : "disabled");

        // The state is compared before the write, so the activity log records only real
        // transitions, while the change event is posted every time.
        boolean stateChanged = enabled != settingsProvider.getCallBlockingSettings().isEnabled();
        settingsProvider.getCallBlockingSettings().setEnabled(enabled);

        // remove flag to show a notification
        if (enabled) {
            // Enabling clears any pending flag to show the disabled notification.
            settingsProvider.getCallBlockingSettings().setShowDisabledNotification(false);
        }

        // start/stop the service respectively
        updateService(enabled);

        // log into the log only if the state changed
        if (stateChanged) {
            activityLogHelper.logEvent(10, enabled ? 1 : 2);
        }

        eventBus.post(new CallBlockingEnabledChangedEvent(enabled));
    }

    public int getBlockingFlags() {
        return settingsProvider.getCallBlockingSettings().getBlockingFlags();
    }

    /**
     * Sets the given bits and leaves the others; for flags 1 and mode 2 the result is 3.
     */
    public void addBlockingFlag(int mode) {
        int oldFlags = settingsProvider.getCallBlockingSettings().getBlockingFlags();
        settingsProvider.getCallBlockingSettings().setBlockingFlags(oldFlags | mode);
    }

    /**
     * Clears the given bits; removing mode 2 from flags 3 leaves 1.
     */
    public void removeBlockingFlag(int mode) {
        int oldFlags = settingsProvider.getCallBlockingSettings().getBlockingFlags();
        settingsProvider.getCallBlockingSettings().setBlockingFlags(oldFlags & ~mode);
    }

    /**
     * The argument only matters when the feature is already enabled in settings with permissions
     * granted. Otherwise only the notification check runs and the service is left alone.
     */
    public void setEnabled(boolean enabled) {
        cancelDisabledNotificationIfNeeded();

        if (isEnabled()) {
            updateService(enabled);
        }
    }

    /**
     * When the setting is on but permissions are missing, it posts the disabled notification and
     * clears the stored flag.
     */
    private void cancelDisabledNotificationIfNeeded() {
        if (isEnabledInSettings() && !arePermissionsGranted()) {
            showDisabledNotification();
            settingsProvider.getCallBlockingSettings().setShowDisabledNotification(false);
        }
    }

    private void showDisabledNotification() {
        notificationHelper.show(4444, R.id.notification_call_blocker_disabled, CallBlockerNotifications.createDisabledNotification(appContext));
    }

    /**
     * Disabling also stops the service explicitly; enabling only activates the preferences and
     * starts nothing here.
     */
    private void updateService(boolean enabled) {
        FeatureTags.callBlock.debug("Call Blocking was %s.", enabled ? "activated" : "deactivated");
        if (enabled) {
            preferences.activate();
        } else {
            preferences.deactivate();

            Intent stopIntent = new Intent(appContext, CallBlockingService.class);
            appContext.stopService(stopIntent);
        }
    }
}
