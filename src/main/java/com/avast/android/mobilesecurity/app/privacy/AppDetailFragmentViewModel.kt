/*
 * Supplies a per-app detail screen with LiveData for usage time and last-opened time over a chosen
 * lookback, mobile and Wi-Fi bytes for the configured data range, and the app's share of battery
 * use. Callers push a request through requestUsage or requestPackage, and switchMap
 * transformations react by running an RxJava Single on the IO scheduler. Each Single posts its
 * result on the main thread into a fresh MutableLiveData. Caches that last as long as the
 * ViewModel hold usage stats per request, the recently opened packages and the battery map.
 * Because switchMap drops the previous source, observers only receive results for the latest
 * request.
 */
package com.avast.android.mobilesecurity.app.privacy

import android.annotation.SuppressLint
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.support.v4.util.ArrayMap
import android.support.v4.util.ArraySet
import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.FeatureTags
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.obvivik.tablet.billing.NetworkUsageReader
import com.obvivik.tablet.billing.AppUsageStatsProvider
import com.obvivik.tablet.billing.TimeRange
import com.avast.android.appinfo.AppInfo
import com.avast.android.mobilesecurity.battery.BatteryUsageProvider
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import javax.inject.Inject

class AppDetailFragmentViewModel @Inject constructor(
        private val batteryPowerProvider: BatteryUsageProvider,
        private val dataUsageProvider: NetworkUsageReader,
        private val settings: AppSettings) : ViewModel() {

    /**
     * Loaded from the battery provider on the first percentage calculation and reloaded only while
     * it stays empty, so later figures reuse the first snapshot.
     */
    private val batteryUsageCache: ArrayMap<String, Double> by lazy {
        ArrayMap<String, Double>()
    }

    private val openedAppsCache: ArraySet<String> by lazy {
        ArraySet<String>()
    }

    /**
     * A request equal to a cached key is answered synchronously, without querying the usage
     * provider.
     */
    private val usageStatsCache: MutableMap<AppDetailRequest, AppUsageInfo> by lazy {
        mutableMapOf<AppDetailRequest, AppUsageInfo>()
    }

    private val requestedInterval: MutableLiveData<AppDetailRequest> by lazy {
        MutableLiveData<AppDetailRequest>()
    }

    private val requestedPackage: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val usageLiveData: LiveData<AppUsageInfo> =
            Transformations.switchMap(requestedInterval) { request ->
                val result = MutableLiveData<AppUsageInfo>()

                // A blank package yields a LiveData that never receives a value, so observers get
                // nothing rather than an empty AppUsageInfo.
                if (request.packageName.isBlank()) {
                    return@switchMap result
                }

                val cached = usageStatsCache[request]

                if (cached != null) {
                    result.value = cached
                    return@switchMap result
                }

                // Without a provider, observers get a default AppUsageInfo immediately and nothing
                // is cached, so a later identical request checks again.
                val usageDao = AppInfo.getAppUsageStatsProvider()

                if (usageDao == null) {
                    result.value = AppUsageInfo()
                    return@switchMap result
                }

                fetchUsageStats(request, usageDao, result)
                result
            }

    @SuppressLint("CheckResult")
    private fun fetchUsageStats(request: AppDetailRequest, usageDao: AppUsageStatsProvider,
            result: MutableLiveData<AppUsageInfo>) {
        val now = System.currentTimeMillis()
        // interval 1 looks back six days, interval 2 thirty days
        val fromTime = when (request.interval) {
            1 -> now - 518400000L
            2 -> now - 2592000000L
            else -> now
        }
        val packageName = request.packageName

        // Both queries run on the IO thread and are combined only if both succeed; if either one
        // throws, the error consumer runs instead.
        Single.zip(
                Single.fromCallable<Long> { usageDao.getLastUsage(packageName) },
                Single.fromCallable<Long> { usageDao.getUsageTimeBetween(packageName, fromTime, now) },
                BiFunction<Long, Long, AppUsageInfo> { lastOpened, totalUsageTime ->
                    AppUsageInfo(lastOpened, totalUsageTime)
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<AppUsageInfo> {
                            // Only successful results are cached.
                            usageStatsCache[request] = it
                            result.setValue(it)
                        },
                        Consumer<Throwable> {
                            FeatureTags.appInfo.log(it,
                                    "Can't get usage stats data. Request = $request")
                            // A failure is logged and replaced with a default AppUsageInfo, which
                            // is not cached, so the same request is retried next time.
                            result.setValue(AppUsageInfo())
                        }
                )
    }

    fun requestUsage(interval: Int, packageName: String) {
        // This uses the value setter, so it must be called on the main thread; each call re-runs
        // usageLiveData's switchMap.
        requestedInterval.value = AppDetailRequest(interval, packageName)
    }

    @SuppressLint("CheckResult")
    fun getOpenedApps(): LiveData<Set<String>> {
        val result = MutableLiveData<Set<String>>()
        if (!openedAppsCache.isEmpty()) {
            // This hands out a copy so that callers cannot change the cache.
            result.value = ArraySet(openedAppsCache)
        } else {
            Single.fromCallable<Set<String>> {
                // A missing provider gives an empty set rather than an error.
                AppInfo.getAppUsageStatsProvider()
                        ?.getPackageNames(computeThirtyDaysAgo()) ?: emptySet()
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            Consumer<Set<String>> {
                                // An empty result is not cached, so the next call queries again; a
                                // non-empty result replaces the whole cache.
                                if (it.isNotEmpty()) {
                                    openedAppsCache.clear()
                                    openedAppsCache.addAll(it)
                                }
                                result.value = it
                            },
                            Consumer<Throwable> { throwable ->
                                FeatureTags.appInfo.log(throwable, "Can't get all opened apps.")
                                result.value = emptySet()
                            }
                    )
        }

        return result
    }

    fun requestPackage(packageName: String) {
        // This drives both getUsageTimes and getUsagePercentages and must be called on the main
        // thread.
        requestedPackage.value = packageName
    }

    @SuppressLint("CheckResult")
    fun getUsageTimes(): LiveData<Pair<Long, Long>> {
        // Each call builds a new LiveData chained to requestedPackage.
        return Transformations.switchMap(requestedPackage) packageName@{ packageName ->
            val result = MutableLiveData<Pair<Long, Long>>()

            // The range is read from settings each time a package is pushed, so a changed
            // usageRange takes effect on the next request.
            val periodStart = TimeRange.getStart(settings.dataUsage.usageRange)
            val periodEnd = TimeRange.getEnd(settings.dataUsage.usageRange)
            val reader = dataUsageProvider
            // network type 0 is mobile data, 1 is Wi-Fi
            Single.zip(
                    Single.fromCallable<Long> {
                        reader.getUsedBytesForPackage(0, periodStart, periodEnd, packageName)
                    },
                    Single.fromCallable<Long> {
                        reader.getUsedBytesForPackage(1, periodStart, periodEnd, packageName)
                    },
                    BiFunction<Long, Long, Pair<Long, Long>> { mobileUsage, wifiUsage ->
                        mobileUsage to wifiUsage
                    }
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Pair<Long, Long>> { result.value = it },
                            Consumer<Throwable> { throwable ->
                                FeatureTags.appInfo.log(throwable,
                                        "Can't get data usage. Package = $packageName")
                            })

            return@packageName result
        }
    }

    fun getUsagePercentages(): LiveData<Double> {
        return Transformations.switchMap(requestedPackage) { packageName ->
            val result = MutableLiveData<Double>()

            Single.fromCallable<Double> { calculatePercent(packageName) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Double> { result.value = it },
                            Consumer<Throwable> { throwable ->
                                FeatureTags.appInfo.log(throwable,
                                        "Can't get battery usage. Package = $packageName")
                            })

            result
        }
    }

    /**
     * Runs on the IO thread. For example, a cache of {a: 30.0, b: 10.0} gives 30 / 40 * 100 = 75.0
     * for a and 0.0 for an unknown package.
     */
    private fun calculatePercent(packageName: String): Double {
        synchronized(batteryUsageCache) {
            if (batteryUsageCache.isEmpty()) {
                batteryUsageCache.putAll(batteryPowerProvider.packageUsage)
            }
        }

        // The sum and the lookup both use one snapshot, so they agree even if the shared map
        // changes meanwhile.
        val cacheCopy = synchronized(batteryUsageCache) { ArrayMap<String, Double>(batteryUsageCache) }
        val summaryUsage = cacheCopy.values.sum()

        // also covers a NaN sum
        if (!(summaryUsage > 0)) {
            // A zero or negative total returns 0.0 instead of dividing by it.
            return 0.0
        }

        val appUsage = cacheCopy.entries.firstOrNull { it.key == packageName }?.value ?: 0.0
        return appUsage / summaryUsage * 100
    }

    companion object {
        /**
         * Sets the lower time bound for the packages listed by getOpenedApps.
         */
        private fun computeThirtyDaysAgo(): Long =
                System.currentTimeMillis() - 2592000000L
    }
}
