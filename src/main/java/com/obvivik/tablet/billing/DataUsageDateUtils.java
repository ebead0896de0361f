/*
 * The day keys of the data-usage snapshots: local dates as "yyyy-MM-dd", so they sort as text; and
 * the days left until the data plan's cycle ends.
 */
package com.obvivik.tablet.billing;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DataUsageDateUtils {

    private DataUsageDateUtils() {
    }

    public static String formatDate(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMillis));
    }

    /** Whole days from now to the cycle's end, counting a started day; 0 once it has passed. */
    public static int getDaysLeft(long cycleEndMillis) {
        long left = cycleEndMillis - System.currentTimeMillis();
        if (left <= 0) {
            return 0;
        }
        return (int) ((left + TimeUnit.DAYS.toMillis(1) - 1) / TimeUnit.DAYS.toMillis(1));
    }
}
