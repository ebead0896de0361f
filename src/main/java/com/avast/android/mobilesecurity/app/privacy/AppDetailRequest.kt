/*
 * A request of the app detail screen for one app's usage over an interval (1: a week, 2: a
 * month); equal requests share one cached answer.
 */
package com.avast.android.mobilesecurity.app.privacy

data class AppDetailRequest(val interval: Int, val packageName: String)
