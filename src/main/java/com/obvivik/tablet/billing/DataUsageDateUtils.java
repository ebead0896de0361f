/*
 * The day keys of the data-usage snapshots: local dates as "yyyy-MM-dd", so they sort as text.
 */
package com.obvivik.tablet.billing;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DataUsageDateUtils {

    private DataUsageDateUtils() {
    }

    public static String formatDate(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMillis));
    }
}
