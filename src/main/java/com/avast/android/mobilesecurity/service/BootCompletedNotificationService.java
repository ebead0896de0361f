/*
 * Started by BootCompletedReceiver after the device boots. When the last scans left issues that the
 * user has neither resolved nor ignored (a virus finding, or a vulnerability), it shows the smart
 * scanner's "device at risk" notification, which leads to the scan results. Nothing is shown while
 * the kill switch is on or while the user has notifications off.
 */
package com.avast.android.mobilesecurity.service;

import android.content.Context;
import android.content.Intent;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult;
import com.avast.android.mobilesecurity.scanner.notification.SmartScannerNotifications;
import com.avast.android.mobilesecurity.util.ServiceStarter;
import com.avast.android.notification.NotificationCenter;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;

import java.sql.SQLException;

import javax.inject.Inject;

public class BootCompletedNotificationService extends BaseIntentService {

    @Inject
    NotificationCenter notificationManager;
    @Inject
    VirusScannerResultDao virusScannerResultDao;
    @Inject
    IgnoredResultDao ignoredResultDao;
    @Inject
    VulnerabilityScannerResultDao vulnerabilityScannerResultDao;
    @Inject
    AppSettings settings;

    public BootCompletedNotificationService() {
        super("BootCompletedNotificationService");
    }

    public static void start(Context context) {
        ServiceStarter.startServiceCompat(context, new Intent(context, BootCompletedNotificationService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (!isKillSwitchOff()) {
            return;
        }
        MobileSecurityApplication.from(this).getComponent().inject(this);
        if (!settings.getNotificationSettings().areNotificationsEnabled()) {
            return;
        }
        try {
            if (hasUnresolvedIssues()) {
                notificationManager.show(4444, R.id.notification_smart_scanner_results,
                        SmartScannerNotifications.createUnresolvedIssuesNotification(this));
            }
        } catch (SQLException e) {
            FeatureTags.scanner.error(e, "Can't read the scan results after boot.");
        }
    }

    private boolean hasUnresolvedIssues() throws SQLException {
        for (VirusScannerResult result : virusScannerResultDao.queryForAll()) {
            boolean ignored = result.getPackageName() != null
                    ? ignoredResultDao.findByPackageName(result.getPackageName()) != null
                    : ignoredResultDao.findByPath(result.getPath()) != null;
            if (!ignored) {
                return true;
            }
        }
        for (VulnerabilityScannerResult result : vulnerabilityScannerResultDao.queryForAll()) {
            if (Boolean.TRUE.equals(result.isVulnerable()) && !result.isIgnored()) {
                return true;
            }
        }
        return false;
    }
}
