/*
 * Hosts an HTML campaign page in a MessagingWebView and connects its actions to purchases,
 * activity launches, tracking and an outer OverlayListener. The base page-load callback and the
 * web view's content-load callback each set a flag, and content is shown only once both have
 * fired. The web view is added to the container only when it reports the overlay shown, which also
 * hides the progress bar. Offers, the content file name and the schema id come from load and are
 * written back in onSaveInstanceState together with the web view's own state; after recreation,
 * loading is skipped in favour of the restored web view state. Screens of type "overlay" post
 * their tracking events on the event bus, while other screen types go through the purchase flow
 * tracking helper.
 */
package com.avast.android.campaigns.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.obvivik.tablet.billing.CampaignConfigBuilder;
import com.obvivik.tablet.billing.OverlayActionTappedEvent;
import com.obvivik.tablet.billing.OverlayCancelledEvent;
import com.obvivik.tablet.billing.OverlayErrorEvent;
import com.obvivik.tablet.billing.OverlayShownEvent;
import com.avast.android.campaigns.CampaignsLog;
import com.avast.android.campaigns.ContentLoadListener;
import com.avast.android.campaigns.ContentScrollListener;
import com.avast.android.campaigns.OverlayListener;
import com.avast.android.campaigns.PurchaseEventBuilder;
import com.avast.android.campaigns.PurchaseFlowHandler;
import com.avast.android.campaigns.PurchaseListener;
import com.avast.android.campaigns.CampaignsResources;
import com.avast.android.campaigns.SubscriptionOffer;
import com.avast.android.campaigns.data.pojo.Action;
import com.avast.android.campaigns.data.pojo.options.MessagingOptions;
import com.avast.android.campaigns.internal.web.MessagingWebView;

import java.util.ArrayList;
import java.util.List;

public class MessagingFragment extends BaseCampaignFragment implements PurchaseFlowClient, ContentLoadListener,
        OverlayListener, PurchaseListener {

    /**
     * Empty until onOverlayShown adds the web view.
     */
    private FrameLayout container;
    private ProgressBar progressBar;

    protected ArrayList<SubscriptionOffer> offers;
    /**
     * Created in setupContent. onSaveInstanceState and onViewStateRestored call it directly, so it
     * must exist by then.
     */
    private MessagingWebView webView;

    /**
     * The hosting activity, when it implements the interface; otherwise null is handed to the web
     * view.
     */
    private ContentScrollListener contentScrollListener;
    private String contentFileName;
    private String schemaId;
    /**
     * True only on a fresh start. It is cleared in onCreate and onViewStateRestored when saved
     * state exists, and setupContent reads it to decide whether loadContent runs.
     */
    private boolean shouldLoadContent = true;

    /**
     * Set by the page-load listener from createPageLoadListener.
     */
    private boolean pageLoaded = false;
    /**
     * Set by onContentLoaded. tryShowContent checks both flags, so the two callbacks may arrive in
     * either order.
     */
    private boolean contentLoaded = false;

    private PurchaseFlowHandler purchaseFlowHandler;
    private PurchaseListener purchaseListener;
    /**
     * Outer listener for web view overlay callbacks. Each notify method skips it while it is null.
     */
    private OverlayListener overlayListener;

    public static MessagingFragment newInstance(Bundle arguments, MessagingOptions additionalConfig) {
        MessagingFragment fragment = new MessagingFragment();
        fragment.applyArguments(arguments, additionalConfig);
        return fragment;
    }

    /**
     * Merges the new arguments into any existing ones, with the new values winning on key clashes
     * because putAll overwrites. When there are no existing arguments, the caller's bundle itself
     * is used and receives the options entry. Options are stored under "messaging_options" only
     * when they are non-null.
     */
    protected void applyArguments(Bundle arguments, MessagingOptions additionalConfig) {
        Bundle original = getArguments();
        if (original != null) {
            original.putAll(arguments);
            arguments = original;
        }
        if (additionalConfig != null) {
            arguments.putParcelable("messaging_options", additionalConfig);
        }
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state means a recreated fragment, whose web view restores its state instead of
        // loading content again.
        if (savedInstanceState != null) {
            shouldLoadContent = false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContentScrollListener) {
            this.contentScrollListener = (ContentScrollListener) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity div = getActivity();
        // Same host handshake as the native overlay: only a PurchaseFlowHost supplies a purchase
        // flow handler, and this fragment is both client and listener.
        if (div instanceof BaseCampaignFragment.CampaignFragmentListener) {
            ((BaseCampaignFragment.CampaignFragmentListener) div).registerPurchaseFragment(CampaignConfigBuilder.create()
                    .setCampaignKey(getMessagingKey().getCampaignKey())
                    .setAnalytics(getAnalytics())
                    .build(), this, this);
        }
    }

    @Override
    protected void load(Bundle in) {

        ArrayList<SubscriptionOffer> tmpOffers = in.getParcelableArrayList("com.avast.android.campaigns.offers");
        // After load, offers is never null, which onSaveInstanceState relies on when it calls
        // size.
        this.offers = tmpOffers == null ? new ArrayList<SubscriptionOffer>() : tmpOffers;

        this.contentFileName = in.getString("content_file_name");
        this.schemaId = in.getString("current_schema_id", null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An empty list is not saved. On restore, load turns the missing key back into an empty
        // list.
        if (offers.size() > 0) {
            outState.putParcelableArrayList("com.avast.android.campaigns.offers", offers);
        }

        if (!TextUtils.isEmpty(contentFileName)) {
            outState.putString("content_file_name", contentFileName);
        }

        if (!TextUtils.isEmpty(schemaId)) {
            outState.putString("current_schema_id", schemaId);
        }

        // The web view writes its own state into the same bundle as the fragment's keys.
        webView.saveState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restores the web view's state and blocks a fresh load. webView must already exist when
        // this runs.
        if (savedInstanceState != null) {
            shouldLoadContent = false;
            webView.restoreState(savedInstanceState);
        }
    }

    @Override
    public int getTriggerSource() {
        // Maps the screen type to a trigger source, for example "overlay" gives 4 and any unlisted
        // type gives 0.
        switch (mScreenType) {
            case "purchase_screen":
                return 1;
            case "overlay_exit":
                return 5;
            case "overlay":
                return 4;
            default:
                return 0;
        }
    }

    @Override
    protected int getLayoutId() {
        return CampaignsResources.layout.campaigns_html_page;
    }

    @Override
    protected void initViews(View view) {
        progressBar = (ProgressBar) view.findViewById(CampaignsResources.id.html_page_progress_bar);
        container = (FrameLayout) view.findViewById(CampaignsResources.id.html_page_frame);
    }

    @Override
    protected void setupContent() {
        // Listeners, key, offers and file name are all set before loadContent, so callbacks fired
        // during loading reach this fragment. After recreation loadContent is skipped and the
        // restored state is used.
        webView = new MessagingWebView(getContext());
        webView.setContentScrollListener(contentScrollListener);
        webView.setContentLoadListener(this);
        webView.setMessagingKey(mMessagingKey);
        webView.setOffers(offers);
        webView.setContentFilename(contentFileName);
        webView.setOverlayListener(this);

        if (shouldLoadContent) {
            webView.loadContent();
        }
    }

    @Override
    protected void trackScreenShown() {
        // Overlay screens post an event on the bus; every other screen type is tracked as a
        // purchase screen with the visible SKUs and schemaId.
        if ("overlay".equals(mScreenType)) {
            mEventBus.post(new OverlayShownEvent(mAnalytics, mMessagingKey));
        } else {
            mPurchaseFlowTrackingHelper.trackPurchaseScreenShown(getMessagingKey().getCampaignKey().getCampaignId(),
                    getCampaignCategory(), getMessagingId(), getAnalytics(), getOrigin(), getTriggerSource(),
                    getVisibleOffersSkuList(), getTrackingTag(), schemaId);
        }
    }

    @Override
    protected void trackScreenCancelled() {
        if ("overlay".equals(mScreenType)) {
            mEventBus.post(new OverlayCancelledEvent(mAnalytics, mMessagingKey));
        } else {
            trackPurchaseCancelled();
        }
    }

    @Override
    protected void trackActionClicked() {
        // Only overlay screens report action taps here. Purchase starts are tracked separately in
        // trackPurchaseStart.
        if ("overlay".equals(mScreenType)) {
            mEventBus.post(new OverlayActionTappedEvent(mAnalytics, mMessagingKey));
        }
    }

    @Override
    protected BaseCampaignFragment.PageLoadListener createPageLoadListener() {
        return new BaseCampaignFragment.PageLoadListener() {
            @Override
            public void onPageLoaded() {
                pageLoaded = true;
                tryShowContent();
            }
        };
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setCurrentSchemaId(String schemaId) {
        this.schemaId = schemaId;
    }

    /**
     * Tracks purchase-started before calling the handler. Any exception, including one from a
     * missing handler, is sent only to the outer listener and is not tracked, unlike errors
     * arriving through onOverlayError.
     */
    protected void startPurchase(String product) {
        try {
            trackPurchaseStart(product);
            this.purchaseFlowHandler.purchase(product, this);
        } catch (Exception e) {
            notifyOverlayError(e.getMessage());
        }
    }

    @Override
    public void onContentLoaded() {
        contentLoaded = true;
        tryShowContent();
    }

    /**
     * Example: content loads first with pageLoaded still false, so nothing happens; when the page
     * then loads, both flags are true and showContent runs.
     */
    private void tryShowContent() {
        if (contentLoaded && pageLoaded) {
            showContent();
        }
    }

    @Override
    public void setPurchaseFlowHandler(PurchaseFlowHandler purchaseFlowHandler) {
        this.purchaseFlowHandler = purchaseFlowHandler;
    }

    @Override
    public void setOverlayListener(OverlayListener overlayListener) {
        this.overlayListener = overlayListener;
    }

    public List<String> getVisibleOffersSkuList() {
        // Returns null until setupContent has created the web view, and tracking calls pass that
        // null on.
        if (webView != null) {
            return webView.getVisibleOffersSkuList();
        }
        return null;
    }

    @Override
    public void onPurchaseEvent(PurchaseEventBuilder purchaseEventBuilder) {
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
        // already tracked by startPurchase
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
    public void onOverlayHidden() {
        notifyOverlayHidden();
    }

    /**
     * The progress bar is hidden and the web view enters the layout only at this point, so the
     * page is not visible while it loads.
     */
    @Override
    public void onOverlayShown() {
        notifyOverlayShown();
        hideProgressBar();
        container.addView(webView);
    }

    @Override
    public void onOverlayAction(com.avast.android.campaigns.internal.web.actions.WebAction action) {
        // The outer listener is notified of every action, including unknown types, before this
        // fragment handles it.
        notifyOverlayAction(action);
        switch (action.getActionType()) {
            case "purchase": {
                com.avast.android.campaigns.internal.web.actions.PurchaseAction purchaseAction =
                        (com.avast.android.campaigns.internal.web.actions.PurchaseAction) action;
                final String product;
                // The offer's SKU takes precedence over the action's own SKU. For example, an
                // offer with SKU "s1" and an action SKU "s2" start a purchase of "s1". An empty
                // result is logged and no purchase starts.
                if (purchaseAction.getOffer() != null) {
                    product = purchaseAction.getOffer().getSku();
                } else {
                    product = purchaseAction.getSku();
                }

                if (TextUtils.isEmpty(product)) {
                    CampaignsLog.log.d("Sku not set!");
                    return;
                }

                startPurchase(product);
                break;
            }
            case "action":
                Action actionData = (Action) action;
                trackActionClicked();
                startActivity(createActionIntent(actionData));
                break;
            case "event":
                trackWebEvent((com.avast.android.campaigns.internal.web.actions.EventAction) action);
                break;
            case "close":
                // Handled the same way as a close button: the base class is told first, then the
                // activity goes back.
                onCloseClicked();
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void setSkuDetails(String skuDetails) {
    }

    @Override
    public void onOverlayError(String throwable) {
        // Web view errors are both tracked and forwarded, with the reason text used as the event
        // name.
        trackButtonEvent(throwable);
        notifyOverlayError(throwable);
    }

    private void notifyOverlayError(String reason) {
        if (overlayListener != null) {
            overlayListener.onOverlayError(reason);
        }
    }

    private void notifyOverlayAction(com.avast.android.campaigns.internal.web.actions.WebAction action) {
        if (overlayListener != null) {
            overlayListener.onOverlayAction(action);
        }
    }

    private void notifyOverlayShown() {
        if (overlayListener != null) {
            overlayListener.onOverlayShown();
        }
    }

    private void notifyOverlayHidden() {
        if (overlayListener != null) {
            overlayListener.onOverlayHidden();
        }
    }

    /**
     * Stores the id for later tracking and passes it on to purchaseListener when one is set.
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

    public void trackPurchaseEvent(PurchaseEventBuilder builder) {
        // Sends the visible SKU list taken from the web view, which may be null before
        // setupContent.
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

    protected void trackWebEvent(com.avast.android.campaigns.internal.web.actions.EventAction action) {
        // Passes the web event's category, action and label through to the helper unchanged.
        mPurchaseFlowTrackingHelper.trackCustomEvent(action.getCategory(), action.getAction(), action.getLabel());
    }

    protected void trackPurchaseStart(String sku) {
        mPurchaseFlowTrackingHelper
                .trackPurchaseStarted(getMessagingKey().getCampaignKey().getCampaignId(), getCampaignCategory(), getMessagingId(),
                        getAnalytics(), getOrigin(), getTriggerSource(), sku, getVisibleOffersSkuList(), getTrackingTag(), schemaId);
    }

    protected void trackButtonEvent(String eventName) {
        // Overlay screens post an error event on the bus; other screens report a screen error
        // through the purchase flow tracking helper.
        if ("overlay".equals(mScreenType)) {
            mEventBus.post(new OverlayErrorEvent(mAnalytics, mMessagingKey, eventName));
        } else {
            mPurchaseFlowTrackingHelper
                    .trackScreenError(mMessagingKey.getCampaignKey().getCampaignId(), mCampaignCategory, getMessagingId(),
                            mAnalytics, mOrigin, getTriggerSource(), eventName);
        }
    }
}
