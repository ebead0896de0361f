/*
 * Base for campaign purchase screens that hand layout and views to a BillingScreen UI provider and
 * record each step of the purchase flow through the tracking helper. Subclasses must assign
 * uiProvider in initUiProvider, which onCreate calls before wiring the listeners. The host context
 * must implement ContentScrollListener, because campaignListener is set only in onAttach and
 * onCreate reads it. Once the activity exists, the fragment registers with a Registration
 * activity, which supplies the PurchaseFlowHandler used to start purchases. Purchase outcomes are
 * tracked first and then forwarded to campaignCallback when it is set.
 */
package com.obvivik.tablet.billing

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.avast.android.billing.api.model.screen.IScreenTheme
import com.avast.android.billing.api.model.screen.ISkuConfig
import com.avast.android.campaigns.ContentScrollListener
import com.avast.android.campaigns.OverlayListener
import com.avast.android.campaigns.PurchaseEventBuilder
import com.avast.android.campaigns.PurchaseFlowHandler
import com.avast.android.campaigns.PurchaseListener
import com.avast.android.campaigns.SubscriptionOffer
import com.avast.android.campaigns.fragment.BaseCampaignFragment
import com.avast.android.campaigns.fragment.CampaignScreenListener

abstract class BaseBillingFragment<T> : BaseCampaignFragment(), PurchaseCallback,
    CampaignScreenListener, PurchaseListener where T : IScreenTheme {
    /**
     * Makes sure the impression is tracked only once per fragment instance rather than on every
     * resume.
     */
    private var trackingStarted: Boolean = false
    protected lateinit var uiProvider: BillingScreen<T>
    protected lateinit var campaignListener: ContentScrollListener
    /**
     * Set through setPurchaseFlowHandler; while it is null, purchase requests do nothing.
     */
    private var registrationListener: PurchaseFlowHandler? = null
    private var campaignCallback :PurchaseListener? = null

    protected var schemaId: String? = null
    protected var offers: ArrayList<SubscriptionOffer>? = null
    /**
     * Rebuilt from the screen theme each time the view is created and not written to the saved
     * state.
     */
    private var skus: List<String>? = null
    protected var screenTheme: T? = null

    /**
     * If set, we use native UI screen with given UI provider name.
     */
    protected var nativeUiProvider: String? = null

    abstract fun initUiProvider()

    /**
     * Reads the screen theme, offers and schema from the arguments (or the saved state) once the
     * UI provider exists.
     */
    protected abstract fun readArguments(args: Bundle)

    abstract fun getPriority(): Int

    abstract fun getProviderName(): String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ContentScrollListener) {
            campaignListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over the arguments, so a restored value wins;
        // onSaveInstanceState writes the same key.
        nativeUiProvider = (savedInstanceState ?: arguments)?.getString("config.nativeUiProvider")
        // Must run before the next two lines, which read uiProvider.
        initUiProvider()
        (savedInstanceState ?: arguments)?.let { readArguments(it) }
        uiProvider.setScrollListener(campaignListener)
        uiProvider.setClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        // The config carries the campaign key and origin, and this fragment is passed for both
        // callback parameters.
        if (activity is BaseCampaignFragment.CampaignFragmentListener) {
            val configBuilder = CampaignConfigBuilder.builder()
            activity.registerPurchaseFragment(
                configBuilder
                    .setCampaignKey(mMessagingKey.campaignKey)
                    .setAnalytics(origin)
                    .build(),
                this,
                this
            )
        } else {
            BillingLog.log.error("Parent activity doesn't implement CampaignFragmentListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uiProvider.onViewCreated(view, savedInstanceState)
        // A null theme or null sku configs leaves skus null.
        skus = screenTheme?.skuConfigs?.let { extractSkus(it) }
        // Offers assigned before the view existed are passed to the UI provider now.
        offers?.let { setOffersAndNotify(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so skus is already filled in when the impression is recorded.
        if (!trackingStarted) {
            trackCampaignImpression()
            trackingStarted = true
        }
    }

    override fun getLayoutId(): Int {
        return uiProvider.getLayoutId()
    }

    override fun getScreenHandler(): BaseCampaignFragment.ScreenHandler? {
        return null
    }

    override fun onScreenInit() {}

    override fun setPurchaseFlowHandler(purchaseFlowHandler: PurchaseFlowHandler?) {
        registrationListener = purchaseFlowHandler
    }

    open fun getSkuList(): List<String>? {
        return skus
    }

    override fun bindViews(view: View) {
        uiProvider.bindViews(view)
    }

    override fun onScreenShown() {}

    override fun onScreenHidden() {}

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // screenTheme must be Parcelable or null, or this cast throws ClassCastException.
        outState.putParcelable("ARG_BILLING_NATIVE_IAB_SCREEN", screenTheme as Parcelable?)
        outState.putParcelableArrayList("com.avast.android.campaigns.offers", (offers))
        outState.putString("config.nativeUiProvider", nativeUiProvider)
        outState.putString("current_schema_id", schemaId)
    }

    override fun trackCampaignImpression() {
        val campaignKey = messagingKey.campaignKey

        mPurchaseFlowTrackingHelper.trackImpression(
            campaignKey.campaignId,
            group,
            category,
            origin,
            theme,
            offersUsed,
            skus,
            targetingCategories,
            schemaId
        )
    }

    /**
     * Starts a purchase of the given sku. Blank skus are ignored; otherwise the start is tracked
     * and the sku is handed to the flow handler. Any exception is tracked as a page error and
     * logged.
     */
    override fun onPurchaseFailed(selectedSku: String) {
        try {
            if (!selectedSku.isBlank()) {
                trackPurchaseStarted(selectedSku)
                registrationListener?.purchase(selectedSku, campaignCallback)
            }
        } catch (e: Exception) {
            trackPurchaseError(e.message ?: "Unknown error")
            BillingLog.log.error(e, "Failed to purchase sku: $selectedSku")
        }
    }

    override fun onCancelled() {
        activity?.onBackPressed()
    }

    /**
     * Logs a warning and finishes the whole host activity, not only this fragment.
     */
    override fun onPurchased() {
        BillingLog.log
            .warn("${uiProvider.javaClass.simpleName} reported error, closing purchase screen.")
        activity?.finish()
    }

    override fun onPurchaseFlowStarted() {
        trackPurchaseFlowShown()
    }

    fun setOffersAndNotify(offers: ArrayList<SubscriptionOffer>) {
        this.offers = offers
        uiProvider.showOffers(offers)
    }

    /**
     * Keeps the config order and any duplicate skus.
     */
    fun extractSkus(skuConfigs: List<ISkuConfig>): List<String> {
        val list = ArrayList<String>()
        for (config in skuConfigs) {
            list.add(config.sku)
        }
        return list
    }

    /**
     * Records the flow as shown through the helper's exit event; subclasses may override this.
     */
    open fun trackPurchaseFlowShown() {
        val campaignKey = messagingKey.campaignKey
        mPurchaseFlowTrackingHelper.trackExit(
            campaignKey.campaignId,
            group,
            category,
            origin,
            theme,
            offersUsed
        )
    }

    /**
     * Records the selected sku together with the full sku list and the schema id.
     */
    fun trackPurchaseStarted(sku: String) {
        val campaignKey = mMessagingKey.campaignKey
        mPurchaseFlowTrackingHelper.trackUpgrade(
            campaignKey.campaignId,
            group,
            category,
            origin,
            theme,
            offersUsed,
            sku,
            skus,
            targetingCategories,
            schemaId
        )
    }

    fun trackPurchaseError(errorMessage: String) {
        val campaignKey = mMessagingKey.campaignKey
        mPurchaseFlowTrackingHelper.trackPageError(
            campaignKey.campaignId,
            group,
            category,
            origin,
            theme,
            offersUsed,
            errorMessage
        )
    }

    /**
     * Tracking happens before forwarding, so the event is recorded even when no campaignCallback
     * is set.
     */
    override fun onPurchaseSuccessful(purchaseInfo: PurchaseEventBuilder) {
        trackPurchase(purchaseInfo)
        forwardPurchaseSuccess(purchaseInfo)
    }

    /**
     * The error message is recorded first and then passed to the callback's error handler.
     */
    override fun onPurchaseError(purchaseInfo: PurchaseEventBuilder, errorMessage: String) {
        trackPurchaseWithMessage(purchaseInfo, errorMessage)
        forwardPurchaseSuccessWithMessage(purchaseInfo, errorMessage)
    }

    /**
     * The hosting activity starts the purchase and shows its progress; the page only tracks the
     * outcome. The purchase task hands on the current licence's schema id, null for a user
     * without a licence.
     */
    override fun onPurchaseStarted(sku: String?) {}

    override fun onPurchaseCancelled() {}

    override fun setOverlayListener(overlayListener: OverlayListener?) {

    }

    override fun onOrderIdReceived(orderId: String) {

    }

    /**
     * Only stores the id, whereas onSchemaIdChanged also forwards it.
     */
    override fun setCurrentSchemaId(schemaId: String?) {
        this.schemaId = schemaId;
    }

    override fun onSchemaIdChanged(schemaId: String?) {
        this.schemaId = schemaId
        forwardSchemaId(schemaId)
    }

    open fun forwardSchemaId(schemaId: String?){
        // Stores the id again, so a direct call or an override through super still updates the
        // field.
        this.schemaId = schemaId
        campaignCallback?.onSchemaIdChanged(schemaId)
    }

    open fun forwardPurchaseSuccess(purchaseEventBuilder: PurchaseEventBuilder) {
        campaignCallback?.onPurchaseSuccessful(purchaseEventBuilder)
    }

    open fun forwardPurchaseSuccessWithMessage(
        purchaseEventBuilder: PurchaseEventBuilder,
        errorMessage: String
    ) {
        campaignCallback?.onPurchaseError(purchaseEventBuilder, errorMessage)
    }

    /**
     * Uses getSkuList so that a subclass override decides which skus are recorded.
     */
    open fun trackPurchase(purchaseEventBuilder: PurchaseEventBuilder) {
        val campaignKey = messagingKey.campaignKey
        mPurchaseFlowTrackingHelper.trackComplete(
            campaignKey.campaignId,
            group,
            category,
            origin,
            theme,
            offersUsed,
            getSkuList(),
            purchaseEventBuilder,
            targetingCategories
        )
    }

    open fun trackPurchaseWithMessage(
        purchaseEventBuilder: PurchaseEventBuilder,
        errorMessage: String
    ) {
        val campaignKey = messagingKey.campaignKey
        mPurchaseFlowTrackingHelper.trackFailed(
            campaignKey.campaignId,
            group,
            category,
            origin,
            theme,
            offersUsed,
            getSkuList(),
            purchaseEventBuilder,
            errorMessage
        )
    }
}
