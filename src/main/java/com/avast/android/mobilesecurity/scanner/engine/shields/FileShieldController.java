/*
 * Keeps the file shield's stored on/off flag, the storage runtime permissions and the running
 * FileShieldService in step. The shield counts as active only when the flag in AppSettings is on
 * and both READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are granted; below M the grants always
 * count as given. Enabling and disabling come in through enableWithPermissionRequest, setEnabled
 * or onPermissionsResult. All three end in applyEnabledState, which posts bus events, writes the
 * flag, starts or stops the service and logs real changes. refreshState re-checks the notification
 * and restarts the service for an already active shield.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.FileShieldDisabledNotification;
import com.obvivik.tablet.billing.FileShieldStateChangedEvent;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.stats.StatsChangedEvent;
import com.avast.android.mobilesecurity.util.PermissionUtils;
import com.avast.android.mobilesecurity.util.ServiceStarter;
import com.avast.android.notification.NotificationCenter;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileShieldController {

    private final Context context;
    private final AppSettings settings;
    /**
     * Lazy, so the NotificationCenter is only obtained when a notification is actually shown or
     * cancelled.
     */
    private final Lazy<NotificationCenter> notificationHelper;
    private final EventBus bus;
    private final ActivityLogHelper activityLogHelper;

    @Inject
    public FileShieldController(@Application Context context, AppSettings settings,
                                Lazy<NotificationCenter> notificationHelper, EventBus bus, ActivityLogHelper activityLogHelper) {
        this.context = context;
        this.settings = settings;
        this.notificationHelper = notificationHelper;
        this.bus = bus;
        this.activityLogHelper = activityLogHelper;
    }

    /**
     * A flag that stays on after the user revoked storage access still reads as inactive here,
     * because both conditions must hold.
     */
    public boolean isShieldActive() {
        return isEnabledInSettings() && hasStoragePermissions();
    }

    private boolean isEnabledInSettings() {
        return settings.getFileShieldSettings().isEnabled();
    }

    public void requestPermissionsIfNeeded(Fragment fragment, int requestCode) {
        // Does nothing when the shield is off in settings or already has both grants, so repeated
        // calls show no extra dialogs.
        if (isEnabledInSettings() && !hasStoragePermissions()) {
            requestStoragePermissions(fragment, requestCode);
        }
    }

    private boolean hasStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both read and write permissions are required.
            return PermissionUtils.isPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && PermissionUtils.isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            // Runtime permissions do not exist below M, return true.
            return true;
        }
    }

    private void requestStoragePermissions(Fragment fragment, int requestCode) {
        // Both permissions go in one request so a single system dialog covers them.
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                requestCode);
    }

    public boolean onPermissionsResult(String[] permissions, int[] grantResults) {
        // The result must grant both permissions to count; any other outcome writes false to
        // settings through applyEnabledState, so a denial turns the shield off rather than leaving
        // it pending.
        if (allStoragePermissionsGranted(permissions, grantResults)) {
            onPermissionsGranted();
            return true;
        } else {
            onPermissionsDenied();
            return false;
        }
    }

    private boolean allStoragePermissionsGranted(String[] permissions, int[] grantResults) {
        return PermissionUtils.wasPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                permissions, grantResults)
                && PermissionUtils.wasPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE,
                permissions, grantResults);
    }

    private void onPermissionsGranted() {
        applyEnabledState(true);
        // Removes the notification that notifyDisabledIfNeeded raises, using the same 4444 and
        // resource id pair so the show and the cancel match.
        notificationHelper.get().cancel(4444, R.id.notification_file_shield_disabled);
    }

    private void onPermissionsDenied() {
        applyEnabledState(false);
    }

    public boolean checkActivityPermissions(Activity activity) {
        // True only if the system would show a rationale for both permissions; it is false when
        // either was never asked for or was denied with "don't ask again".
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE") &&
                ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE");
    }

    public boolean enableWithPermissionRequest(Fragment fragment, int requestCode, boolean shouldBeEnabled) {
        // Turning the shield off never needs permissions, so that path always applies and returns
        // true; a false return means a dialog was launched and nothing was written yet.
        if (shouldBeEnabled && !hasStoragePermissions()) {
            requestStoragePermissions(fragment, requestCode);
            return false;
        } else {
            applyEnabledState(shouldBeEnabled);
            return true;
        }

    }

    public void setEnabled(boolean shouldBeEnabled) throws SecurityException {
        // Non-interactive variant: instead of prompting, it throws and leaves settings untouched.
        if (shouldBeEnabled && !hasStoragePermissions()) {
            throw new SecurityException("Required permissions " + Manifest.permission.WRITE_EXTERNAL_STORAGE
                    + " or " + Manifest.permission.READ_EXTERNAL_STORAGE + " were not granted.");
        }
        applyEnabledState(shouldBeEnabled);
    }

    private void applyEnabledState(boolean shouldBeEnabled) {
        FeatureTags.shield.debug("File shield was %s.", shouldBeEnabled ? "enabled" : "disabled");
        // Must be read before the settings write below, otherwise it would always compare the new
        // value with itself and never log.
        boolean stateChanged = (shouldBeEnabled != isEnabledInSettings());
        // Also reads the old state through isShieldActive, so it must run before the write; e.g.
        // stored false with grants present and true requested gives false != true, so the event is
        // posted.
        postStateChangedEvent(shouldBeEnabled);
        settings.getFileShieldSettings().setEnabled(shouldBeEnabled);
        bus.post(new StatsChangedEvent(true));
        if (shouldBeEnabled) {
            settings.getNotificationSettings().onFileShieldEnabled();
        }
        // Passing (shouldBeEnabled, false) starts the service when enabling and stops it when
        // disabling, since startOrStopService starts only for quickScan true with alertsEnabled
        // false.
        startOrStopService(shouldBeEnabled, false);
        if (stateChanged) {
            // Logged only on a real change, so repeating the same value adds no entry; the event
            // and the settings write above still happen every call.
            activityLogHelper.log(6, shouldBeEnabled ? 1 : 2);
        }
    }

    public boolean isAlertEnabled() {
        return settings.getFileShieldSettings().isAlertEnabled();
    }

    public boolean isQuickScanEnabled() {
        return settings.getFileShieldSettings().isQuickScanEnabled();
    }

    public void refreshState(boolean quickScan, boolean alertsEnabled) {
        // The notification check runs even when the shield is inactive, which is exactly the case
        // it reports.
        notifyDisabledIfNeeded();
        // The service is only touched while the shield is active; e.g. refreshState(true, false)
        // starts it and refreshState(true, true) stops it.
        if (isShieldActive()) {
            startOrStopService(quickScan, alertsEnabled);
        }
    }

    private void notifyDisabledIfNeeded() {
        // Fires when the user wants the shield but permissions are missing, the one case where the
        // flag is on yet isShieldActive is false.
        if (settings.getNotificationSettings().areShieldNotificationsEnabled() && isEnabledInSettings() && !hasStoragePermissions()) {
            notificationHelper.get().show(4444, R.id.notification_file_shield_disabled,
                    FileShieldDisabledNotification.buildFileShieldNotification(context));
        }
    }

    /**
     * Starts or stops Real Time services
     */
    private void startOrStopService(boolean quickScan, boolean alertsEnabled) {
        final Intent intent = new Intent(context, FileShieldService.class);
        // Only the combination quickScan true and alertsEnabled false starts the service; the
        // other three combinations stop it.
        if (quickScan && !alertsEnabled) {
            FeatureTags.shield.debug("File shield was activated.");
            ServiceStarter.startServiceCompat(context, intent);
        } else {
            FeatureTags.shield.debug("File shield was deactivated.");
            context.stopService(intent);
        }
    }

    private void postStateChangedEvent(boolean shouldBeEnabled) {
        // Compares against the effective state, flag and permissions together, so enabling a
        // shield that is already active posts no event.
        if (isShieldActive() != shouldBeEnabled) {
            FeatureTags.shield.debug("Posting File Shield state changed event. New state is %s.", shouldBeEnabled ? "enabled" : "disabled");
            bus.post(new FileShieldStateChangedEvent(shouldBeEnabled));
        }
    }

    /**
     * True below M, where hasStoragePermissions always returns true and no runtime request is
     * needed.
     */
    public boolean isLegacyPlatform() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
