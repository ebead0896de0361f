/*
 * Wraps an AlarmManager to set one-shot alarms at the requested time and cancel them by the same
 * PendingIntent, choosing set or setExact from the running SDK level.
 */
package com.ixvozo.toolkit.alarm;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.os.Build;

public class AlarmScheduler {

    private final AlarmManager alarmManager;

    public AlarmScheduler(AlarmManager alarmManager) {
        this.alarmManager = alarmManager;
    }

    /**
     * TargetApi only silences the lint check for setExact; the SDK_INT test below keeps older
     * devices on set.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void schedule(int type, long triggerAtMillis, PendingIntent operation) {
        // Before KitKat set() fires exactly; from KitKat on that needs setExact().
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            alarmManager.set(type, triggerAtMillis, operation);
        } else {
            alarmManager.setExact(type, triggerAtMillis, operation);
        }
    }

    public void cancel(PendingIntent operation) {
        alarmManager.cancel(operation);
    }
}
