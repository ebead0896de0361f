/*
 * Lets a fragment report that it has handled up navigation, so the activity skips its own
 * handling.
 */
package com.avast.android.mobilesecurity.base;

public interface UpNavigationHandler {
    boolean consumesUpNavigation();
}
