/*
 * Base of the campaigns library's pages (purchase screens, overlays). It reads which campaign
 * messaging it shows from its arguments (campaign, category, messaging id, session, variant,
 * screen and placement), inflates the page's layout and lets the page bind its views, and gives
 * the page the campaign tracker its impressions and purchases are reported to. When attached to an
 * activity that is a CampaignFragmentListener, a page registers itself with its campaign config and
 * purchase listener; the activity answers through the page's PurchaseFragmentController.
 */
package com.avast.android.campaigns.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.billing.CampaignConfigBuilder;
import com.avast.android.campaigns.CampaignKey;
import com.avast.android.campaigns.CampaignTracker;
import com.avast.android.campaigns.EventBusCampaignTracker;
import com.avast.android.campaigns.MessagingKey;
import com.avast.android.campaigns.PurchaseListener;
import com.avast.android.campaigns.tracking.Analytics;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseCampaignFragment extends Fragment {

    public interface CampaignFragmentListener {

        void registerPurchaseFragment(CampaignConfigBuilder campaignConfig, PurchaseListener purchaseListener,
                                      PurchaseFragmentController resultHandler);
    }

    /**
     * Told when the page is shown to the user and hidden again.
     */
    public interface ScreenHandler {

        void onScreenShown();

        void onScreenHidden();
    }

    protected MessagingKey mMessagingKey;

    protected CampaignTracker mPurchaseFlowTrackingHelper;

    private Analytics analytics;
    private int variantId;
    private int screenId;
    private String placement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String campaignId = args.getString("com.avast.android.notification.campaign", "nocampaign");
        String category = args.getString("com.avast.android.notification.campaign_category", "default");
        String messagingId = args.getString("com.avast.android.campaigns.messaging_id", "purchase_screen");
        mMessagingKey = MessagingKey.create(messagingId, CampaignKey.create(campaignId, category));
        analytics = args.getParcelable("com.avast.android.session");
        if (analytics == null) {
            analytics = Analytics.create();
        }
        variantId = args.getInt("com.avast.android.campaigns.variant_id", 0);
        screenId = args.getInt("com.avast.android.campaigns.screen_id", 0);
        placement = args.getString("messaging_placement", "purchase_screen");
        mPurchaseFlowTrackingHelper = new EventBusCampaignTracker(EventBus.getDefault());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        onScreenInit();
    }

    public MessagingKey getMessagingKey() {
        return mMessagingKey;
    }

    /**
     * The messaging shown, as tracked.
     */
    public String getGroup() {
        return mMessagingKey.getMessagingId();
    }

    public String getCategory() {
        return mMessagingKey.getCampaignKey().getCategory();
    }

    /**
     * The session the page was opened in.
     */
    public Analytics getOrigin() {
        return analytics;
    }

    /**
     * The A/B variant of the page.
     */
    public int getTheme() {
        return variantId;
    }

    /**
     * The screen of the messaging that is shown.
     */
    public int getOffersUsed() {
        return screenId;
    }

    /**
     * Where the messaging shows (its placement).
     */
    public String getTargetingCategories() {
        return placement;
    }

    protected abstract int getLayoutId();

    protected abstract ScreenHandler getScreenHandler();

    protected abstract void onScreenInit();

    protected abstract void bindViews(View view);

    protected abstract void onScreenShown();

    protected abstract void onScreenHidden();

    protected abstract void trackCampaignImpression();
}
