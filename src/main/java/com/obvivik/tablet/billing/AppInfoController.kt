/*
 * Keeps the stored app-usage preference and the AppInfo library's usage and tracking switches in
 * step, and answers whether usage and tracking may run. All dependencies are Lazy, so config,
 * consent and settings are resolved only when a method first needs them.
 */
package com.obvivik.tablet.billing

import android.content.Context
import android.os.Build
import com.avast.android.appinfo.AppInfo
import com.avast.android.dagger.Application
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppInfoController @Inject constructor(
    @Application private val context: Context,
    private val appInfoConfigProvider: Lazy<AppInfoConfigConverter>,
    private val gdprConsentStateProvider: Lazy<ConsentStateProvider>,
    private val settings: Lazy<AppSettings>
) {

    /**
     * If enabling is requested while isUsageAccessGranted is false, this forces both the setting
     * and AppInfo off and returns false. Every other call stores and applies the value as given
     * and returns true.
     */
    fun setUsageEnabled(enabled: Boolean): Boolean {
        if (enabled && !isUsageAccessGranted) {
            settings.get().usageSettings.isEnabled = false
            AppInfo.setAppUsageEnabled(false)
            return false
        } else {
            settings.get().usageSettings.isEnabled = enabled
            AppInfo.setAppUsageEnabled(enabled)
            return true
        }
    }

    val isUsageEnabled: Boolean
        get() = settings.get().usageSettings.isEnabled && isUsageStatsPermitted()


    private fun isUsageStatsPermitted(): Boolean {
        // if it is Lollipop and above, check permission
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || UsageAccessUtils.hasUsageStats(
            context
        )
    }

    val isUsageAccessGranted: Boolean
        get() = appInfoConfigProvider.get().isAppInfoEnabled &&
                // if it is Lollipop and above, check permission
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || UsageAccessUtils.hasUsageAccess(
                    context
                ))

    fun isTrackingAllowed(): Boolean {
        val provider = gdprConsentStateProvider.get()
        val usageConsent: Boolean? = provider.usageConsent
        val adsConsent: Boolean? = provider.adsConsent
        val isGdprAccepted: Boolean = provider.isGdprAccepted
        // A null consent counts as given, but GDPR acceptance must be true. For example, usage
        // null with ads false gives false.
        return (usageConsent == null || usageConsent) && (adsConsent == null || adsConsent) && isGdprAccepted
    }

    fun applyTrackingState() {
        val isTrackingAllowed = isTrackingAllowed()
        AppInfo.setTrackingEnabled(isTrackingAllowed)
    }

    /**
     * Refresh the tracking of app usage.
     */
    fun refreshUsageTracking() {
        // Toggling off then on re-runs the access check inside setUsageEnabled, so this call can
        // leave usage disabled.
        if (settings.get().usageSettings.isEnabled) {
            setUsageEnabled(false)
            setUsageEnabled(true)
        }
    }
}
