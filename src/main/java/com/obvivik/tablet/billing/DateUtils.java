/*
 * Calendar-day arithmetic on epoch milliseconds.
 */
package com.obvivik.tablet.billing;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Number of whole calendar days (in the device's time zone) from the day of {@code earlier}
     * to the day of {@code now}; negative when {@code earlier} is in fact later.
     */
    public static int daysBetween(long now, long earlier) {
        long nowDay = startOfDay(now);
        long earlierDay = startOfDay(earlier);
        return (int) Math.round((nowDay - earlierDay) / (double) TimeUnit.DAYS.toMillis(1));
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
