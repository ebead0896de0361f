/*
 * Feature switch whose isEnabled check is hard-wired to return false.
 */
package com.avast.android.mobilesecurity.util;

public class Flags {

    public static boolean isEnabled() {
        return false;
    }
}
