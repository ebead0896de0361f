/*
 * Initialises the AppInfo library once, passing the config, helpers and the current usage and
 * tracking state.
 */
package com.obvivik.tablet.billing

import android.content.Context
import com.avast.android.appinfo.AppInfo
import com.avast.android.appinfo.UsedResources
import com.avast.android.burger.Burger
import com.avast.android.dagger.Application
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppInfoInitializer @Inject constructor(
    @Application private val context: Context,
    private val appInfoConfigProvider: Lazy<AppInfoConfigConverter>,
    private val appInfoController: Lazy<AppInfoController>,
    private val burger: Lazy<Burger>,
    private val ffl2Manager: Lazy<Ffl2Manager>
) {
    private var isInitialized: Boolean = false

    /**
     * Guarded by synchronization and the isInitialized flag, so concurrent callers cannot run
     * AppInfo.init twice. Later calls return without effect, so usage or tracking changes made
     * after the first call are not passed on here.
     */
    @Synchronized
    fun initialize() {
        if (!isInitialized) {
            val appInfoConfig = appInfoConfigProvider.get()
            val appInfoController = appInfoController.get()

            AppInfo.init(
                context, appInfoConfig, burger.get(), ffl2Manager.get(),
                UsedResources().apply { start(context) },
                appInfoController.isUsageEnabled,
                appInfoController.isTrackingAllowed()
            )

            isInitialized = true
        }
    }
}
