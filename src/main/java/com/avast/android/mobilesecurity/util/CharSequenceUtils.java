/*
 * Compares two char sequences with equals, treating two nulls as equal and exactly one null as
 * unequal. A String and a StringBuilder holding the same text compare unequal, because
 * String.equals rejects other types.
 */
package com.avast.android.mobilesecurity.util;

public class CharSequenceUtils {
    public static boolean equalsNullSafe(CharSequence s1, CharSequence s2) {
        if (s1 != null && s2 != null) {
            // Both of them can be safely called equals on each other
            return s1.equals(s2);
        }
        else if (s1 == null && s2 == null) {
            // Both of them are null
            return true;
        }
        else {
            // Just one is null
            return false;
        }
    }
}
