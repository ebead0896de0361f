/*
 * Lets the android-job library recreate the app's scheduled jobs by tag. When a job is due, the
 * library passes the tag it was scheduled under to create. This method returns a fresh job
 * instance for each call.
 */
package com.avast.android.mobilesecurity.androidjob;

import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsCheckerJob;
import com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleanerJob;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiJob;
import com.avast.android.mobilesecurity.cleanup.job.CleanupScheduledJob;
import com.avast.android.mobilesecurity.firewall.ApplyFirewallRulesJob;
import com.avast.android.mobilesecurity.networksecurity.UnignoreNetworkSecurityScanResultsJob;
import com.avast.android.mobilesecurity.scanner.AddonAppInstallJob;
import com.avast.android.mobilesecurity.scanner.VpsOutdatedCheckJob;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldPermissionNotificationJob;
import com.avast.android.mobilesecurity.scanner.engine.update.VpsUpdateJob;
import com.avast.android.mobilesecurity.settings.migration.job.AccountDataMigrationJob;
import com.avast.android.mobilesecurity.stats.MobileSecurityStatusJob;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class AndroidJobCreator implements JobCreator {
    @Override
    public Job create(String tag) {
        // Tags must match exactly, including case, the strings the jobs were scheduled with. For
        // example, "BrowserHistoryCleanerScheduledJob" differs from its class name
        // BrowserHistoryCleanerJob.
        switch (tag) {
            case "ApplyFirewallRulesJob":
                return new ApplyFirewallRulesJob();
            case "VpsOutdatedCheckJob":
                return new VpsOutdatedCheckJob();
            case "VpsUpdateJob":
                return new VpsUpdateJob();
            case "UnignoreNetworkSecurityScanResultsJob":
                return new UnignoreNetworkSecurityScanResultsJob();
            case "CleanupScheduledJob":
                return new CleanupScheduledJob();
            case "BrowserHistoryCleanerScheduledJob":
                return new BrowserHistoryCleanerJob();
            case "AccountDataMigrationJob":
                return new AccountDataMigrationJob();
            case "PermissionsCheckerJob":
                return new PermissionsCheckerJob();
            case "AddonAppInstallJob":
                return new AddonAppInstallJob();
            case "WebShieldPermissionNotificationJob":
                return new WebShieldPermissionNotificationJob();
            case "MobileSecurityStatusJob":
                return new MobileSecurityStatusJob();
            case "NewWifiJob":
                return new NewWifiJob();
            // A null result tells the library that this creator does not handle the tag.
            default:
                return null;
        }
    }
}
