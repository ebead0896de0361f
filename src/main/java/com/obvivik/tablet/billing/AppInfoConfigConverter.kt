/*
 * Turns a remote configuration object into a Bundle of app-info settings and reports whether app
 * info is enabled. buildBundle casts its argument and delegates to its typed overload, which reads each
 * value from the AppInfo section with a fallback default. Every feature flag written to the bundle
 * is ANDed with appInfoEnabled, so turning that one value off switches them all off. The two
 * intervals are read independently of it.
 */
package com.obvivik.tablet.billing

import android.os.Bundle
import com.avast.android.mobilesecurity.shepherd2.getBooleanConfig
import com.avast.android.mobilesecurity.shepherd2.getLongConfig
import com.avast.android.shepherd2.Shepherd2Client
import com.avast.android.shepherd2.Shepherd2Config
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppInfoConfigConverter @Inject constructor() : ConfigBundleConverter() {


    override fun buildBundle(newConfig: Any): Bundle {
        // An argument of any other type makes this cast throw ClassCastException.
        return buildBundle(newConfig as Shepherd2Config)
    }

    protected fun buildBundle(newConfig: Shepherd2Config): Bundle {
        val data = Bundle()

        val appInfoEnabled =
            SHOULD_USE_SHEPHERD.getBooleanConfig(APP_INFO_ENABLED, false, newConfig)
        val packageListenerEnabled = appInfoEnabled && SHOULD_USE_SHEPHERD.getBooleanConfig(PACKAGE_LISTENER_ENABLED, false, newConfig
        )
        data.putBoolean(PACKAGE_LISTENER_ENABLED, packageListenerEnabled)

        // The default is 604800000 ms, which is 7 days. The value is always written, under the
        // literal key scanAppServiceInterval rather than the key it was read from.
        val scanAppServiceInterval = SHOULD_USE_SHEPHERD.getLongConfig(SCAN_APP_SERVICE_UPDATE_INTERVAL,
            604800000L, newConfig
        )
        data.putLong("scanAppServiceInterval", scanAppServiceInterval)

        data.putBoolean(
            SCAN_APP_SERVICE_ENABLED,
            appInfoEnabled && SHOULD_USE_SHEPHERD.getBooleanConfig(SCAN_APP_SERVICE_ENABLED, false, newConfig)
        )
        data.putBoolean(
            APP_USAGE_ENABLED,
            appInfoEnabled && SHOULD_USE_SHEPHERD.getBooleanConfig(APP_USAGE_ENABLED, false, newConfig)
        )

        val appUsageReportingInterval = SHOULD_USE_SHEPHERD.getLongConfig(APP_USAGE_REPORTING_INTERVAL,
            14400000L, newConfig
        )
        // Only a positive interval is stored, so zero or a negative value leaves the key absent
        // from the bundle; the default is 14400000 ms, which is 4 hours.
        if (appUsageReportingInterval > 0L) {
            data.putLong(APP_USAGE_REPORTING_INTERVAL, appUsageReportingInterval)
        }

        data.putBoolean(
            TRACKING_ENABLED,
            appInfoEnabled && SHOULD_USE_SHEPHERD.getBooleanConfig(TRACKING_ENABLED, false, newConfig)
        )

        return data
    }

    /**
     * @return true if App Info or App Usage components are enabled
     */
    val isAppInfoEnabled: Boolean
        get() {
            val config = Shepherd2Client.getConfig()
            return SHOULD_USE_SHEPHERD.getBooleanConfig(APP_INFO_ENABLED, false, config) ||
                    SHOULD_USE_SHEPHERD.getBooleanConfig(APP_USAGE_ENABLED)
        }

    companion object {
        private const val SHOULD_USE_SHEPHERD = "AppInfo"
        private const val APP_INFO_ENABLED = "appInfoEnabled"
        private const val PACKAGE_LISTENER_ENABLED = "packageListenerEnabled"
        private const val SCAN_APP_SERVICE_ENABLED = "scanAppServiceEnabled"
        private const val SCAN_APP_SERVICE_UPDATE_INTERVAL = "scanAppServiceUpdateInterval"
        private const val APP_USAGE_ENABLED = "appUsageServiceEnabled"
        private const val APP_USAGE_REPORTING_INTERVAL =
            "appUsageReportingInterval" // interval in milliseconds
        private const val TRACKING_ENABLED = "trackingEnabled"
    }
}
