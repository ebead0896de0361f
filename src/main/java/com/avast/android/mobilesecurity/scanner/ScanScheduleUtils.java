/*
 * Works out the next scheduled scan time from a weekly day mask and a time of day, and converts
 * the mask to and from a comma-separated string.
 */
package com.avast.android.mobilesecurity.scanner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ScanScheduleUtils {

    /**
     * daysEnabled is indexed from Monday = 0 to Sunday = 6 and needs at least seven entries; a
     * value above 0 enables the day. timeToScan is in minutes after midnight. Returns epoch
     * millis, or -1 when no day is enabled.
     */
    public static long nextScheduledTime(int[] daysEnabled, int timeToScan) {
        // First, let's get index of the the closest day from the array
        int currentDay = ScanScheduleUtils.currentDayOfWeek();
        Calendar now = Calendar.getInstance();
        int nowInMinutes = (int) TimeUnit.HOURS.toMinutes(now.get(Calendar.HOUR_OF_DAY)) + now.get(Calendar.MINUTE);
        int next = -1;
        for (int i = 0; i < 7; i++) {
            int d = (currentDay + i) % 7;
            if (daysEnabled[d] > 0) {
                if (currentDay == d) {
                    // A scan time equal to the current minute counts as already passed.
                    if (timeToScan <= nowInMinutes) {
                        // Today, but the time has already passed; keep looking for another day
                        next = d;
                    }
                    else {
                        // Today, later than now.
                        next = d;
                        break;
                    }
                }
                else {
                    next = d;
                    break;
                }
            }
        }
        if (next == -1) {
            // No day is selected, so return not valid millis
            return -1;
        }
        else {
            // Calculate difference between current day and the next selected
            int startDrift = 0;
            // next equals today with the time already passed only when no other day is enabled;
            // the scan then moves a full week ahead.
            if (next == currentDay) {
                // Today, but the time has already passed: schedule the same weekday next week
                if (timeToScan <= nowInMinutes) {
                    startDrift = 7;
                }
                else {
                    startDrift = 0;
                }
            }
            else {
                // Example: today is Wednesday (2) and only Monday (0) is enabled, so diffDays is
                // -2; adding 7 puts the scan 5 days after the start of today.
                int diffDays = next - currentDay;
                if (next <= currentDay) {
                    startDrift = 7;
                }
                startDrift += diffDays;
            }
            return startOfToday() + TimeUnit.DAYS.toMillis(startDrift) + TimeUnit.MINUTES.toMillis(timeToScan);
        }
    }

    private static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        return c.getTimeInMillis();
    }

    /**
     * Example: Sunday is 1, giving (1 + 5) % 7 = 6; Monday is 2, giving 0.
     */
    public static int currentDayOfWeek() {
        // Calendar.DAY_OF_WEEK starts at 1 (Sunday), but we need Monday to be 0.
        return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 7 - 2) % 7;
    }

    /**
     * Example: {1, 0, 1} gives "1, 0, 1".
     */
    public static String formatIntArray(int[] array) {
        String toString = Arrays.toString(array);
        // cut off the brackets of the array
        return toString.substring(1, toString.length() - 1);
    }

    /**
     * Reverses formatIntArray and trims whitespace around each number. Any part that is not an
     * integer, including an empty string, throws NumberFormatException.
     */
    public static int[] parseIntArray(String array) {
        String[] parts = array.split(",");
        int[] ret = new int[parts.length];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = Integer.parseInt(parts[i].trim());
        }
        return ret;
    }
}
