/*
 * Takes the data-usage alerts down when the span they speak of is over: at midnight the daily
 * alert, at the end of the billing period the period and plan alerts (and their suppression). schedule sets the midnight
 * alarm (the start sets it on every launch), scheduleAll both alarms (when data usage is turned
 * on). Each alarm starts this service with its kind, and the service sets the alarm again.
 */
package com.avast.android.mobilesecurity.datausage.notification;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DataUsagePeriods;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.MobileSecurityApplication;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DataUsageCancelNotificationService extends IntentService {

    static final String EXTRA_CANCEL = "cancel";
    static final int CANCEL_TODAY = 1;
    static final int CANCEL_PERIOD = 2;

    @Inject
    DataUsageNotificationFactory mNotificationFactory;
    @Inject
    AppSettings mSettings;

    public DataUsageCancelNotificationService() {
        super(DataUsageCancelNotificationService.class.getSimpleName());
    }

    /** The midnight alarm that takes today's alert down. */
    public static void schedule(Context context, AppSettings settings) {
        setAlarm(context, CANCEL_TODAY, DataUsagePeriods.getTodayStart() + TimeUnit.DAYS.toMillis(1));
    }

    /** The midnight alarm and the end-of-period alarm. */
    public static void scheduleAll(Context context, AppSettings settings) {
        schedule(context, settings);
        setAlarm(context, CANCEL_PERIOD, DataUsagePeriods.getPeriodEnd(settings.getDataUsage().getCycleStart()));
    }

    private static void setAlarm(Context context, int cancel, long at) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent(context, DataUsageCancelNotificationService.class).putExtra(EXTRA_CANCEL, cancel);
        // one pending intent per kind: scheduling again moves that alarm
        PendingIntent operation = PendingIntent.getService(context, cancel, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC, at, operation);
        FeatureTags.dataUsage.debug("DataUsageCancelNotificationService: alarm " + cancel + " at " + at);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileSecurityApplication.get(this).getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        int cancel = intent != null ? intent.getIntExtra(EXTRA_CANCEL, 0) : 0;
        if (cancel == CANCEL_TODAY) {
            mNotificationFactory.cancelTodayNotification();
            schedule(this, mSettings);
        } else if (cancel == CANCEL_PERIOD) {
            mNotificationFactory.cancelPeriodNotification();
            mNotificationFactory.cancelLimitNotification();
            // a new period: dismissed alerts may come again
            mSettings.getDataUsage().setSuppressed(false);
            setAlarm(this, CANCEL_PERIOD, DataUsagePeriods.getPeriodEnd(mSettings.getDataUsage().getCycleStart()));
        }
    }
}
