/*
 * Replaces the parent's subscriber lookup on API 24 and later with a single mobile identity for
 * the default data subscription, and inherits all the usage queries unchanged.
 */
package com.obvivik.tablet.billing

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

@TargetApi(24)
class NougatNetworkUsageReader(private val context: Context) : StatsNetworkUsageReader(context) {

    override fun getSubscriberIds(networkType: Int): List<String?> {
        if (networkType == ConnectivityManager.TYPE_WIFI) {
            return listOf(null)
        }

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return if (telephonyManager != null) {
            try {
                val m = TelephonyManager::class.java.getMethod("getSubscriberId", Integer.TYPE)
                // A result that is not a string is replaced by the fallback, so this list always
                // holds exactly one entry.
                listOf(m.invoke(telephonyManager, SubscriptionManager.getDefaultDataSubscriptionId())
                        as? String ?: "")
            } catch (e: Exception) {
                FeatureTags.dataUsage.error(e, "Can't obtain subscriber id.")
                // Unlike the parent, any failure here discards everything and returns an empty
                // list.
                emptyList()
            }
        } else {
            emptyList()
        }
    }
}
