/*
 * Exposes wall-clock time, in milliseconds since the Unix epoch, as one static call.
 */
package com.avast.android.mobilesecurity.util

object Clock {

    /**
     * Returns the current time in milliseconds
     */
    @JvmStatic
    fun now(): Long {
        return System.currentTimeMillis()
    }
}
