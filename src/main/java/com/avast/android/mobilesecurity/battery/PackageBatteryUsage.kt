/*
 * Estimates per-package battery usage from network traffic. packageUsage walks installed
 * applications, calculateDataUsage picks a byte source by API level, and readUidStatBytes reads
 * kernel per-uid TCP counters on older releases. Results hold byte totals as Double values keyed
 * by package name.
 */
package com.avast.android.mobilesecurity.battery

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.support.v4.util.ArrayMap
import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.DataUsagePeriods
import com.obvivik.tablet.billing.FeatureTags
import com.obvivik.tablet.billing.NetworkUsageReader
import com.avast.android.dagger.Application
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

/**
 * Implements [BatteryUsageProvider] and provides battery usage for individual packages based on
 * computation from data usage.
 */
internal class PackageBatteryUsage(@Application private val context: Context,
                                   private val dataUsageProvider: NetworkUsageReader,
                                   private val settings: AppSettings) : BatteryUsageProvider {

    override val packageUsage: Map<String, Double>
        get() {

            val installedApplications = context.packageManager.getInstalledApplications(0)
            // An empty application list returns emptyMap without creating the map.
            if (installedApplications.isEmpty()) {
                return emptyMap()
            }

            val result = ArrayMap<String, Double>()
            // Any exception stops the loop, and after the error is logged the entries gathered so
            // far are still returned.
            try {
                for (info in installedApplications) {

                    val packageName: String = info.packageName
                    val uid = info.uid

                    // Holds the byte count from calculateDataUsage as a Double.
                    val usagePercentage = calculateDataUsage(packageName, uid).toDouble()

                    // Zero-usage packages are left out; a repeated package name adds to its
                    // earlier total.
                    if (usagePercentage > 0) {
                        val packageUsage = result[packageName] ?: 0.0
                        result[packageName] = packageUsage + usagePercentage
                    }
                }
            } catch (e: Exception) {
                FeatureTags.batteryUsage.error(e, "Can't get power for API 19+. Current API: ${Build.VERSION.SDK_INT}")
            }

            return result
        }

    private fun calculateDataUsage(packageName: String, uid: Int): Long {
        val dataUsage: Long
        // Below API 23, this reads /proc counters by uid. From API 23, it sums Wi-Fi and mobile
        // bytes for the package between the start and end of the current billing cycle taken from
        // settings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            dataUsage = readUidStatBytes(uid)
        } else {
            val billingCycle = settings.getDataUsage().getCycleStart()
            val billingCycleStart = DataUsagePeriods.getPeriodStart(billingCycle)
            val billingCycleEnd = DataUsagePeriods.getPeriodEnd(billingCycle)
            val wifiDataUsage = dataUsageProvider.getUsedBytesForPackage(ConnectivityManager.TYPE_WIFI, billingCycleStart, billingCycleEnd, packageName)
            val mobileDataUsage = dataUsageProvider.getUsedBytesForPackage(ConnectivityManager.TYPE_MOBILE, billingCycleStart, billingCycleEnd, packageName)
            val totalDataUsage = wifiDataUsage + mobileDataUsage
            // Negative totals clamp to zero; for example, wifi -1 plus mobile -1 gives -2 and
            // yields 0.
            dataUsage = if (totalDataUsage < 0) 0L else totalDataUsage
        }

        return dataUsage
    }

    private fun readUidStatBytes(uid: Int): Long {
        // For Android <6.0
        var usage = 0L

        val statFilesDirectory = File("/proc/uid_stat/")

        val filePaths = statFilesDirectory.list()

        // Returns 0 when the directory can't be listed or has no entry named after the uid.
        if (filePaths != null && filePaths.contains(uid.toString())) {
            val uidFileDir = File("/proc/uid_stat/$uid")
            val uidActualFileReceived = File(uidFileDir, "tcp_rcv")
            val uidActualFileSent = File(uidFileDir, "tcp_snd")
            try {
                val textReceived =
                        BufferedReader(FileReader(uidActualFileReceived)).use { it.readLine() }
                val textSent = BufferedReader(FileReader(uidActualFileSent)).use { it.readLine() }
                // Sums the first line of each counter file; for example, tcp_rcv "1200" and
                // tcp_snd "300" give 1500. An IOException leaves usage at 0.
                usage = textReceived.toLong() + textSent.toLong()
            } catch (e: IOException) {
                // file is probably not available
            }

        }
        return usage
    }
}
