/*
 * Lets a fragment or a composite report that it has handled a back press, so the activity skips
 * its default.
 */
package com.avast.android.mobilesecurity.base;

public interface BackPressHandler {
    boolean consumesBackPress();
}
