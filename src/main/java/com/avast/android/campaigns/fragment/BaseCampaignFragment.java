/*
 * Base of the campaigns library's pages (purchase screens, overlays). It reads which campaign
 * messaging it shows from its arguments (campaign, category, messaging id, session, variant,
 * screen and placement), inflates the page's layout and lets the page bind its views, and gives
 * the page the campaign tracker its impressions and purchases are reported to. When attached to an
 * activity that is a CampaignFragmentListener, a page registers itself with its campaign config and
 * purchase listener; the activity answers through the page's PurchaseFragmentController.
 */
package com.avast.android.campaigns.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.billing.CampaignConfigBuilder;
import com.avast.android.campaigns.CampaignKey;
import com.avast.android.campaigns.CampaignTracker;
import com.avast.android.campaigns.EventBusCampaignTracker;
import com.avast.android.campaigns.MessagingKey;
import com.avast.android.campaigns.PurchaseListener;
import com.avast.android.campaigns.data.pojo.Action;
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

    /**
     * Told when the page itself (its views and content) is ready.
     */
    public interface PageLoadListener {

        void onPageLoaded();
    }

    protected MessagingKey mMessagingKey;

    protected CampaignTracker mPurchaseFlowTrackingHelper;

    protected EventBus mEventBus;

    /**
     * The session the page was opened in; mOrigin is the same session (getOrigin()).
     */
    protected Analytics mAnalytics;
    protected Analytics mOrigin;

    protected String mCampaignCategory;

    /**
     * What the page is shown as: its messaging placement ("purchase_screen", "overlay", "overlay_exit").
     */
    protected String mScreenType;

    private boolean contentShown;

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
        mEventBus = EventBus.getDefault();
        mPurchaseFlowTrackingHelper = new EventBusCampaignTracker(mEventBus);
        mAnalytics = analytics;
        mOrigin = analytics;
        mCampaignCategory = category;
        mScreenType = placement;
        load(savedInstanceState != null ? savedInstanceState : args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        initViews(view);
        setupContent();
        onScreenInit();
        PageLoadListener pageLoadListener = createPageLoadListener();
        if (pageLoadListener != null) {
            pageLoadListener.onPageLoaded();
        }
    }

    /**
     * Reads the page's state: its arguments on a fresh start, else the saved state.
     */
    protected void load(Bundle in) {
    }

    protected void initViews(View view) {
    }

    protected void setupContent() {
    }

    protected PageLoadListener createPageLoadListener() {
        return null;
    }

    /**
     * The page's content is ready to be seen: tracked as shown once.
     */
    protected void showContent() {
        if (!contentShown) {
            contentShown = true;
            trackScreenShown();
        }
    }

    /**
     * The user closed the page.
     */
    protected void onCloseClicked() {
        trackScreenCancelled();
    }

    protected void trackScreenShown() {
    }

    protected void trackScreenCancelled() {
    }

    protected void trackActionClicked() {
    }

    /**
     * What opened the page, as tracked (0: not known).
     */
    public int getTriggerSource() {
        return 0;
    }

    /**
     * The intent an "action" of the page starts: its intent action, else a view of its uri.
     */
    protected Intent createActionIntent(Action action) {
        Intent intent = TextUtils.isEmpty(action.getIntentAction())
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(action.getUri()))
                : new Intent(action.getIntentAction());
        if (!TextUtils.isEmpty(action.getPackageName())) {
            intent.setPackage(action.getPackageName());
        }
        return intent;
    }

    public Analytics getAnalytics() {
        return mAnalytics;
    }

    public String getCampaignCategory() {
        return mCampaignCategory;
    }

    public String getMessagingId() {
        return mMessagingKey.getMessagingId();
    }

    /**
     * The tag the page's purchase events are tracked under: its placement.
     */
    public String getTrackingTag() {
        return mScreenType;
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

    protected ScreenHandler getScreenHandler() {
        return null;
    }

    protected void onScreenInit() {
    }

    protected void bindViews(View view) {
    }

    protected void onScreenShown() {
    }

    protected void onScreenHidden() {
    }

    protected void trackCampaignImpression() {
    }
}
