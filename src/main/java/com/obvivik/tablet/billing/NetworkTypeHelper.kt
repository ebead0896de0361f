/*
 * Names the active connection: Wi-Fi by its type name and mobile by its subtype name. Any other
 * type, no active network, a missing connectivity service or a null name all yield an empty
 * string.
 */
package com.obvivik.tablet.billing

import android.content.Context
import android.net.ConnectivityManager

object NetworkTypeHelper {
    @JvmStatic
    fun getActiveConnectionType(context: Context): String {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return ""
        val activeNetwork = connectivityManager.activeNetworkInfo
        val activeNetworkType = activeNetwork?.type
        return when(activeNetworkType) {
            ConnectivityManager.TYPE_WIFI -> activeNetwork?.typeName
            ConnectivityManager.TYPE_MOBILE -> activeNetwork?.subtypeName
            else -> ""
        } ?: ""
    }
}
