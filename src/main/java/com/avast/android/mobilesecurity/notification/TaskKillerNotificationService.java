/*
 * Runs a repeating check that posts an ongoing notification suggesting to free memory when at
 * least 15 processes are running. scheduleReschedule sets an alarm that starts this service with
 * action_reschedule. onHandleIntent then checks shouldNotify and counts processes from the
 * injected ItemCache. It either shows the notification, schedules its removal an hour later and
 * re-arms the alarm, or only re-arms it. The last-shown time in AppSettings limits showing to once
 * per day and decides when the next alarm fires; the loop stops once scheduleReschedule finds its
 * conditions unmet.
 */
package com.avast.android.mobilesecurity.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.ItemCache;
import com.avast.analytics.proto.blob.notification.NotificationSource;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.settings.SettingsPerformanceNotificationActivity;
import com.avast.android.mobilesecurity.app.taskkiller.TaskKillerActivity;
import com.avast.android.mobilesecurity.service.BaseIntentService;
import com.avast.android.mobilesecurity.util.BuildFlavor;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.util.ProcessInfo;
import com.avast.android.mobilesecurity.util.ProcessUtils;
import com.avast.android.notification.NotificationBuilder;
import com.avast.android.notification.StandardNotification;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.notification.safeguard.SafeGuardInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * This service is taking care of rescheduling Task Killer notification.<br/><br/>
 * Notification will be triggered at most once per day if there are at least 15 running apps.
 */
public class TaskKillerNotificationService extends BaseIntentService {

    /**
     * 30 minutes = 1,800,000 ms. Used as the retry delay when the last notification is more than a
     * day old.
     */
    private static final long rescheduleDelay = TimeUnit.MINUTES.toMillis(30);

    /**
     * 1 day = 86,400,000 ms. This is the minimum gap between two notifications and the offset for
     * the next alarm after one is shown.
     */
    private static final long notificationInterval = TimeUnit.DAYS.toMillis(1);

    @Inject
    ItemCache mRunningAppsCache;

    @Inject
    AppSettings mSettings;

    @Inject
    NotificationCenter mNotificationManager;

    public TaskKillerNotificationService() {
        super("task_killer_notification_service");
    }

    /**
     * Schedules a notification if the conditions are met.
     */
    public static void scheduleReschedule(Context context, AppSettings settings) {
        // Scheduling happens only when the task killer is available and the performance
        // notification type is 1. In any other state no alarm is set, which ends the reschedule
        // loop.
        if (isTaskKillerAvailable(context) && settings.getNotificationSettings().getPerformanceNotificationType() == 1) {
            FeatureTags.common.debug("TaskKillerNotificationService: TaskKiller notification will be scheduled!");

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
            Intent intent = new Intent(context, TaskKillerNotificationService.class);
            intent.setAction("action_reschedule");
            // Request code 0 with a fixed action, so each call reuses one PendingIntent, and its
            // alarm replaces any still pending.
            PendingIntent operation = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            long currentTime = System.currentTimeMillis();
            long lastNotificationTime = settings.getNotificationSettings().getLastTaskKillerNotificationTime();
            // The flag is true when the last-shown time plus one day has not yet passed.
            boolean isWithinInterval = lastNotificationTime + notificationInterval >= currentTime;

            if (isWithinInterval) {
                // Example: shown 10 hours ago, so the alarm fires in 14 hours, on the wall clock.
                // RTC alarms do not wake the device.
                alarmManager.set(
                        AlarmManager.RTC,
                        lastNotificationTime + notificationInterval,
                        operation);
            } else {
                // The last showing is over a day old, so the check is retried 30 minutes from now
                // on the elapsed-realtime clock.
                alarmManager.set(
                        AlarmManager.ELAPSED_REALTIME,
                        SystemClock.elapsedRealtime() + rescheduleDelay,
                        operation);
            }
        } else {
            FeatureTags.common.debug("TaskKillerNotificationService: TaskKiller notification will NOT be scheduled!");
        }
    }

    public static boolean isTaskKillerAvailable(Context context) {
        // Available when BuildFlavor reports one of its listed flavors, or when the named package
        // is not installed.
        return BuildFlavor.isSonyOrAvgBuild() || !PackageUtils.isPackageInstalled(context, "com.avast.android.batterysaver");
    }

    /**
     * Requires type 1, the notification setting enabled, and the feature available. A stored time
     * above 0 must also be at least one day old; 0 or less is treated as never shown.
     */
    private static boolean shouldNotify(Context context, AppSettings settings) {
        if (settings.getNotificationSettings().getPerformanceNotificationType() == 1
                && settings.getNotificationSettings().isTaskKillerNotificationEnabled()
                && isTaskKillerAvailable(context)) {

            if (settings.getNotificationSettings().getLastTaskKillerNotificationTime() > 0) {
                return System.currentTimeMillis() - settings.getNotificationSettings().getLastTaskKillerNotificationTime() >= notificationInterval;
            } else {
                // Notification was never shown, no need to check
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Returns before the null check, so a kill-switched service ignores every intent.
        if (!isKillSwitchOff()) {
            FeatureTags.common.debug("TaskKillerNotificationService is disabled by killswitch.");
            return;
        }

        if (intent == null) {
            return;
        }

        //if no action provided we don't do anything
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            FeatureTags.common.warn("TaskKillerNotificationService: No action provided for Intent.");
            return;
        }

        MobileSecurityApplication.get(getApplicationContext()).getComponent().inject(this);

        // Any other non-empty action is only logged and does not re-arm the alarm.
        if (action.equals("action_reschedule")) {
            if (shouldNotify(getApplicationContext(), mSettings)) {
                // clearItems runs before getItems, and buildNotification reads the same cache
                // afterwards, so the count and the memory sum come from one list.
                mRunningAppsCache.clearItems();
                int runningApps = mRunningAppsCache.getItems().size();
                FeatureTags.common.debug("TaskKillerNotificationService: running tasks = " + runningApps);
                if (runningApps >= 15) {
                    // The time is stored before scheduleReschedule runs. With L = now, L + 1 day
                    // >= now holds, so the next alarm is set exactly one day ahead.
                    mSettings.getNotificationSettings().updateLastTaskKillerNotificationTime();
                    StandardNotification builder = buildNotification(this, mRunningAppsCache);
                    mNotificationManager.show(
                            4444,
                            R.id.notification_task_killer,
                            builder);
                    // The notification is removed an hour later by
                    // CancelTaskKillerNotificationReceiver, even if the user never acts on it.
                    scheduleCancel();
                    scheduleReschedule(getApplicationContext(), mSettings);
                } else {
                    // Fewer than 15 processes. No notification, but since the last-shown time is
                    // unchanged the next alarm follows the same one-day or 30-minute rule.
                    scheduleReschedule(getApplicationContext(), mSettings);
                }
            } else {
                // Re-armed even when shouldNotify is false, so the loop continues until
                // scheduleReschedule's own conditions fail.
                scheduleReschedule(getApplicationContext(), mSettings);
            }
        } else {
            FeatureTags.common.warn("TaskKillerNotificationService: Wrong action provided for Intent.");
        }
    }

    private void scheduleCancel() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, CancelTaskKillerNotificationReceiver.class);
        // Request code 0 and the same target each time, so a newer cancel alarm replaces any
        // earlier one still pending.
        PendingIntent operation = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC wall-clock time, one hour = 3,600,000 ms after the notification is shown.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1), operation);
    }

    /**
     * Public and static, so it can be built from outside this service. It reads the cache as given
     * and does not clear it.
     */
    public static StandardNotification buildNotification(Context c, ItemCache taskKillerItemCache) {
        NotificationBuilder builder = new NotificationBuilder(c, "task_killer_notification",
                R.drawable.ic_notification_white, new SafeGuardInfo(NotificationSource.LOCAL,
                com.avast.android.notification.safeguard.SafeGuardType.SAFE_GUARD, true, null, null));
        builder.setGroup("channel_id_performance");

        // Number of running apps
        int runningApps = taskKillerItemCache.getItems().size();

        // Percentage of the total RAM that's used
        float memoryUsagePercent = sumMemoryUsage(taskKillerItemCache) / ProcessUtils.getTotalRam(c) * 100;
        // The cast truncates, so 49.9 becomes 49.
        int percentageUsed = (int) memoryUsagePercent;

        String title = c.getResources().getQuantityString(
                R.plurals.feature_task_killer_notification_title, runningApps, runningApps);

        String text;
        // From Android O on, a fixed text without the percentage is used, so percentageUsed is
        // computed but unused there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            text = c.getResources().getString(R.string.feature_task_killer_notification_text_above_o);
        } else {
            text = String.format(
                    c.getString(R.string.feature_task_killer_notification_text), percentageUsed);
        }

        Bundle bundle = new Bundle();
        // Passed to TaskKillerActivity so it can tell that it was opened from this notification.
        bundle.putBoolean("task_killer_notification_origin", true);

        PendingIntent taskKillerPendingIntent = IntentFactory.createPendingIntent(
                R.integer.request_code_regular_notification, c, IntentFactory.createIntent(c,
                TaskKillerActivity.class, 33, bundle));

        // A tap first reaches NotificationOpenedBroadcastReceiver, which resets the dismiss count
        // for task_killer_notification and carries the activity PendingIntent inside.
        Intent taskKillerIntent = NotificationOpenedBroadcastReceiver.createOpenIntent(c,
                "task_killer_notification",
                taskKillerPendingIntent);

        PendingIntent taskKillerReceiverPending = PendingIntent.getBroadcast(
                c,
                R.integer.request_code_regular_notification,
                taskKillerIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        // Dismissals go to
        // NotificationDisablerBroadcastReceiver with no wrapped content, and the fourth one in a
        // row disables the task-killer notification setting.
        PendingIntent deletePending = PendingIntent.getBroadcast(
                c,
                R.integer.request_code_regular_notification,
                NotificationDisablerBroadcastReceiver.createIntent(c, "task_killer_notification"),
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        builder.setTitle(title)
                .setSubtitle(text)
                .setDisplaySmallIcon(true)
                .setSmallIconResId(R.drawable.ic_notification_white)
                .setSmallIconColor(ContextCompat.getColor(c, R.color.ui_grey_dark))
                .setIconBackgroundColor(ContextCompat.getColor(c, R.color.main_accent))
                .setLargeIconResId(R.drawable.ic_warning_white_24)
                .setTickerText(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setNotificationTapIntent(taskKillerReceiverPending, "action_notification_boost_ram")
                .setSettingsLayoutEnabled(true)
                .setSettingsBackgroundColor(ContextCompat.getColor(c, R.color.ui_green))
                .setSettingsIntent(IntentFactory.createPendingIntent(c, SettingsPerformanceNotificationActivity.createIntent(c)), "action_notification_settings")
                .setActionButtonTextResId(R.string.permanent_notification_label_boost_ram)
                .setButtonBackgroundColor(ContextCompat.getColor(c, R.color.ui_green))
                .setDeleteIntent(deletePending)
                .setOngoing(true);

        return builder.build();
    }

    private static float sumMemoryUsage(ItemCache taskKillerItemCache) {
        // Accumulates in a float, so the total can lose precision for very large values.
        float sumUsedMemory = 0;
        List<ProcessInfo> processInfos = taskKillerItemCache.getItems();
        for (int i = 0, size = processInfos.size(); i < size; i++) {
            sumUsedMemory += processInfos.get(i).getStartTime();
        }
        return sumUsedMemory;
    }
}
