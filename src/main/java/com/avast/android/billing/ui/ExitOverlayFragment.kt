/*
 * Renders exit overlay offers through a pluggable BillingScreen UI provider on top of
 * BaseBillingFragment. create stores the offers in the given Bundle and attaches it as the
 * arguments. restoreFromArguments reads the theme and offers back and pushes the theme into
 * uiProvider, so it relies on a provider being set already. initUiProvider chooses the provider
 * class by name and creates it by reflection, falling back to the pro exit overlay screen (ExitOverlayScreen.Pro).
 */
package com.avast.android.billing.ui

import android.os.Bundle
import com.obvivik.tablet.billing.BaseBillingFragment
import com.obvivik.tablet.billing.BillingScreen
import com.obvivik.tablet.billing.ExitOverlayScreen
import com.avast.android.billing.api.model.screen.IExitOverlayScreenTheme
import com.avast.android.campaigns.SubscriptionOffer

class ExitOverlayFragment : BaseBillingFragment<IExitOverlayScreenTheme>() {
    /**
     * Choosing a SKU triggers nothing extra on this screen.
     */
    override fun onSkuSelected(selectedSku: String) {}

    override fun readArguments(args: Bundle) {
        // Same key that NativeExitOverlayActivity.putCampaignExtras writes.
        screenTheme = args.getParcelable<IExitOverlayScreenTheme>("ARG_BILLING_NATIVE_IAB_SCREEN")
        val subscriptionOffers = args.getParcelableArrayList<SubscriptionOffer>("com.avast.android.campaigns.offers")
        offers = subscriptionOffers
        // Copied into a local so the null check holds for the call below.
        val screenTheme = screenTheme
        if (screenTheme != null) {
            uiProvider.setTheme(screenTheme)
        }
    }

    override fun initUiProvider() {
        try {
            // A null name falls back to the ExitOverlayScreen.Pro class name.
            val className = nativeUiProvider ?: ExitOverlayScreen.Pro::class.java.getName()

            val providerClass = Class.forName(className)
            // A class that loads but does not implement BillingScreen leaves the provider
            // untouched.
            if (BillingScreen::class.java!!.isAssignableFrom(providerClass)) {
                val provider = providerClass.newInstance()
                uiProvider = provider as BillingScreen<IExitOverlayScreenTheme>
            }
        } catch (e: ClassNotFoundException) {
            uiProvider = ExitOverlayScreen.Pro()
            nativeUiProvider = uiProvider.javaClass.getName()
        } catch (e: IllegalAccessException) {
            uiProvider = ExitOverlayScreen.Pro()
            nativeUiProvider = uiProvider.javaClass.getName()
        } catch (e: java.lang.InstantiationException) {
            uiProvider = ExitOverlayScreen.Pro()
            nativeUiProvider = uiProvider.javaClass.getName()
        }

    }

    override fun getProviderName(): String = "native_exit_overlay"

    override fun getPriority(): Int = 5


    companion object {

        fun create(offers: ArrayList<SubscriptionOffer>, extras: Bundle): ExitOverlayFragment {
            // Adds the offers to the caller's Bundle itself, which then becomes the fragment
            // arguments.
            extras.putParcelableArrayList("com.avast.android.campaigns.offers", offers)
            val fragment = ExitOverlayFragment()
            fragment.arguments = extras
            return fragment
        }
    }
}
