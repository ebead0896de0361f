/*
 * Shows a reminder notification while app lock is on but no recovery email is set, at most twice
 * and one week apart. showNotification checks the stored PinReset state, posts the notification,
 * records the time and count, and sets an alarm. That alarm later fires
 * NoPinResetAccountNotificationBroadcastReceiver, which calls showNotification again. Tapping the
 * notification opens a stack of screens ending in NoPinResetAccountAuthenticationActivity.
 */
package com.avast.android.mobilesecurity.pin.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.NotificationBitmaps;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.app.locking.LockingSettingsActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.util.NotificationUtils;
import com.avast.android.notification.StandardNotification;
import com.avast.android.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NoPinResetAccountNotificationFactory {

    /**
     * Seven days; the next alarm fires this long after the time recorded by
     * setLastNotifiedTimeNow.
     */
    private static final long RESET_DELAY_MILLIS = TimeUnit.DAYS.toMillis(7);

    private final Context context;
    private final NotificationCenter notificationManager;
    private final AppSettings.PinReset resetState;

    @Inject
    public NoPinResetAccountNotificationFactory(@Application Context context,
            NotificationCenter notificationManager, AppSettings appSettings) {
        this.context = context;
        this.notificationManager = notificationManager;
        resetState = appSettings.getPinReset();
    }

    public StandardNotification buildNotification() {
        // A negative stored time means no notification was shown yet, and the choice only changes
        // the string passed to the builder. showNotification builds before recording the time, so
        // the first notification shown gets "pin_reset_method_first" and the second
        // "pin_reset_method_second".
        final boolean firstTimeNotified = (resetState.getLastNotifiedTime() < 0);
        final String flurryConstant = firstTimeNotified ? "pin_reset_method_first" : "pin_reset_method_second";
        final List<Intent> intents = buildIntents(context);

        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white,
                flurryConstant);

        builder.setChannelId("channel_id_security");
        builder.setTicker(context.getString(R.string.no_pin_reset_account_notification_title))
                .setTitle(context.getString(R.string.no_pin_reset_account_notification_title))
                .setText(context.getString(R.string.no_pin_reset_account_notification_subtitle))
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.no_pin_reset_account_notification_subtitle)))
                .setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context, intents))
                .setOnlyAlertOnce(true);

        builder.setLargeIcon(NotificationBitmaps.buildLargeIconFromResource(context,
                ContextCompat.getColor(context, R.color.ui_red), R.drawable.ic_warning_white_24));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationUtils.setDefaultLargeIcon(context, builder);
        }
        NotificationUtils.setWearBigPicture(context, builder);

        return builder.build();
    }

    public void showNotification() {
        if (shouldNotify()) {
            // The tag and id must match those in cancelNotification for a cancel to remove this
            // notification.
            notificationManager.show(1234, R.id.notification_no_pin_reset_account, buildNotification());

            // Recorded after posting; scheduleAlarm reads this time, so it must be set first.
            resetState.setLastNotifiedTimeNow();
            resetState.increaseResetCount();

            // schedule the next check a week after the last notification
            scheduleAlarm();
        }
    }

    public void cancelNotification() {
        notificationManager.cancel(1234, R.id.notification_no_pin_reset_account);
    }

    private void scheduleAlarm() {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent intent = new Intent(context, NoPinResetAccountNotificationBroadcastReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT on the same intent yields the same PendingIntent
        // each time. Setting the alarm therefore replaces any earlier pending one instead of
        // adding another.
        final PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, resetState.getLastNotifiedTime() + RESET_DELAY_MILLIS, broadcast);
    }

    /**
     * Worked example: at count 0 it shows, the count becomes 1 and an alarm is set a week later.
     * At count 1 it shows again and the count becomes 2. At count 2 the check fails, nothing is
     * shown and no new alarm is set, so the cycle ends. Storing a recovery email or disabling app
     * lock also stops it.
     */
    private boolean shouldNotify() {
        final boolean appLockEnabled = resetState.isAppLockEnabled();
        // True when no recovery email is stored, whether null or empty.
        final boolean email = TextUtils.isEmpty(resetState.getRecoveryEmail());
        final long resetCount = resetState.getResetCount();
        return appLockEnabled && email && resetCount < 2;
    }

    /**
     * The order gives the stack opened from the notification: the main screen (left out on large
     * tablets), then locking settings, then the authentication screen flagged as coming from the
     * notification.
     */
    private static List<Intent> buildIntents(final Context context) {
        List<Intent> intents = new ArrayList<>();
        if (!DeviceUtils.isLargeTablet(context)) {
            intents.add(MainActivityV2.createIntent(context));
        }
        intents.add(LockingSettingsActivity.createIntent(context));
        intents.add(NoPinResetAccountAuthenticationActivity.createIntent(context));
        return intents;
    }
}
