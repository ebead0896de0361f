/*
 * Looks up the code, data and cache sizes of one installed package. On API 26 and later it uses
 * the storage stats service; on older releases it makes a reflective call to PackageManager's
 * hidden getPackageSizeInfo. Both paths return null on any exception instead of throwing. The
 * legacy path blocks the caller on a semaphore that the stats observer releases once its result is
 * stored.
 */
package com.obvivik.tablet.billing

import android.annotation.TargetApi
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.os.Build
import android.os.Process
import android.os.RemoteException
import android.os.storage.StorageManager
import com.avast.android.dagger.Application
import java.lang.reflect.Method
import java.util.concurrent.Semaphore
import javax.inject.Inject

class PackageSizeProvider @Inject constructor(@Application private val context: Context) {
    fun getPackageSize(packageName: String): PackageSize? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            queryStorageStatsApi26(packageName)
        } else {
            queryPackageSizeLegacy(packageName)
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun queryStorageStatsApi26(packageName: String): StorageStatsItemApi26? {
        // If the service is unavailable, null is returned and no query is made.
        val storageStatsManager = context.getSystemService(StorageStatsManager::class.java) ?: return null
        try {
            // The query covers the default storage volume for the current user; any exception it
            // raises yields null.
            val stats = storageStatsManager.queryStatsForPackage(
                StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle()
            )
            return StorageStatsItemApi26(stats.appBytes, stats.dataBytes, stats.cacheBytes)
        } catch (e: Exception) {
            return null
        }

    }

    @Suppress("MissingPermission")
    private fun queryPackageSizeLegacy(packageName: String): LegacyPackageSize? {
        var result: LegacyPackageSize? = null
        // It starts with zero permits, so acquire waits until the observer's release; each legacy
        // call creates its own.
        val semaphore = Semaphore(0)
        val method: Method

        try {
            method = PackageManager::class.java.getMethod(
                "getPackageSizeInfo",
                String::class.java,
                IPackageStatsObserver::class.java
            )
            method.invoke(context.packageManager, packageName, object : IPackageStatsObserver.Stub() {
                @Throws(RemoteException::class)
                override fun onGetStatsCompleted(pStats: PackageStats?, succeeded: Boolean) {
                    // A null PackageStats leaves the result null.
                    result = pStats?.let {
                        LegacyPackageSize(
                            it.codeSize,
                            it.dataSize,
                            it.cacheSize,
                            it.externalCodeSize,
                            it.externalDataSize,
                            it.externalCacheSize,
                            it.externalMediaSize,
                            it.externalObbSize
                        )
                    }
                    // Release comes after the result is assigned, so the waiting thread reads the
                    // finished value.
                    semaphore.release()
                }
            })
            // If getMethod or invoke throws, acquire is never reached and the catch sets the
            // result to null.
            semaphore.acquire()
        } catch (e: Exception) {
            result = null
        }

        return result
    }

}
