/*
 * Exposes two gates on startup state, built from EULA acceptance, license status and onboarding
 * progress. isActive is a pure read, while reading isPending can mark the offer as shown in
 * settings.
 */
package com.avast.android.mobilesecurity.base

import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.ToggleableState
import com.avast.android.mobilesecurity.eula.EulaHelper
import com.avast.android.mobilesecurity.subscription.LicenseStatus
import javax.inject.Inject

class AppStartupGate @Inject constructor(
    private val eulaHelper: EulaHelper,
    private val settings: AppSettings,
    private val licenseCheckHelper: LicenseStatus
) : ToggleableState {

    override val isActive: Boolean
        get() = eulaHelper.isEulaAccepted() && !licenseCheckHelper.isLicensed && !settings.getOnboarding().isFinished()

    override val isPending: Boolean
        get() {
            val licenseInfo = licenseCheckHelper.licenseInfo
            val isLicensed = licenseCheckHelper.isLicensed
            var pending = false
            val hasSurplusSku = licenseInfo?.sku != null && (!isLicensed)
            val onboardingFinished = settings.getOnboarding().isFinished()
            val alreadyShown = settings.getOffers().getLastShownTime() > 0L

            // Pending only when the EULA is accepted, the app is unlicensed and getLastShownTime
            // is not positive. If onboarding is unfinished and a SKU exists, the offer is marked
            // shown and false is returned instead.
            if (eulaHelper.isEulaAccepted() && !isLicensed && !alreadyShown) {
                if (!onboardingFinished && hasSurplusSku) {
                    settings.getOffers().markShown()
                } else {
                    pending = true
                }
            }
            return pending
        }
}
