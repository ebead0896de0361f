/*
 * Builds and schedules the reminder notification shown while the app is not activated.
 * scheduleReminders sets wall-clock alarms that broadcast to
 * PreActivationNotificationShowBroadcastReceiver, which calls createNotification; cancelReminders
 * and cancelNotification undo both. It also keeps an in-memory list of tracking events that the
 * two receivers append to and that getListeners exposes.
 */
package com.avast.android.mobilesecurity.app.eula;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.TrackingEvent;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.util.BuildFlavor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreActivationNotificationFactory {

    static final String TRACKING_LABEL = "pre_activation_notification";
    private static final long HOUR_DELAY_MS = TimeUnit.HOURS.toMillis(1);
    private static final long DAY_DELAY_MS = TimeUnit.DAYS.toMillis(1);
    private static final long WEEK_DELAY_MS = TimeUnit.DAYS.toMillis(7);
    private static final String ACTION_1H = "notification_1hr";
    private static final String ACTION_1D = "notification_1d";
    private static final String ACTION_7D = "notification_7d";

    private final Context context;
    private final AppSettings settings;
    /**
     * Looked up once here and reused by cancelNotification.
     */
    private final NotificationManager notificationManager;

    /**
     * Grows with every shown, failed or dismissed event, and nothing in this class removes
     * entries.
     */
    private final List<TrackingEvent> pendingListeners = new ArrayList<>();

    @Inject
    public PreActivationNotificationFactory(@Application Context context, AppSettings settings) {
        this.context = context;
        this.settings = settings;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void cancelNotification() {
        notificationManager.cancel(null, R.id.notification_pre_activation);
    }

    public Notification createNotification(String origin) {
        // FLAG_UPDATE_CURRENT rewrites the extras of an existing matching PendingIntent, so a tap
        // opens the main activity with the latest origin.
        PendingIntent firePendingIntent =
                PendingIntent.getActivity(context, R.integer.request_code_regular_notification, MainActivityV2.createIntentWithOrigin(context, origin), PendingIntent.FLAG_UPDATE_CURRENT);
        // Broadcast to the dismiss receiver, with the origin as its action.
        PendingIntent cancelPendingIntent =
                PendingIntent.getBroadcast(context, 0, PreActivationNotificationDismissBroadcastReceiver.createIntent(context, origin), 0);

        return new NotificationCompat.Builder(context, "channel_id_feature_activation")
                .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(context.getString(R.string.pre_activation_notification_title))) //expanded state title

                .setContentTitle(context.getString(R.string.pre_activation_notification_title)) //collapsed state title
                .setContentText(context.getString(R.string.pre_activation_notification_subtitle, context.getString(R.string.app_name))) //collapsed state text
                .setAutoCancel(true) //auto-cancel
                .setContentIntent(firePendingIntent)
                .setDeleteIntent(cancelPendingIntent)
                .setColor(ContextCompat.getColor(context, R.color.ui_red)) // background accent
                .setSmallIcon(R.drawable.ic_notification_white)
                .build();
    }

    public void scheduleReminders() {
        // Once activated, no alarms are set. The show receiver also checks activation, so an alarm
        // set earlier posts nothing.
        if (settings.getEulaSettings().isEulaAccepted()) {
            return;
        }

        // Example: called at time T, the alarms fire at T+3,600,000 ms, T+86,400,000 ms and
        // T+604,800,000 ms; partner flavors get only the first.
        scheduleAlarm(ACTION_1H, HOUR_DELAY_MS);

        if (!BuildFlavor.isPartnerFlavor()) {
            scheduleAlarm(ACTION_1D, DAY_DELAY_MS);
            scheduleAlarm(ACTION_7D, WEEK_DELAY_MS);
        }
    }

    public void cancelReminders() {
        // All three actions are cancelled regardless of flavor.
        cancelAlarm(ACTION_1H);
        cancelAlarm(ACTION_1D);
        cancelAlarm(ACTION_7D);
    }

    public List<TrackingEvent> getListeners() {
        // Returns the live list, not a copy, so callers see later additions and can modify it.
        return pendingListeners;
    }

    public void addListener(TrackingEvent trackingEvent) {
        pendingListeners.add(trackingEvent);
    }

    private void cancelAlarm(String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intentToFire = PreActivationNotificationShowBroadcastReceiver.createIntent(context, action);
        // Rebuilds the same intent and request code as scheduleAlarm, so this PendingIntent
        // matches the one the alarm holds.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intentToFire, 0);
        alarmManager.cancel(pendingIntent);
    }

    private void scheduleAlarm(String action, long delay) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intentToFire = PreActivationNotificationShowBroadcastReceiver.createIntent(context, action);
        // All reminders use request code 0 and differ only by action, which is enough for separate
        // PendingIntents; setting again for the same action replaces that alarm rather than adding
        // another.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intentToFire, 0);
        // RTC_WAKEUP counts wall-clock time and wakes the device when the alarm fires.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, alarmIntent);
    }
}
