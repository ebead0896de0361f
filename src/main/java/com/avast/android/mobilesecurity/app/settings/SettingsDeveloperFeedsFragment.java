/*
 * Developer settings screen that opens the feed screen for a chosen feed, either directly or after
 * loading the feed first. After injection and inflation, onViewCreated binds the load switch and
 * the feed rows through ButterKnife and makes this fragment each row's click listener.
 * onDestroyView releases those bindings. A click maps the row id to a feed id, a feature number
 * and screen arguments. When the switch is on, a one-shot listener on the shared Feed waits for
 * the load result before routing.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.avast.android.feed.Feed;
import com.avast.android.feed.OnFeedStatusChangedListener;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.ui.view.list.ActionRowMultiLine;
import com.avast.android.ui.view.list.SwitchRow;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingsDeveloperFeedsFragment extends ToolbarFragment implements View.OnClickListener {

    /**
     * Read on every click: checked means load the feed before opening the screen. Valid only
     * between onViewCreated and onDestroyView.
     */
    @BindView(R.id.row_dev_feeds_load_feed) SwitchRow mLoadFeed;
    /**
     * Every row in this list gets this fragment as click listener. A row id added here also needs
     * a case in onClick, or id stays null and the click does nothing.
     */
    @BindViews({
            R.id.row_dev_feeds_smart_scan_apps, R.id.row_dev_feeds_smart_scan_storage,
            R.id.row_dev_feeds_network_scan,
            R.id.row_dev_feeds_clipboard_cleaner, R.id.row_dev_feeds_clipboard_cleaner_preload,
            R.id.row_dev_feeds_browser_history_cleaner,
            R.id.row_dev_feeds_wifi_speed_check,
            R.id.row_dev_feeds_task_killer,
            R.id.row_dev_feeds_cleanup,
            R.id.row_dev_feeds_charging, R.id.row_dev_feeds_charging_pro,
            R.id.row_dev_feeds_dashboard, R.id.row_dev_feeds_dashboard_pro,
            R.id.row_dev_feeds_main_pro}
    )
    List<ActionRowMultiLine> mFeeds;
    /**
     * The Feed and the factory are only obtained on the first click that loads a feed. The same
     * Feed instance is used to add the listener, remove it and load.
     */
    @Inject Lazy<Feed> mFeed;
    @Inject Lazy<FeedResultsFlowFactory> mFeedResultsFlowFactory;
    @Inject ActivityRouter mActivityRouter;

    private Unbinder mUnbinder;
    private final List<OnFeedStatusChangedListener> mPendingListeners = new ArrayList<>();

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_developer_feeds, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the view fields bound here.
        mUnbinder = ButterKnife.bind(this, view);
        for (int i = 0; i < mFeeds.size(); i++) {
            mFeeds.get(i).setOnClickListener(this);
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_developer_feeds);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time throws, so this relies on exactly one bind per created view.
        mUnbinder.unbind();
        for (OnFeedStatusChangedListener listener : mPendingListeners) {
            mFeed.get().removeOnFeedStatusChangeListener(listener);
        }
        mPendingListeners.clear();
    }

    @Override
    public void onClick(View view) {
        // -1 means the feed is loaded without a results flow
        int feature = -1;
        String id = null;
        Bundle args = null;
        // All feed ids are resolved up front, and each case picks one of them.
        String smartScanFeedId = getString(R.string.feature_results_feed_id);
        String chargingFeedId = getString(R.string.charging_feed_id);
        String chargingProFeedId = getString(R.string.charging_pro_feed_id);
        String dashboardFeedId = getString(R.string.dashboard_feed_id);
        String dashboardProFeedId = getString(R.string.dashboard_pro_feed_id);
        // Rows on the smart scan feed id share that id and differ only in the feature number,
        // which goes into both the arguments and the results flow. For example, the storage row
        // gives feature 10 and createArguments(10, 1). Charging and dashboard rows leave feature
        // at -1 and args null.
        switch (view.getId()) {
            case R.id.row_dev_feeds_smart_scan_apps:
                feature = 0;
                id = smartScanFeedId;
                args = FeedActivity.createArguments(feature, 1);
                break;

            case R.id.row_dev_feeds_smart_scan_storage:
                feature = 10;
                id = smartScanFeedId;
                args = FeedActivity.createArguments(feature, 1);
                break;

            case R.id.row_dev_feeds_network_scan:
                feature = 1;
                id = smartScanFeedId;
                args = FeedActivity.createArguments(feature, 1);
                break;

            case R.id.row_dev_feeds_clipboard_cleaner:
                feature = 5;
                id = smartScanFeedId;
                args = FeedActivity.createArguments(feature, 1);
                break;

            case R.id.row_dev_feeds_clipboard_cleaner_preload:
                feature = 6;
                id = smartScanFeedId;
                args = FeedActivity.createArguments(feature, 1);
                break;

            case R.id.row_dev_feeds_browser_history_cleaner:
                feature = 7;
                id = smartScanFeedId;
                args = FeedActivity.createArguments(feature, 1);
                break;

            case R.id.row_dev_feeds_wifi_speed_check:
                feature = 8;
                id = smartScanFeedId;
                args = FeedActivity.createArguments(feature, 1);
                break;

            case R.id.row_dev_feeds_task_killer:
                feature = 9;
                id = smartScanFeedId;
                args = FeedActivity.createArguments(feature, 1);
                break;

            case R.id.row_dev_feeds_cleanup:
                feature = 17;
                id = smartScanFeedId;
                args = FeedActivity.createArguments(feature, 1);
                break;

            case R.id.row_dev_feeds_charging:
                id = chargingFeedId;
                break;

            case R.id.row_dev_feeds_charging_pro:
                id = chargingProFeedId;
                break;

            case R.id.row_dev_feeds_dashboard:
                id = dashboardFeedId;
                break;

            case R.id.row_dev_feeds_dashboard_pro:
                id = dashboardProFeedId;
                break;

            // Same values as the smart scan apps row: feature 0 on the smart scan feed id.
            case R.id.row_dev_feeds_main_pro:
                feature = 0;
                id = smartScanFeedId;
                args = FeedActivity.createArguments(feature, 1);
                break;
        }

        // id is null only for a view id with no case above, so such clicks are ignored.
        if (id != null) {
            if (mLoadFeed.isChecked()) {
                // Copied into a final local because the anonymous listener captures it.
                final Bundle finalArgs = args;
                final Snackbar snackbar = Snackbar.make(getView(), R.string.settings_developer_loading_feed, Snackbar.LENGTH_INDEFINITE);
                snackbar.show();

                // The listener removes itself on finish or failure, so it handles one load
                // outcome, and each loading click adds a new one. feedId is not compared with id,
                // so the first outcome reported for any feed ends it.
                OnFeedStatusChangedListener listener = new OnFeedStatusChangedListener() {
                    @Override
                    public void onLoadFinished(String feedId, boolean fromCache) {
                        // Removed before routing so a later load event cannot open the screen a
                        // second time.
                        mFeed.get().removeOnFeedStatusChangeListener(this);
                        mPendingListeners.remove(this);
                        snackbar.dismiss();
                        // 23 is the route of the feed screen
                        mActivityRouter.open(getActivity(), 23, finalArgs);
                    }

                    @Override
                    public void onLoadFailed(String feedId) {
                        mFeed.get().removeOnFeedStatusChangeListener(this);
                        mPendingListeners.remove(this);
                        Snackbar.make(getView(), R.string.settings_developer_loading_feed_failed, Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onParseFinished(String feedId) {
                        // ignore
                    }

                    @Override
                    public void onQueryMediatorFailed(String feedId, String reason) {
                        // ignore
                    }

                    @Override
                    public void onNativeAdsCacheRefreshed() {
                        // ignore
                    }

                    @Override
                    public void onNativeAdsLoaded(String s) {
                        // ignore
                    }
                };
                mPendingListeners.add(listener);
                mFeed.get().addOnFeedStatusChangeListener(listener);
                // The listener is added before load is called, so the load outcome is not reported
                // before the listener exists. A results flow is built only for rows that set a
                // feature. Charging and dashboard rows pass null.
                mFeed.get().load(id, feature != -1 ? mFeedResultsFlowFactory.get().create(feature) : null);
            } else {
                // Without loading, the screen opens at once. args is null here for the charging
                // and dashboard rows.
                mActivityRouter.open(getActivity(), 23, args);
            }
        }
    }

    @Override
    protected String getScreenName() {
        return "settings_developer_feeds";
    }
}
