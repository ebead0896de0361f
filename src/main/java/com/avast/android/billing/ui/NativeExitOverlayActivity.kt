/*
 * Shows the exit overlay as a native purchase screen on top of the shared BasePurchaseActivity
 * flow. It takes its ExitOverlayConfig from mAlphaBilling and also hands it to mModel. When offers
 * load, it bundles the launch extras, the screen theme and the UI provider class name with the
 * offers into the arguments of an ExitOverlayFragment and shows that page. The static start method
 * launches it from any Context.
 */
package com.avast.android.billing.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.view.Menu
import com.obvivik.tablet.billing.BillingResources
import com.obvivik.tablet.billing.BillingLog
import com.obvivik.tablet.billing.OfferRepository
import com.avast.android.billing.BillingController
import com.obvivik.tablet.billing.ScreenConfig
import com.avast.android.billing.api.model.screen.IScreenColorTheme
import com.avast.android.billing.api.model.screen.IScreenTheme
import com.avast.android.billing.dagger.ComponentHolder
import com.avast.android.campaigns.SubscriptionOffer

class NativeExitOverlayActivity : BasePurchaseActivity<OfferRepository, BillingController, ExitOverlayConfig, ExitOverlayScreenTheme>() {

    /**
     * Delegates to reattachTasks, so every config it creates is also stored on the model.
     */
    public override fun createConfig(): ExitOverlayConfig {
        return reattachTasks()
    }

    override fun putCampaignExtras(bundle: Bundle) {
        super.putCampaignExtras(bundle)
        // Launch extras are copied first and the two keys below are written after, so the theme
        // and provider always come from the current mScreenConfig.
        bundle.putAll(intent.extras)
        // The theme is stored as a Parcelable under the key that
        // ExitOverlayFragment.restoreFromArguments reads back.
        bundle.putParcelable("ARG_BILLING_NATIVE_IAB_SCREEN", mConfig.screenTheme as Parcelable)
        bundle.putString("config.nativeUiProvider", mConfig.nativeUiProvider)
    }

    fun reattachTasks(): ExitOverlayConfig {
        val exitOverlayConfig = mAlphaBilling.exitOverlayConfig
        mViewModel.setExitOverlayConfig(exitOverlayConfig)
        return exitOverlayConfig
    }

    override fun injectDependencies() {
        val component = ComponentHolder.getComponent()
        // Without a component the activity logs, finishes and returns before inject, leaving its
        // fields unset.
        if (component == null) {
            BillingLog.log.e("Unable to start activity %s", NativeExitOverlayActivity::class.java.simpleName)
            finish()
            return
        }
        component.inject(this)
    }

    override fun getLayoutResId(): Int = BillingResources.Layouts.exit_overlay_main

    /**
     * Wraps the offers in a FragmentLoadTask whose fragment is built by
     * ExitOverlayFragment.create.
     */
    override fun createOffersTask(offers: ArrayList<SubscriptionOffer>, args: Bundle): FragmentLoadTask {
        return OffersFragmentProvider(this, offers, args)
    }

    override fun isRefreshOnStart(): Boolean = true

    override fun onViewsReady() {

    }

    /**
     * Returns true without adding items, so no menu entries appear.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun sendCampaignIntent() {

    }

    override fun loadOffers() {
        val offers = mOffersProviderLazy.get().subscriptionOffers
        // An empty offer list is logged and reported through finishWithFailure.
        if (offers.isEmpty()) {
            BillingLog.log.d("Subscription offers were empty for " + NativeExitOverlayActivity::class.java.simpleName)
            finishWithFailure()
            return
        }
        val args = Bundle()
        putCampaignExtras(args)
        // create adds the offers to args, so the fragment receives the offers and the campaign
        // extras in one Bundle.
        val fragment = ExitOverlayFragment.create(offers, args)

        showPageFragment(fragment)
    }

    override fun resolveColorTheme(configHolder: IScreenTheme): IScreenColorTheme {
        // With both themes set the secondary one wins; with only a primary theme, the primary one
        // is used.
        return configHolder.secondaryColors ?: configHolder.primaryColors
    }

    private class OffersFragmentProvider(callback: NativeExitOverlayActivity, offers: ArrayList<SubscriptionOffer>, params: Bundle) : FragmentLoadTask(callback, offers, params) {

        override fun createFragment(): Fragment {
            return ExitOverlayFragment.create(offers, arguments)
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context, extras: Bundle) {

            // The extras travel in the intent and reach putCampaignExtras through intent.extras.
            val intent = Intent(context, NativeExitOverlayActivity::class.java)
            if (context !is Activity) {
                // if the context is not an activity, add the new task flag
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtras(extras)

            context.startActivity(intent)
        }
    }
}
