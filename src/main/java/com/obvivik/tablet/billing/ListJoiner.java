package com.obvivik.tablet.billing;

import android.text.TextUtils;

import java.util.Arrays;

/**
 * Joins values into one string with a separator and splits such a string again.
 */
public final class ListJoiner {

    private ListJoiner() {
    }

    public static String join(Iterable<?> values, String separator) {
        return TextUtils.join(separator, values);
    }

    public static String join(Object[] values, String separator) {
        return TextUtils.join(separator, Arrays.asList(values));
    }

    /**
     * @return the parts of text between the separators (one empty part for empty text)
     */
    public static String[] split(String separator, String text) {
        return TextUtils.split(text == null ? "" : text, java.util.regex.Pattern.quote(separator));
    }
}
