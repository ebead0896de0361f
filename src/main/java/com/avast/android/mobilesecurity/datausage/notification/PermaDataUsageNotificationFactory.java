/*
 * The persistent data-usage notification (DataUsageLoaderService's foreground notification,
 * group 5555): the data used in the current period, against the plan when one is set.
 */
package com.avast.android.mobilesecurity.datausage.notification;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FileSizeFormatter;
import com.avast.analytics.proto.blob.notification.NotificationSource;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.notification.AppNotification;
import com.avast.android.notification.StandardNotification;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.notification.safeguard.SafeGuardInfo;
import com.avast.android.notification.safeguard.SafeGuardType;

import javax.inject.Inject;

public class PermaDataUsageNotificationFactory extends PermaNotificationFactory {

    private final Context mContext;
    private final AppSettings mSettings;
    private final NotificationCenter mNotificationCenter;

    @Inject
    public PermaDataUsageNotificationFactory(@Application Context context, AppSettings settings, NotificationCenter notificationCenter) {
        mContext = context;
        mSettings = settings;
        mNotificationCenter = notificationCenter;
    }

    @Override
    public String createContentView(long usedBytes) {
        return mContext.getString(R.string.data_usage_perma_notification_used, FileSizeFormatter.formatSize(usedBytes));
    }

    @Override
    public String createBigContentView(long usedBytes) {
        long limit = mSettings.getDataUsage().getDataLimit();
        if (limit <= 0) {
            return createContentView(usedBytes);
        }
        return mContext.getString(R.string.data_usage_perma_notification_used_of_limit,
                FileSizeFormatter.formatSize(usedBytes), FileSizeFormatter.formatSize(limit));
    }

    @Override
    public AppNotification createNotification(String contentView, String bigContentView) {
        return new StandardNotification.Builder(R.drawable.ic_notification_white, "data_usage_perma_notification",
                new SafeGuardInfo(NotificationSource.LOCAL, SafeGuardType.MUST_BE_DELIVERED, true, null, null))
                .setChannelId("data_usage_sticky")
                .setTitle(mContext.getString(R.string.notification_channel_name_data_usage_perm))
                .setText(contentView)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(bigContentView))
                .setContentIntent(IntentFactory.createPendingIntent(R.integer.request_code_regular_notification, mContext,
                        MainActivityV2.createIntent(mContext)))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    @Override
    public void updateNotification(long usedBytes) {
        mNotificationCenter.show(5555, R.id.notification_data_usage_perma,
                createNotification(createContentView(usedBytes), createBigContentView(usedBytes)));
    }
}
