/*
 * Drives a native purchase screen. bindViews captures the context and the required views,
 * onViewCreated forwards scroll offsets to the campaign listener, and showOffers keeps only the
 * offers whose SKU getTierLabels lists. The first showOffers call builds the feature list once.
 * Subclasses extend addFeatureGroups to append plan controls and extend showOffers to fill prices
 * and savings text after the base has refreshed offers. Tier SKUs come from the OfferTierProvider
 * each concrete screen delegates to, keyed by (plan position, card index) pairs, so bindViews must
 * run before anything else.
 */
package com.obvivik.tablet.billing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.obvivik.tablet.R
import com.avast.android.billing.api.model.screen.IPurchaseScreenTheme
import com.avast.android.campaigns.ContentScrollListener
import com.avast.android.campaigns.SubscriptionOffer
import com.avast.android.mobilesecurity.app.billingnative.Sku
import com.avast.android.mobilesecurity.app.billingnative.view.FeaturesGroupView
import com.avast.android.mobilesecurity.app.billingnative.view.NativePlanButtons
import com.avast.android.mobilesecurity.app.billingnative.view.NativeTwoCardsHorizontal
import com.avast.android.mobilesecurity.app.billingnative.view.NativeTwoCardsHorizontalSimple
import com.avast.android.mobilesecurity.app.billingnative.view.SubscribeClickListener
import com.avast.android.mobilesecurity.util.hideOrSetVisibility
import com.avast.android.mobilesecurity.util.inflateView
import com.avast.android.mobilesecurity.util.showOrSetVisibility

abstract class BaseNativePurchaseScreen : OfferTierProvider, BillingScreen<IPurchaseScreenTheme> {

    private lateinit var screenTheme: IPurchaseScreenTheme
    /**
     * Read on every scroll event, so setScrollListener can replace or clear it at any time.
     */
    private var campaignListener: ContentScrollListener? = null
    /**
     * Guards addFeatureGroups so that repeated showOffers calls refresh data without adding
     * duplicate views.
     */
    private var contentInitialized = false

    /**
     * These are assigned in bindViews; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var contentView: ViewGroup
    lateinit var progressView: View
    lateinit var scrollView: View
    lateinit var featureGroupContainer: ViewGroup
    lateinit var optionSelectedListener: PurchaseCallback
    /**
     * Replaced on every showOffers call; subclasses read it only after super.showOffers has
     * assigned it.
     */
    lateinit var offers: Map<String, PurchaseOffer>

    /**
     * Lazily built from context, so the first use must come after bindViews.
     */
    internal val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    open fun isMultiplatformGroupVisible() = false

    override fun setTheme(screenTheme: IPurchaseScreenTheme) {
        this.screenTheme = screenTheme
    }

    override fun setClickListener(onOptionSelected: PurchaseCallback) {
        optionSelectedListener = onOptionSelected
    }

    override fun setScrollListener(listener: ContentScrollListener?) {
        campaignListener = listener
    }

    override fun getLayoutId() = R.layout.view_niab_layout

    /**
     * Each required view is looked up by id, and a missing one fails fast with
     * IllegalStateException instead of failing later on a lateinit access.
     */
    override fun bindViews(view: View) {
        context = view.context
        contentView = view.findViewById<LinearLayout>(R.id.content_view)
            ?: throw IllegalStateException("Missing `content_view` in parent layout.")
        scrollView = view.findViewById<ScrollView>(R.id.scroll_view)
            ?: throw IllegalStateException("Missing `scroll_view` in parent layout.")
        progressView = view.findViewById<FrameLayout>(R.id.progress_view)
            ?: throw IllegalStateException("Missing `progress_view` in parent layout.")
        featureGroupContainer = view.findViewById<LinearLayout>(R.id.feature_group_container)
            ?: throw IllegalStateException("Missing `feature_group_container` in parent layout.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The campaign listener is looked up on every scroll change, and a null listener makes the
        // callback a no-op.
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            campaignListener?.onScrollChanged(scrollView.scrollX, scrollView.scrollY)
        }
    }

    /**
     * Generate Map of purchase offers' options based on provided list
     *
     * @param alphaOffers list of provided offers
     */
    override fun showOffers(alphaOffers: ArrayList<SubscriptionOffer>) {
        // Offers whose SKU is not a tier value are dropped. If two offers share a SKU, associateBy
        // keeps the later one.
        this.offers = alphaOffers
            .filter { it.sku in getTierLabels(context).values }
            .associateBy({ it.sku as Sku }, { SubscriptionOfferMapper.toOption(it) })

        if (!contentInitialized) {
            addFeatureGroups()
            contentInitialized = true
        }
        // Both views follow whether any offer survived the filter, so an empty result keeps the
        // scroll content from being shown as filled.
        scrollView.showOrSetVisibility(visible = offers.isNotEmpty())
        progressView.hideOrSetVisibility(hidden = offers.isNotEmpty())
    }

    /**
     * Builds UI items for feature list
     * It's placed in separate method to allow overriding it by screens
     */
    open fun addFeatureGroups() {
        // One FeaturesGroupView is added per offer item, in the order getOfferItems returns them.
        getOfferItems(context).forEach { offerItem ->
            FeaturesGroupView(context).apply {
                setData(offerItem)
            }.also {
                featureGroupContainer.addView(it)
            }
        }

        if (isMultiplatformGroupVisible()) {
            featureGroupContainer.inflateView(R.layout.view_native_multiplatform_group)
                .apply {
                    // If the drawable is null, each of the six labels gets no left icon.
                    val drawable = DrawableLoader.getDrawable(
                        this@BaseNativePurchaseScreen.context,
                        R.drawable.ic_niab_check_white_16dp
                    )
                    listOf<TextView>(
                        findViewById(R.id.av_win)!!,
                        findViewById(R.id.sl_win)!!,
                        findViewById(R.id.av_mac)!!,
                        findViewById(R.id.sl_mac)!!,
                        findViewById(R.id.av_mob)!!,
                        findViewById(R.id.sl_mob)!!
                    ).forEach {
                        it.setCompoundDrawablesWithIntrinsicBounds(
                            drawable?.mutate(),
                            null,
                            null,
                            null
                        )
                    }
                }
        }
    }

    /**
     * A screen with two simple cards: card 0 is annual and card 1 is monthly, and both use the
     * key's first element as the card position.
     */
    abstract class TwoCardsSimpleScreen : BaseNativePurchaseScreen(),
        NativeTwoCardsHorizontalSimple.SubscribeClickListener {

        private lateinit var offerCard: NativeTwoCardsHorizontalSimple
        /**
         * mapKeys keeps only the first element of each pair key; when two pairs share it, the
         * later entry overwrites the earlier one.
         */
        private val skusMapping by lazy {
            getTierLabels(context).mapKeys { it.key.first }
        }

        override fun addFeatureGroups() {
            super.addFeatureGroups()
            // Runs after the base feature groups, so the card view is appended to contentView
            // below them.
            offerCard = (inflater.inflate(R.layout.view_niab_part_two_cards_horizontal_simple, contentView, false)
                    as NativeTwoCardsHorizontalSimple)
                    .apply {
                        setTitle(0, R.string.avast_native_iab_screen_offer_type_annual)
                        setTitle(1, R.string.avast_native_iab_screen_offer_type_monthly)
                        setButtonText(0, R.string.upgrade)
                        setButtonText(1, R.string.upgrade)
                        subscribeClickListener = this@TwoCardsSimpleScreen
                    }
            contentView.addView(offerCard)
        }

        override fun showOffers(alphaOffers: ArrayList<SubscriptionOffer>) {
            super.showOffers(alphaOffers)
            // A missing SKU or offer yields a null price. Index 0 gets the annual period label and
            // index 1 the monthly one.
            defaultIndexes.forEach {
                val price = offers[skusMapping[it]]?.localizedPrice
                offerCard.setPrice(it, price, getPricePeriodLabel(it))
            }
            // Savings compare the annual card's per-month price with the monthly card's; a null
            // save text is passed when there is no positive saving.
            val savePercent = calculateSavePercent(offers[skusMapping[0]], offers[skusMapping[1]])
            val buttonText = formatSaveText(context, savePercent)
            offerCard.setSaveText(buttonText)
        }

        override fun onPlanSelected(position: Int) {
            // A position with no mapped SKU returns without calling the callback.
            optionSelectedListener.onSkuSelected(skusMapping[position] ?: return)
        }
    }

    /**
     * These two differ only in the tier provider that supplies their SKU labels.
     */
    class SimpleOffersScreen : TwoCardsSimpleScreen(), OfferTierProvider by OfferTierProvider.ProTierProvider()
    class AlternateOffersScreen : TwoCardsSimpleScreen(), OfferTierProvider by OfferTierProvider.UltimateTierProvider()

    abstract class PlanButtonsScreen : BaseNativePurchaseScreen(), NativePlanButtons.OnPlanSelectionListener,
        SubscribeClickListener {

        private lateinit var planButtons: NativePlanButtons
        /**
         * Keys are (plan position, card index) pairs; see onPlanSelected and onSubscribeClick.
         */
        internal val skusMapping by lazy { getTierLabels(context) }

        override fun addFeatureGroups() {
            super.addFeatureGroups()
            // Plan button 0 is labelled annual and button 1 monthly, matching the first element of
            // the skusMapping keys.
            planButtons = (inflater.inflate(R.layout.view_niab_part_plan_buttons, contentView, false)
                    as NativePlanButtons)
                    .apply {
                        setPlanButtonText(0, R.string.avast_native_iab_screen_offer_type_annual)
                        setPlanButtonText(1, R.string.avast_native_iab_screen_offer_type_monthly)
                    }
            contentView.addView(planButtons)
        }

        override fun showOffers(alphaOffers: ArrayList<SubscriptionOffer>) {
            super.showOffers(alphaOffers)
            val savePercent = computeSaveValue()
            planButtons.setSaveText(formatSaveText(planButtons.context, savePercent))
            planButtons.planSelectionListener = this
            // Selecting button 0 and then calling onPlanSelected(0) directly ensures the annual
            // prices are filled after each showOffers.
            planButtons.selectButtonSilently(0)
            onPlanSelected(0)
        }

        private val selectedButton: Int
            get() = planButtons.selectedButton

        override fun onSubscribeClick(index: Int) {
            // The purchased SKU combines the currently selected plan with the clicked card; an
            // unmapped pair returns without calling the callback.
            optionSelectedListener.onSkuSelected(skusMapping[selectedButton to index] ?: return)
        }

        private fun computeSaveValue(): Int {
            // Tries card 1 (annual vs monthly) first and falls back to card 0 only when card 1
            // gives no positive saving, for example when one of its offers is missing.
            val firstOfferIndex = calculateSavePercent(
                offers[skusMapping[0 to 1]],
                offers[skusMapping[1 to 1]])
            return if (firstOfferIndex > 0) {
                firstOfferIndex
            } else {
                calculateSavePercent(
                    offers[skusMapping[0 to 0]],
                    offers[skusMapping[1 to 0]])
            }
        }
    }

    /**
     * Plan buttons pick the billing period, and the two cards show the per-tier prices for that
     * period.
     */
    class TwoCardsHorizontalScreen : PlanButtonsScreen(), OfferTierProvider by OfferTierProvider.ProUltimateTierProvider() {

        private lateinit var offerCards: NativeTwoCardsHorizontal

        override fun addFeatureGroups() {
            super.addFeatureGroups()
            offerCards = (inflater.inflate(R.layout.view_niab_part_two_cards_horizontal, contentView, false)
                    as NativeTwoCardsHorizontal)
                    .apply {
                        // Cards are set up in the order 1 then 0; each gets its tier title and
                        // feature ids from the tier provider.
                        cardIndexes.forEach {
                            setTitle(it, tiers.getOfferTitleResId(it))
                            setFeatures(it, tiers.getFeatureTitleResIds(it))
                            setButtonText(it, R.string.upgrade)
                        }
                        subscribeClickListener = this@TwoCardsHorizontalScreen
                    }
            contentView.addView(offerCards)
        }

        /**
         * Position is the selected plan button, so every card shows the price and period label of
         * that plan for its own tier.
         */
        override fun onPlanSelected(position: Int) {
            cardIndexes.forEach {
                val subId = skusMapping[position to it]
                // A null price results when the pair has no SKU or the SKU has no offer.
                val price = subId?.let{ offers[it]?.localizedPrice }
                offerCards.setPrice(it, price, getPricePeriodLabel(position))
            }
        }

        companion object {
            private val cardIndexes = listOf(1, 0)
            private val tiers = OfferTierProvider.ProUltimateTierProvider()
        }
    }

    companion object {
        private val defaultIndexes = listOf(0, 1)

        /**
         * The result is symmetric in its arguments because it uses the min and max monthly price,
         * not the argument order.
         */
        private fun calculateSavePercent(first: PurchaseOffer?, second: PurchaseOffer?): Int {
            val firstPeriod: Double = first?.monthPeriod ?: 0.0
            val secondPeriod: Double = second?.monthPeriod ?: 0.0
            // A null offer or a zero period gives 0, which later turns into no save text.
            if (firstPeriod != 0.0 && secondPeriod != 0.0) {
                // compare the per-month prices of both offers
                val firstMonthlyPrice = (first?.priceMicros ?: 0L).toDouble() / firstPeriod
                val secondMonthlyPrice = (second?.priceMicros ?: 0L).toDouble() / secondPeriod
                // Example: 12,000,000 micros over 12 months is 1,000,000 a month, and 2,000,000
                // over 1 month is 2,000,000; then 100 - 1,000,000*100/2,000,000 = 50. If both
                // prices are 0, the division gives NaN, and toInt turns it into 0.
                return (100 - Math.min(firstMonthlyPrice, secondMonthlyPrice) * 100 /
                        Math.max(firstMonthlyPrice, secondMonthlyPrice)).toInt()
            }
            return 0
        }

        /**
         * Only a positive percentage produces text; null tells the views to show no saving.
         */
        private fun formatSaveText(context: Context, savePercent: Int): String? {
            return if (savePercent > 0) {
                context.getString(R.string.avast_native_iab_screen_offer_discount_label_format, savePercent)
            } else {
                null
            }
        }

        /**
         * Any index other than 0, including card or plan 1, gets the monthly label.
         */
        private fun getPricePeriodLabel(index: Int): Int {
            return if (index == 0) {
                R.string.avast_native_iab_screen_price_period_annual
            } else {
                R.string.avast_native_iab_screen_price_period_monthly
            }
        }
    }
}
