/*
 * Calendar helpers.
 */
package com.avast.android.mobilesecurity.util;

import java.util.Calendar;

public final class CalendarUtils {

    private CalendarUtils() {
    }

    /**
     * Moves the calendar to the start (00:00:00.000) of its day.
     */
    public static Calendar normalize(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
