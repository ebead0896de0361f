/*
 * Shows the results screen that follows a scan or tool run: a collapsing header that summarises
 * the outcome, and a scrolling list of feed cards below it. mOriginFeature is read from the
 * arguments and picks the header branch in getFragment, the custom cards added to the feed, the
 * notification cancelled and the page reported to the host. loadFeed either reuses feed data or
 * starts a load, and the OnFeedStatusChangedListener callbacks then finish the job through
 * fetchFeedData and showFeed. Ignored-issue counts, VPN state changes and clean results each call
 * getFragment again, which rebuilds the whole header. Lifecycle pairs (onStart/onStop,
 * onCreateView/onDestroyView) set up and release the listeners, subscriptions and card callbacks
 * they share.
 */
package com.avast.android.mobilesecurity.app.feed;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppInstalledEvent;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.AppUninstalledEvent;
import com.obvivik.tablet.billing.BrowserCleaner;
import com.obvivik.tablet.billing.ChromeTabsHelper;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogListener;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.FeedViewEvent;
import com.obvivik.tablet.billing.FileSizeFormatter;
import com.obvivik.tablet.billing.JunkCleanedEvent;
import com.obvivik.tablet.billing.LocationPermissionGrantedEvent;
import com.obvivik.tablet.billing.MarketLinks;
import com.obvivik.tablet.billing.PowerSaveEvent;
import com.obvivik.tablet.billing.SizeFormatter;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.WifiLocationPermissionDialogEvent;
import com.obvivik.tablet.billing.WifiScanEvent2;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.feed.FeedData;
import com.avast.android.feed.OnFeedStatusChangedListener;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.cleanup.DeepCleanCustomCardFactory;
import com.avast.android.mobilesecurity.app.cleanup.SafeCleanCustomCard;
import com.avast.android.mobilesecurity.app.cleanup.SafeCleanCustomCardFactory;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.main.NavigationListener;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.VpnItemHelper;
import com.avast.android.mobilesecurity.app.networksecurity.VpnItemListener;
import com.avast.android.mobilesecurity.app.powersave.PowerSaveActivity;
import com.avast.android.mobilesecurity.app.results.ShadowBackgroundDecoration;
import com.avast.android.mobilesecurity.app.scanner.ScannerActivity;
import com.avast.android.mobilesecurity.app.scanner.ScannerIgnoreListActivity;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.feed.FeedLoadOptionsFactory;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityScanInfo;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityKey;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.avast.android.mobilesecurity.scanner.engine.results.IgnoredIssuesCounter;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.util.PermissionUtils;
import com.avast.android.mobilesecurity.util.ProcessUtils;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.WifiUtils;
import com.avast.android.mobilesecurity.view.AnimatedGradientDrawable;
import com.avast.android.mobilesecurity.view.CardLifecycleListener;
import com.avast.android.mobilesecurity.view.Toolbar;
import com.avast.android.mobilesecurity.view.ThemeColors;
import com.avast.android.mobilesecurity.vpn.VpnStateChecker;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.ui.dialogs.DialogFactory;
import com.avast.android.ui.view.FeedHeader;

import dagger.Lazy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Acts as its own dialog result target, feed status listener, Safe Clean card callback and VPN
 * item listener, so all of these callbacks land on the same instance state.
 */
public class FeedFragment extends ToolbarFragment implements DialogListener, DialogCallback, DialogResultListener, OnFeedStatusChangedListener, SafeCleanCustomCard.SafeCleanCallback, VpnItemListener {

    /**
     * Request code for the runtime location permission prompt; onRequestPermissionsResult only
     * reacts when it matches.
     */
    private static final int REQUEST_CODE_REQUEST_PERMISSION_LOCATION = 1111;
    /**
     * Target request code for the location rationale dialog, whose buttons reach
     * onPositiveButtonClicked and onNegativeButtonClicked.
     */
    private static final int DIALOG_RESULT_LOCATION_PERMISSION = 1112;

    /**
     * Fragment tag of the location dialog; showLocationPermissionDialog and onResume look it up to
     * avoid showing it twice and to decide whether the ad popup may appear.
     */
    private static final String TAG_LOCATION_PERMISSION_DIALOG = "location_permission_dialog_tag";
    private static final String EXTRA_ORIGIN_FEATURE = "origin_feature";
    private static final String EXTRA_TRANSITION_ANIMATION = "transition_animation";

    /**
     * Keys for the values that onSaveInstanceState writes and onCreate reads back.
     */
    private static final String SAVED_FEED_LOADED_ONCE = "feed_loaded_once";
    private static final String SAVED_SELECTED_BYTES_TO_CLEAN = "saved_selected_bytes_to_clean";
    private static final String SAVED_SELECTED_CLEANED_BYTES = "saved_selected_cleaned_bytes";

    /**
     * Values for mTransitionAnimation: FADE needs no entrance work, SLIDE animates the feed cards
     * once they are shown, and TO_RIGHT animates both the list and the header in animateViewsIn.
     */
    private static final int TRANSITION_FADE = 1;
    private static final int TRANSITION_SLIDE = 2;
    private static final int TRANSITION_TO_RIGHT = 3;

    @BindView(R.id.feed_container)
    RecyclerView mFeedContainer;

    @BindView(R.id.feed_app_bar_layout)
    AppBarLayout mAppBar;

    @BindView(R.id.feed_header_view)
    FeedHeader mHeader;

    @BindView(R.id.feed_collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;

    @BindView(R.id.base_fragment_toolbar)
    Toolbar mToolbar;

    @Inject
    Lazy<DashboardPopupManager> mPopupController;

    @Inject
    @Named("results_ad_popup")
    Lazy<InterstitialAdController> mAdPopupProvider;

    @Inject
    Lazy<VpnItemHelper> mVpnPromoHelper;

    @Inject
    EventBus mBus;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    SafeCleanCustomCardFactory mSafeCleanCustomCardFactory;

    @Inject
    DeepCleanCustomCardFactory mDeepCleanCustomCardFactory;

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    Tracker mTracker;

    @Inject
    AppSettings mSettings;

    @Inject
    Lazy<PowerSaveController> mPowerSaveController;

    @Inject
    Feed mFeed;

    @Inject
    FeedIdResolver mFeedIdResolver;

    @Inject
    IgnoredIssuesCounter mIgnoredIssuesObservables;

    @Inject
    Lazy<FeedResultsFlowFactory> mFeedResultsFlowFactory;

    @Inject
    ConsentStateProvider mConsentStateProvider;

    @Inject
    NetworkEventDao mNetworkSecurityScanInfoDao;

    @Inject
    NotificationCenter mNotificationManager;

    /**
     * Supplies the speed-check and task-killer results used by the generic header branches in
     * getFragment.
     */
    @Inject
    BrowserCleaner mMicrofeaturesStateHolder;

    /**
     * Injected flag; when false, getFragment never builds the VPN promo footer.
     */
    @Inject
    @Named("vpn_enabled_flag")
    Boolean mIsVpnEnabled;

    private Unbinder mUnbinder;

    /**
     * Subscription to the network ignored-issue count for the latest scanned network; it only
     * exists when a scan record was found in onStart, and is disposed in onStop.
     */
    private Disposable mIgnoredIssuesSubscription;

    /**
     * Subscription to the scanner ignored-issue count; it is created on every onStart and disposed
     * in onStop.
     */
    private Disposable mIgnoredIssuesDisposable;

    /**
     * Host activity seen as a NavigationListener, or null when the activity does not implement it;
     * every use checks for null.
     */
    private NavigationListener mHostCallback;

    /**
     * Footer button built by getFragment when mIssuesCount is above zero, kept so
     * onIssuesCountChanged can refresh its text.
     */
    private Button mIgnoredIssuesButton;

    private FeedCardRecyclerAdapter mFeedAdapter;

    /**
     * Cards added on top of the remote feed; built lazily by buildCustomCards and cleared in
     * onDestroy.
     */
    private List<AbstractCustomCard> mCustomCards;

    /**
     * Feed data for mFeedId, null until fetchFeedData gets it from mFeed; showFeed refuses to run
     * without it.
     */
    private FeedData mFeedData;

    private String mFeedId;

    /**
     * Makes sure the VPN call-to-action is tracked as shown at most once per fragment instance,
     * even though getFragment rebuilds the view many times.
     */
    private boolean mVpnCtaShown;

    /**
     * True once feed data was obtained; it survives recreation so loadFeed can try the fast path
     * before deciding to reload.
     */
    private boolean mFeedLoadedOnce;

    /**
     * Bytes the user chose to clean on the Safe Clean card; null means no clean was requested,
     * which keeps the card and the above-threshold header in play.
     */
    private Long mSelectedBytesToClean;

    /**
     * Bytes actually cleaned, reported by onCleaned; the header prefers it over
     * mSelectedBytesToClean.
     */
    private Long mSelectedCleanedBytes;

    private int mOriginFeature;

    private int mTransitionAnimation;

    /**
     * Set when the entrance animation has started (SLIDE) or finished (TO_RIGHT); from then on
     * applyHeaderTheme moves the gradient from the fragment view to the app bar.
     */
    private boolean mTransitionDone;

    // header color state passed to ThemeColors and AnimatedGradientDrawable
    private int mHeaderState;

    /**
     * Ignored issues on the latest scanned network, used in the network subtitle and for the
     * visibility of the ignore-list menu item.
     */
    private int mIgnoredIssuesCount;

    /**
     * Ignored scanner issues; when above zero the success header shows the ignored-issues button
     * and the issues icon.
     */
    private int mIssuesCount;

    /**
     * Registered on each adapter created in showFeed: any insertion scrolls the list back to
     * position 0, so cards added at the top can be seen.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (!isAdded()) {
                // the fragment may already be detached
                return;
            }

            // ButterKnife's unbind in onDestroyView nulls the bound views, so the container can be
            // gone even while the observer is still attached.
            if (mFeedContainer != null) {
                mFeedContainer.scrollToPosition(0);
            }
        }
    };

    /**
     * Checks only the types of the two optional extras; a missing extra or a null bundle is valid.
     * For example, origin_feature stored as the String "2" returns false, while an empty bundle
     * returns true.
     */
    public static boolean hasValidArguments(Bundle args) {
        if (args != null) {
            if (args.containsKey(EXTRA_ORIGIN_FEATURE) && !(args.get(EXTRA_ORIGIN_FEATURE) instanceof Integer)) {
                return false;
            } else if (args.containsKey(EXTRA_TRANSITION_ANIMATION) && !(args.get(EXTRA_TRANSITION_ANIMATION) instanceof Integer)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected String getScreenName() {
        // Builds a name such as "feed:<feed id>:<flow name>", where the flow name depends on
        // mOriginFeature; it needs mFeedId, which onCreate resolves.
        return "feed:" + mFeedId + ":" + mFeedResultsFlowFactory.get().getFlowName(mOriginFeature);
    }

    @Override
    protected void injectDependencies() {
        // Fills every @Inject field; the injected objects are first read in onCreate, so this has
        // to run before that.
        MobileSecurityApplication.get(getActivity()).getComponent().inject(this);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.scanner_results_clean);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host is only kept when it implements NavigationListener; otherwise mHostCallback
        // stays null and navigation notifications are skipped.
        if (context instanceof NavigationListener) {
            mHostCallback = (NavigationListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // A missing origin falls back to 0, which isSuccessFeed treats as a success feed.
            mOriginFeature = args.getInt(EXTRA_ORIGIN_FEATURE, 0);
        } else {
            // default when no arguments were passed
            mOriginFeature = 0;
        }

        // mFeedId drives loading, tracking and matching of feed status callbacks, so it is
        // resolved before any of them can run.
        mFeedId = mFeedIdResolver.resolve(2);

        if (savedInstanceState != null) {
            mFeedLoadedOnce = savedInstanceState.getBoolean(SAVED_FEED_LOADED_ONCE, false);
            // -1 serves as the "not saved" marker, because onSaveInstanceState only writes these
            // keys when the values are non-null; a stored value of exactly -1 would therefore be
            // read as absent.
            if (savedInstanceState.getLong(SAVED_SELECTED_BYTES_TO_CLEAN, -1) != -1) {
                mSelectedBytesToClean = savedInstanceState.getLong(SAVED_SELECTED_BYTES_TO_CLEAN);
            }
            if (savedInstanceState.getLong(SAVED_SELECTED_CLEANED_BYTES, -1) != -1) {
                mSelectedCleanedBytes = savedInstanceState.getLong(SAVED_SELECTED_CLEANED_BYTES);
            }
        }

        // make sure we handle this so the onCreateOptionsMenu gets called
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_feed, container, false);

        mUnbinder = ButterKnife.bind(this, v);

        Bundle args = getArguments();
        if (args != null) {
            // The transition is read from the arguments and then removed, so when the view is
            // created again (for example when coming back from the back stack) the default
            // TRANSITION_FADE is used and the entrance animation is not repeated.
            mTransitionAnimation = args.getInt(EXTRA_TRANSITION_ANIMATION, TRANSITION_FADE);
            args.remove(EXTRA_TRANSITION_ANIMATION);
        } else {
            mTransitionAnimation = TRANSITION_FADE;
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Padding the header by the status bar height keeps its content clear of the status bar
        // when the window draws behind it.
        if (ToolbarUtils.isStatusBarTranslucent(getActivity().getWindow()) || ToolbarUtils.isDrawnBehindStatusBar(getActivity().getWindow())) {
            ToolbarUtils.applyStatusBarPadding(mHeader);
        }
        // Order matters: the scrim trigger is measured first, then getFragment builds the header
        // and calls applyHeaderTheme, which needs mTransitionAnimation from onCreateView, and only
        // then does loadFeed attach the list.
        onCancelled();

        getFragment();

        loadFeed();

        // With TRANSITION_TO_RIGHT the app bar listener is attached only after the header has
        // faded in, so the collapse-driven alpha cannot fight the entrance animation.
        if (mTransitionAnimation == TRANSITION_TO_RIGHT) {
            animateViewsIn();
        } else {
            attachAppBarListener();
        }

        notifyHostFeedShown();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a granted fine location permission for this fragment's own request code raises
        // LocationPermissionGrantedEvent; a denial or another request code does nothing.
        if (PermissionUtils.wasPermissionGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, permissions, grantResults)) {
            if (requestCode == REQUEST_CODE_REQUEST_PERMISSION_LOCATION) {
                mBus.post(new LocationPermissionGrantedEvent());
            }
        }
    }

    /**
     * Waits for the first layout of the toolbar, because its height is 0 before then; the listener
     * removes itself so it runs once.
     */
    private void onCancelled() {
        // header will get moved up by the height of the toolbar; measure so we know where to stop
        final android.support.v7.widget.Toolbar toolbar = findToolbar();
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                toolbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // The layout pass can arrive after the fragment is detached, when the bound views
                // are no longer valid.
                if (isAdded()) {
                    // The scrim appears once the visible collapsing height drops below 1.2 times
                    // the toolbar height; a 56 px toolbar gives (int) 67.2 = 67 px.
                    mCollapsingToolbar.setScrimVisibleHeightTrigger((int) (toolbar.getHeight() * 1.2f));
                }
            }
        });
    }

    /**
     * Rebuilds the header from scratch each time it is called (from onViewCreated, the VPN
     * callbacks, count changes and onCleaned). Icon, title, subtitle, footer view and mHeaderState
     * start from the defaults below and are replaced by the branch for the origin group.
     */
    private void getFragment() {
        int headerIcon = R.drawable.img_result_resolved;
        String headerText = getString(R.string.scanner_results_clean);
        String headerSubtext = null;
        View headerFooterView = null;

        // 2 is the default header state, and each branch below may replace it; applyHeaderTheme
        // reads it only after all branches have run.
        mHeaderState = 2;
        if (isSuccessFeed()) {
            if (!mSettings.getResultsState().isSmartScanFailed()) {
                // The plural text uses the sum of apps and files; for example 120 apps plus 880
                // files gives a count of 1000.
                int itemsCount = mSettings.getResultsState().getScannedAppCount() + mSettings.getResultsState().getScannedFileCount();

                headerText = getString(R.string.ad_feed_scanner_clean_title);
                headerSubtext = getResources().getQuantityString(R.plurals.ad_feed_scanner_items_title, itemsCount, itemsCount);

                if (mIssuesCount > 0) {
                    // The button is also stored in mIgnoredIssuesButton so onIssuesCountChanged
                    // can update its text later.
                    headerFooterView = mIgnoredIssuesButton = createIgnoredIssuesButton(mIssuesCount);
                    headerIcon = R.drawable.img_result_issues;
                }
            } else {
                headerIcon = R.drawable.img_result_error;
                headerText = getString(R.string.smart_scan_failed_title);
                headerSubtext = getString(R.string.smart_scan_failed_subtitle);
                mHeaderState = 3;

                Button rescanButton = (Button) LayoutInflater.from(getContext())
                        .inflate(R.layout.part_feed_header_action_button, mHeader.getFooterContainer(), false);
                headerFooterView = rescanButton;
                rescanButton.setText(R.string.try_again);
                rescanButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Origins 10, 11 and 13 rerun the scanner with first argument 1, all other
                        // success origins with 0; router target 1 opens it.
                        Bundle args =
                                (mOriginFeature == 10
                                        || mOriginFeature == 11
                                        || mOriginFeature == 13) ?
                                        ScannerActivity.createArguments(1, null, false, false) :
                                        ScannerActivity.createArguments(0, null, false, false);
                        mActivityRouter.open(getActivity(), 1, args);
                    }
                });
            }
        } else if (hasIssues()) {
            headerText = getNetworkSecurityTitle();
            headerSubtext = getNetworkSecuritySubtitle();
            // A failed network scan whose failure reason is 4 is handled as a completed scan: it
            // falls to the else branch and gets the non-failure title in getNetworkSecurityTitle.
            if (mSettings.getResultsState().isNetworkScanFailed() && mSettings.getResultsState().getNetworkScanFailureReason() != 4) {
                headerFooterView = (Button) LayoutInflater.from(getContext())
                        .inflate(R.layout.part_feed_header_network_security_failed, mHeader.getFooterContainer(), false);
                headerIcon = R.drawable.img_result_error;
                mHeaderState = 3;

                // The failure reason goes on its own line below any subtitle; with an empty
                // subtitle the result is just the reason text.
                headerSubtext =
                        (TextUtils.isEmpty(headerSubtext) ? "" : headerSubtext + "\n")
                                + getNetworkSecurityFailureReason();
                headerFooterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mActivityRouter.open(getActivity(), 4, null);
                    }
                });

                // prompt for location permission after a failed scan
                showLocationPermissionDialog();
            } else {
                if (mIsVpnEnabled && !VpnStateChecker.isVpnUp()) {
                    // Inside this else, a failed scan always has reason 4, so the condition holds
                    // only when the scan did not fail: a VPN-related failure never shows the
                    // promo.
                    if (!mSettings.getResultsState().isNetworkScanFailed() || mSettings.getResultsState().getNetworkScanFailureReason() != 4) {
                        headerFooterView = createVpnPromoView();
                    }
                }
            }
        } else {
            // generic headers
            if (mOriginFeature == 5 || mOriginFeature == 6) {
                headerText = getString(R.string.feature_clipboard_cleaner_feed_header_title);
                headerSubtext = getString(R.string.feature_clipboard_cleaner_feed_header_subtitle);
            } else if (mOriginFeature == 7) {
                headerText = getString(R.string.feature_browser_history_cleaner_feed_header_title);
                headerSubtext = getString(R.string.feature_browser_history_cleaner_feed_header_subtitle);
            } else if (mOriginFeature == 8) {
                ViewGroup speedCheckResultView = (ViewGroup) LayoutInflater.from(getContext())
                        .inflate(R.layout.part_feed_header_speed_check, mHeader.getFooterContainer(), false);
                headerSubtext = mMicrofeaturesStateHolder.getSpeedCheckSubtitle();
                headerFooterView = speedCheckResultView;

                if (mMicrofeaturesStateHolder.isSpeedCheckFailed()) {
                    headerIcon = R.drawable.img_result_error;
                    headerText = getString(R.string.feature_speed_check_feed_header_title_failed);
                    mHeaderState = 3;

                    // On failure the success panel is hidden and the retry button shown; router
                    // target 32 starts a new check.
                    speedCheckResultView.findViewById(R.id.feed_header_speed_check_success).setVisibility(View.GONE);

                    Button rescanButton = (Button) speedCheckResultView.findViewById(R.id.feed_header_speed_check_retry_button);
                    rescanButton.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mActivityRouter.open(getActivity(), 32, null);
                                }
                            });
                    rescanButton.setVisibility(View.VISIBLE);
                } else {
                    // The download speed is turned into megabits and ranked; only rank 2 counts as
                    // fast, and any other rank shows the issues icon with header state 1.
                    int rank = WifiUtils.getSpeedLevel(
                            WifiUtils.toMegabits(mMicrofeaturesStateHolder.getDownloadSpeed()));
                    boolean good = (rank == 2); // fast

                    headerIcon = good ? R.drawable.img_result_resolved : R.drawable.img_result_issues;
                    headerText = getString(good ?
                            R.string.feature_speed_check_feed_header_fast_title :
                            R.string.feature_speed_check_feed_header_slow_title);
                    if (!good) {
                        mHeaderState = 1;
                    }

                    TextView dlResults = (TextView) speedCheckResultView.findViewById(R.id.wifi_speed_check_result_dl_speed);
                    TextView ulResults = (TextView) speedCheckResultView.findViewById(R.id.wifi_speed_check_result_ul_speed);

                    dlResults.setText(WifiUtils.formatMegabits(mMicrofeaturesStateHolder.getDownloadSpeed())); // download speed
                    ulResults.setText(WifiUtils.formatMegabits(mMicrofeaturesStateHolder.getUploadSpeed())); // upload speed
                }
            } else if (mOriginFeature == 9) {
                long freedBytes;
                String freedMemory = "";
                // From Android O onward freed memory is measured as available RAM now minus the
                // value saved before the kill; older versions use the figure stored by the task
                // killer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    long deviceMemoryBefore = mSettings.getResultsState().getAvailableMemoryBeforeKill();
                    long deviceMemoryAfter = ProcessUtils.getAvailableRam(getContext());

                    FeatureTags.taskKiller.debug("BEFORE deviceAvailableMemory: " + deviceMemoryBefore + " - "
                            + SizeFormatter.format(deviceMemoryBefore, 0, true, true));
                    FeatureTags.taskKiller.debug("AFTER deviceAvailableMemory: " + deviceMemoryAfter + " - "
                            + SizeFormatter.format(deviceMemoryAfter, 0, true, true));

                    // The difference can be zero or negative when other apps took memory
                    // meanwhile; such values fail the threshold below.
                    freedBytes = deviceMemoryAfter - deviceMemoryBefore;
                    FeatureTags.taskKiller.debug("TOTAL deviceAvailableMemory: " + freedBytes + " - "
                            + SizeFormatter.format(freedBytes, 0, true, true));
                } else {
                    freedBytes = mMicrofeaturesStateHolder.getFreedMemory();
                }

                // only display the freed memory if the MB freed is >= 25
                if (freedBytes >= 26214400L) {
                    freedMemory = SizeFormatter.format(freedBytes, 0, true, true);
                }
                headerText = getResources().getString(R.string.feature_task_killer_feed_header_title,
                        freedMemory);

                int killedTaskCount = mMicrofeaturesStateHolder.getKilledTaskCount();
                headerSubtext = getResources().getQuantityString(
                        R.plurals.feature_task_killer_feed_header_subtitle_v2, killedTaskCount,
                        killedTaskCount);
            } else if (mOriginFeature == 17) {
                long calculatedJunkBytes = mSettings.getResultsState().getJunkBytes();

                // 10485760 is 10 × 1048576 bytes, the same cut-off buildCustomCards uses for the
                // Safe Clean card. Any clean already requested or finished also leads to this
                // branch, whatever the junk size.
                if (calculatedJunkBytes < 10485760L
                        || mSelectedBytesToClean != null
                        || mSelectedCleanedBytes != null) {
                    // below the threshold or already cleaned
                    mHeaderState = 2;

                    if (mSelectedBytesToClean == null && mSelectedCleanedBytes == null) {
                        headerText = getString(R.string.safe_clean_feed_header_title_below_threshold);
                    } else {
                        // The cleaned amount wins over the requested one; after
                        // onCleanRequested(50 MB) and onCleaned(48 MB) the title shows 48 MB.
                        headerText = getString(R.string.cleanup_safe_clean_cleaning_junk_finished,
                                FileSizeFormatter.formatSize(mSelectedCleanedBytes != null ? mSelectedCleanedBytes : mSelectedBytesToClean));
                    }
                } else {
                    // above the threshold
                    headerIcon = R.drawable.img_result_issues;
                    mHeaderState = 0;
                    // Only junk at or above 10 MiB with no clean yet reaches here; header state 0
                    // and the issues icon signal that cleaning is still possible.
                    headerText = getString(R.string.safe_clean_feed_header_title_above_threshold,
                            FileSizeFormatter.formatSize(calculatedJunkBytes));
                }
            } else if (mOriginFeature == 19 || mOriginFeature == 20) {
                // Powersave activated state
                headerIcon = R.drawable.img_result_resolved;
                mHeaderState = 2;
                headerText = getString(R.string.power_save_progress_done_title);

                LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                Button buttonView = (Button) layoutInflater.inflate(R.layout.part_feed_header_action_button, mHeader.getFooterContainer(), false);
                headerFooterView = buttonView;

                buttonView.setText(getString(R.string.power_save_progress_done_deactivate_button));
                buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deactivates power save, tracks the tap, then returns to the power save
                        // screen: inside MainActivityV2's right pane on large tablets, or as
                        // PowerSaveActivity with FLAG_ACTIVITY_CLEAR_TOP, which reuses an instance
                        // already on the back stack.
                        mPowerSaveController.get().deactivate(true);
                        mTracker.track(new PowerSaveEvent("deactivate_tapped_from_results_feed"));
                        if (DeviceUtils.isLargeTablet(getContext())) {
                            MainActivityV2.startWithRightPane(getContext(), 64, null, true);
                        } else {
                            Intent powerSaveActivity = new Intent(getContext(), PowerSaveActivity.class);
                            powerSaveActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(powerSaveActivity);
                        }
                    }
                });
            }
        }

        // Runs after every branch so the gradient and scrim color match the final mHeaderState.
        applyHeaderTheme();

        mHeader.setIcon(headerIcon);
        mHeader.setTitle(headerText);
        setActionBarTitle(headerText);

        // An empty or null subtitle hides the subtitle view instead of leaving blank space.
        if (!TextUtils.isEmpty(headerSubtext)) {
            mHeader.setSubtitle(headerSubtext);
        } else {
            mHeader.setSubtitleVisibility(View.GONE);
        }

        // Without a footer the old one is removed, so a button from an earlier rebuild does not
        // linger.
        if (headerFooterView != null) {
            mHeader.setFooterView(headerFooterView);
        } else {
            mHeader.removeFooterView();
        }
    }

    private void showLocationPermissionDialog() {
        // Shows the rationale dialog only when none is already attached under the tag, fine
        // location is not yet granted, and the scan failure reason is 1.
        if (getFragmentManager().findFragmentByTag(TAG_LOCATION_PERMISSION_DIALOG) == null
                && !PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                && mSettings.getResultsState().getNetworkScanFailureReason() == 1) {
            DialogFactory.DialogBuilder dialog = DialogFactory.createBuilder(getContext(), getFragmentManager());
            dialog
                    .setTitle(R.string.wifi_request_location_permission_dialog_title)
                    .setMessage(R.string.wifi_request_location_permission_dialog_message)
                    .setPositiveButton(R.string.wifi_request_location_permission_dialog_positive_button_text)
                    .setNegativeButton(R.string.wifi_request_location_permission_dialog_negative_button_text)
                    .setTag(TAG_LOCATION_PERMISSION_DIALOG)
                    .setTargetFragment(this, DIALOG_RESULT_LOCATION_PERMISSION);
            dialog.show();
        }
    }

    /**
     * Origins that get the scanner success header; they do not overlap with hasIssues, and
     * anything in neither list gets the generic headers.
     */
    private boolean isSuccessFeed() {
        return (mOriginFeature == 0
                || mOriginFeature == 2
                || mOriginFeature == 12
                || mOriginFeature == 10
                || mOriginFeature == 11
                || mOriginFeature == 13
                || mOriginFeature == 15
                || mOriginFeature == 18);
    }

    /**
     * Origins that get the network security header; the same set selects the VPN helper work in
     * onStart/onStop, the ignore-list menu and page 4 in mapFeedToNotificationType.
     */
    private boolean hasIssues() {
        return (mOriginFeature == 1
                || mOriginFeature == 3
                || mOriginFeature == 14
                || mOriginFeature == 16);
    }

    private String getNetworkSecurityTitle() {
        // Uses the same failure test as getFragment, so the title and the failure footer always
        // agree.
        if (mSettings.getResultsState().isNetworkScanFailed() && mSettings.getResultsState().getNetworkScanFailureReason() != 4) {
            return getString(R.string.network_security_scan_failed_title);
        } else {
            return getString(R.string.network_security_scan_finished_no_issues_title);
        }
    }

    /**
     * Result order: a VPN that is up, or failure reason 4, gives the VPN-connected text; another
     * failure gives the stored failure text or null; otherwise the subtitle comes from the latest
     * scan record. Null makes getFragment hide the subtitle.
     */
    private String getNetworkSecuritySubtitle() {
        boolean isVpnUp = VpnStateChecker.isVpnUp();

        if (mSettings.getResultsState().isNetworkScanFailed() || isVpnUp) {
            if (isVpnUp || mSettings.getResultsState().getNetworkScanFailureReason() == 4) {
                return getString(R.string.network_security_scan_vpn_connected_title);
            } else {
                if (mSettings.getResultsState().getNetworkScanFailureText() != null) {
                    return mSettings.getResultsState().getNetworkScanFailureText();
                } else {
                    return null;
                }
            }
        } else {
            // With no scan record there is nothing to name, so the subtitle is hidden.
            NetworkSecurityScanInfo scanInfo = loadLatestScanInfo();
            if (scanInfo == null) {
                return null;
            }

            // For example SSID "Home" with 2 ignored issues gives the prefix text for "Home", a
            // space, and the plural text for 2.
            if (mIgnoredIssuesCount > 0) {
                return getString(R.string.network_security_results_title_prefix,
                        scanInfo.getNetworkSsid())
                        + " "
                        + getResources().getQuantityString(
                        R.plurals.smart_scan_ignored_issues_subtitle, mIgnoredIssuesCount,
                        mIgnoredIssuesCount);
            } else {
                return getString(R.string.network_security_scan_subtitle_safe_to_use,
                        scanInfo.getNetworkSsid());
            }
        }
    }

    /**
     * Returns "" when the scan did not fail; unknown reason codes get the generic message.
     * getFragment only calls it when the reason is not 4.
     */
    private String getNetworkSecurityFailureReason() {
        if (mSettings.getResultsState().isNetworkScanFailed()) {
            switch (mSettings.getResultsState().getNetworkScanFailureReason()) {
                case 1:
                    return getString(R.string.network_security_scan_failed_reason_error_generic);
                case 2:
                    return getString(R.string.network_security_scan_failed_reason_error_network);
                case 4:
                    return getString(R.string.network_security_scan_failed_reason_error_vpn);
                case 5:
                    return getString(R.string.network_security_scan_failed_reason_error_mac_address);
                default:
                    return getString(R.string.network_security_scan_failed_reason_error_generic);
            }
        } else {
            return "";
        }
    }

    /**
     * Database errors are logged and turned into null, so every caller has to handle a missing
     * record.
     */
    private NetworkSecurityScanInfo loadLatestScanInfo() {
        NetworkSecurityScanInfo scanInfo;
        try {
            scanInfo = mNetworkSecurityScanInfoDao.getLatestScanInfo();
        } catch (SQLException exception) {
            scanInfo = null;
            FeatureTags.feed.warn(exception, "Failed to get latest scan info.");
        }
        return scanInfo;
    }

    /**
     * Until the entrance animation has run, the fragment view itself carries the gradient;
     * afterwards the app bar gets an AnimatedGradientDrawable and the view background is cleared,
     * so the gradient is never drawn twice.
     */
    private void applyHeaderTheme() {
        Resources.Theme theme = getActivity().getTheme();
        if (mTransitionAnimation != TRANSITION_FADE && !mTransitionDone) {
            // while the entrance animation runs, the fragment view carries the gradient
            ViewCompat.setBackground(getView(), ThemeColors.createGradient(theme, mHeaderState));
        } else {
            // the app bar draws the gradient, the fragment view has no background
            ViewCompat.setBackground(mAppBar, createHeaderBackground());
            ViewCompat.setBackground(getView(), null);
        }

        // The collapsed toolbar scrim uses the base color for the same state, so the collapsed bar
        // matches the gradient.
        mCollapsingToolbar.setContentScrimColor(ThemeColors.baseColor(theme, mHeaderState));
    }

    @SuppressFBWarnings("RV_RETURN_VALUE_IGNORED")
    private void loadFeed() {
        // Fast path: data fetched before (also across recreation) that mFeed still has can be
        // shown without loading.
        if (mFeedLoadedOnce && mFeed.isAvailable(mFeedId)) {
            detachFeedListener();
            showFeed();
        } else {
            // The remaining paths use getActivity, and an async load for a detached fragment would
            // be thrown away anyway.
            if (!isAdded()) {
                return;
            }

            if (!mFeed.needsReload(mFeedId, null)) {
                detachFeedListener();
                showFeed();
            } else if (ChromeTabsHelper.isOnline(getActivity())) {
                requestFeedLoad();
            } else {
                // When offline, cached data is tried first; a load is only requested if none is
                // there, and its failure will hide the subtitle in onLoadFailed.
                fetchFeedData();

                if (mFeedData == null) {
                    requestFeedLoad();
                } else {
                    showFeed();
                }
            }
        }
    }

    /**
     * Gets the data first and then stops listening, because the data is used right away instead of
     * waiting for a status callback.
     */
    private void detachFeedListener() {
        fetchFeedData();
        mFeed.removeOnFeedStatusChangeListener(this);
    }

    private void requestFeedLoad() {
        // The listener is added before the load starts so the completion for mFeedId can be
        // received; onLoadFinished removes it again.
        mFeed.addOnFeedStatusChangeListener(this);
        mFeed.load(mFeedId, mFeedResultsFlowFactory.get().createLoadParameters(mOriginFeature),
                FeedLoadOptionsFactory.create(mOriginFeature));
    }

    /**
     * Only the first successful call asks mFeed for data and sets mFeedLoadedOnce; later calls
     * just refresh the existing adapter. If the id is wrong or the feed is not loaded, the
     * exception is logged, mFeedData stays null and showFeed later bails out.
     */
    private void fetchFeedData() {
        if (mFeedData == null) {
            try {
                mFeedData = mFeed.getFeedData(mFeedId, buildCustomCards());
                mFeedLoadedOnce = mFeedData != null;
            } catch (IllegalArgumentException e) {
                FeatureTags.feed.error(e, "Wrong feed id!" + mFeedId);
            } catch (IllegalStateException e) {
                FeatureTags.feed.error(e, "AMS Feed is not loaded!");
            }
        } else {
            mFeedAdapter.notifyDataSetChanged();
        }
    }

    private List<AbstractCustomCard> buildCustomCards() {
        // An empty list is rebuilt each time, so for origins other than 17 this returns a new
        // empty list on every call.
        if (mCustomCards == null || mCustomCards.isEmpty()) {
            mCustomCards = new ArrayList<>();
            if (mOriginFeature == 17) {
                // Safe Clean custom card
                long calculatedJunkBytes = mSettings.getResultsState().getJunkBytes();

                // The Safe Clean card needs at least 10 MiB of junk, must not already be known to
                // the consumed-cards manager, and must not follow a clean the user already
                // started.
                if (calculatedJunkBytes >= 10485760L
                        // If the custom card is already in the ConsumedCardsManager, it has been consumed or is queued,
                        // so don't submit it again.
                        && !mFeed.getConsumedCardsManager().exists("custom_card_safe_clean")
                        && mSelectedBytesToClean == null) {
                    mCustomCards.add(mSafeCleanCustomCardFactory.create(this));
                }

                Boolean consent = mConsentStateProvider.getConsent();
                Boolean deepCleanCardEnabled = getContext().getResources().getBoolean(R.bool.deep_clean_card_enabled);
                // A null consent means no decision yet and is treated like consent; only an
                // explicit false blocks the Deep Clean card.
                boolean consentNotRefused = consent == null || consent;

                // no Deep Clean card when the cleaner app is installed
                if (consentNotRefused && deepCleanCardEnabled
                        && !PackageUtils.isPackageOrDebugInstalled(getContext(), MarketLinks.cleanerPackageName)) {
                    mCustomCards.add(mDeepCleanCustomCardFactory.create());
                }
            }
        }
        return mCustomCards;
    }

    /**
     * Needs both feed data and an attached activity; otherwise it logs and leaves the list empty.
     * Each call makes a new adapter and registers mDataObserver on it, so a data insert scrolls to
     * the top.
     */
    private void showFeed() {
        FragmentActivity activity = getActivity();
        if (mFeedData == null || activity == null) {
            FeatureTags.feed.debug("Failed to create instance of FeedData.");
            return;
        }

        mFeedAdapter = mFeedData.createAdapter(activity);
        mFeedAdapter.registerAdapterDataObserver(mDataObserver);

        mFeedContainer.addItemDecoration(new ShadowBackgroundDecoration(activity));
        mFeedContainer.setLayoutManager(new LinearLayoutManager(activity));
        mFeedContainer.setAdapter(mFeedAdapter);

        // The feed view is tracked here, not through screen tracking, which shouldTrackScreen
        // turns off.
        mTracker.track(new FeedViewEvent(mFeedId));

        // Only SLIDE animates here; TO_RIGHT is handled by animateViewsIn in onViewCreated.
        if (mTransitionAnimation == TRANSITION_SLIDE) {
            animateFeedEntrance();
        }
    }

    /**
     * Waits for the first layout so the cards and the container height exist, pushes each visible
     * card down by the full height, then animates them back to 0. For a 1200 px container the
     * cards start 1200 px lower and slide up over config_mediumAnimTime.
     */
    private void animateFeedEntrance() {
        mFeedContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isAdded()) {
                    return;
                }

                // Removed after the isAdded check, so if the fragment is detached the listener
                // stays registered.
                mFeedContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                final float offset = mFeedContainer.getHeight();

                for (int i = 0; i < mFeedContainer.getChildCount(); i++) {
                    mFeedContainer.getChildAt(i).setTranslationY(offset);
                }

                ValueAnimator anim = ValueAnimator.ofFloat(offset, 0);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // ButterKnife's unbind in onDestroyView nulls mFeedContainer, and the
                        // animator can outlive the view.
                        if (mFeedContainer != null) {
                            float animOffset = (Float) animation.getAnimatedValue();

                            for (int i = 0; i < mFeedContainer.getChildCount(); i++) {
                                mFeedContainer.getChildAt(i).setTranslationY(animOffset);
                            }
                        }
                    }
                });
                anim.start();

                // The flag is set as the slide starts, not when it ends, so the gradient moves to
                // the app bar right away.
                mTransitionDone = true;
                applyHeaderTheme();
            }
        });
    }

    /**
     * Pre-draw listeners set the starting positions just before the first frame; returning false
     * cancels that frame, so the views never appear at their final place before the animation
     * begins.
     */
    private void animateViewsIn() {
        final int duration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        final DecelerateInterpolator interpolator = new DecelerateInterpolator();

        // feed lists slides in
        mFeedContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!isAdded()) {
                    return true;
                }

                mFeedContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                // The list starts one container height below its place; when the animation ends
                // the end callback sets mTransitionDone and reapplies the theme.
                mFeedContainer.setTranslationY(mFeedContainer.getHeight());
                ViewCompat.animate(mFeedContainer).translationY(0).setDuration(duration).setInterpolator(interpolator)
                        .setListener(new ViewPropertyAnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(View view) {
                                if (!isAdded()) {
                                    return;
                                }

                                mTransitionDone = true;
                                applyHeaderTheme();
                            }
                        });
                return false;
            }
        });

        // ... at the end, the header fades in
        mHeader.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!isAdded()) {
                    return true;
                }

                mHeader.getViewTreeObserver().removeOnPreDrawListener(this);
                // The header starts invisible and one header height lower; the Runnable passed at
                // the end attaches the app bar listener, which takes over header alpha from then
                // on.
                mHeader.setAlpha(0f);
                mHeader.setTranslationY(mHeader.getHeight());
                ViewCompat.animate(mHeader).translationY(0).alpha(1f).setDuration(duration).setInterpolator(interpolator).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            attachAppBarListener();
                        }
                    }
                });
                return false;
            }
        });
    }

    /**
     * The label is the plural for the count, and a tap opens router target 3; the same count is
     * later kept current by updateIgnoredIssuesText.
     */
    private Button createIgnoredIssuesButton(int issuesCount) {
        Button button = (Button) LayoutInflater.from(getContext())
                .inflate(R.layout.part_feed_header_action_button, mHeader.getFooterContainer(), false);
        button.setText(getResources().getQuantityString(
                R.plurals.smart_scan_ignored_issues_subtitle, issuesCount, issuesCount));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivityRouter.open(getActivity(), 3);
            }
        });

        return button;
    }

    /**
     * Builds a fresh footer view on every call, but the "shown" event is tracked only the first
     * time thanks to mVpnCtaShown. A tap tracks the tap event and asks the VPN helper to connect.
     */
    private View createVpnPromoView() {
        if (!mVpnCtaShown) {
            mTracker.track(new WifiScanEvent2("wifi_results_header_vpn_cta_shown",
                    mVpnPromoHelper.get().getPurchaseSource()));
            mVpnCtaShown = true;
        }

        View vpnButtonHeaderView = LayoutInflater.from(getContext())
                .inflate(R.layout.part_feed_header_vpn_button, mHeader.getFooterContainer(), false);
        Button connectButton = (Button) vpnButtonHeaderView.findViewById(R.id.feed_header_vpn_connect_button);

        ((TextView) vpnButtonHeaderView.findViewById(R.id.feed_header_vpn_warning_text)).setText(
                R.string.network_security_scan_vpn_warning);
        connectButton.setText(R.string.vpn_action_connect);
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTracker.track(new WifiScanEvent2("wifi_results_header_vpn_cta_tapped",
                        mVpnPromoHelper.get().getPurchaseSource()));
                mVpnPromoHelper.get().onConnectVpnClicked();
            }
        });

        return vpnButtonHeaderView;
    }

    /**
     * All three VPN callbacks rebuild the header first, so the VPN promo footer and the subtitle
     * follow the new VPN state.
     */
    @Override
    public void updateVpnItem(int state) {
        getFragment();
    }

    @Override
    public void showVpnActive(int state) {
        getFragment();

        // On a successful connection the helper gets the SSID and gateway MAC of the latest scan;
        // without a scan record this step is skipped.
        NetworkSecurityScanInfo info = loadLatestScanInfo();
        if (info != null) {
            mVpnPromoHelper.get().onVpnConnected(info.getNetworkSsid(), info.getDefaultGatewayMac());
        }
    }

    @Override
    public void showVpnInactive(int state) {
        getFragment();

        showVpnConnectError();
    }

    /**
     * Offers a retry that calls onConnectVpnClicked again; cancelling does nothing.
     */
    private void showVpnConnectError() {
        DialogFactory.createBuilder(getContext(), getFragmentManager())
                .setTitle(R.string.error_connect_to_vpn_dialog_title)
                .setMessage(R.string.error_connect_to_vpn_dialog_body)
                .setPositiveButton(R.string.try_again)
                .setNegativeButton(R.string.cancel)
                .setListener(new DialogResultListener() {
                    @Override
                    public void onPositiveButtonClicked(int value) {
                        mVpnPromoHelper.get().onConnectVpnClicked();
                    }
                })
                .setTargetFragment(FeedFragment.this, 2045)
                .show();
    }

    private Drawable createHeaderBackground() {
        AnimatedGradientDrawable gradientBackground = new AnimatedGradientDrawable(getActivity().getTheme(), mHeaderState);
        // The gradient height follows the fragment view's current height.
        gradientBackground.setGradientHeight(getView().getHeight(), 1);

        return gradientBackground;
    }

    /**
     * Hands a new AppBarOffsetListener to mAppBar; both entrance paths call this exactly once per
     * view.
     */
    private void attachAppBarListener() {
        mAppBar.addOnOffsetChangedListener(new AppBarOffsetListener());
    }

    /**
     * Tells the host which page belongs to this origin; for example origin 14 maps to 4 and origin
     * 8 to 32.
     */
    private void notifyHostFeedShown() {
        if (mHostCallback != null) {
            mHostCallback.selectPage(mapFeedToNotificationType(mOriginFeature));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Card lifecycle follows the fragment: onResume here, onPause in onStop, onDestroy in
        // onDestroyView.
        applyCardAction(CardLifecycleListener::onResume);

        if (hasIssues()) {
            // The VPN app package is checked once here; onAppInstalled and onAppUninstalled keep
            // the helper in step if it changes while the screen is shown.
            boolean isVpnAppInstalled = PackageUtils.isPackageInstalled(getActivity(), "com.ixvozo.android.vpn");
            mVpnPromoHelper.get().setListener(this);
            mVpnPromoHelper.get().startWifiObserving();

            if (isVpnAppInstalled) {
                mVpnPromoHelper.get().register();
            }
        }

        mBus.register(this);

        // The network ignored-issue count is keyed by the latest scan's SSID and gateway MAC, so
        // without a scan record that count is not observed and mIgnoredIssuesCount keeps its
        // previous value.
        NetworkSecurityScanInfo info = loadLatestScanInfo();
        if (info != null) {
            mIgnoredIssuesSubscription = mIgnoredIssuesObservables.countNetworkIgnoredFor(new NetworkSecurityKey(info.getNetworkSsid(), info.getDefaultGatewayMac()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(count -> {
                        onIgnoredIssuesCountChanged(count);
                    });
        }
        // Both subscriptions are made on every onStart and disposed in onStop, so they never stay
        // active while the fragment is stopped.
        mIgnoredIssuesDisposable = mIgnoredIssuesObservables.countScannerIgnored()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    onIssuesCountChanged(count);
                });
    }

    /**
     * Rebuilds the header so the subtitle shows the new count, and invalidates the options menu so
     * onPrepareOptionsMenu updates the ignore-list item's visibility.
     */
    private void onIgnoredIssuesCountChanged(Integer count) throws Exception {
        mIgnoredIssuesCount = count;
        getFragment();
        getActivity().invalidateOptionsMenu();
    }

    /**
     * getFragment recreates or drops the ignored-issues button depending on the new count, and the
     * text is then set from mIssuesCount.
     */
    private void onIssuesCountChanged(Integer count) throws Exception {
        mIssuesCount = count;
        getFragment();
        if (mIgnoredIssuesButton != null) {
            updateIgnoredIssuesText();
        }
    }

    @SuppressLint("CheckResult")
    @SuppressFBWarnings(value = "RV_RETURN_VALUE_IGNORED", justification =
            "Returned Disposable is auto-disposed because the Observable emits items from collection.")
    private void applyCardAction(Consumer<CardLifecycleListener> action) {
        if (mCustomCards == null || mCustomCards.isEmpty()) {
            return;
        }

        Observable.fromIterable(mCustomCards)
                .filter((Predicate<AbstractCustomCard>) FeedFragment::isPromoCard)
                .map(FeedFragment::castToPromoCard)
                .subscribe(action);
    }

    private static boolean isPromoCard(AbstractCustomCard card) throws Exception {
        return card instanceof CardLifecycleListener;
    }

    private static CardLifecycleListener castToPromoCard(AbstractCustomCard card) throws Exception {
        return (CardLifecycleListener) card;
    }

    private void updateIgnoredIssuesText() {
        mIgnoredIssuesButton.setText(getResources().getQuantityString(
                R.plurals.smart_scan_ignored_issues_subtitle, mIssuesCount, mIssuesCount));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is rebuilt on return, since the VPN or scan state may have changed meanwhile.
        getFragment();

        // Cancel the appropriate notification.
        if (mOriginFeature == 0
                || mOriginFeature == 2
                || mOriginFeature == 12
                || mOriginFeature == 10
                || mOriginFeature == 11
                || mOriginFeature == 13
                || mOriginFeature == 18) {
            mNotificationManager.cancel(4444, R.id.notification_smart_scanner_results);
        } else if (mOriginFeature == 1
                || mOriginFeature == 3
                || mOriginFeature == 14) {
            mNotificationManager.cancel(4444, R.id.notification_network_security_results);
        } else if (mOriginFeature == 5
                || mOriginFeature == 6) {
            mNotificationManager.cancel(4444, R.id.notification_clipboard_cleaner);
        }

        // If a location permission request dialog is already prompted for the user, don't try to show a popup.
        Fragment resultsDialog = getFragmentManager().findFragmentByTag(TAG_LOCATION_PERMISSION_DIALOG);
        // While the location dialog is attached the ad popup is not shown. The dialog is dismissed
        // once the permission is found granted, because a grant from elsewhere or a denial gives
        // no onRequestPermissionsResult here.
        if (resultsDialog instanceof DialogFactory) {
            // We need to handle dismissing this dialog because the user may deny the permission,
            // in which case we don't receive onRequestPermissionsResult().
            if (PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                ((DialogFactory) resultsDialog).dismiss();
            }
        } else {
            showAdPopupIfReady();
        }
    }

    /**
     * A licensed user gets no ad and any prepared ad is cleared; otherwise the ad is shown only
     * when ready, and a failed or still-loading ad is just logged.
     */
    private void showAdPopupIfReady() {
        InterstitialAdController adPopup = mAdPopupProvider.get();
        if (mLicenseCheckHelper.isLicensed()) {
            FeatureTags.dashboardPopup.verbose("[Results] Pro user. Don't show popup and clear any cached Ads.");
            // Clear any scheduled Ads.
            adPopup.destroy();
        } else if (adPopup.isAdReady()) {
            FeatureTags.dashboardPopup.verbose("[Results] Showing Ad.");
            // The rating popup is marked dismissed before the ad is shown.
            mPopupController.get().markRatingDismissed();
            adPopup.show();
        } else if (adPopup.hasFailed()) {
            FeatureTags.dashboardPopup.verbose("[Results] Last Ad request failed.");
        } else {
            // Ad not ready yet
            FeatureTags.dashboardPopup.verbose("[Results] Ad not ready yet. Never requested or probably still loading.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVED_FEED_LOADED_ONCE, mFeedLoadedOnce);

        // Only non-null values are saved, so onCreate can tell "no selection" apart through its -1
        // default.
        if (mSelectedBytesToClean != null) {
            outState.putLong(SAVED_SELECTED_BYTES_TO_CLEAN, mSelectedBytesToClean);
        }

        if (mSelectedCleanedBytes != null) {
            outState.putLong(SAVED_SELECTED_CLEANED_BYTES, mSelectedCleanedBytes);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        applyCardAction(CardLifecycleListener::onPause);

        // Undoes the mBus call made in onStart.
        mBus.unregister(this);

        // Mirrors onStart: only issue feeds set up the VPN helper, so only they take it down.
        if (hasIssues()) {
            mVpnPromoHelper.get().setListener(null);
            mVpnPromoHelper.get().unregister();
            mVpnPromoHelper.get().stopWifiObserving();
        }

        if (mIgnoredIssuesSubscription != null) {
            mIgnoredIssuesSubscription.dispose();
        }
        if (mIgnoredIssuesDisposable != null) {
            mIgnoredIssuesDisposable.dispose();
        }
    }

    @Subscribe
    public void onAppInstalled(AppInstalledEvent event) {
        // Registers with the VPN helper only when the installed package is the same one onStart
        // checks.
        if ("com.ixvozo.android.vpn".equals(event.getPackageName())) {
            mVpnPromoHelper.get().register();
        }
    }

    @Subscribe
    public void onAppUninstalled(AppUninstalledEvent event) {
        if ("com.ixvozo.android.vpn".equals(event.getPackageName())) {
            mVpnPromoHelper.get().unregister();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the status listener in case a load started by requestFeedLoad never finished, so
        // no callback reaches a destroyed fragment.
        mFeed.removeOnFeedStatusChangeListener(this);

        if (mFeedAdapter != null) {
            // The adapter is told its parent is gone and dropped, together with the feed data and
            // custom cards, so a new instance starts clean.
            mFeedAdapter.onDestroyParent();
            mFeedAdapter = null;
        }

        mFeedData = null;

        if (mCustomCards != null) {
            mCustomCards.clear();
            mCustomCards = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Issue feeds get the ignore-list menu, and the toolbar's right padding is set to 0 for
        // it; all other feeds get the upgrade action, which opens the purchase screen with the
        // feed id.
        if (hasIssues()) {
            inflater.inflate(R.menu.menu_scanner_results, menu);
            // remove the right padding of the toolbar
            if (mToolbar != null) {
                mToolbar.setPadding(
                        mToolbar.getPaddingLeft(),
                        mToolbar.getPaddingTop(),
                        0,
                        mToolbar.getPaddingBottom());
            }
        } else {
            inflater.inflate(R.menu.menu_upgrade_transparent, menu);

            menu.findItem(R.id.action_upgrade).getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PurchaseActivity.start(getContext(), PurchaseActivity.buildExtras(
                            "PURCHASE_UPGRADE_BUTTON", mFeedId));
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_scanner_results_ignore_list) {
            // Opens the ignore list through router target 3, passing whether this is an issue
            // feed.
            mActivityRouter.open(getActivity(), 3,
                    ScannerIgnoreListActivity.createArguments(hasIssues()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        if (hasIssues()) {
            // The ignore-list item is only visible when the scanned network has ignored issues;
            // licensed users never see the upgrade action.
            menu.findItem(R.id.action_scanner_results_ignore_list).setVisible(mIgnoredIssuesCount > 0);
        } else {
            if (mLicenseCheckHelper.isLicensed()) {
                menu.findItem(R.id.action_upgrade).setVisible(false);
            }
        }
    }

    @Override
    public boolean consumesBackPress() {
        // Both back and up navigation first select page 0 on the host, then fall back to the
        // default handling.
        hostCallbackSelectZero();
        return super.consumesBackPress();
    }

    @Override
    public boolean consumesUpNavigation() {
        hostCallbackSelectZero();
        return super.consumesUpNavigation();
    }

    private void hostCallbackSelectZero() {
        if (mHostCallback != null) {
            mHostCallback.selectPage(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Card onDestroy runs with the view, even though the card list itself is only cleared in
        // onDestroy.
        applyCardAction(CardLifecycleListener::onDestroy);

        if (mFeedContainer != null) {
            RecyclerView.Adapter adapter = mFeedContainer.getAdapter();
            if (adapter != null) {
                // The adapter is detached before the observer is removed; unregistering an
                // observer that is not registered throws IllegalStateException, which is ignored
                // here.
                mFeedContainer.setAdapter(null);
                try {
                    adapter.unregisterAdapterDataObserver(mDataObserver);
                } catch (IllegalStateException e) {
                    // Ignore
                }
            }
        }

        // Unbinding nulls the bound views, so it comes last, after every use of mFeedContainer.
        mUnbinder.unbind();
    }

    @Override
    public void onLoadFinished(String feedName, boolean fromCache) {
        // Status events are shared by all feeds, so anything for another feed name, or arriving
        // after detach or while the view is destroyed, is ignored.
        if (!isAdded() || mFeedContainer == null || mFeedId == null || !mFeedId.equals(feedName)) {
            return;
        }

        mFeed.removeOnFeedStatusChangeListener(this);
        fetchFeedData();
        showFeed();

        // The subtitle is shown again in case an earlier onLoadFailed hid it.
        mHeader.setSubtitleVisibility(View.VISIBLE);
    }

    @Override
    public void onNativeAdsLoaded(String feedName) {
    }

    @Override
    public void onParseFinished(String feedName) {
    }

    @Override
    public void onNativeAdsCacheRefreshed() {
    }

    @Override
    public void onLoadFailed(String feedName) {
        if (!isAdded() || mHeader == null || mFeedId == null || !mFeedId.equals(feedName)) {
            return;
        }

        FeatureTags.feed.warn("Failed to load feed " + feedName);
        // A failed load leaves the header in place but hides its subtitle.
        mHeader.setSubtitleVisibility(View.GONE);
    }

    @Override
    public void onQueryMediatorFailed(String feedName, String reason) {
    }

    @Override
    public void onCleanRequested(long bytesToClean) {
        // Only stores the selection; the header changes later, when onCleaned rebuilds it.
        mSelectedBytesToClean = bytesToClean;
    }

    @Override
    public void onCleaned(long cleanedBytes) {
        // Hands a JunkCleanedEvent to mBus, then rebuilds the header, which now shows the cleaned
        // size through the branch for origin 17.
        mBus.post(new JunkCleanedEvent());
        mSelectedCleanedBytes = cleanedBytes;
        getFragment();
    }

    @Override
    public void onPositiveButtonClicked(int value) {
        // Tracks the accept and asks for fine location with
        // REQUEST_CODE_REQUEST_PERMISSION_LOCATION; the answer arrives in
        // onRequestPermissionsResult.
        mTracker.track(new WifiLocationPermissionDialogEvent(true));
        requestPermissions(
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_REQUEST_PERMISSION_LOCATION);
    }

    @Override
    public void onNegativeButtonClicked(int value) {
        // Declining and cancelling the dialog are both tracked as a refusal.
        mTracker.track(new WifiLocationPermissionDialogEvent(false));
    }

    @Override
    public void onDialogCancelled(int value) {
        mTracker.track(new WifiLocationPermissionDialogEvent(false));
    }

    /**
     * Fades the header out as the app bar collapses; attached after the entrance animation (or at
     * once without one).
     */
    private class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (!isAdded()) {
                return;
            }

            // fade the header out as the app bar collapses, clamped to [0, 1]
            setHeaderAlpha(
                    Math.max(0f, Math.min(((float) -verticalOffset) / appBarLayout.getTotalScrollRange(), 1f)));
        }
    }

    /**
     * Takes the collapse fraction and inverts it: 0 keeps the header opaque, 1 hides it.
     */
    private void setHeaderAlpha(float newValue) {
        mHeader.setAlpha(1f - newValue);
    }

    /**
     * Page ids sent to the host: origin 8 maps to 32, the hasIssues origins to 4, and every other
     * origin to 1.
     */
    private static int mapFeedToNotificationType(int origin) {
        switch (origin) {
            case 8:
                return 32;

            case 1:
            case 3:
            case 14:
            case 16:
                return 4;

            default:
                return 1;
        }
    }

    @Override
    protected boolean shouldTrackScreen() {
        // Screen tracking is off because showFeed tracks a FeedViewEvent each time the feed is
        // shown.
        return false;
    }
}
