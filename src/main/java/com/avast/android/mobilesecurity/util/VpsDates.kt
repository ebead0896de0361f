/*
 * Turns a version string into a Date by reading its first six characters as yyMMdd.
 */
package com.avast.android.mobilesecurity.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object VpsDates {

    /**
     * Parses the VPS date from the first six characters of the VPS version
     */
    @JvmStatic
    fun parseVpsDate(vpsVersion: String): Date {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        val vpsDateFormat = SimpleDateFormat("yyMMdd", Locale.US)
        // Versions shorter than six characters throw StringIndexOutOfBoundsException.
        val vpsDate = vpsVersion.substring(0, 6)
        return vpsDateFormat.parse(vpsDate)
    }
}
