package com.avast.android.utils.format;

import java.text.NumberFormat;

public final class ByteFormatter {

    /**
     * Convenience function to simply get formatted bytes.
     */

    public static String formatBytes(long bytes) {
        // One decimal place, trailing zeros trimmed, binary units, e.g. 1536 gives "1.5 KiB".
        return formatBytes(bytes, 1, true, false);
    }

    /**
     * Formats the given size (base 1024) as a String in B, KiB, MiB, GiB, etc.
     *
     * @param bytes     the number of bytes.
     * @param dp        the number of decimal places to display
     * @param trimZeros if true, removes trailing zeros and the decimal separator
     * @param si        if true, uses the unit symbols kB, MB, ..., else KiB, MiB, ...
     * @return a formatted size with its unit.
     */

    public static String formatBytes(long bytes, int dp, boolean trimZeros, boolean si) {

        if (bytes < 1024) {
            return NumberFormat.getInstance().format(bytes) + " B";
        }

        // Floor of log base 1024, e.g. 1536 gives 1, so 'K'. A long never exceeds 1024^7, so exp
        // stays within the six unit letters.
        int exp = (int) (Math.log(bytes) / Math.log(1024));
        // Only the symbol changes with si; the divisor remains 1024 in both modes.
        String unit = "" + (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");

        // Format String according to locale
        String value = String.format("%." + dp + "f", bytes / Math.pow(1024, exp));

        // remove trailing zeros and the dot
        if (trimZeros && dp > 0) {
            // Locale formatting may use ',' as the separator, hence both are stripped, e.g. "2.50"
            // becomes "2.5" and "2.00" becomes "2".
            value = value.replaceAll("[0]*$", "").replaceAll("[.,]$", "");
        }

        return value + " " + unit + "B";
    }
}
