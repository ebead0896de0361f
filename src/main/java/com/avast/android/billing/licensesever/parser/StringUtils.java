package com.avast.android.billing.licensesever.parser;

/**
 * String helpers of the licence key code.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * The text without the {@code count} characters from {@code start}: removeRange("ABCDEF", 1, 2)
     * gives "ADEF".
     */
    public static String removeRange(String text, int start, int count) {
        return text.substring(0, start) + text.substring(start + count);
    }
}
