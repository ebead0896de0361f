package com.ixvozo.toolkit.recurringTasks;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.alarm.AlarmScheduler;

/**
 * A task that runs every interval: an alarm sends the toolkit service command 1003 (alarm) with
 * the task's alarm code and name, and the service hands it to the feature with that id, which asks
 * isDue and, after running, marks the task done, which schedules the next run one interval later.
 * The time of the last run is kept in the "recurring_tasks" preferences under the task's name.
 */
public class RecurringTask {

    private static final String PREFS = "recurring_tasks";

    private final Context context;
    private final String name;
    private final long intervalMs;
    private final boolean scheduleOnCreate;
    private final boolean retryWhenMissed;
    private final int alarmCode;
    private final boolean wakeUp;

    public RecurringTask(Context context, String name, long intervalMs, boolean scheduleOnCreate,
                         boolean retryWhenMissed, int alarmCode, boolean wakeUp) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
        this.intervalMs = intervalMs;
        this.scheduleOnCreate = scheduleOnCreate;
        this.retryWhenMissed = retryWhenMissed;
        this.alarmCode = alarmCode;
        this.wakeUp = wakeUp;
        if (scheduleOnCreate) {
            schedule(this.context);
        }
    }

    private SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public long getLastRun(Context context) {
        return prefs(context).getLong(name, 0L);
    }

    /** The alarm Bundle is this task's. */
    public boolean matchesAlarm(Context context, Bundle alarm) {
        return alarm != null && alarm.getInt("alarm_code", -1) == alarmCode && name.equals(alarm.getString("rt_name"));
    }

    /** This task's alarm, and a whole interval passed since the last run (or it never ran). */
    public boolean isDue(Context context, Bundle alarm) {
        if (!matchesAlarm(context, alarm)) {
            return false;
        }
        long last = getLastRun(context);
        return last == 0L || alarm.getBoolean("rt_now", false)
                || System.currentTimeMillis() - last >= intervalMs
                || (retryWhenMissed && System.currentTimeMillis() < last);
    }

    public boolean shouldRun(Context context, Bundle alarm) {
        return isDue(context, alarm);
    }

    /** Sets the alarm for one interval after the last run (now, if it never ran). */
    public void schedule(Context context) {
        long last = getLastRun(context);
        long at = last == 0L ? System.currentTimeMillis() : last + intervalMs;
        setAlarm(context, Math.max(at, System.currentTimeMillis()), false);
    }

    public void reschedule(Context context) {
        schedule(context);
    }

    /** Records a run now and schedules the next one. */
    public void markCompleted(Context context) {
        prefs(context).edit().putLong(name, System.currentTimeMillis()).apply();
        schedule(context);
    }

    public void markDone(Context context) {
        markCompleted(context);
    }

    public void complete(Context context) {
        markCompleted(context);
    }

    /** Runs the task at once, whatever the interval. */
    public void runNow(Context context) {
        setAlarm(context, System.currentTimeMillis(), true);
    }

    public void trigger(Context context) {
        runNow(context);
    }

    public void cancel(Context context) {
        new AlarmScheduler(alarmManager(context)).cancel(pendingIntent(context, false));
    }

    private void setAlarm(Context context, long at, boolean now) {
        new AlarmScheduler(alarmManager(context)).schedule(wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, at,
                pendingIntent(context, now));
    }

    private AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private PendingIntent pendingIntent(Context context, boolean now) {
        Bundle alarm = new Bundle();
        alarm.putInt("alarm_code", alarmCode);
        alarm.putString("rt_name", name);
        alarm.putBoolean("rt_now", now);
        return PendingIntent.getService(context, (name + alarmCode).hashCode(),
                ServiceMessenger.createIntent(context, 1000, 1003, alarm), PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
