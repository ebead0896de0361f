package com.ixvozo.toolkit.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;

/**
 * The toolkit's one-shot alarm scheduler (com.ixvozo.toolkit.alarm.AlarmScheduler) under the name
 * the campaign code uses; set is its schedule.
 */
public class AlarmScheduler extends com.ixvozo.toolkit.alarm.AlarmScheduler {

    public AlarmScheduler(AlarmManager alarmManager) {
        super(alarmManager);
    }

    public void set(int type, long triggerAtMillis, PendingIntent operation) {
        schedule(type, triggerAtMillis, operation);
    }
}
