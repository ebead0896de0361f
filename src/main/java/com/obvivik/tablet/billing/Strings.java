/*
 * String helpers of the campaigns library: the type of a cached resource file (its extension)
 * and lists of resource keys kept as one comma-separated string.
 */
package com.obvivik.tablet.billing;

import android.text.TextUtils;

public final class Strings {

    private Strings() {
    }

    public static String getFileType(String fileName) {
        if (fileName == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 ? fileName.substring(dot + 1).toLowerCase() : "";
    }

    public static String[] decodeList(String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return new String[0];
        }
        return encoded.split(",");
    }

    public static String encodeList(Iterable<String> values) {
        return TextUtils.join(",", values);
    }
}
