/*
 * A byte count as readable text ("1.5 MB"): decimals after the point, binary (1024) or decimal
 * (1000) steps, and a space between number and unit or none.
 */
package com.obvivik.tablet.billing;

import java.util.Locale;

public final class SizeFormatter {

    private static final String[] UNITS = {"B", "kB", "MB", "GB", "TB", "PB", "EB"};

    private SizeFormatter() {
    }

    public static String format(long bytes) {
        return format(bytes, 1, true, true);
    }

    public static String format(long bytes, int decimals, boolean binary, boolean space) {
        int step = binary ? 1024 : 1000;
        double value = Math.abs((double) bytes);
        int unit = 0;
        while (value >= step && unit < UNITS.length - 1) {
            value /= step;
            unit++;
        }
        String number = unit == 0
                ? String.valueOf((long) value)
                : String.format(Locale.getDefault(), "%." + Math.max(0, decimals) + "f", value);
        return (bytes < 0 ? "-" : "") + number + (space ? " " : "") + UNITS[unit];
    }

    public static String formatSize(long bytes, int decimals, boolean binary, boolean space) {
        return format(bytes, decimals, binary, space);
    }
}
