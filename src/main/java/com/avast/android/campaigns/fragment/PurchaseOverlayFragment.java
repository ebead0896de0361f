/*
 * Shows a native overlay campaign with a title, image, two texts and one button that buys a single
 * SKU, and turns purchase-flow callbacks into tracking calls. When the activity is created, a
 * hosting PurchaseFlowHost is asked to start the purchase flow with this fragment as both client
 * and listener; the host is expected to hand back a PurchaseFlowHandler through
 * setPurchaseFlowHandler before the primary button is clicked. The SKU is resolved lazily, from
 * the overlay's own SKU or else by matching its offer id against the offers read in load, and is
 * then cached. Purchase events, cancellations and schema id updates arriving through
 * PurchaseListener are tracked first and then forwarded to purchaseListener when one is set.
 */
package com.avast.android.campaigns.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivik.tablet.billing.CampaignConfigBuilder;
import com.avast.android.campaigns.CampaignsLog;
import com.avast.android.campaigns.OverlayListener;
import com.avast.android.campaigns.PurchaseEventBuilder;
import com.avast.android.campaigns.PurchaseFlowHandler;
import com.avast.android.campaigns.PurchaseListener;
import com.avast.android.campaigns.CampaignsResources;
import com.avast.android.campaigns.SubscriptionOffer;
import com.avast.android.campaigns.data.pojo.options.MessagingOptions;
import com.avast.android.campaigns.data.pojo.overlays.NativeOverlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * General purpose fragment for displaying Native Campaigns with a single button leading to a single offer
 */
public class PurchaseOverlayFragment extends BaseNativeOverlayFragment implements PurchaseFlowClient, PurchaseListener {

    /**
     * Cached result of getPurchaseSku. Once it is non-null the overlay is never read again, so a
     * subclass that presets it overrides the overlay's SKU and offer id.
     */
    protected String purchaseSku;
    /**
     * Offers read in load from the saved or argument bundle. It is null when the bundle has no
     * list, and only findSkuForOffer reads it.
     */
    protected ArrayList<SubscriptionOffer> offers;
    /**
     * Sent with the screen-shown and purchase-started tracking calls. It is null until load,
     * setCurrentSchemaId or updateSchemaId sets it.
     */
    private String schemaId;

    /**
     * Set by the purchase flow host. The primary button calls startPurchaseFlow on it, and any
     * exception from that click, including one caused by a null handler, is caught and logged.
     */
    private PurchaseFlowHandler purchaseFlowHandler;
    /**
     * Downstream receiver of forwarded purchase events and schema id updates. Every forward is a
     * no-op while it is null.
     */
    private PurchaseListener purchaseListener;

    public static PurchaseOverlayFragment newInstance(NativeOverlay overlay, Bundle arguments,
                                                      MessagingOptions additionalConfig) {
        PurchaseOverlayFragment fragment = new PurchaseOverlayFragment();
        fragment.applyOverlayArguments(overlay, arguments, additionalConfig);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is written only when it is non-empty. In that case load finds no key and gets
        // null rather than an empty list.
        if (offers != null && offers.size() > 0) {
            outState.putParcelableArrayList("com.avast.android.campaigns.offers", offers);
        }

        // An empty id is not saved, so load falls back to its null default.
        if (!TextUtils.isEmpty(schemaId)) {
            outState.putString("current_schema_id", schemaId);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity div = getActivity();
        // Only a PurchaseFlowHost activity starts a purchase flow; under any other activity
        // purchaseFlowHandler stays null. This fragment is passed twice: once as the client that
        // receives the handler and once as the listener for purchase events.
        if (div instanceof BaseCampaignFragment.CampaignFragmentListener) {
            ((BaseCampaignFragment.CampaignFragmentListener) div).registerPurchaseFragment(CampaignConfigBuilder.create()
                    .setCampaignKey(getMessagingKey().getCampaignKey())
                    .setAnalytics(getAnalytics())
                    .build(), this, this);
        }
    }

    @Override
    protected void load(Bundle in) {
        // Reads the same keys that onSaveInstanceState writes. A missing offers list gives null,
        // and a missing schema id gives the explicit null default.
        offers = in.getParcelableArrayList("com.avast.android.campaigns.offers");
        schemaId = in.getString("current_schema_id", null);
    }

    @Override
    protected int getLayoutId() {
        return CampaignsResources.layout.fragment_overlay_single_button;
    }

    /**
     * Sends no screen-cancelled event. A cancelled purchase is still tracked, through
     * onPurchaseCancelled.
     */
    @Override
    protected void trackScreenCancelled() {
    }

    private void setupTitle(View view, NativeOverlay overlay) {
        TextView titleTv = (TextView) view.findViewById(CampaignsResources.id.overlay_title);
        bindText(titleTv, overlay.getTitle());
    }

    private void setupImage(View view, NativeOverlay overlay) {
        ImageView mainImage = (ImageView) view.findViewById(CampaignsResources.id.overlay_image);
        bindImage(mainImage, overlay.getImage());
    }

    private void setupText(View view, NativeOverlay overlay) {
        TextView textPrimary = (TextView) view.findViewById(CampaignsResources.id.overlay_text_primary);
        bindText(textPrimary, overlay.getTextPrimary());

        TextView textSecondary = (TextView) view.findViewById(CampaignsResources.id.overlay_text_secondary);
        bindText(textSecondary, overlay.getTextSecondary());
    }

    private void setupCloseButton(View view) {
        ImageButton closeBtn = (ImageButton) view.findViewById(CampaignsResources.id.overlay_close);
        // The close button is optional in the layout. When it is present, onCloseClicked runs
        // before the back press, so the base class handles the close before the activity pops this
        // screen.
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCloseClicked();
                    getActivity().onBackPressed();
                }
            });
        }
    }

    /**
     * The frame, not the text view, receives clicks. A click tracks purchase-started first (which
     * resolves the SKU) and then starts the flow with this fragment as listener. Exceptions are
     * logged and swallowed, so a failed start leaves the overlay on screen.
     */
    protected void setupPrimaryButton(View view, NativeOverlay overlay) {
        View primaryBtnFrame = view.findViewById(CampaignsResources.id.overlay_primary_button_frame);
        TextView primaryBtnTextView = (TextView) view.findViewById(CampaignsResources.id.overlay_primary_button_text);
        bindButton(primaryBtnFrame, primaryBtnTextView, overlay.getPrimaryButton());
        primaryBtnFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    trackActionClicked();
                    purchaseFlowHandler.purchase(getPurchaseSku(), PurchaseOverlayFragment.this);
                } catch (Exception e) {
                    CampaignsLog.log.e(e, "Purchase failed: " + e.getMessage());
                }
            }
        });
    }

    @Override
    protected void initViews(View view) {
        // The close button is wired before the overlay is read, so the screen can still be
        // dismissed if content binding fails.
        setupCloseButton(view);

        NativeOverlay overlay = getOverlay();
        setupTitle(view, overlay);
        setupImage(view, overlay);
        setupText(view, overlay);
        setupPrimaryButton(view, overlay);

        // -1 marks a missing background color
        if (overlay.getBackground() != null && overlay.getBackground().getColor().intValue() != -1) {
            view.setBackgroundColor(overlay.getBackground().getColor());
        }
    }

    /**
     * Example: overlay SKU "" and offer id "o1", with offers holding an offer whose id is "o1" and
     * SKU is "s1". The method returns "s1" and caches it. When neither the SKU nor the offer id is
     * set, null is returned and nothing is cached, so the next call tries again.
     */
    private String getPurchaseSku() {
        if (purchaseSku != null) {
            return purchaseSku;
        }

        NativeOverlay overlay = getOverlay();
        if (!TextUtils.isEmpty(overlay.getSku())) {
            purchaseSku = overlay.getSku();
        } else if (!TextUtils.isEmpty(overlay.getOfferId())) {
            purchaseSku = findSkuForOffer(overlay.getOfferId());
        }
        return purchaseSku;
    }

    private String findSkuForOffer(String offerId) {
        // Offers are scanned in list order and the first matching id wins. The comparison is
        // offerId.equals, so offers with a null id never match.
        for (SubscriptionOffer offer : offers) {
            if (offerId.equals(offer.getId())) {
                return offer.getSku();
            }
        }
        return null;
    }

    @Override
    public void setPurchaseFlowHandler(PurchaseFlowHandler purchaseFlowHandler) {
        this.purchaseFlowHandler = purchaseFlowHandler;
    }

    /**
     * SKU details and the overlay listener are ignored by this fragment.
     */
    @Override
    public void setSkuDetails(String skuDetails) {
    }

    @Override
    public void setOverlayListener(OverlayListener overlayListener) {
    }

    /**
     * Always a one-element list, and that element may be null when no SKU resolves. Tracking calls
     * use it as the visible offers.
     */
    public List<String> getVisibleOffersSkuList() {
        return Collections.singletonList(getPurchaseSku());
    }

    /**
     * Stores the id for later tracking calls and then passes it on to the downstream listener.
     */
    public void updateSchemaId(String schemaId) {
        this.schemaId = schemaId;
        if (purchaseListener != null) {
            purchaseListener.onSchemaIdChanged(schemaId);
        }
    }

    public void forwardPurchaseEvent(PurchaseEventBuilder builder, String sku) {
        if (purchaseListener != null) {
            purchaseListener.onPurchaseEvent(builder, sku);
        }
    }

    public void forwardPurchaseEvent(PurchaseEventBuilder builder) {
        if (purchaseListener != null) {
            purchaseListener.onPurchaseEvent(builder);
        }
    }

    /**
     * Unlike the per-SKU variant below, this call also sends the tracking tag.
     */
    public void trackPurchaseEvent(PurchaseEventBuilder builder) {
        mPurchaseFlowTrackingHelper.trackPurchaseEvent(mMessagingKey.getCampaignKey().getCampaignId(), mCampaignCategory,
                getMessagingId(), mAnalytics, mOrigin, getTriggerSource(), getVisibleOffersSkuList(), builder, getTrackingTag());
    }

    public void trackPurchaseEvent(PurchaseEventBuilder builder, String sku) {
        mPurchaseFlowTrackingHelper.trackPurchaseEventForSku(mMessagingKey.getCampaignKey().getCampaignId(), mCampaignCategory,
                getMessagingId(), mAnalytics, mOrigin, getTriggerSource(), getVisibleOffersSkuList(), builder, sku);
    }

    public void trackPurchaseCancelled() {
        mPurchaseFlowTrackingHelper.trackPurchaseScreenCancelled(mMessagingKey.getCampaignKey().getCampaignId(), mCampaignCategory,
                getMessagingId(), mAnalytics, mOrigin, getTriggerSource());
    }

    /**
     * A fixed value used by every tracking call here, whereas MessagingFragment derives its
     * trigger source from the screen type.
     */
    @Override
    public int getTriggerSource() {
        return 5;
    }

    @Override
    protected void trackScreenShown() {
        mPurchaseFlowTrackingHelper.trackPurchaseScreenShown(getMessagingKey().getCampaignKey().getCampaignId(), getCampaignCategory(),
                getMessagingId(), getAnalytics(), getOrigin(), getTriggerSource(), getVisibleOffersSkuList(), getTrackingTag(), schemaId);
    }

    @Override
    protected void trackActionClicked() {
        // Reports purchase-started with the resolved SKU and the current schemaId. It is called
        // from the primary button just before the purchase flow starts.
        mPurchaseFlowTrackingHelper
                .trackPurchaseStarted(getMessagingKey().getCampaignKey().getCampaignId(), getCampaignCategory(), getMessagingId(),
                        getAnalytics(), getOrigin(), getTriggerSource(), getPurchaseSku(), getVisibleOffersSkuList(),
                        getTrackingTag(), schemaId);
    }

    @Override
    public void onPurchaseEvent(PurchaseEventBuilder purchaseEventBuilder) {
        // The event is tracked locally first and then forwarded, so the downstream listener sees
        // it after tracking.
        trackPurchaseEvent(purchaseEventBuilder);
        forwardPurchaseEvent(purchaseEventBuilder);
    }

    @Override
    public void onPurchaseEvent(PurchaseEventBuilder purchaseEventBuilder, String sku) {
        trackPurchaseEvent(purchaseEventBuilder, sku);
        forwardPurchaseEvent(purchaseEventBuilder, sku);
    }

    @Override
    public void onSchemaIdChanged(String schemaIdAppliesTo) {
        updateSchemaId(schemaIdAppliesTo);
    }

    @Override
    public void onPurchaseCancelled() {
        trackPurchaseCancelled();
    }

    @Override
    public void onPurchaseStarted(String sku) {
        // already tracked by the primary button (trackActionClicked)
    }

    @Override
    public void onPurchaseSuccessful(PurchaseEventBuilder purchaseEventBuilder) {
        onPurchaseEvent(purchaseEventBuilder);
    }

    @Override
    public void onPurchaseError(PurchaseEventBuilder purchaseEventBuilder, String error) {
        onPurchaseEvent(purchaseEventBuilder);
    }

    @Override
    public void setCurrentSchemaId(String schemaId) {
        // Sets the id without notifying purchaseListener, unlike updateSchemaId.
        this.schemaId = schemaId;
    }
}
