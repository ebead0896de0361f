/*
 * The time range of the app detail's data figures (AppSettings.DataUsage "UsageRange"), with the
 * same choices as the app insights intervals: 0 today, 1 the last 7 days, 2 the last 30 days.
 * Each range ends now.
 */
package com.obvivik.tablet.billing;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class TimeRange {

    private TimeRange() {
    }

    public static long getStart(int range) {
        long now = System.currentTimeMillis();
        switch (range) {
            case 1:
                return now - TimeUnit.DAYS.toMillis(7);
            case 2:
                return now - TimeUnit.DAYS.toMillis(30);
            default:
                Calendar today = Calendar.getInstance();
                today.setTimeInMillis(now);
                today.set(Calendar.HOUR_OF_DAY, 0);
                today.set(Calendar.MINUTE, 0);
                today.set(Calendar.SECOND, 0);
                today.set(Calendar.MILLISECOND, 0);
                return today.getTimeInMillis();
        }
    }

    public static long getEnd(int range) {
        return System.currentTimeMillis();
    }
}
