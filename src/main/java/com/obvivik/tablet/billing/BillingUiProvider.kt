/*
 * Chooses the purchase screen class and the exit overlay class, returned as class names. The
 * choice depends on a VPN flag injected by name and on the current licence state. Both methods use
 * the same three-way decision, so AlternateOffersScreen always goes with the Ultimate overlay and
 * the other screens go with Pro.
 */
package com.obvivik.tablet.billing

import com.avast.android.mobilesecurity.subscription.LicenseStatus
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named

interface BillingUiProvider {

    fun getPurchaseScreenClassName(trial: Boolean, highestPurchaseIntent: Boolean): String

    fun getExitOverlayClassName(trial: Boolean, highestPurchaseIntent: Boolean): String

    fun getProviderName(): String

    class DefaultBillingUiProvider @Inject constructor(
            @param:Named("vpn_enabled_flag") private val vpnEnabled: Boolean,
            private val licenseCheckHelper: Lazy<LicenseStatus>
    ) : BillingUiProvider {

        /**
         * Read through dagger's Lazy on every access. Because the when conditions short-circuit,
         * the licence status is fetched only when the VPN flag is set.
         */
        private val isLicensed: Boolean
            get() = licenseCheckHelper.get().isLicensed

        override fun getPurchaseScreenClassName(isFreeTrial: Boolean, isUltimate: Boolean): String {
            // Example: with VPN enabled, no licence and isUltimate false, this returns
            // TwoCardsHorizontalScreen and the overlay method returns Pro. If the user is licensed
            // or isUltimate is true, the results are AlternateOffersScreen and Ultimate.
            val layoutClassName = when {
                !vpnEnabled -> BaseNativePurchaseScreen.SimpleOffersScreen::class.java.name
                vpnEnabled && (isLicensed || isUltimate) -> BaseNativePurchaseScreen.AlternateOffersScreen::class.java.name
                else -> BaseNativePurchaseScreen.TwoCardsHorizontalScreen::class.java.name
            }
            return layoutClassName
        }

        override fun getExitOverlayClassName(isFreeTrial: Boolean, isUltimate: Boolean): String {
            val layoutClassName = when {
                !vpnEnabled -> ExitOverlayScreen.Pro::class.java.name
                vpnEnabled && (isLicensed || isUltimate) -> ExitOverlayScreen.Ultimate::class.java.name
                else  -> ExitOverlayScreen.Pro::class.java.name
            }
            return layoutClassName
        }

        override fun getProviderName(): String {
            return ""
        }

    }

}
