/*
 * Decides whether to preload the results ad popup. It stops early for licensed users, when the
 * results popup feature is off, or when the stored popup time is missing or under a day old. The
 * dependencies are Lazy, so each one is only resolved once the earlier checks pass.
 */
package com.avast.android.mobilesecurity.feed

import com.obvivik.tablet.billing.DashboardPopupManager
import com.obvivik.tablet.billing.FeatureTags
import com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController
import com.avast.android.mobilesecurity.subscription.LicenseStatus
import com.avast.android.mobilesecurity.util.Clock
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named

/**
 * Preloads the results ad popup.
 */
class PopupPreloader @Inject constructor(
    @Named("results_ad_popup") private val adPopupProvider: Lazy<InterstitialAdController>,
    private val popupController: Lazy<DashboardPopupManager>,
    private val licenceCheckHelper: Lazy<LicenseStatus>
) {

    fun preloadPopups() {
        // PRO check
        if (licenceCheckHelper.get().isLicensed()) {
            FeatureTags.dashboardPopup.debug("[Results] User is PRO. Don't load any popup.")
            return
        }

        val popupManager = popupController.get()

        // is feature enabled
        if (!popupManager.isResultsFeedPopupEnabled()) {
            FeatureTags.dashboardPopup.debug("[Results] Popups are disabled.")
            return
        }

        // at least a day since the stored time
        val lastPopupTime = popupManager.getLastPopupTime()
        // 24*60*60*1000 is 86,400,000 ms, one day; a stored time of 1,000 allows loading once
        // Clock.now() reaches 86,401,000, and a stored time of 0 never loads.
        if (lastPopupTime > 0 && lastPopupTime + (24 * 60 * 60 * 1000) <= Clock.now()) {
            adPopupProvider.get().loadIfNeeded()
            FeatureTags.dashboardPopup.debug("[Results] Going to preload popups.")
        } else {
            FeatureTags.dashboardPopup.debug("[Results] No popups right after install.")
        }
    }
}
