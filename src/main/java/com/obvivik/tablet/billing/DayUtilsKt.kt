/*
 * Rounds epoch milliseconds down to UTC midnight: 90,000,000 becomes 86,400,000.
 */
package com.obvivik.tablet.billing

import android.text.format.DateUtils

fun Long.startOfDay(): Long {
    return this - (this % DateUtils.DAY_IN_MILLIS)
}
