/*
 * Reports CPU time per running app package by pairing one device-wide jiffy total with per-uid
 * jiffy counts. getCpuUsageByProcess reads the total first, then builds a uid-keyed map of running
 * app processes that skips system package processes. It reads each uid's jiffies and drops uids
 * with none, then splits a uid's jiffies evenly among the packages that share it. Every result
 * carries the total, so a caller can turn it into a share.
 */
package com.obvivik.tablet.billing

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import com.avast.android.dagger.Application
import com.avast.android.appinfo.usedresources.scanner.rating.SystemPackageProcesses
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CpuUsageScanner @Inject constructor(
    @Application private val context: Context,
    private val cpuJiffReader: CpuJiffyReader,
    private val systemPackageProcesses: SystemPackageProcesses
) {
    fun getCpuUsageByProcess(): List<ProcessResource> {
        val processJiffy = cpuJiffReader.readTotalJiffies()
        // A zero total returns an empty list before any process lookup is made.
        if (processJiffy == 0L) {
            return emptyList()
        }
        val apps = getRunningAppProcessMap()
        if (apps.isEmpty()) {
            return emptyList()
        }
        val appProcessWithCpuUsage = apps.entries.map {
            Triple(it.value, cpuJiffReader.readProcessJiffies(it.value.uid), processJiffy)
        }
        // Uids whose jiffy count is not above zero produce no entries at all.
        val filteredProcesses = appProcessWithCpuUsage.filter { it.second > 0 }
        val processResourceList = ArrayList<ProcessResource>()
        filteredProcesses.forEach {
            val filtratePackageNames = it.first.packageNames
            if (filtratePackageNames.isNotEmpty()) {
                // Every package that shares the uid gets an equal part; with whole-number jiffies,
                // 10 split over 3 packages gives 3 each and the remainder of 1 is dropped.
                val cpuLoad = it.second / filtratePackageNames.size
                filtratePackageNames.forEach { packageName ->
                    val processResource = ProcessResource(
                        it.first.uid,
                        packageName,
                        cpuLoad,
                        it.third
                    )
                    processResourceList.add(processResource)
                }
            } else {
                // With no package names known, the process name stands in for the package and
                // keeps the uid's full jiffy count.
                val processResource = ProcessResource(
                    it.first.uid,
                    stripProcessSuffix(it.first.processName),
                    it.second,
                    it.third
                )
                processResourceList.add(processResource)
            }
        }
        return processResourceList.toList()
    }

    private fun getRunningAppProcessMap(): Map<Int, ProcessEntry> {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageManager = context.packageManager
        val processes = systemPackageProcesses.getProcessNames()

        // associate keys by uid, so when several processes share a uid the last one wins and that
        // uid's jiffies are read only once.
        val appProcessesMap = ProcessUtil
            .getAppProcessesWithServices(activityManager)
            .filter { !processes.contains(it.processName) }
            .associate {
                val packageNames = getPackageNamesForProcess(it.packageName, packageManager)
                it.uid to ProcessEntry(it.uid, it.processName, packageNames)
            }
        return appProcessesMap
    }

    @Suppress("DEPRECATION")
    private fun getPackageNamesForProcess(
        packageName: String,
        packageManager: PackageManager
    ): Array<String> {
        // A missing application info or a null result from getPackagesForUid both end in an empty
        // array, which sends the entry down the process-name branch.
        val packageInfo = PackageInfoUtil.getApplicationInfo(context, packageName)
        return packageInfo?.let {
            packageManager.getPackagesForUid(packageInfo.uid)
        } ?: emptyArray()
    }

    // Drops the ":suffix" part of a secondary process name
    private fun stripProcessSuffix(processName: String): String {
        val index = processName.indexOf(":")
        // "com.example:remote" becomes "com.example"; a name with no colon, or one that starts
        // with a colon, is returned whole.
        if (index > 0) {
            return processName.substring(0, index)
        }
        return processName
    }

    private class ProcessEntry(val uid: Int, val processName: String, val packageNames: Array<String>)
}
