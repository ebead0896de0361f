/*
 * One app's usage as the app detail screen shows it: when it was last opened and how long it was
 * used in the chosen interval (both in milliseconds; 0 when not known).
 */
package com.avast.android.mobilesecurity.app.privacy

data class AppUsageInfo(val lastOpened: Long = 0L, val timeSpent: Long = 0L)
