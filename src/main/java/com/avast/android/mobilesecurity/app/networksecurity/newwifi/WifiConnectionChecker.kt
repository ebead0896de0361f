/*
 * Decides from the supplicant state alone whether a Wi-Fi connection is established, which
 * NewWifiJob combines with an HTTP probe.
 */
package com.avast.android.mobilesecurity.app.networksecurity.newwifi

import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import com.obvivik.tablet.billing.FeatureTags

fun isConnected(wifiInfo: WifiInfo?): Boolean {
    return checkSupplicantState(wifiInfo)
}

/**
 * Returns true only when the supplicant reports that the device is associated with
 * or connected to the Wi-Fi network.
 */
private fun checkSupplicantState(wifiInfo: WifiInfo?): Boolean {
    // A null WifiInfo or missing supplicant state is logged and treated as not connected.
    if (wifiInfo == null || wifiInfo.supplicantState == null) {
        FeatureTags.networkSecurity.d("Cannot retrieve WifiInfo object.")
        return false
    }

    val supplicantState = wifiInfo.supplicantState
    return supplicantState == SupplicantState.ASSOCIATED
            || supplicantState == SupplicantState.COMPLETED
}
