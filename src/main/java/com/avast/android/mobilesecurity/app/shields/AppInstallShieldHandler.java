/*
 * Reacts to scan results that arrive through @Subscribe events, for newly installed apps and for
 * APK files that are about to be installed. Each handler first reduces the list of FileScanResult
 * items to one highest result, using the result filter from the scanner settings. It then does one
 * of three things: posts a safe-app notification, opens VirusScannerShieldDialogActivity, or, for
 * an ignored APK, forgets its package in ThrottleCache and starts the install. Ignore checks go
 * through the lazily created IgnoredResultDao, by package name for installed apps and by path for
 * APK files, and a database error counts as not ignored.
 */
package com.avast.android.mobilesecurity.app.shields;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ApkInstaller;
import com.obvivik.tablet.billing.AppInstallShieldResultEvent;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.UntrustedAppIgnoredOnInstallEvent;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.app.activitylog.ActivityLogActivity;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionNotificationActivity;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.IgnoredResult;
import com.avast.android.mobilesecurity.scanner.engine.results.ScanResultClassifier;
import com.avast.android.mobilesecurity.scanner.engine.results.ThrottleCache;
import com.avast.android.mobilesecurity.util.NotificationUtils;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.notification.StandardNotification;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.sdk.engine.FileScanResult;

import dagger.Lazy;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * All collaborators are final and set once in the constructor, so the handler holds no mutable
 * state of its own between events.
 */
@Singleton
public class AppInstallShieldHandler {

    private final Context context;
    private final AppSettings scannerConfig;
    /**
     * Dagger's Lazy delays creating the DAO until the first ignore check, then keeps returning
     * that same instance.
     */
    private final Lazy<IgnoredResultDao> ignoredResultDao;
    /**
     * Used here only to forget a package name just before an ignored APK is installed.
     */
    private final ThrottleCache scanResultsHelper;
    private final NotificationCenter notificationCenter;

    @Inject
    public AppInstallShieldHandler(@Application Context context,
                                   AppSettings scannerConfig,
                                   Lazy<IgnoredResultDao> ignoredResultDao,
                                   ThrottleCache scanResultsHelper,
                                   NotificationCenter notificationCenter) {

        this.context = context;
        this.scannerConfig = scannerConfig;
        this.ignoredResultDao = ignoredResultDao;
        this.scanResultsHelper = scanResultsHelper;
        this.notificationCenter = notificationCenter;
    }


    @Subscribe
    public void onAppInstallShieldResult(AppInstallShieldResultEvent event) {
        String packageName = event.getPackageName();
        // A null result ends handling at once, with no notification and no dialog.
        final FileScanResult.ScanResult scanResult
                = ScanResultClassifier.selectHighestResult(event.getScanResults(),
                scannerConfig.getScannerSettings().getResultFilter());

        if (scanResult == null) {
            return;
        }

        // A clean result shows the notification only while safe-app notifications are enabled.
        // With that setting off, a RESULT_OK falls through, and since the else branch excludes
        // RESULT_OK, nothing is shown. Error results and ignored packages also show nothing.
        if (scanResult == FileScanResult.ScanResult.RESULT_OK
                && scannerConfig.getNotificationSettings().isSafeAppNotificationEnabled()) {
            notificationCenter.show(4444, R.id.notification_app_install_shield_result,
                    buildInstallNotification(context, packageName));
        } else if (scanResult != FileScanResult.ScanResult.RESULT_OK
                && !ScanResultClassifier.isErrorResult(scanResult)
                && !isPackageIgnored(packageName)) {
            // The final false marks an installed app; handleUntrustedApp passes true for an APK
            // path.
            VirusScannerShieldDialogActivity.start(context, packageName, scanResult, event.getScanResults(), false);
        }
    }


    /**
     * Passes the event's URI and raw results on to handleUntrustedApp.
     */
    @Subscribe
    public void onUntrustedAppInstalled(UntrustedAppIgnoredOnInstallEvent event){
        this.handleUntrustedApp(event.getUri(), event.getScanResults());
    }

    private void handleUntrustedApp(Uri uri, List<FileScanResult> scanResults){
        final FileScanResult.ScanResult scanResult = ScanResultClassifier.selectHighestResult(scanResults,
                scannerConfig.getScannerSettings().getResultFilter());

        // Clean and error results count as nothing to report here. onAppInstallShieldResult, by
        // contrast, may still notify on RESULT_OK.
        if(scanResult == null
                || scanResult == FileScanResult.ScanResult.RESULT_OK
                || ScanResultClassifier.isErrorResult(scanResult)) {
            return; // nothing to report
        }

        // The ignore lookup uses the URI path, not a package name.
        if (!this.isResultIgnored(uri.getPath())) {
            VirusScannerShieldDialogActivity.start(context, uri.getPath(), scanResult, scanResults, true);
        } else {
            // Result is on the ignore list, so go on with the install
            scanResultsHelper.forget(PackageUtils.getPackageNameFromApk(context, uri));
            // Runs only for an ignored result. The package name read from the APK is forgotten in
            // ThrottleCache first, then installation starts, so no dialog appears on this branch.
            ApkInstaller.installApk(context, uri);
        }
    }

    /**
     * Looks up an IgnoredResult by path; its one caller passes uri.getPath(). A SQLException is
     * logged and treated like no match, so when the database fails the result counts as not
     * ignored and the dialog is shown.
     */
    boolean isResultIgnored(String packageName) {
        IgnoredResult ignoredResult = null;
        try {
            ignoredResult = ignoredResultDao.get().findByPath(packageName);
        } catch (SQLException e) {
            FeatureTags.shield.error(e, "Failed to get IgnoredResult item.");
        }
        return ignoredResult != null;
    }

    /**
     * The same lookup keyed by package name, with the same rule: a failed query means not ignored.
     */
    boolean isPackageIgnored(String packageName) {
        IgnoredResult ignoredResult = null;
        try {
            ignoredResult = ignoredResultDao.get().findByPackageName(packageName);
        } catch (SQLException e) {
            FeatureTags.shield.error(e, "Failed to get IgnoredResult item.");
        }
        return ignoredResult != null;
    }

    /**
     * Builds the safe-install notification. Title and ticker carry the app label, and two actions
     * open the realtime protection notification settings and the activity log. It is static and
     * needs only a context and a package name.
     */
    public static StandardNotification buildInstallNotification(Context context,
                                                                final String packageName) {

        final StandardNotification.Builder builder = new StandardNotification.Builder(
                R.drawable.ic_notification_white,
                "smart_scanner_app_is_safe");

        builder.setChannelId("channel_id_security");

        String message = context.getString(R.string.notification_app_install_safe_title,
                PackageUtils.getAppLabel(context, packageName));

        String bigText = context.getString(R.string.notification_app_install_safe_content);

        builder.setTitle(message)
                .setTicker(message)
                .addAction(0, context.getText(R.string.notification_app_install_settings), IntentFactory.createPendingIntent(2, context, IntentFactory.createIntent(context, SettingsRealtimeProtectionNotificationActivity.class, 68, null)), "customize")
                .addAction(0, context.getText(R.string.notification_app_install_details), IntentFactory.createPendingIntent(1, context, IntentFactory.createIntent(context, ActivityLogActivity.class, 29, null)), "details")
                .setAutoCancel(true)
                .setOnlyAlertOnce(true);

        // getLaunchIntentForPackage returns null for a package with no launcher activity. In that
        // case the notification gets no tap action and no body text, only the title and actions.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            builder
                    .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                    .setText(bigText)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(bigText));
        }
        // The large icon and wearable picture are applied after all text and actions, just before
        // build.
        NotificationUtils.setDefaultLargeIcon(context, builder);
        NotificationUtils.setWearBigPicture(context, builder);

        return builder.build();
    }

}
