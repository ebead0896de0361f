/*
 * Fires scheduled smart scans from a one-shot alarm and re-arms the alarm each time.
 * scheduleNextScan and postponeScan both set an RTC_WAKEUP alarm with the same broadcast
 * PendingIntent aimed at this receiver, so each new alarm replaces the previous one, and
 * cancelScheduledScans removes it. onReceive checks the settings and postpones by five minutes
 * while a network security scan is running. Otherwise it loads the feed, starts
 * SmartScannerService and schedules the next occurrence.
 */
package com.avast.android.mobilesecurity.scanner;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.KillSwitchReceiver;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedLoadOptionsFactory;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityService;

import dagger.Lazy;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ScheduledSmartScannerReceiver extends KillSwitchReceiver {

    private static final long POSTPONE_DELAY_MS = TimeUnit.MINUTES.toMillis(5);

    @Inject
    AppSettings mSettings;

    @Inject
    Feed mFeed;

    @Inject
    FeedIdResolver mFeedIdResolver;

    @Inject
    Lazy<FeedResultsFlowFactory> mFeedResultsFlowFactory;

    @Inject
    ActivityLogHelper mActivityLogHelper;

    /**
     * Does nothing unless scheduled scans are both allowed and enabled. A SecurityException from
     * AlarmManager is swallowed, and no alarm is then set.
     */
    public static void scheduleNextScan(Context context, AppSettings settings) {
        if (settings.getScanSettings().isScheduledScanAllowed() && settings.getScheduledScanSettings().isEnabled()) {
            long nextTime = ScanScheduleUtils.nextScheduledTime(settings.getScheduledScanSettings().getScheduleDays(), settings.getScheduledScanSettings().getScheduleTime());
            // don't schedule anything if nextTime is in past
            if (nextTime > System.currentTimeMillis()) {
                try {
                    FeatureTags.scanner.debug("Scheduling scan on: " + new Date(nextTime).toString());
                    ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, nextTime, createScanPendingIntent(context));
                } catch (SecurityException e) {
                    // intentionally empty
                }
            }
        }
    }

    public static void cancelScheduledScans(Context context) {
        FeatureTags.scanner.debug("Cancelling all scheduled scans.");
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(createScanPendingIntent(context));
    }

    /**
     * Request code 0 and an identical intent make every call return the same PendingIntent; this
     * sameness is what lets set replace the alarm and cancel remove it.
     */
    private static PendingIntent createScanPendingIntent(Context context) {
        Intent intent = new Intent(context, ScheduledSmartScannerReceiver.class);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Replaces the pending alarm with one five minutes from now; for example, a postpone at 10:00
     * fires again at 10:05, and that run re-arms the regular schedule.
     */
    private static void postponeScan(Context context) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + POSTPONE_DELAY_MS, createScanPendingIntent(context));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (!isBlocked()) {
            FeatureTags.common.debug("ScheduledSmartScannerReceiver is disabled by killswitch.");
            return;
        }

        // Injection must follow the kill-switch check and come before any use of mSettings or the
        // feed fields.
        MobileSecurityApplication.get(context).getComponent().inject(this);

        // bail out if scheduled scans aren't allowed
        if (!mSettings.getScanSettings().isScheduledScanAllowed()) {
            return;
        }

        if (mSettings.getScheduledScanSettings().isEnabled()) {

            // check if scan shouldn't be performed (e.g. network scan running), postpone it for later if that's the case
            if (isNetworkScanRunning(context)) {
                FeatureTags.scanner.debug("Scheduled scan has been postponed.");
                // Returning here skips scheduleNextScan, which is fine because
                // isNetworkScanRunning has already set the postponed alarm.
                mActivityLogHelper.log(3, 3);
                return;
            }

            // starts scanning
            String scheduledUid = mFeedIdResolver.resolve(2);
            mFeed.load(scheduledUid, mFeedResultsFlowFactory.get().create("avscan"), FeedLoadOptionsFactory.create(18));
            // peekService returns a binder only when SmartScannerService is already bound, and
            // then the scan starts through it; otherwise the service is started by intent.
            IBinder binder = peekService(context, new Intent(context, SmartScannerService.class));
            if (binder instanceof SmartScannerService.ScannerBinder) {
                ((SmartScannerService.ScannerBinder) binder).startScan(0, 1);
            } else {
                SmartScannerService.start(context, 1);
            }

            // Alarms set with set fire once, so the next scheduled time is armed after each
            // scheduled run.
            scheduleNextScan(context, mSettings);
        }
    }

    /**
     * Has a side effect: when it returns true, it has already called postponeScan.
     */
    private boolean isNetworkScanRunning(Context context) {
        IBinder binder = peekService(context, new Intent(context, NetworkSecurityService.class));
        if (binder instanceof NetworkSecurityService.NetworkSecurityBinder) {
            if (((NetworkSecurityService.NetworkSecurityBinder) binder).isScanRunning()) {
                postponeScan(context);
                // scan running, do not proceed
                return true;
            }
        }
        return false;
    }
}
