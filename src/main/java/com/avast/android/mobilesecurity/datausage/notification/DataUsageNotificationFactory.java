/*
 * The data-usage alerts, kept in step with the loaded totals by DataUsageLoaderService: the plan
 * (data limit in bytes) almost used up (the period's use at or above the alert threshold, in per
 * cent of the plan; none set, -1, means 90 as on the data usage screen), the plan used up, today's use above an even daily share of the plan, and the
 * notice that data usage stopped for a missing phone permission. Each has its own notification id
 * under the group 4444 and is cancelled again when its condition no longer holds. A tap on an alert
 * goes through DataUsageNotificationOpenedBroadcastReceiver to the data usage screen, a swipe to
 * DataUsageNotificationDismissedBroadcastReceiver; either suppresses the alerts until the period
 * ends (DataUsageCancelNotificationService) or data usage is turned on again.
 */
package com.avast.android.mobilesecurity.datausage.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DataUsagePeriods;
import com.obvivik.tablet.billing.FileSizeFormatter;
import com.avast.analytics.proto.blob.notification.NotificationSource;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.app.appinsights.AppInsightsActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.notification.AppNotification;
import com.avast.android.notification.StandardNotification;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.notification.safeguard.SafeGuardInfo;
import com.avast.android.notification.safeguard.SafeGuardType;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DataUsageNotificationFactory {

    static final int NOTIFICATION_GROUP = 4444;

    private final Context mContext;
    private final NotificationCenter mNotificationCenter;
    private final AppSettings mSettings;

    @Inject
    public DataUsageNotificationFactory(@Application Context context, NotificationCenter notificationCenter, AppSettings settings) {
        mContext = context;
        mNotificationCenter = notificationCenter;
        mSettings = settings;
    }

    /** The period's use at or past the alert threshold, but not yet the whole plan. */
    public void updatePeriodNotification(long periodBytes) {
        long limit = mSettings.getDataUsage().getDataLimit();
        int threshold = mSettings.getDataUsage().getLimit();
        if (threshold == -1) {
            threshold = 90;
        }
        if (limit > 0 && threshold > 0) {
            int percent = (int) (periodBytes * 100 / limit);
            if (percent >= threshold && periodBytes < limit) {
                if (mSettings.getDataUsage().isSuppressed()) {
                    return;
                }
                mNotificationCenter.show(NOTIFICATION_GROUP, R.id.notification_data_usage_cycle_limit_almost_reached,
                        createCycleLimitAlmostReachedNotification(percent));
                return;
            }
        }
        cancelPeriodNotification();
    }

    /** The plan used up. */
    public void updateLimitNotification(long periodBytes) {
        long limit = mSettings.getDataUsage().getDataLimit();
        if (limit > 0 && periodBytes >= limit) {
            if (mSettings.getDataUsage().isSuppressed()) {
                return;
            }
            mNotificationCenter.show(NOTIFICATION_GROUP, R.id.notification_data_usage_cycle_limit_reached,
                    createCycleLimitReachedNotification());
        } else {
            cancelLimitNotification();
        }
    }

    /** Today's use above the plan's even share per day of the period. */
    public void updateTodayNotification(long todayBytes) {
        long limit = mSettings.getDataUsage().getDataLimit();
        long cycleStart = mSettings.getDataUsage().getCycleStart();
        long days = TimeUnit.MILLISECONDS.toDays(DataUsagePeriods.getPeriodEnd(cycleStart) - DataUsagePeriods.getPeriodStart(cycleStart));
        if (limit > 0 && days > 0 && todayBytes > limit / days) {
            if (mSettings.getDataUsage().isSuppressed()) {
                return;
            }
            mNotificationCenter.show(NOTIFICATION_GROUP, R.id.notification_data_usage_daily_limit_reached,
                    createDailyLimitReachedNotification(FileSizeFormatter.formatSize(limit / days)));
        } else {
            cancelTodayNotification();
        }
    }

    public void showPermissionNotification() {
        mNotificationCenter.show(NOTIFICATION_GROUP, R.id.notification_data_usage_disabled_due_to_permission,
                createNoPermissionNotification());
    }

    /** The user dismissed or opened an alert: take them down and raise none until the suppression ends. */
    public void suppressNotifications() {
        mSettings.getDataUsage().setSuppressed(true);
        cancelTodayNotification();
        cancelPeriodNotification();
        cancelLimitNotification();
    }

    public void cancelPeriodNotification() {
        mNotificationCenter.cancel(NOTIFICATION_GROUP, R.id.notification_data_usage_cycle_limit_almost_reached);
    }

    public void cancelLimitNotification() {
        mNotificationCenter.cancel(NOTIFICATION_GROUP, R.id.notification_data_usage_cycle_limit_reached);
    }

    public void cancelTodayNotification() {
        mNotificationCenter.cancel(NOTIFICATION_GROUP, R.id.notification_data_usage_daily_limit_reached);
    }

    public void cancelPermissionNotification() {
        mNotificationCenter.cancel(NOTIFICATION_GROUP, R.id.notification_data_usage_disabled_due_to_permission);
    }

    public AppNotification createCycleLimitAlmostReachedNotification(int percent) {
        return build("data_usage_cycle_limit_almost_reached_notification",
                mContext.getString(R.string.data_usage_notification_cycle_limit_almost_reached_title, percent),
                mContext.getString(R.string.data_usage_notification_cycle_limit_almost_reached_text));
    }

    public AppNotification createCycleLimitReachedNotification() {
        return build("data_usage_cycle_limit_reached_notification",
                mContext.getString(R.string.data_usage_notification_cycle_limit_reached_title),
                mContext.getString(R.string.data_usage_notification_cycle_limit_reached_text));
    }

    public AppNotification createDailyLimitReachedNotification(String dailyLimit) {
        return build("data_usage_daily_limit_reached_notification",
                mContext.getString(R.string.data_usage_notification_daily_limit_reached_title),
                mContext.getString(R.string.data_usage_notification_daily_limit_reached_text, dailyLimit));
    }

    public AppNotification createNoPermissionNotification() {
        return buildNotice("data_usage_no_permission_notification",
                mContext.getString(R.string.data_usage_notification_no_permission_title),
                mContext.getString(R.string.data_usage_notification_no_permission_text));
    }

    private AppNotification build(String trackingName, String title, String text) {
        return builder(trackingName, title, text)
                .setContentIntent(PendingIntent.getBroadcast(mContext, 0,
                        DataUsageNotificationOpenedBroadcastReceiver.createIntent(mContext, trackingName,
                                IntentFactory.createPendingIntent(R.integer.request_code_regular_notification, mContext,
                                        AppInsightsActivity.createDataIntent(mContext))),
                        PendingIntent.FLAG_UPDATE_CURRENT))
                .setDeleteIntent(PendingIntent.getBroadcast(mContext, 0,
                        DataUsageNotificationDismissedBroadcastReceiver.createIntent(mContext), PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
    }

    /** The permission notice is no usage alert: its tap opens the app, and it suppresses nothing. */
    private AppNotification buildNotice(String trackingName, String title, String text) {
        return builder(trackingName, title, text)
                .setContentIntent(IntentFactory.createPendingIntent(R.integer.request_code_regular_notification, mContext,
                        MainActivityV2.createIntent(mContext)))
                .build();
    }

    private StandardNotification.Builder builder(String trackingName, String title, String text) {
        return new StandardNotification.Builder(R.drawable.ic_notification_white, trackingName,
                new SafeGuardInfo(NotificationSource.LOCAL, SafeGuardType.SAFE_GUARD, true, null, null))
                .setChannelId("data_usage")
                .setTicker(title)
                .setTitle(title)
                .setText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true);
    }
}
