/*
 * The app detail's performance figures as shown (formatted text; null when not known): share of
 * battery use, app size, mobile data and Wi-Fi data of the data range.
 */
package com.avast.android.mobilesecurity.app.privacy

data class AppPerformanceData(val battery: String? = null, val storage: String? = null,
                              val mobileData: String? = null, val wifi: String? = null) {

    fun isEmpty(): Boolean = battery.isNullOrBlank() && storage.isNullOrBlank() &&
            mobileData.isNullOrBlank() && wifi.isNullOrBlank()
}
