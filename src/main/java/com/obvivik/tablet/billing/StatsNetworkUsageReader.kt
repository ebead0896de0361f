/*
 * Reads data usage from the platform NetworkStatsManager on API 23 and later. Every query first
 * asks getSubscriberIds which identities to query: a single null entry for Wi-Fi, or one id per
 * active SIM found through TelephonyManager for mobile. Device totals add rx and tx across those
 * ids. Per-app results walk each id's summary buckets into a uid-to-bytes map, and the package
 * lookup then reads that map. Errors are logged and turned into -1 or partial results.
 */
package com.obvivik.tablet.billing

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.RemoteException
import android.support.v4.util.ArrayMap
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import com.avast.android.mobilesecurity.util.PackageUtils

@TargetApi(Build.VERSION_CODES.M)
open class StatsNetworkUsageReader(private val context: Context) : NetworkUsageReader {

    /**
     * Resolved once, on first use. The safe cast leaves it null when the service is not a
     * NetworkStatsManager, and every query then reports failure.
     */
    val networkStatsManager by lazy {
        context.getSystemService(Context.NETWORK_STATS_SERVICE) as? NetworkStatsManager
    }


    override fun getUsedBytes(networkType: Int, startMillis: Long, endMillis: Long): Long {
        var usedBytes = -1L
        val networkStatsManager = networkStatsManager
        if (networkStatsManager != null) {
            try {
                // Queries one summary per subscriber id, reduces each to rx + tx and adds them up.
                // An empty id list sums to 0 rather than -1, while any exception keeps the -1.
                usedBytes = getSubscriberIds(networkType).map {
                    networkStatsManager.querySummaryForDevice(networkType, it,
                            startMillis, endMillis)
                }.map({ ns -> ns.rxBytes + ns.txBytes }).sum()
            } catch (e: Exception) {
                FeatureTags.dataUsage.error(e, "Can't load used bytes value.")
            }
        }
        return usedBytes
    }

    @SuppressLint("MissingPermission")
    override fun getSubscriberIds(networkType: Int): List<String?> {
        // A single null subscriber id is returned for Wi-Fi so the query loops run exactly once.
        if (networkType == ConnectivityManager.TYPE_WIFI) {
            return listOf(null)
        }
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val subscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager
        return if (telephonyManager != null && subscriptionManager != null) {
            val subscriberIds = mutableListOf<String>()
            try {
                // The method is looked up by reflection with an int parameter. If the lookup or
                // any call throws, the ids gathered up to that point are still returned.
                val m = TelephonyManager::class.java.getMethod("getSubscriberId", Integer.TYPE)
                for (info in subscriptionManager.activeSubscriptionInfoList) {
                    // Results that are not strings, including null, are skipped, so the list can
                    // be shorter than the number of active subscriptions.
                    val subscriberId = m.invoke(telephonyManager, info.subscriptionId) as? String
                    subscriberId?.let {
                        subscriberIds.add(it)
                    }
                }
            } catch (e: Exception) {
                FeatureTags.dataUsage.error(e, "Can't obtain subscriber id.")
            }

            subscriberIds
        } else {
            emptyList()
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun getUsedBytesForPackage(networkType: Int, startMillis: Long, endMillis: Long, packageName: String): Long {
        // A NameNotFoundException from the package lookup propagates to the caller; a uid with no
        // buckets in the window gives -1.
        val uid = PackageUtils.getPackageInfo(context, packageName).applicationInfo.uid
        return getUsedBytesByUid(networkType, startMillis, endMillis).get(uid) ?: -1
    }

    override fun getUsedBytesByUid(networkType: Int, startMillis: Long, endMillis: Long): Map<Int, Long> {
        val appUsageStats = ArrayMap<Int, Long>()
        try {
            // One Bucket is reused for every getNextBucket call, because each bucket's byte counts
            // are added to the map before the next call overwrites it.
            val bucket = NetworkStats.Bucket()

            for (subscriberId in getSubscriberIds(networkType)) {
                val stats = querySubscriberStats(networkType, subscriberId, startMillis, endMillis)
                if (stats != null) {
                    accumulateBuckets(stats, bucket, appUsageStats)
                    stats.close()
                }
            }
        } catch (e: Exception) {
            FeatureTags.dataUsage.error(e, "Can't load stats for device.")
        }

        return appUsageStats
    }

    private fun accumulateBuckets(stats: NetworkStats, bucket: NetworkStats.Bucket, buckets: MutableMap<Int, Long>) {
        while (stats.hasNextBucket()) {
            stats.getNextBucket(bucket)
            // Totals are summed per uid across all buckets and subscriber ids; for example,
            // buckets of 100 rx + 20 tx and 30 rx + 0 tx for one uid give 150.
            buckets[bucket.uid] = (buckets[bucket.uid] ?: 0) + bucket.rxBytes + bucket.txBytes
        }
    }

    /**
     * @return NetworkStats for a specified period or null if the NetworkStatsManager isn't available.
     */
    @Throws(RemoteException::class, SecurityException::class)
    private fun querySubscriberStats(networkType: Int, subscriberId: String?, startMillis: Long, endMillis: Long): NetworkStats? {
        // A missing manager yields null, which the caller skips without adding anything.
        val networkStatsManager = networkStatsManager ?: return null
        return networkStatsManager.querySummary(networkType, subscriberId, startMillis, endMillis)
    }

    companion object

}
