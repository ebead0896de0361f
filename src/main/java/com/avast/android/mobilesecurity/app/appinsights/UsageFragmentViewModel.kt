/*
 * Publishes aggregated app usage statistics, as a map from Long keys to stat lists, for the chosen
 * interval through LiveData. Changing the interval re-runs a switchMap that first checks a
 * per-interval in-memory cache, then queries the usage stats provider on an IO thread and
 * publishes the result on the main thread. Only non-empty results are cached, so an empty or
 * failed load publishes an empty map and the next request for that interval queries again.
 * Clearing the view model also clears the provider.
 */
package com.avast.android.mobilesecurity.app.appinsights

import android.annotation.SuppressLint
import android.app.usage.UsageStatsManager
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import com.obvivik.tablet.billing.AggregatedUsageStats
import com.obvivik.tablet.billing.AppUsageStatsProvider
import io.reactivex.Single
import com.obvivik.tablet.billing.FeatureTags
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.avast.android.appinfo.AppInfo
import java.util.concurrent.TimeUnit

class UsageFragmentViewModel : ViewModel() {

    /**
     * Keyed by the UsageStatsManager interval constant and kept only for this view model's
     * lifetime.
     */
    private val cache: MutableMap<Int, Map<Long, List<AggregatedUsageStats>>> by lazy { mutableMapOf<Int, Map<Long, List<AggregatedUsageStats>>>() }

    /**
     * Starts at INTERVAL_DAILY, so usageStats emits a value as soon as it is observed, even if
     * setInterval is never called.
     */
    private val requestedInterval: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>().apply {
            value = UsageStatsManager.INTERVAL_DAILY
        }
    }

    /**
     * Each interval change yields a fresh LiveData and switchMap detaches the previous one, so a
     * late result for an earlier interval reaches a LiveData nobody observes.
     */
    val usageStats: LiveData<Map<Long, List<AggregatedUsageStats>>> = Transformations.switchMap(requestedInterval) {
        val result = MutableLiveData<Map<Long, List<AggregatedUsageStats>>>()


        val savedValue = cache[it]
        when {
            savedValue != null -> result.value = savedValue
            else -> {
                val appUsageStatsProvider = AppInfo.getAppUsageStatsProvider()
                // Without a provider the result is an empty map at once, and nothing is cached.
                if (appUsageStatsProvider == null) {
                    result.value = emptyMap()
                } else {
                    loadAggregatedUsage(it, appUsageStatsProvider, result)
                }
            }
        }
        result
    }

    fun setInterval(interval: Int) {
        requestedInterval.value = interval
    }

    override fun onCleared() {
        AppInfo.getAppUsageStatsProvider()?.clear()
    }

    @SuppressLint("CheckResult")
    private fun loadAggregatedUsage(interval: Int, appUsageDao: AppUsageStatsProvider, result: MutableLiveData<Map<Long, List<AggregatedUsageStats>>>) {
        val end = System.currentTimeMillis()
        // The window ends now; weekly starts 6 days earlier and monthly 30 days earlier, while
        // daily and any other value give start equal to end.
        val start = when (interval) {
            UsageStatsManager.INTERVAL_WEEKLY -> {
                end - TimeUnit.DAYS.toMillis(6)
            }
            UsageStatsManager.INTERVAL_MONTHLY -> {
                end - TimeUnit.DAYS.toMillis(30)
            }
            else -> {
                end
            }
        }

        // Loading runs on the IO scheduler and the result is delivered on the main thread, which
        // setting result.value requires.
        Single.fromCallable { appUsageDao.getUsageStats(start, end) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { aggregatedUsageStats ->
                            //only cache valid result
                            if (aggregatedUsageStats.isNotEmpty()) {
                                cache[interval] = aggregatedUsageStats
                            }

                            result.value = aggregatedUsageStats
                        },
                        { exception ->
                            FeatureTags.appInfo.e(exception, "Can't get AggregatedUsageStats. Interval = $interval")
                            // On failure the error is logged and an empty map is published, so
                            // observers always get a value.
                            result.value = emptyMap()
                        })
    }
}
