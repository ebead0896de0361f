/*
 * Hosts a ViewPager of battery tabs joined to a SlidingTabLayout and keeps the selected tab in
 * activeTabIndex across creation, paging and state saving. On creation it first processes
 * notification-related extras from its arguments, reporting campaign analytics and scheduling an
 * overlay SHOW event, then reads the starting tab index. The index comes from the
 * ACTIVE_TAB_INDEX_KEY argument set by newInstance, but a saved instance state overrides it in
 * onViewCreated. Ads are always enabled, and whether a native ad exists depends on a stored ad
 * body.
 */
package com.obvivik.tuneup.battery;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.resources.ResourceIds.IdRes;
import com.obvivik.resources.ResourceIds.LayoutRes;
import com.obvivik.resources.ResourceIds.StringRes;
import com.ixvozo.billing.integration.UpgradeButtonFragment;
import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.ads.ocm.OcmManager;
import com.ixvozo.toolkit.ads.ocm.OcmAnalytics.AnalyticsErrorCode;
import com.ixvozo.toolkit.ads.ocm.OcmAnalytics.AnalyticsStage;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.license.OcmCampaign;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.ads.facebooknative.FacebookNativeSettings;
import com.ixvozo.ui.general.customviews.SlidingTabLayout;

/**
 * Represents the battery state panel activity.
 */
public class BatteryStateTabFragment extends UpgradeButtonFragment {

    /**
     * Selected page; 0 when neither the argument nor saved state supplies a value. Set in
     * onCreate, updated by the page listener and written out by saveState.
     */
    private int activeTabIndex;

    /**
     * Create a new instance of the fragment with the tab to show.
     *
     * @param initialTabIndex Index of the tab to show when the fragment first loads.
     * @return The fragment instance.
     */
    public static BatteryStateTabFragment newInstance(int initialTabIndex) {
        BatteryStateTabFragment fragment = new BatteryStateTabFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("ACTIVE_TAB_INDEX_KEY", initialTabIndex);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        // Read back in onViewCreated only when a saved state bundle is present.
        outState.putInt("stats_selected_tab_index", activeTabIndex);
    }

    /**
     * Setup overlay analytics if there any data to report on.
     */
    @Override
    public void handleNotificationExtras(Bundle savedInstanceState) {
        super.handleNotificationExtras(savedInstanceState);

        // onCreate passes getArguments(), which is null when newInstance was not used; in that
        // case no analytics or overlay work happens.
        if (savedInstanceState != null) {
            String dde = savedInstanceState.getString("DDE_ANALYTICS");
            OcmCampaign campaign = (OcmCampaign) savedInstanceState.getSerializable("campaign");

            // Reporting needs both a non-empty action string and a campaign. A campaign without an
            // action skips this report, but it still changes the overlay bundle below.
            if (!TextUtils.isEmpty(dde) && campaign != null) {
                Logger.log("OverlayLog DDE analytics report: Category=OCM Action=" + dde + "  Label=" + campaign.id);
                AnalyticsHelper.trackEvent(getActivity(), "OCM", dde, String.valueOf(campaign.id), 0);
                OcmManager.sendCampaignAnalytics(getActivity(), campaign, AnalyticsStage.NOTIFICATION, AnalyticsErrorCode.NOTIFICATION_TAPPED);
                if (getArguments() != null) {
                    getArguments().remove("DDE_ANALYTICS");
                    getArguments().remove("campaign");
                }
            }

            // A default of -1 marks the key as absent, so any value of 0 or more triggers the
            // overlay. For example, a value of 7 with no campaign schedules EVENT 7. With a
            // campaign, CAMPAIGN_ID is sent instead.
            int transition = savedInstanceState.getInt("NOTIFICATION_EXTRA_TOP", -1);
            if (transition > -1) {
                final FragmentActivity act = getActivity();
                // If the fragment is not attached, nothing is scheduled and the extras stay in the
                // arguments.
                if (act != null) {
                    handleNotificationAfter(savedInstanceState.getString("NOTIFICATION_EXTRA_AFTER"));

                    Bundle b = new Bundle();
                    if (campaign != null) {
                        b.putInt("CAMPAIGN_ID", campaign.id);
                    } else {
                        b.putInt("EVENT", transition);
                    }

                    b.putString("OVERLAY_LOAD_TYPE", OcmManager.OverlayLoadType.SHOW.name());

                    // Uses the same 27000 value as the PRE_LOAD events in
                    // BatteryNotificationManager.sendOverlayEvents, but with the SHOW load type.
                    AnalyticsBridge.scheduleOverlayEvent(act, 27000, 0, b);

                    // Clear the notification extras so they are handled only once
                    if (getArguments() != null) {
                        getArguments().remove("NOTIFICATION_EXTRA_TOP");
                        getArguments().remove("NOTIFICATION_EXTRA_AFTER");
                    }
                }
            }
        }
    }

    @Override
    public String getTrackerName() {
        return "BatteryStateTabFragment";
    }

    @Override
    public String getCategory() {
        return "Performance";
    }

    @Override
    public int getTitleResId() {
        return StringRes.performance_battery;
    }

    @Override
    protected String getSourceName() {
        return "battery";
    }

    @Override
    public String getScreenName() {
        return "PerformanceBattery";
    }

    public void refresh() {
        // Passes null, whereas reloadAd passes the screen name.
        loadAd(null);
    }

    @Override
    public boolean shouldShowAds() {
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Clearing after super removes every item, including ones the base class added, so this
        // screen shows no menu items.
        menu.clear();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Forces onPrepareOptionsMenu to run again so the menu is cleared each time the fragment
        // resumes.
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.logEntry();
        return inflater.inflate(LayoutRes.battery_state_tabs_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Assemble the tabs
        ViewPager viewPager = (ViewPager) view.findViewById(IdRes.viewpager);
        viewPager.setAdapter(new BatteryTabsAdapter(getChildFragmentManager(), getActivity()));

        // Give the SlidingTabLayout the ViewPager
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) view.findViewById(IdRes.sliding_tabs);
        // Attach the view pager to the tab strip
        slidingTabLayout.setViewPager(viewPager);
        // The listener is attached after this call, so activeTabIndex already holds the starting
        // index from onCreate rather than getting it from the listener.
        viewPager.setCurrentItem(activeTabIndex);
        slidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                activeTabIndex = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // Saved state is read after the argument value from onCreate, so a recreated fragment
        // returns to the last tab the user chose.
        if (savedInstanceState != null) {
            activeTabIndex = savedInstanceState.getInt("stats_selected_tab_index");
            viewPager.setCurrentItem(activeTabIndex);
        }

        // The base class is called only after the tabs and listener are in place.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // handle analytics if exist
        handleNotificationExtras(getArguments());

        // handleNotificationExtras removes only notification and campaign keys, so
        // ACTIVE_TAB_INDEX_KEY is still present here.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("ACTIVE_TAB_INDEX_KEY")) {
            activeTabIndex = arguments.getInt("ACTIVE_TAB_INDEX_KEY");
        }
    }

    @Override
    public boolean hasNativeAd() {
        // A native ad counts as available only when a non-empty body is stored for the
        // battery_consumption_1 key.
        return !TextUtils.isEmpty(FacebookNativeSettings.getAdBody(getActivity(), "battery_consumption_1"));
    }

    public void reloadAd() {
        loadAd(getScreenName());
    }

}
