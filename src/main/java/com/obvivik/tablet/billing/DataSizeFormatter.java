/*
 * Data sizes as the data usage screen shows them: a value ("1.5") and its unit as the detail
 * ("GB"), or both together ("1.5 GB"); 1024-based units.
 */
package com.obvivik.tablet.billing;

import java.util.Locale;

public final class DataSizeFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private DataSizeFormatter() {
    }

    public static String formatValue(long bytes) {
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 || value >= 100 ? String.format(Locale.getDefault(), "%.0f", value)
                : String.format(Locale.getDefault(), "%.1f", value);
    }

    /** The unit of the value formatValue gave for the same bytes. */
    public static String formatDetail(long bytes, String formattedValue) {
        int unit = 0;
        double value = bytes;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return UNITS[unit];
    }

    public static String formatSize(long bytes) {
        String value = formatValue(bytes);
        return value + " " + formatDetail(bytes, value);
    }
}
