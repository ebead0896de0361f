/*
 * Shows a full-screen exit offer for one discounted annual plan. The Pro and Ultimate variants
 * supply the icon, plan name, ribbon text and SKU. The host passes a theme through setTheme and a
 * PurchaseCallback through setClickListener. Both are stored in lateinit fields, so they must be
 * set before showOffers runs or any click handler fires. onViewCreated fills the layout's toolbar,
 * texts and button and wires the close icon and the button to the callback. On API 21 and later,
 * scrolling the content raises the toolbar's elevation step by step.
 */
package com.obvivik.tablet.billing

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.obvivik.tablet.R
import com.avast.android.billing.api.model.screen.IExitOverlayScreenTheme
import com.avast.android.campaigns.SubscriptionOffer
import com.avast.android.campaigns.ContentScrollListener
import com.avast.android.mobilesecurity.billing.SkuProviderFacade
import com.avast.android.ui.view.Toolbar

abstract class ExitOverlayScreen : BillingScreen<IExitOverlayScreenTheme> {
    /**
     * Assigned only by setTheme; showOffers reads it, so calling showOffers first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenTheme: IExitOverlayScreenTheme

    /**
     * Assigned only by setClickListener and read by both click handlers and by showOffers, so it
     * must be set before any of them runs.
     */
    lateinit var optionSelectedListener: PurchaseCallback

    override fun setTheme(theme: IExitOverlayScreenTheme) {
        screenTheme = theme
    }

    override fun getLayoutId(): Int {
        return R.layout.view_niab_exit_overlay_layout
    }

    override fun setScrollListener(entryContentScrollListener: ContentScrollListener) {
    }

    override fun setClickListener(clickListener: PurchaseCallback) {
        optionSelectedListener = clickListener
    }

    override fun bindViews(root: View) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Toolbar>(R.id.toolbar)!!.setTitle(R.string.exit_overlay_free_users_title)
        view.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationIcon(R.drawable.ui_ic_close)
        view.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@ExitOverlayScreen.optionSelectedListener
                        .onCancelled()
            }
        })
        bindScrollElevation(view.findViewById<ScrollView>(R.id.scroll_view)!!,
                view.findViewById<Toolbar>(R.id.toolbar)!!)
        view.findViewById<ImageView>(R.id.icon)!!.setImageResource(iconResId)
        view.findViewById<TextView>(R.id.plan_name)!!.setText(planNameResId)
        view.findViewById<TextView>(R.id.discount)!!.setText(discountResId)
        view.findViewById<TextView>(R.id.title)!!.setText(R.string.exit_overlay_free_users_wait_text)
        view.findViewById<TextView>(R.id.description)!!.setText(R.string.exit_overlay_free_users_explanation_text)
        view.findViewById<Button>(R.id.button)!!.setText(R.string.exit_overlay_free_users_button_text)
        view.findViewById<Button>(R.id.button)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(clickedView: View) {
                // getSku is called at click time with the view's context, so each subclass decides
                // which SKU is handed to the callback.
                this@ExitOverlayScreen.optionSelectedListener
                        .onPurchaseFailed(this@ExitOverlayScreen.getSku(view.context))
            }
        })
    }

    override fun showOffers(offers: ArrayList<SubscriptionOffer>) {
        // find returns the first match, so duplicate matching offers change nothing; the callback
        // is reached only when no offer matches.
        val offer = offers.find { it.sku == screenTheme.skuConfigs.firstOrNull()?.sku }
        if (offer == null) {
            // The themed offer isn't among the available offers.
            optionSelectedListener.onPurchased()
        }
    }

    /**
     * Raises the toolbar elevation as the content scrolls.
     */
    private fun bindScrollElevation(scrollView: ScrollView, toolbar: Toolbar) {
        // View elevation exists from API 21, so older devices keep a flat toolbar and register no
        // listener.
        if (Build.VERSION.SDK_INT < 21) {
            return
        }
        val offerElevation = scrollView.resources.getDimensionPixelSize(R.dimen.grid_1)
        // Full elevation is reached after scrolling twice the elevation size; if grid_1 resolved
        // to 8 px, the ramp would span 16 px.
        val offerAlphaDiff = offerElevation * 2
        scrollView.viewTreeObserver
                .addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
                    override fun onScrollChanged() {
                        val scrollY = scrollView.scrollY
                        if (scrollY >= offerAlphaDiff) {
                            toolbar.elevation = offerElevation.toFloat()
                        } else {
                            // The elevation ramps up linearly: with elevation 8 and ramp 16,
                            // scrollY 4 gives 4 / 16 * 8 = 2. If the dimension is 0, scrollY >= 0
                            // always takes the branch above, so this division never gets a zero
                            // divisor.
                            toolbar.elevation = scrollY.toFloat() / offerAlphaDiff * offerElevation
                        }
                    }
                })
    }

    abstract val planNameResId: Int

    abstract val iconResId: Int

    abstract val discountResId: Int

    abstract fun getSku(context: Context): String

    class Pro : ExitOverlayScreen() {
        override val planNameResId: Int
            get() = R.string.avast_native_iab_screen_offer_pro_title

        override val iconResId: Int
            get() = R.drawable.img_exit_overlay_tight

        override val discountResId: Int
            get() = R.string.exit_overlay_free_users_ribbon_text

        override fun getSku(context: Context): String {
            // Both variants call the same facade method and differ only in its boolean argument.
            return SkuProviderFacade.instance.getDiscountedAnnualSku(context, false)
        }
    }

    class Ultimate : ExitOverlayScreen() {
        override val planNameResId: Int
            get() = R.string.avast_native_iab_screen_offer_ultimate_title

        override val iconResId: Int
            get() = R.drawable.img_exit_overlay_wide

        override val discountResId: Int
            get() = R.string.exit_overlay_pro_users_ribbon_text

        override fun getSku(context: Context): String {
            return SkuProviderFacade.instance.getDiscountedAnnualSku(context, true)
        }
    }
}
