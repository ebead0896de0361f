/*
 * The billing periods of the data plan: a period starts each month on the day of the month of the
 * plan's cycle start (a time in millis; none set, -1, means the 1st; clamped to the month's length)
 * and ends when the next starts. getDatabaseTime gives the day key the stored snapshots use.
 */
package com.obvivik.tablet.billing;

import java.util.Calendar;

public final class DataUsagePeriods {

    private DataUsagePeriods() {
    }

    /** Midnight of today, local time. */
    public static long getTodayStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Start of the period that contains now. */
    public static long getPeriodStart(long cycleStart) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getTodayStart());
        setCycleDay(c, cycleStart);
        if (c.getTimeInMillis() > System.currentTimeMillis()) {
            c.add(Calendar.MONTH, -1);
            setCycleDay(c, cycleStart);
        }
        return c.getTimeInMillis();
    }

    /** End (exclusive) of the period that contains now: the next period's start. */
    public static long getPeriodEnd(long cycleStart) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getPeriodStart(cycleStart));
        c.add(Calendar.MONTH, 1);
        setCycleDay(c, cycleStart);
        return c.getTimeInMillis();
    }

    /** The day key ("yyyy-MM-dd") of the data-usage snapshots for the given time. */
    public static String getDatabaseTime(long timeMillis) {
        return DataUsageDateUtils.formatDate(timeMillis);
    }

    private static void setCycleDay(Calendar c, long cycleStart) {
        int day = 1;
        if (cycleStart > 0) {
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(cycleStart);
            day = start.get(Calendar.DAY_OF_MONTH);
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }
}
