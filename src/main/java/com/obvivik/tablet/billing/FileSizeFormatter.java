/*
 * Turns a byte count into a short readable size with a unit, such as 1.46 kB. getUnitSuffix picks
 * a unit scaled in powers of 1024, formatWithUnit scales and rounds to a number of significant
 * figures, and trimTrailingZeros removes empty decimals. formatSize joins the number and suffix
 * and adds a right-to-left mark on RTL locales.
 */
package com.obvivik.tablet.billing;

import android.os.Build;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeFormatter {

    public static String formatSize(long size) {
        return formatSize(size, 3);
    }

    public static String formatSize(long size, int sigFigs) {
        String unitSuffix = getUnitSuffix(size);
        String result = formatWithUnit(size, sigFigs, unitSuffix);
        // layout direction 1 is right-to-left
        boolean isDeviceRtl = LayoutDirectionHelper.getLayoutDirectionFromLocale(Locale.getDefault()) == 1
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
        StringBuilder builder = new StringBuilder();
        builder.append(result);
        if (isDeviceRtl) {
            builder.append(" ");
            builder.append('\u200F');
        } else {
            builder.append(" ");
        }
        builder.append(unitSuffix);
        return builder.toString();
    }

    /**
     * Translate size to an appropriate unit suffix like "kB" or "MB".
     */
    public static String getUnitSuffix(long size) {
        String units = "kMGTPE";
        // Takes the exponent from log base 1024, minus one because index 0 of units is k. For
        // example, 1500 bytes gives 1.05, which truncates to 1, so exp is 0 and the unit is kB.
        int exp = (int) (Math.log(size) / Math.log(1024)) - 1;
        String unitSuffix;
        if (size < 1024) {
            unitSuffix = "B";
        } else {
            unitSuffix = units.charAt(exp) + "B";
        }
        // Moves up one unit when the scaled value would show four digits. For example, 1023 B
        // becomes kB, and about 1023.4 kB becomes MB. Zero and negative sizes stay B.
        if (scaleToUnit(size, unitSuffix) >= 1000) {
            exp += 1;
            unitSuffix = units.charAt(exp) + "B";
        }
        return unitSuffix;
    }

    /**
     * Formats number to be displayed with given unit. Tries to use only as many
     * digits as needed to display given number of significant figures.
     */
    public static String formatWithUnit(long size, int sigFigs, String unit) {
        double value = scaleToUnit(size, unit);
        // For 1.46, (int) gives 1 and log10 gives 0, so there is one whole digit and two fraction
        // digits. Values below 1 reach log10(0), and the integer arithmetic then gives zero
        // fraction digits, so 0.999 prints as 1.
        int wholeDigits = (int) Math.log10((int) value) + 1;
        int fractionDigits = Math.max(0, sigFigs - wholeDigits);
        String formatString = "%." + fractionDigits + "f";
        String strValue = String.format(formatString, value);
        return trimTrailingZeros(strValue);
    }

    public static long roundedUnitValue(long size, String unit) {
        return Math.round(scaleToUnit(size, unit));
    }

    /**
     * Scale given number of bytes to the given unit.
     */
    private static double scaleToUnit(long size, String unit) {
        // A first letter not in the list, such as the B of bytes, gives index 0 and a divisor of
        // 1; an empty unit throws StringIndexOutOfBoundsException.
        int index = "kMGTPE".indexOf(unit.charAt(0)) + 1;
        // Scale by unit only if unit is not bytes
        return size / Math.pow(1024, index);
    }

    /**
     * Removes trailing fractional zeroes and decimal point if present
     * and appropriate (has fractional part).
     */
    public static String trimTrailingZeros(String str) {
        // Only strings that contain the locale's decimal separator are trimmed, so 100 keeps its
        // zeros while 1.50 becomes 1.5 and 2.00 becomes 2.
        if (str.indexOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()) > 0) {
            str = str.replaceAll("[0]*$", "");
            str = str.replaceAll("[.,]$", "");
        }
        return str;
    }

}
