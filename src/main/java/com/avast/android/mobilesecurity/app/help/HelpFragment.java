/*
 * Shows the help and support screen: an expandable list of topics read from a feed, a
 * premium-support header row and an optional forum footer card. onViewCreated builds the header
 * and footer, then either reuses a retained adapter or checks connectivity. When offline it shows
 * an offline panel and sets the offline flag, which onStart and the connectivity callback check
 * before they start loading once a network appears. Loading runs a TopicsLoadTask at most once per
 * fragment instance, and its result becomes the adapter. Choosing a topic opens its URL through
 * the activity router, and the license status drives the upgrade menu item and the premium badge.
 */
package com.avast.android.mobilesecurity.app.help;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.BrowserLauncher;
import com.obvivik.tablet.billing.ColorResolver;
import com.obvivik.tablet.billing.ChromeTabsHelper;
import com.obvivik.tablet.billing.ConnectionState;
import com.obvivik.tablet.billing.DrawableLoader;
import com.obvivik.tablet.billing.StreamSource;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.ThrottledClickListener;
import com.avast.android.mobilesecurity.util.ViewAnimations;
import com.avast.android.ui.view.list.ActionCardRow;
import com.avast.android.ui.view.list.ActionRow;
import com.avast.android.ui.view.list.HeaderRow;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows a help and support.
 */
public class HelpFragment extends ToolbarFragment implements HelpTopicAdapter.OnTopicSelectedListener {

    @BindView(R.id.settings_help_topics)
    ExpandableListView mExpandableListView;

    @BindView(R.id.settings_help_progress)
    FrameLayout mLoadingProgress;

    @BindView(R.id.settings_help_offline_container)
    LinearLayout mOfflineLayout;

    @BindView(R.id.settings_help_offline_connect)
    TextView mConnectAction;

    @Inject
    EventBus mBus;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    ActivityRouter mActivityRouter;

    /**
     * Lazy, so the feed source is first obtained on the load task's background thread, when
     * loadTopics calls get().
     */
    @Inject
    Lazy<StreamSource> mRssFeedFetcher;

    @Inject
    PurchaseLauncher mIabHandler;

    /**
     * Created at most once per fragment instance, and the instance is retained, so a running or
     * finished task is never started again, even across rotation.
     */
    private TopicsLoadTask loadTask;

    private Unbinder unbinder;

    /**
     * True while the offline panel is shown; onStart and onConnectivityChanged start loading only
     * when it is set.
     */
    private boolean offline;

    /**
     * Position of the one group allowed to stay open. It starts at 0, so expanding group 3 first
     * collapses group 0 (no effect if it was closed) and then records 3.
     */
    private int expandedGroup;

    /**
     * Inflated on every onViewCreated, but setupList attaches it to the list only when the forum
     * flag is on.
     */
    private View footerView;

    private ActionRow premiumRow;
    private ActionCardRow footerCard;

    /**
     * Kept across view recreation by the retained instance, so a new view reuses the loaded topics
     * without fetching again.
     */
    private HelpTopicAdapter topicsAdapter;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    /*
     * Fragment lifecycle
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps loadTask, topicsAdapter and the offline flag across
        // configuration changes; only the views are rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_help, container, false);
        // The unbinder is released in onDestroyView, which clears the bound view fields again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @SuppressLint("InflateParams")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // notify when options menu is created
        setHasOptionsMenu(true);

        // header view
        View headerView = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_settings_help_header, null, false);

        // footer view
        footerView = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_settings_help_footer, null, false);

        // premium card
        premiumRow = (ActionRow) headerView.findViewById(R.id.help_premium);
        HeaderRow headerRow = (HeaderRow) headerView.findViewById(R.id.settings_help_header_faqs);
        footerCard = (ActionCardRow) footerView.findViewById(R.id.settings_help_footer);

        // setup list
        mExpandableListView.addHeaderView(headerView);

        if (!getResources().getBoolean(R.bool.direct_support_enabled)) {
            premiumRow.setVisibility(View.GONE);
        }

        // header view changes
        headerRow.setTitleTextColor(ContextCompat.getColor(getContext(),
                R.color.main_accent));

        // The FAQ header opens router destination 22, the same destination the premium row opens
        // for users with access; the click goes through a ThrottledClickListener.
        headerRow.setOnClickListener(new ThrottledClickListener(5, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(getActivity(), 22, null);
            }
        }));

        // footer view changes
        Drawable icBg = ColorResolver.getDrawable(getResources(), R.drawable.bg_help_appicon);
        Drawable icAvast = DrawableLoader.getDrawable(getContext(), R.drawable.ic_appicon);
        // The app icon is inset by grid_2 on every side and then layered above the background
        // drawable, so the background shows as a border around the icon.
        Drawable avastPadding = new InsetDrawable(icAvast,
                getResources().getDimensionPixelSize(R.dimen.grid_2));

        Drawable[] drawables = {icBg, avastPadding};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);

        footerCard.setIconDrawable(layerDrawable);

        // A non-null adapter means this retained instance already has its topics, so the new list
        // only needs listeners, the footer and the old adapter; no connectivity check or fetch
        // happens.
        if (topicsAdapter != null) {
            setupList();
            mExpandableListView.setAdapter(topicsAdapter);
        } else {
            // Without a connection the offline panel is shown, and loading waits for onStart or a
            // connectivity event.
            final boolean hasConnection = ChromeTabsHelper.isConnected(getActivity());
            if (hasConnection) {
                onCancelled();
            } else {
                getFragment();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against a resume before onViewCreated has assigned the row.
        if (premiumRow == null) {
            return;
        }

        // Checked on every resume, so a purchase made on another screen clears the pro badge when
        // the user comes back.
        if (!mLicenseCheckHelper.isLicensed()) {
            premiumRow.setBadge(R.string.pro_feature_prefix);
        } else {
            premiumRow.setBadge(null);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);

        final MenuItem upgradeItem = menu.findItem(R.id.action_main_upgrade);

        // The upgrade item uses an action view, so its clicks reach this view listener and not
        // onOptionsItemSelected; the purchase starts with an upgrade-badge origin and the help
        // screen tag.
        View upgradeItemView = upgradeItem.getActionView();

        upgradeItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIabHandler.launchPurchase(getActivity(), PurchaseActivity.buildExtras(
                        "PURCHASE_SUPPORT_UPGRADE_BADGE",
                        "help"));
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Licensed users get the upgrade item both hidden and disabled; for unlicensed users the
        // item stays as the menu resource declares it.
        if (mLicenseCheckHelper.isLicensed()) {
            final MenuItem upgradeItem = menu.findItem(R.id.action_main_upgrade);
            if (upgradeItem != null) {
                upgradeItem.setVisible(false);
                upgradeItem.setEnabled(false);
            }
        }
    }

    /*
     * Implementations
     */

    @Override
    protected String getTitle() {
        return getString(R.string.help_and_support_title);
    }

    /*
     * Lifecycle
     */

    @Override
    public void onStart() {
        super.onStart();

        // if we can connect now and we weren't connected before
        if (offline && ChromeTabsHelper.isConnected(getActivity())) {
            onCancelled();
        }

        // register to be notified of connectivity changes
        mBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // stop listening to changes
        mBus.unregister(this);
    }

    /*
     * Connectivity listener
     */

    @Subscribe
    public void onConnectivityChanged(ConnectionState state) {
        // Events are ignored once online, so later network changes never restart loading or touch
        // the offline panel.
        if (!offline) {
            // already online
            return;
        }

        // Only an active Wi-Fi or mobile network counts; any other state leaves the offline panel
        // showing.
        if (state.isActiveNetworkWifi() || state.isActiveNetworkMobile()) {
            // we can connect
            onCancelled();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The retained fragment outlives its views, and unbinding nulls the bound fields, so they
        // can't be used until the next onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    protected String getScreenName() {
        return "help";
    }

    /*
     * Data Loading Task
     */

    private class TopicsLoadTask extends AsyncTask<Void, Void, List<FeedItem>> {
        /**
         * The fragment itself, so taps in the adapter reach onTopicSelected.
         */
        private final HelpTopicAdapter.OnTopicSelectedListener listener;

        TopicsLoadTask(HelpTopicAdapter.OnTopicSelectedListener listener) {
            this.listener = listener;
        }

        @Override
        protected List<FeedItem> doInBackground(Void... params) {
            // Runs on a worker thread, so fetching and parsing the feed stay off the UI thread.
            return loadTopics();
        }

        @Override
        protected void onPostExecute(List<FeedItem> items) {
            // Runs on the UI thread with the parsed list.
            showTopics(items);
        }

        protected List<FeedItem> loadTopics(Void... params) {
            // Builds the parser on the lazily obtained stream source and returns the items it
            // reads.
            return new RssFeedParser(mRssFeedFetcher.get()).fetchItems();
        }

        protected void showTopics(List<FeedItem> items) {
            // make sure fragment is attached
            if (isAdded()) {
                ViewAnimations.fadeOutAndHide(mLoadingProgress);
                // Stored in topicsAdapter so a recreated view reuses it rather than fetching
                // again.
                topicsAdapter = new HelpTopicAdapter(getActivity(), items, listener);
                mExpandableListView.setAdapter(topicsAdapter);
            } else {
                loadTask = null;
            }
        }
    }

    @Override
    public void onTopicSelected(String url) {
        // Puts the URL under the web-view fragment's topic key, then opens router destination 27
        // with that bundle.
        Bundle extras = HelpWebViewActivity.createArguments(url);
        mActivityRouter.open(getActivity(), 27, extras);
    }

    @SuppressLint("InflateParams")
    private void setupList() {
        // list setup
        mExpandableListView.setGroupIndicator(null);

        // add footer only when the forum is enabled
        if (getResources().getBoolean(R.bool.forum_community_enabled)) {
            // The footer is added only when the forum resource flag is true; otherwise the footer
            // card and its listener stay off the list.
            mExpandableListView.addFooterView(footerView);
        }

        setupListeners();
    }

    // (re)establish listeners
    private void setupListeners() {
        // Reached through setupList every time, so the listeners are attached to the views of the
        // current onViewCreated after a recreation.
        footerCard.setActionText(R.string.settings_help_jump_to_forum_button,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Activity activity = getActivity();
                        BrowserLauncher.launch(activity, getString(
                                R.string.help_and_feedback_forum_url));
                    }
                });

        // premium
        premiumRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Access, not license, decides here: users with access go to destination 22, and
                // others start a purchase tagged with the help origin.
                if (mLicenseCheckHelper.hasAccess()) {
                    mActivityRouter.open(getActivity(), 22, null);
                } else {
                    mIabHandler.launchPurchaseFromOrigin(getActivity(), "PURCHASE_HELP");
                }
            }
        });

        // listener for group expansion
        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps a single group open. Expanding a different group collapses the previous
                // one, and expanding the recorded group again collapses nothing.
                if (groupPosition != expandedGroup) {
                    mExpandableListView.collapseGroup(expandedGroup);
                }
                expandedGroup = groupPosition;
            }
        });
    }

    private void getFragment() {
        // Setting the flag lets onStart and the connectivity callback start loading later.
        offline = true;
        mOfflineLayout.setVisibility(View.VISIBLE);
        mConnectAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system Wi-Fi settings; coming back runs onStart, which checks
                // connectivity again.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
    }

    private void onCancelled() {
        // Clears the offline flag first, so later connectivity events are ignored.
        offline = false;
        mOfflineLayout.setVisibility(View.GONE);
        mLoadingProgress.setVisibility(View.VISIBLE);
        ViewAnimations.fadeIn(mLoadingProgress);
        setupList();
        // The null check keeps the fetch to one run: a later call from onStart or a connectivity
        // event only repeats the view steps above.
        if (loadTask == null) {
            loadTask = new TopicsLoadTask(this);
            loadTask.execute();
        }
    }
}
