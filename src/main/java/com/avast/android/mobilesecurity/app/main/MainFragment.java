/*
 * Drives the dashboard screen: a recycler whose single header holds the scan-status card and a
 * matrix card, with a feed adapter wrapped beneath it, plus an optional side drawer, an app-wall
 * badge, a scroll hint and timed promotional popups. The lifecycle moves the work along:
 * onViewCreated builds the views; onStart binds the scanner service and subscribes to scan
 * summaries and the event bus; onResume refreshes state, picks at most one popup and loads the
 * feed; onStop and onDestroyView undo these steps. getScanStatus recomputes scan state from the
 * bound scanner, the latest summary and stored settings. That result sets the header's tap action
 * and decides whether the badge may show. Ad providers report back through the interstitial
 * listener methods here, which share the popup window and pending flags with the popup picker.
 */
package com.avast.android.mobilesecurity.app.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppWallSource;
import com.obvivik.tablet.billing.DashboardHeaderBinding;
import com.obvivik.tablet.billing.DashboardPopupManager;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.LicenseChangedEvent;
import com.obvivik.tablet.billing.Logs;
import com.obvivik.tablet.billing.MainFragmentBinding;
import com.obvivik.tablet.billing.MatrixCard;
import com.obvivik.tablet.billing.MatrixCardFactory;
import com.obvivik.tablet.billing.MatrixCardModel;
import com.obvivik.tablet.billing.MatrixTileFactory;
import com.obvivik.tablet.billing.NotificationStatusChangedEvent;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.SideDrawerEvent;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.DialogNeutralListener;
import com.obvivik.tablet.billing.SmartScanViewModel;
import com.obvivik.tablet.billing.ScaledProgress;
import com.obvivik.tablet.billing.Subscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedData;
import com.avast.android.feed.interstitial.InterstitialAdListener;
import com.avast.android.feed.interstitial.InterstitialRequestListener;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.feed.FeedLoadCallback;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.migration.WelcomeToAV6Activity;
import com.avast.android.mobilesecurity.app.results.ShadowBackgroundDecoration;
import com.avast.android.mobilesecurity.app.scanner.ScannerActivity;
import com.avast.android.mobilesecurity.app.scanner.ScannerResultsActivity;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsActivity;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.campaign.UpgradeButton;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController;
import com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdFrequencyChecker;
import com.avast.android.mobilesecurity.rate.RatingBoosterDialogActivity;
import com.avast.android.mobilesecurity.scanner.ScanProgress;
import com.avast.android.mobilesecurity.scanner.ScanProgressListener;
import com.avast.android.mobilesecurity.scanner.SmartScannerService;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController;
import com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.BuildFlavor;
import com.avast.android.mobilesecurity.view.HeaderAdapterWrapper;
import com.avast.android.shepherd2.Shepherd2Client;
import com.avast.android.ui.dialogs.DialogFactory;
import com.avast.android.ui.view.AppWallBadge;
import com.avast.android.ui.view.DashboardScrollHint;

import dagger.Lazy;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Serves as the callback target for dialog buttons and for up to three interstitial providers at
 * once, so the request-code and readiness checks inside those callbacks decide which flow a call
 * belongs to.
 */
public class MainFragment extends ToolbarFragment
        implements DialogCallback, DialogResultListener, DialogNeutralListener, InterstitialAdListener,
        InterstitialRequestListener {

    /**
     * Age beyond which a clean, finished scan is reported as DEFAULT (-1) instead of SAFE (0):
     * three hours, which is 10,800,000 ms.
     */
    private static final long scanStatusMaxAgeMillis = TimeUnit.HOURS.toMillis(3);
    /**
     * Resolved on the first get(), so the feed is first touched by loadFeedData or
     * setupFeedAdapter.
     */
    @Inject
    Lazy<Feed> mFeed;
    /**
     * Provider behind the app-wall badge; this fragment is its request and ad listener from
     * onCreate until onDestroy.
     */
    @Inject
    @Named("app_wall_trigger")
    InterstitialAdController mAppWallInterstitialAdProvider;
    @Inject
    ExitWithoutScanDialogFactory mExitWithoutScanDialogHelperFactory;
    @Inject
    @Named("main_interstitial")
    InterstitialAdController mMainInterstitialAdProvider;
    @Inject
    @Named("main_xpromo_popup")
    InterstitialAdController mMainCrossPromoPopupProvider;
    @Inject
    LicenseStatus mLicenseCheckHelper;
    @Inject
    EventBus mBus;
    @Inject
    ActivityRouter mActivityRouter;
    @Inject
    PurchaseLauncher mIabHandler;
    @Inject
    Lazy<Tracker> mTracker;
    @Inject
    Observable<ScannerResultsSummary> mScannerResultsSummaryObservable;
    @Inject
    AppSettings mSettings;
    /**
     * Its isAdAllowed gates both loading the app-wall ad and whether the badge is set up at all.
     */
    @Inject
    InterstitialAdFrequencyChecker mInterstitialAdHelper;
    /**
     * Decides which dashboard popup is due and records shown or dismissed outcomes; its timeout
     * becomes interstitialWindowMillis.
     */
    @Inject
    DashboardPopupManager mPopupController;
    @Inject
    UpdateDialogHelperFactory mUpdateDialogHelperFactory;
    @BindView(R.id.main_app_wall_badge)
    AppWallBadge mAppWallBadge;
    @BindView(R.id.main_scroll_arrow)
    DashboardScrollHint mDashboardScrollHint;
    @BindView(R.id.main_drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.main_drawer_content)
    ViewGroup mDrawerContent;
    @BindView(R.id.main_recycler)
    RecyclerView mRecyclerView;
    @Inject
    FileShieldController mFileShieldController;
    @Inject
    MatrixTileFactory mMatrixTileFactory;
    @Inject
    MatrixCardFactory mMatrixCardFactory;
    @Inject
    FeedIdResolver mFeedIdResolver;
    private DrawerArrowDrawable drawerSlideListener;
    /**
     * Set when a feature is picked in the drawer; onStop then closes the drawer without animation
     * and clears the flag.
     */
    private boolean drawerAutoOpened;
    /**
     * True while the badge is slid in; show acts only when this is false and hide only when it is
     * true, so repeated calls do nothing.
     */
    private boolean appWallBadgeShown;
    /**
     * Once true, the badge never appears again for this fragment; it is set on tap or when
     * licensed, and kept across recreation.
     */
    private boolean appWallBadgeConsumed;
    /**
     * Limits the app_wall_shown tracking event to one per fragment instance.
     */
    private boolean appWallShownTracked;
    /**
     * Stays false until one second after the badge's first pre-draw; until then scroll and state
     * changes leave the badge alone.
     */
    private boolean initialPreDrawDone;
    private boolean crossPromoLoadAttempted;
    private ObjectAnimator badgeAnimator;
    private Animation scrollHintAnimation;
    /**
     * Set on resume and zeroed on pause, so after a pause every window check fails.
     */
    private long popupWindowStartMillis;
    /**
     * Length of the popup window that opens at each resume; an interstitial that loads after
     * popupWindowStartMillis plus this value is not shown.
     */
    private long interstitialWindowMillis;
    // true if we are still interested in showing any popup.
    // false when some popup was already triggered.
    private boolean popupPending;
    /**
     * Allows only one fallback load of the main interstitial per resume after a cross-promo
     * failure; onResume clears it.
     */
    private boolean reloadRequested;
    private Handler handler;
    private Unbinder unbinder;
    private MatrixCardModel matrixTile;
    private MatrixCard matrixCard;
    private View matrixCardView;
    private Disposable scannerResultsDisposable;
    private UpdateDialogHelper updateDialogHelper;
    private ExitWithoutScanDialog exitDialogHelper;
    private String feedId;
    private FeedData feedData;
    private HeaderAdapterWrapper feedAdapter;
    private DashboardHeaderBinding dashboardHeaderBinding;
    private SmartScanViewModel scanStatusController;
    private ScaledProgress actionBarElevation;
    private boolean welcomeShown;
    /**
     * Result of bindService, so unbinding is attempted only for an accepted bind.
     */
    private boolean scannerBound;
    /**
     * Null until the service connects, and again after unbind or disconnect; isScanRunning treats
     * null as not scanning.
     */
    private SmartScannerService.ScannerBinder scannerBinder;
    private final ScannerServiceConnection scannerConnection = new ScannerServiceConnection();
    private final ScannerCallback scannerCallback = new ScannerCallback();
    private ActionBarDrawerToggle drawerToggle;
    private boolean drawerWasOpened;
    /**
     * Latest summary from the observable; while it is null, hasScanIssues reports no issues.
     */
    private ScannerResultsSummary scanResult;
    /**
     * Header tap action when no issues are known: opens route 1 with scanner arguments that
     * include the tab index the view model holds at tap time.
     */
    private final Runnable startScanRunnable = new Runnable() {
        @Override
        public void run() {
            Bundle parameters = ScannerActivity.createArguments(
                    0,
                    scanStatusController.getTabIndex(),
                    true,
                    false
            );
            mActivityRouter.open(getActivity(), 1, parameters);
        }
    };
    /**
     * Header tap action for status 5 (issues exist): opens route 2 with results arguments.
     */
    private final Runnable resultsRunnable = new Runnable() {
        @Override
        public void run() {
            mActivityRouter.open(getActivity(),
                    2,
                    ScannerResultsActivity.createArguments(7, false));
        }
    };
    private FeedStatusListener feedStatusListener;
    /**
     * Last value computed by getScanStatus, kept across recreation; -1 means none yet or DEFAULT.
     */
    private int previousScanStatus = -1;
    // used for measuring how fast we can show feed
    private long resumeTimestampMillis = 0;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.getInstance(requireActivity())
                .getComponent()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created on the thread running onCreate, so the delayed popup runnables posted later run
        // on that same thread.
        handler = new Handler();
        // The popup window length is read once per fragment instance.
        interstitialWindowMillis = mPopupController.getPopupTimeout();

        updateDialogHelper = mUpdateDialogHelperFactory.create(this);
        exitDialogHelper = mExitWithoutScanDialogHelperFactory.create(this);
        matrixTile = mMatrixTileFactory.create();

        // Restores the flags that must survive recreation; on a fresh start they keep their
        // defaults, false and -1.
        if (savedInstanceState != null) {
            appWallBadgeConsumed = savedInstanceState.getBoolean("app_wall_badge_consumed");
            drawerWasOpened = savedInstanceState.getBoolean("drawer_was_opened");
            welcomeShown = savedInstanceState.getBoolean("welcome_to_av6_interstitial_shown");
            crossPromoLoadAttempted = savedInstanceState.getBoolean("key_cross_promo_popup_load_attempted");
            previousScanStatus = savedInstanceState.getInt("key_previous_scan_status", -1);
        }

        setHasOptionsMenu(true);
        // Both listeners stay set until onDestroy, so badge readiness and ad-closed events keep
        // arriving while the fragment exists.
        mAppWallInterstitialAdProvider.setRequestListener(this);
        mAppWallInterstitialAdProvider.setAdListener(this);
        // Requests file-shield permissions right away if the shield is on; the result comes back
        // through onRequestPermissionsResult with request code 1.
        onCancelled();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The elevation object is built from the action_bar_elevation dimension and bound into the
        // layout; updateElevation later feeds it the scroll offset.
        MainFragmentBinding mainBinding = MainFragmentBinding.inflate(inflater, container, false);
        actionBarElevation = new ScaledProgress(getResources().getDimensionPixelSize(R.dimen.action_bar_elevation));
        mainBinding.setActionBarElevation(actionBarElevation);
        mainBinding.executePendingBindings();

        return mainBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are bound before super and the setup calls, so the @BindView fields are populated
        // when those run; onDestroyView releases them through unbinder.
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        setupDrawer();
        setupDrawerContent();
        // setupRecycler seeds scrollOffset, which the badge's delayed check in setupAppWallBadge
        // reads.
        setupRecycler();
        setupAppWallBadge();
    }

    @Override
    protected Boolean getHomeAsUpOverride() {
        // Home-as-up behaviour is overridden only when a drawer layout was bound.
        return mDrawerLayout != null;
    }

    /**
     * Does nothing without a drawer; otherwise installs the toggle, which records drawerWasOpened,
     * and a second listener that tracks each opening as a side-drawer event.
     */
    private void setupDrawer() {
        if (mDrawerLayout != null) {
            // setup drawer
            drawerToggle = new ActionBarDrawerToggle(
                    getActivity(),
                    mDrawerLayout,
                    R.string.a11y_drawer_open,
                    R.string.a11y_drawer_close) {

                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    drawerWasOpened = true;
                }
            };
            // Runs after the toggle exists, so the slide listener can be set as its arrow
            // drawable.
            setupDrawerSlideListener();
            mDrawerLayout.addDrawerListener(drawerToggle);
            mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerOpened(View drawerView) {
                    mTracker.get().track(new SideDrawerEvent());
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                }

                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                }
            });
        }
    }

    private void setupDrawerSlideListener() {
        // Forces the progress to 0 whatever the slide offset, so the drawer icon keeps its closed
        // look while the drawer moves.
        drawerSlideListener = new DrawerArrowDrawable(getActivity()) {
            @Override
            public void setProgress(float slideOffset) {
                super.setProgress(0);
            }
        };
        if (drawerToggle != null) {
            drawerToggle.setDrawerArrowDrawable(drawerSlideListener);
        }
    }

    /**
     * Hooks up the child drawer fragment only if it is a DrawerFragment, so that picking a feature
     * marks the drawer for closing in onStop.
     */
    private void setupDrawerContent() {
        if (mDrawerContent != null) {
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.main_drawer_content);
            if (fragment instanceof DrawerFragment) {
                ((DrawerFragment) fragment).setDrawerListener(new DrawerFragment.OnFeatureSelectedListener() {
                    @Override
                    public void onFeatureSelected(int feature) {
                        drawerAutoOpened = true;
                    }
                });
            }
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // sync the toggle state after onRestoreInstanceState has occurred.
        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // pass any configuration change to the drawer toggles
        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the nav drawer indicator touch event
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the one header view (scan header, then matrix card), wraps it with the feed adapter,
     * and tracks scrolling to drive elevation, the scroll hint and the app-wall badge.
     */
    private void setupRecycler() {
        FragmentActivity activity = getActivity();
        mRecyclerView.addItemDecoration(new ShadowBackgroundDecoration(activity));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setHasFixedSize(true);

        // setup headerView container
        LinearLayout headerView = new LinearLayout(getContext());
        headerView.setOrientation(LinearLayout.VERTICAL);
        headerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Must follow setLayoutParams, because it casts those params to MarginLayoutParams and
        // adjusts them.
        alignLayoutWithRecycler(headerView);

        setupHeader(headerView);
        setupMatrixCard(headerView);

        // No feed adapter is wrapped yet; setupFeedAdapter adds one once feed data exists.
        feedAdapter = new HeaderAdapterWrapper(mRecyclerView, headerView, null, false);
        mRecyclerView.setAdapter(feedAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Adds up the deltas instead of asking the recycler each time; for example,
                // scrolling down 120 and then up 120 brings scrollOffset back to its earlier
                // value.
                scrollOffset += dy;
                updateElevation();
                // Only downward scrolls (dy > 0) fade the hint out.
                if (dy > 0) {
                    hideScrollHint();
                }
                // hide the app wall badge as soon as we're no longer at the top
                if (mAppWallBadge != null &&
                        mAppWallBadge.getVisibility() == View.VISIBLE &&
                        !appWallBadgeConsumed) {
                    // Before the first delayed badge check has run, the scroll listener leaves the
                    // badge untouched.
                    if (!initialPreDrawDone) {
                        return;
                    }
                    if (scrollOffset > 0) {
                        hideAppWallBadge();
                    } else {
                        // Scrolling back to the top can bring the badge back, but only if the ad
                        // is loaded and the scan status is SAFE or DEFAULT.
                        if (mAppWallInterstitialAdProvider.isAdReady() && isScanStatusOkay()) {
                            showAppWallBadge();
                        }
                    }
                }
            }
        });
        // Seeds the offset so the elevation is right even when the view is recreated in an already
        // scrolled state.
        scrollOffset = mRecyclerView.computeVerticalScrollOffset();
        updateElevation();
    }

    private int scrollOffset;

    private void updateElevation() {
        actionBarElevation.setProgress(scrollOffset);
    }

    /**
     * Cancels the recycler's horizontal padding with equal negative margins so the header spans
     * the full width; padding of 16 px on each side gives margins of -16 and -16, with top and
     * bottom unchanged.
     */
    private void alignLayoutWithRecycler(ViewGroup v) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        layoutParams.setMargins(
                mRecyclerView.getPaddingLeft() * -1,
                layoutParams.topMargin,
                mRecyclerView.getPaddingRight() * -1,
                layoutParams.bottomMargin);
        v.setLayoutParams(layoutParams);
    }

    private void setupHeader(ViewGroup container) {
        // Inflated without attaching to the container; it is added explicitly below.
        dashboardHeaderBinding = DashboardHeaderBinding.inflate(LayoutInflater.from(getActivity()), container, false);

        // A new view model is made with each view; it holds the scan state, the tab index and the
        // tap callback.
        scanStatusController = new SmartScanViewModel(getActivity(), mSettings);
        if (getView() != null) {
            // The view model gets the parent of the fragment's root as its container, but only
            // when the root view exists.
            scanStatusController.setContainer((ViewGroup) getView().getParent());
        }

        dashboardHeaderBinding.setViewModel(scanStatusController);
        container.addView(dashboardHeaderBinding.getRoot());
        // Fills the header at once from whatever scan state is known, before the scanner service
        // connects.
        updateScanHeader();
        updateScanResults(null, false);
    }

    private void setupMatrixCard(ViewGroup headerView) {
        // When the card and its view survive from an earlier view, the view is moved into the new
        // header instead of being inflated again.
        if (reuseMatrixCard()) {
            // matrix card was already created, it's safe to cast the parent to ViewGroup
            ((ViewGroup) matrixCardView.getParent()).removeAllViews();
            headerView.addView(matrixCardView);
            return;
        }

        // First creation: builds and initializes the card with the shared tile and event bus, then
        // inflates and fills its view.
        matrixCard = mMatrixCardFactory.createMatrixCard(matrixTile, mBus);
        matrixCard.onDetermineLayout();
        // inflate new view
        matrixCardView = LayoutInflater.from(getContext()).inflate(matrixCard.getLayout(), headerView, false);
        // inject content into the card
        matrixCard.injectContent(new MatrixCard.MatrixCardViewHolder(matrixCardView), true, null);
        // add a separator
        headerView.addView(getLayoutInflater().inflate(R.layout.view_feed_separator, headerView, false));
        // add the card view to the layout
        headerView.addView(matrixCardView);
    }

    /**
     * Refreshes an existing card's view and updates the tile, returning false when nothing has
     * been created yet; onResume and license changes call it only for the refresh.
     */
    private boolean reuseMatrixCard() {
        if (matrixCard != null && matrixCardView != null) {
            // re-use the existing card
            matrixCard.injectContent(new MatrixCard.MatrixCardViewHolder(matrixCardView), true, null);
            // update the matrixTile
            matrixTile.update();
            return true;
        }
        return false;
    }

    @Override
    protected String getTitle() {
        // The secure VPN check comes first, so a licensed user with VPN gets the ultimate title;
        // otherwise the title is the pro or plain short name.
        if (mLicenseCheckHelper.hasSecureVpn()) {
            return getString(R.string.app_name_ultimate_short);
        }
        return getString(mLicenseCheckHelper.isLicensed() ? R.string.app_name_pro_short : R.string.app_name_short);
    }

    private void setupAppWallBadge() {
        // Hidden for good when consumed or when ads are not allowed; because show and hide both
        // require VISIBLE, both do nothing afterwards.
        if (isAppWallBadgeHidden()) {
            mAppWallBadge.setVisibility(View.GONE);
            return;
        }

        mAppWallBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap consumes the badge for the rest of the fragment's life and clears
                // popupPending, so no dashboard popup follows it.
                mSettings.getDashboardSettings().markAppWallTapped();
                hideAppWallBadge();
                // make sure the badge appears only once
                appWallBadgeConsumed = true;
                mAppWallInterstitialAdProvider.show();
                mPopupController.markRatingDismissed();
                popupPending = false;
                mTracker.get().track(AppWallSource.of("app_wall_tapped"));
            }
        });
        mAppWallBadge.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener can fire after unbinding has nulled the field; returning true then
                // lets drawing go on.
                if (mAppWallBadge == null) {
                    return true;
                }
                // Runs once: the listener is removed first, then the badge is placed off-screen to
                // the right by its own width.
                mAppWallBadge.getViewTreeObserver().removeOnPreDrawListener(this);
                // always start from right
                mAppWallBadge.setTranslationX(mAppWallBadge.getWidth());
                // After one second the badge slides in only if the ad is ready, the list is at the
                // top and the scan status is okay; in every case, later scroll and state updates
                // are enabled.
                mAppWallBadge.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAppWallInterstitialAdProvider.isAdReady() && scrollOffset <= 0 && isScanStatusOkay()) {
                            showAppWallBadge();
                        }
                        initialPreDrawDone = true;
                    }
                }, 1000);

                // Returning false cancels this draw pass, so the frame showing the badge at its
                // old position is skipped.
                return false;
            }
        });
    }

    private boolean isAppWallBadgeHidden() {
        return appWallBadgeConsumed || !mInterstitialAdHelper.isAdAllowed();
    }

    /**
     * Slides the badge from its off-screen translation to 0 over 150 ms, then expands it only if
     * the slide was not cancelled.
     */
    private void showAppWallBadge() {
        if (mAppWallBadge == null || mAppWallBadge.getVisibility() != View.VISIBLE) {
            return;
        }
        if (appWallBadgeConsumed || appWallBadgeShown) {
            return;
        }
        appWallBadgeShown = true;
        // Both the badge's own animations and any running slide are stopped, so the new slide
        // starts from the current position.
        mAppWallBadge.cancelAnimations();
        // animate translationX to 0 for 150 ms
        cancelBadgeAnimation();
        badgeAnimator = ObjectAnimator.ofFloat(mAppWallBadge, "translationX", 0);
        badgeAnimator.setDuration(150);
        badgeAnimator.addListener(new AnimatorListenerAdapter() {
            // Per-animator flag: a cancel is still followed by onAnimationEnd, and this flag makes
            // that end skip the expand.
            private boolean cancelled = false;

            @Override
            public void onAnimationStart(Animator animation) {
                cancelled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && mAppWallBadge != null) {
                    mAppWallBadge.expand(null);
                }
                badgeAnimator = null;
            }
        });
        badgeAnimator.start();
        // track the badge only the first time it is shown
        if (!appWallShownTracked) {
            appWallShownTracked = true;
            mTracker.get().track(AppWallSource.of("app_wall_shown"));
        }
    }

    /**
     * Reverse of show: collapses the badge, then slides it right by its width over 150 ms; that
     * slide is kept in badgeAnimator so a later show can cancel it.
     */
    private void hideAppWallBadge() {
        if (mAppWallBadge == null || mAppWallBadge.getVisibility() != View.VISIBLE) {
            return;
        }
        if (appWallBadgeConsumed || !appWallBadgeShown) {
            return;
        }
        appWallBadgeShown = false;
        cancelBadgeAnimation();
        mAppWallBadge.collapse(new AppWallBadge.AnimationCallback() {
            @Override
            public void onAnimationFinished() {
                if (mAppWallBadge != null) {
                    badgeAnimator = ObjectAnimator.ofFloat(mAppWallBadge, "translationX", mAppWallBadge.getWidth());
                    badgeAnimator.setDuration(150);
                    badgeAnimator.start();
                }
            }
        });
    }

    private void cancelBadgeAnimation() {
        if (badgeAnimator != null) {
            badgeAnimator.cancel();
            badgeAnimator = null;
        }
    }

    /**
     * Called on each load of the dashboard feed; shows the hint if it is due and makes a tap
     * scroll item 2 to the top.
     */
    private void setupScrollHint() {
        showScrollHintIfDue();
        mDashboardScrollHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return SNAP_TO_START;
                    }
                };
                smoothScroller.setTargetPosition(2);
                mRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                hideScrollHint();
            }
        });
    }

    /**
     * Shown only for expired or trial licenses, and only when more days than the remote delay
     * (default 4) have passed since the hint was last hidden; a negative delay turns it off. With
     * a delay of 4 and the last hide five days ago it shows; with three days ago it does not.
     */
    private void showScrollHintIfDue() {
        long lastTimestampMillis = mSettings.getDashboardSettings().getLastScrollHintTimestamp();
        long now = System.currentTimeMillis();
        int delayBetweenScrollHints =
                Shepherd2Client.getConfig()
                        .getInt("common", "dashboard_delay_between_scroll_hints", 4);
        if (delayBetweenScrollHints >= 0 && mDashboardScrollHint != null) {
            if ((mLicenseCheckHelper.isExpired() || mLicenseCheckHelper.isInTrial()) &&
                    now - lastTimestampMillis > TimeUnit.DAYS.toMillis(delayBetweenScrollHints)) {
                mDashboardScrollHint.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideScrollHint() {
        if (mDashboardScrollHint != null && mDashboardScrollHint.getVisibility() == View.VISIBLE
                && scrollHintAnimation == null) {
            // Guarded by scrollHintAnimation being null, so a burst of scroll events starts only
            // one fade.
            scrollHintAnimation = new AlphaAnimation(1f, 0f);
            scrollHintAnimation.setInterpolator(new LinearInterpolator());
            scrollHintAnimation.setDuration(150);
            scrollHintAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    scrollHintAnimation = null;
                    mDashboardScrollHint.setVisibility(View.GONE);
                    // The timestamp is stored only when the fade ends, and it is this value that
                    // the due check compares against.
                    mSettings.getDashboardSettings().setLastScrollHintTimestamp(System.currentTimeMillis());
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mDashboardScrollHint.startAnimation(scrollHintAnimation);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reopens the chance for one popup; showing any popup clears it.
        popupPending = true;
        updateDialogHelper.onStart();
        // Binding, subscription and bus registration are undone together in onStop.
        bindScannerService(getActivity());
        subscribeScanResults();
        mBus.register(this);

        postScanNotificationIfNeeded();
    }

    private void subscribeScanResults() {
        // Summaries are observed on the main thread, where the handler updates views; the
        // subscription is kept for disposeScanResults.
        scannerResultsDisposable = mScannerResultsSummaryObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onScanResultsChanged);
    }

    private void onScanResultsChanged(ScannerResultsSummary scanResult) {
        this.scanResult = scanResult;
        // The summary is always stored, but views are refreshed only while the fragment is
        // attached.
        if (isAdded()) {
            updateScanHeader();
            refreshAppWallBadge();
        }
    }

    private void refreshAppWallBadge() {
        updateAppWallState(false);
    }

    /**
     * Licensed users lose the badge for good and the app-wall ad is destroyed. Otherwise the ad is
     * loaded only when startingAdLoad is true (from onResume) and ads are allowed. After the
     * initial check, the badge follows scan status, scroll position and ad readiness.
     */
    private void updateAppWallState(boolean startingAdLoad) {
        if (mLicenseCheckHelper.isLicensed()) {
            mAppWallInterstitialAdProvider.destroy();
            hideAppWallBadge();
            appWallBadgeConsumed = true;
        } else {
            // make sure the interstitial is loaded for app wall
            if (startingAdLoad && mInterstitialAdHelper.isAdAllowed()) {
                mAppWallInterstitialAdProvider.loadIfNeeded();
            }
            if (!initialPreDrawDone) {
                return;
            }
            if (isScanStatusOkay() && scrollOffset <= 0 && mAppWallInterstitialAdProvider.isAdReady()) {
                showAppWallBadge();
            } else {
                hideAppWallBadge();
            }
        }
    }

    private boolean isScanStatusOkay() {
        // Goes through getScanStatus, which also overwrites previousScanStatus, so each check
        // affects the next status computation.
        int status = getScanStatus();
        // safe or default
        return status == 0 || status == -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logs.DASHBOARD_POPUP.d("[onResume] Welcome to the dashboard.");
        // Both timestamps restart here: one for the feed timing logs, one to open the popup
        // window.
        resumeTimestampMillis = System.currentTimeMillis();
        popupWindowStartMillis = System.currentTimeMillis();
        // Re-arms the single fallback reload for this resume.
        reloadRequested = false;
        trackScreenWithFirebase();
        updateTitle();
        updateScanResults(null, false);
        // give it another try to load an interstitial on dashboard resume
        updateAppWallState(true);
        reuseMatrixCard();

        // At most one popup path runs per resume: a welcome screen for one build flavor first,
        // then the purchase interstitial, then showNextPopup for unlicensed users. The first two
        // mark cross promo dismissed so it does not pile on top of them.
        if (BuildFlavor.isAvg() && mSettings.getMigrationSettings().shouldShowWelcomeScreen()) {
            Logs.DASHBOARD_POPUP.d("[onResume] Welcome to the dashboard. You haven't seen Welcome screen yet.");
            WelcomeToAV6Activity.start(getContext());
            mPopupController.markCrossPromoDismissed();
        } else if (mSettings.getGeneralSettings()
                .isPopupAllowed()
                && mPopupController.shouldShowDashboardPopup()) {
            if (InterstitialRemoveAdsActivity.shouldShowInterstitial("PURCHASE_INTERSTITIAL_DAY_",
                    mSettings, mLicenseCheckHelper)) {
                Logs.DASHBOARD_POPUP.d("[onResume] Welcome to the dashboard. But wait...Interstitial first :)");
                InterstitialRemoveAdsActivity.startForOrigin(getContext(), "PURCHASE_INTERSTITIAL_DAY_");
                mPopupController.markCrossPromoDismissed();
            } else {
                if (!mLicenseCheckHelper.isLicensed()) {
                    Logs.DASHBOARD_POPUP.d("[onResume] Welcome to the dashboard. Let's see if we have something for you.");
                    showNextPopup();
                } else {
                    Logs.DASHBOARD_POPUP.d("[onResume] Welcome to the dashboard. You are a PRO.");
                }
            }
        } else {
            Logs.DASHBOARD_POPUP.d("[onResume] Welcome to the dashboard. You can't see more popups today/for now :(");
        }
        // The feed loads on every resume, whichever popup branch ran.
        loadFeed();
        // Any exit-without-scan dialog left from before is dismissed on return.
        exitDialogHelper.dismissDialog();
    }

    /**
     * Chooses in this order: rating, cross promo, main interstitial. If the chosen ad is not
     * ready, this fragment becomes its request listener and a load starts; onInterstitialLoaded
     * then shows it only if it arrives within the popup window.
     */
    private void showNextPopup() {
        if (mPopupController.shouldShowDashboardPopup() && popupPending) {
            if (mPopupController.shouldShowRatingPopup()) {
                showRatingPopup();
            } else if (mPopupController.shouldShowCrossPromoPopup()) {
                if (mMainCrossPromoPopupProvider.isAdReady()) {
                    showCrossPromoPopup();
                } else {
                    Logs.DASHBOARD_POPUP.d("Cross promo NOT ready yet. Trying to load.");
                    mMainCrossPromoPopupProvider.setRequestListener(this);
                    mMainCrossPromoPopupProvider.loadIfNeeded();
                }
            } else {
                if (mPopupController.canShowPopup()) {
                    if (mMainInterstitialAdProvider.isAdReady()) {
                        showMainInterstitialPopup();
                    } else {
                        Logs.DASHBOARD_POPUP.d("Main interstitial NOT ready yet. Trying to load.");
                        mMainInterstitialAdProvider.setRequestListener(this);
                        mMainInterstitialAdProvider.loadIfNeeded();
                    }
                }
            }
        } else {
            Logs.DASHBOARD_POPUP.d("Tried to show popup. But we can't show more popups today/for now :(");
        }
    }

    private void showRatingPopup() {
        // The 300 ms delay together with the isResumed check drops the popup if the user left the
        // screen in the meantime.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isResumed()) {
                    Logs.DASHBOARD_POPUP.d("Let's give us FIVE stars.");
                    RatingBoosterDialogActivity.launch(getContext());
                    mPopupController.markRatingShown();
                    popupPending = false;
                } else {
                    Logs.DASHBOARD_POPUP.d("Tried to get rating from you. But we're already paused. No rating booster this time.");
                }
            }
        }, 300);
    }

    private void showCrossPromoPopup() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isResumed() && mMainCrossPromoPopupProvider.isAdReady()) {
                    Logs.DASHBOARD_POPUP.d("Cross promo ready. Install some of our apps.");
                    // The request listener is cleared before showing, so later load results from
                    // this provider no longer start a popup.
                    mMainCrossPromoPopupProvider.setRequestListener(null);
                    mMainCrossPromoPopupProvider.show();
                    mPopupController.markCrossPromoShown();
                    popupPending = false;
                }
            }
        }, 300);
    }

    private void showMainInterstitialPopup() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isResumed() && mMainInterstitialAdProvider.isAdReady()) {
                    Logs.DASHBOARD_POPUP.d("Main interstitial ready. Tadaaa :)");
                    mMainInterstitialAdProvider.setRequestListener(null);
                    mMainInterstitialAdProvider.show();
                    mPopupController.markRatingDismissed();
                    popupPending = false;
                }
            }
        }, 300);
    }

    private void updateTitle() {
        setActionBarTitle(getTitle());
        if (isAdded()) {
            getActivity().invalidateOptionsMenu();
        }
    }

    private void loadFeed() {
        // The feed id is resolved again on every load, and loadFeed runs on each resume and each
        // license change.
        feedId = mFeedIdResolver.resolve(1);
        loadFeedData();
    }

    private void loadFeedData() {
        Logs.FEED.d("Loading Feed for " + feedId);
        Feed feed = mFeed.get();
        // Clearing feedData makes setupFeedAdapter build a fresh adapter instead of only notifying
        // the old one.
        feedData = null;
        if (!feed.needsReload(feedId, null)) {
            Logs.FEED.d("Not need to reload feed for " + feedId);
            setupFeedAdapter();
        } else {
            if (feedStatusListener == null) {
                feedStatusListener = new FeedStatusListener();
            }
            // The listener removes itself once the current feed id finishes loading.
            feed.addOnFeedStatusChangeListener(feedStatusListener);
            logFeedTiming("Load feed data");
            feed.load(feedId);
        }
    }

    /**
     * If the feed has no data yet, the header-only adapter stays as it is.
     */
    private void setupFeedAdapter() {
        if (feedData == null) {
            feedData = mFeed.get().getFeedData(feedId, null);
            if (feedData != null) {
                feedAdapter.setWrappedAdapter((RecyclerView.Adapter) feedData.createAdapter(getActivity()));
                logFeedTiming("Feed setup done");
            }
        } else {
            feedAdapter.notifyDataSetChanged();
        }
    }

    private void updateScanHeader() {
        int scanStatus = getScanStatus();
        // The state, tap action and progress are all taken from one status value, so they always
        // agree.
        scanStatusController.setScanState(scanStatus);
        // issues exist -> open the results, otherwise start a scan
        Runnable tappedRunnable = scanStatus == 5 ? resultsRunnable : startScanRunnable;
        scanStatusController.setOnClickCallback(tappedRunnable);
        scanStatusController.setScanProgress(scanResult);
    }

    private void updateScanResults(ScanProgress progress, boolean shouldScan) {
        // Flushes the header binding at once, so view model changes show without waiting for the
        // next frame.
        scanStatusController.updateScanResult(progress, shouldScan);
        dashboardHeaderBinding.executePendingBindings();
    }

    /**
     * Checks run in priority order: running (1, or 2 with issues), never scanned (3, stored
     * timestamp below 0), issues (5), failed (4), then by age. A clean scan older than three hours
     * is DEFAULT (-1) unless the previous computed status was 5, in which case it is SAFE (0).
     * Example: the last scan was four hours ago with no issues; a previous status of 5 gives 0,
     * any other gives -1.
     */
    private int getScanStatus() {
        int scanStatus;
        if (isScanRunning()) {
            scanStatus = hasScanIssues() ? 2 : 1;
            Logs.DASHBOARD.d("last scan status: " + (scanStatus == 2 ? "ScanStatus.RUNNING_ISSUES_EXIST" : "ScanStatus.RUNNING"));
        } else if (mSettings.getScannerSettings().getLastScanTimestamp() < 0) {
            scanStatus = 3;
            Logs.DASHBOARD.d("last scan status: " + " ScanStatus.NEVER_BEFORE");
        } else if (hasScanIssues()) {
            scanStatus = 5;
            Logs.DASHBOARD.d("last scan status: " + " ScanStatus.ISSUES_EXIST");
        } else if (lastScanFailed()) {
            scanStatus = 4;
            Logs.DASHBOARD.d("last scan status: " + " ScanStatus.LAST_FAILED");
        } else {
            long lastScanTimeMillis = System.currentTimeMillis() - mSettings.getScannerSettings().getLastScanTimestamp();
            boolean wasPreviousScanResultIssuesExist = previousScanStatus == 5;
            if (lastScanTimeMillis > scanStatusMaxAgeMillis && !wasPreviousScanResultIssuesExist) {
                scanStatus = -1;
                Logs.DASHBOARD.d("last scan status: " +
                        " ScanStatus.DEFAULT " + TimeUnit.MILLISECONDS.toHours(lastScanTimeMillis) + " hour(s) passed from last scan");
            } else {
                scanStatus = 0;
                Logs.DASHBOARD.d("last scan status: " +
                        " ScanStatus.SAFE " + TimeUnit.MILLISECONDS.toHours(lastScanTimeMillis) + " hour(s) passed from last scan" + "; previous status scan is ScanStatus.ISSUES_EXIST: " + wasPreviousScanResultIssuesExist);
            }
        }
        // Stored on every call, so after the SAFE (0) reached from a previous 5, the next call for
        // the same old scan gives -1.
        previousScanStatus = scanStatus;
        return scanStatus;
    }

    private boolean isScanRunning() {
        return scannerBinder != null && scannerBinder.isScanning();
    }

    private boolean hasScanIssues() {
        return scanResult != null && scanResult.getIssueCount() > 0;
    }

    private boolean lastScanFailed() {
        return mSettings.getScannerSettings().isLastScanFailed();
    }

    @Override
    public void onPause() {
        // Zeroed before super, so any interstitial arriving while paused fails the window check: 0
        // plus the window length is long past.
        popupWindowStartMillis = 0;
        super.onPause();

        updateUpgradeButton();
        // The header's progress leaves its indeterminate mode while the screen is not visible.
        scanStatusController.setIndeterminate(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        mBus.unregister(this);
        unbindScannerService();
        disposeScanResults();

        // Closes the drawer without animation, so it is already shut when the screen returns.
        if (drawerAutoOpened && mDrawerLayout != null) {
            // close the drawer after a feature was picked from it
            mDrawerLayout.closeDrawer(GravityCompat.START, false);
            drawerAutoOpened = false;
        }

        // Stops the scan status view's activity while the fragment is stopped; onDestroyView
        // destroys it.
        dashboardHeaderBinding.scanStatusView.stopAnimation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("app_wall_badge_consumed", appWallBadgeConsumed);
        outState.putBoolean("drawer_was_opened", drawerWasOpened);
        outState.putBoolean("welcome_to_av6_interstitial_shown", welcomeShown);
        outState.putBoolean("key_cross_promo_popup_load_attempted", crossPromoLoadAttempted);
        outState.putInt("key_previous_scan_status", previousScanStatus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the adapter and header view before unbind clears the bound fields used here.
        feedAdapter.onDestroy();
        dashboardHeaderBinding.scanStatusView.release();
        cancelBadgeAnimation();
        mAppWallBadge.cancelAnimations();
        mRecyclerView.clearOnScrollListeners();

        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners set in onCreate or by the popup code are cleared, so the providers no longer
        // call back into this fragment.
        mAppWallInterstitialAdProvider.setRequestListener(null);
        mAppWallInterstitialAdProvider.setAdListener(null);
        mMainInterstitialAdProvider.setRequestListener(null);
        mMainCrossPromoPopupProvider.setRequestListener(null);
        if (feedStatusListener != null) {
            mFeed.get().removeOnFeedStatusChangeListener(feedStatusListener);
        }
    }

    /**
     * Back first closes an open drawer; then, while popups are still allowed, the
     * exit-without-scan dialog may take it; otherwise the base class decides.
     */
    @Override
    public boolean consumesBackPress() {
        // a drawer menu was opened; close it
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }

        if ((mPopupController.shouldShowDashboardPopup() && exitDialogHelper.maybeShow()) || super.consumesBackPress()) {
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the one used for every file-shield permission request in this class.
        if (requestCode == 1) {
            if (!mFileShieldController.onPermissionsResult(permissions, grantResults)) {
                // notify of unsuccessful permissions
                showFileShieldPermissionDialog();
            }
        }
    }

    /**
     * Stops the upgrade button's pop animation when leaving; returns quietly if the toolbar or the
     * menu item is missing.
     */
    private void updateUpgradeButton() {
        Toolbar toolbar = findToolbar();
        if (toolbar == null) {
            return;
        }
        MenuItem upgradeItem = toolbar.getMenu().findItem(R.id.action_main_upgrade);
        if (upgradeItem == null) {
            return;
        }
        View upgradeButton = upgradeItem.getActionView();
        UpgradeButton upgradeButtonWidget = (UpgradeButton) upgradeButton.findViewById(R.id.menu_upgrade_button);
        upgradeButtonWidget.cancelPopAnimation();
    }

    private void disposeScanResults() {
        // The field is nulled after disposing, so a second call does nothing.
        if (scannerResultsDisposable != null) {
            scannerResultsDisposable.dispose();
            scannerResultsDisposable = null;
        }
    }

    private void showFileShieldPermissionDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The dialog shows only if the controller's activity check passes; its buttons come back
        // through the callbacks below with request code 1.
        if (mFileShieldController.checkActivityPermissions(activity)) {
            DialogFactory.DialogBuilder builder = DialogFactory.createBuilder(activity, getFragmentManager());
            builder.setTitle(R.string.file_shield_dialog_permission_title);
            builder.setMessage(R.string.file_shield_dialog_permission_text);
            builder.setPositiveButton(R.string.file_shield_dialog_permission_positive_button);
            builder.setNegativeButton(R.string.file_shield_dialog_permission_negative_button);
            builder.setTargetFragment(this, 1);
            View view = getView();
            if (view != null) {
                // Deferred to the view's message queue; nothing is shown if the fragment has no
                // view.
                view.post(() -> builder.show());
            }
        }
    }

    /**
     * Request codes go to the exit dialog first, then to the update dialog, and only then to the
     * file-shield dialog with code 1.
     */
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        if (exitDialogHelper.onScanAction(requestCode)) {
            mActivityRouter.open(getActivity(), 1);
            return;
        }
        if (updateDialogHelper.onPositiveButtonClicked(requestCode)) {
            // if handled, no need to handle further
            return;
        }
        if (requestCode == 1) {
            // user accepted; request additional permissions
            mFileShieldController.enableWithPermissionRequest(this, 1, true);
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        // Choosing exit in the exit-without-scan dialog finishes the activity; other codes fall
        // through to the update dialog.
        if (exitDialogHelper.onExitAction(requestCode)) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        updateDialogHelper.onNegativeButtonClicked(requestCode);
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {
        if (exitDialogHelper.onDismissAction(requestCode)) {
            return;
        }
        updateDialogHelper.onNeutralButtonClicked(requestCode);
    }

    /**
     * Also called from onCreate; does nothing when the file shield is off.
     */
    public void onCancelled() {
        if (mFileShieldController.isShieldActive()) {
            // enabled; check permissions; try requesting if needed
            mFileShieldController.requestPermissionsIfNeeded(this, 1);
        }
    }

    /**
     * With flags 0 the bind does not create the service, so the connection delivers a binder only
     * while the service exists; scannerBound records whether the bind was accepted.
     */
    private void bindScannerService(Context context) {
        Intent scannerService = new Intent(context, SmartScannerService.class);
        scannerBound = context.bindService(scannerService, scannerConnection, 0);
    }

    /**
     * The progress callback is unregistered before unbinding, so no scan events reach the fragment
     * after onStop.
     */
    private void unbindScannerService() {
        if (scannerBound) {
            if (scannerBinder != null) {
                scannerBinder.removeListener(scannerCallback, true);
                scannerBinder = null;
            }
            getActivity().unbindService(scannerConnection);
            scannerBound = false;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);

        // initialize upgrade button
        MenuItem upgradeItem = menu.findItem(R.id.action_main_upgrade);
        View upgradeButton = upgradeItem.getActionView();
        final UpgradeButton upgradeButtonWidget = upgradeButton.findViewById(R.id.menu_upgrade_button);
        // The icon style depends on the build flavor, and the button is allowed to play its pop
        // animation.
        upgradeButtonWidget.updateUpgradeIcon(BuildFlavor.isSonyOrAvg());
        upgradeButtonWidget.setShouldPop(true);
        upgradeButtonWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the button's purchase origin and the current feedId to the purchase flow.
                mIabHandler.launchPurchase(
                        getActivity(),
                        PurchaseActivity.buildExtras(upgradeButtonWidget.getPurchaseOrigin(), feedId)
                );
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Licensed users get no upgrade item; updateTitle invalidates the menu, so this runs again
        // after a license change.
        if (mLicenseCheckHelper.isLicensed()) {
            MenuItem upgradeItem = menu.findItem(R.id.action_main_upgrade);
            if (upgradeItem != null) {
                upgradeItem.setVisible(false);
                upgradeItem.setEnabled(false);
            }
        }
    }

    /**
     * Delivered only while registered on the bus, between onStart and onStop; it refreshes
     * everything that depends on license state.
     */
    @Subscribe
    public void onLicenseChangedEvent(LicenseChangedEvent event) {
        updateTitle();
        refreshAppWallBadge();
        reuseMatrixCard();
        loadFeed();
    }

    /**
     * Shared by every provider that has this fragment as its request listener, so it rechecks each
     * provider's readiness instead of knowing which one loaded. A popup shows only while resumed
     * and within the window; with a 5000 ms window opened at resume T, a load at T+4000 shows and
     * one at T+6000 is skipped. Cross promo takes priority over the main interstitial.
     */
    @Override
    public void onInterstitialLoaded() {
        Logs.DASHBOARD.d("Interstitial Ad loaded.");
        if (isResumed()) {
            // app wall badge
            if (initialPreDrawDone && scrollOffset <= 0 && mAppWallInterstitialAdProvider.isAdReady()
                    && isScanStatusOkay()) {
                showAppWallBadge();
            }

            // dashboard popup
            if (popupWindowStartMillis + interstitialWindowMillis >= System.currentTimeMillis()) {
                if (mPopupController.shouldShowCrossPromoPopup() && mMainCrossPromoPopupProvider.isAdReady()) {
                    Logs.DASHBOARD_POPUP.d("Interstitial Ad loaded. Showing Cross promo popup.");
                    mMainCrossPromoPopupProvider.show();
                    mMainCrossPromoPopupProvider.setRequestListener(null);
                    mPopupController.markCrossPromoShown();
                    popupPending = false;
                } else if (mPopupController.canShowPopup() && mMainInterstitialAdProvider.isAdReady()) {
                    Logs.DASHBOARD_POPUP.d("Interstitial Ad loaded. Showing main interstitial popup.");
                    mMainInterstitialAdProvider.show();
                    mMainInterstitialAdProvider.setRequestListener(null);
                    mPopupController.markRatingDismissed();
                    popupPending = false;
                } else {
                    Logs.DASHBOARD_POPUP.d("Interstitial Ad loaded but I don't care. Unknown or unwanted Ad loaded.");
                }
            } else {
                Logs.DASHBOARD_POPUP.d("Interstitial Ad loaded but I was waiting too long :(");
            }
        } else {
            Logs.DASHBOARD_POPUP.d("Interstitial Ad loaded but we are not resumed.");
        }
    }

    /**
     * Acts only when cross promo was wanted and its provider reports failure. Then, inside the
     * window, the main interstitial is shown if ready or else loaded once; reloadRequested stops
     * later failures from starting more loads.
     */
    @Override
    public void onInterstitialFailed(String adProviderId) {
        if (reloadRequested) {
            Logs.DASHBOARD_POPUP.d("Interstitial load failed but we already requested reload. Do nothing.");
            return;
        }

        if (!mPopupController.shouldShowCrossPromoPopup()) {
            Logs.DASHBOARD_POPUP.d("Can't show Interstitial Cross Promo Ad thus Cross Promo popup was not requested. Do nothing.");
            return;
        }

        if (mMainCrossPromoPopupProvider.hasFailed()) {
            // Cross Promo Ad load failed. Try to show Main Interstitial Ad instead.
            Logs.DASHBOARD_POPUP.d("Interstitial Cross Promo Ad load failed. Try to show Main Interstitial Ad instead.");
            if (isResumed() && popupWindowStartMillis + interstitialWindowMillis >= System.currentTimeMillis()) {
                if (mPopupController.canShowPopup()) {
                    if (mMainInterstitialAdProvider.isAdReady()) {
                        Logs.DASHBOARD_POPUP.d("The main interstitial is ready to be shown instead of Cross promo popup. Showing :)");
                        mMainInterstitialAdProvider.setRequestListener(null);
                        mMainInterstitialAdProvider.show();
                        mPopupController.markRatingDismissed();
                        popupPending = false;
                    } else {
                        reloadRequested = true;
                        Logs.DASHBOARD_POPUP.d("The main interstitial is NOT ready yet to be shown instead of Cross promo popup. Trying to load.");
                        mMainInterstitialAdProvider.setRequestListener(this);
                        mMainInterstitialAdProvider.loadIfNeeded();
                    }
                } else {
                    Logs.DASHBOARD_POPUP.d("We are in the window but we can't show Main Interstitial Ad yet. Do nothing.");
                }
            } else {
                Logs.DASHBOARD_POPUP.d(
                        "Can't show Main Interstitial Ad instead of Cross Promo because we were waiting too long or we are not resumed. Do nothing.");
            }
        } else {
            Logs.DASHBOARD_POPUP.d("Interstitial Cross Promo Ad load didn't failed. Something went wrong.");
        }
    }

    @Override
    public void onInterstitialAdClosed(int impressionSuggestion) {
        if (mInterstitialAdHelper.isAdAllowed()) {
            // make sure we got the app wall ad cached for next time
            mAppWallInterstitialAdProvider.loadIfNeeded();
        }
    }

    /**
     * Logs milliseconds since the last resume; a resume at 1000 and feed setup at 1450 logs 450
     * ms. Nothing is logged before the first resume.
     */
    private void logFeedTiming(String event) {
        if (resumeTimestampMillis == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        long diff = now - resumeTimestampMillis;
        Logs.TIMING.d("T " + "→" + " " + event + ": " + diff + " ms");
    }

    /**
     * Active notifications can be queried only from API 23. If scan notifications are enabled and
     * allowed and none with id 1111 is active, posts an event asking for it with the stored
     * notification state.
     */
    private void postScanNotificationIfNeeded() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (mSettings.getNotificationSettings().isScanNotificationEnabled()
                    && NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
                NotificationManager notificationManager = (NotificationManager) getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager == null) {
                    return;
                }
                StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
                if (activeNotifications != null && activeNotifications.length != 0) {
                    for (StatusBarNotification sbn : activeNotifications) {
                        if (sbn.getId() == 1111) {
                            // found an existing notification, do not post it again
                            return;
                        }
                    }
                }
                mBus.post(new NotificationStatusChangedEvent(true, mSettings.getNotificationSettings().getNotificationState()));
            }
        }
    }

    @Override
    protected String getScreenName() {
        return "dashboard";
    }

    /**
     * Base screen tracking is off; onResume calls its own tracking method instead.
     */
    @Override
    protected boolean shouldTrackScreen() {
        return false;
    }

    /**
     * Passes feed load results on. It detaches only when the finished id matches the current
     * feedId, while any finished load of the dashboard feed id sets up the scroll hint.
     */
    private class FeedStatusListener extends FeedLoadCallback {
        @Override
        public void onLoadFinished(String feedId, boolean shouldReload) {
            // for debugging detailed performance
            logFeedTiming("Feed loaded");

            // Compared with the fragment's feedId, so results for other feeds never install an
            // adapter.
            if (MainFragment.this.feedId.equals(feedId)) {
                mFeed.get().removeOnFeedStatusChangeListener(this);
                if (isAdded()) {
                    setupFeedAdapter();
                }
            }
            if (isAdded() && mDashboardScrollHint != null
                    && feedId.equals(getString(R.string.dashboard_feed_id))) {
                setupScrollHint();
            }
        }

        @Override
        public void onLoadFailed(String feedId) {
            if (MainFragment.this.feedId.equals(feedId)) {
                Logs.FEED.w("Failed to load feed: " + feedId);
            }
        }
    }

    /**
     * Active while the binder has it registered, from service connection to onStop; each event
     * refreshes the header, and scanning events hide the badge.
     */
    private class ScannerCallback implements ScanProgressListener {

        /**
         * True after an item-start or progress event, false after a finish; the first progress
         * event of a scan with no item start before it therefore passes false to
         * updateScanResults, and later ones pass true.
         */
        boolean scanning = false;

        @Override
        public void onItemStarted(int scannerId) {
            updateScanHeader();
            updateScanResults(null, false);
            hideAppWallBadge();
            scanning = true;
        }

        @Override
        public void onCountsUpdated(int scannedCount, int infectedCount) {
        }

        @Override
        public void onScanProgress(int scannerId, ScanProgress progress) {
            updateScanHeader();
            updateScanResults(progress, scanning);
            hideAppWallBadge();
            scanning = true;
        }

        @Override
        public void onScanFinished(int scanId, boolean isSmartScan) {
            updateScanHeader();
            updateScanResults(null, false);
            refreshAppWallBadge();
            scanning = false;
        }

        @Override
        public void onItemFinished(int scannerId) {
            updateScanHeader();
            updateScanResults(null, false);
            refreshAppWallBadge();
            scanning = false;
        }
    }

    /**
     * Ignores a null binder; on connect it refreshes the header and badge from the binder's
     * scanning state, then registers the progress callback.
     */
    private class ScannerServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service == null) {
                return;
            }
            scannerBinder = (SmartScannerService.ScannerBinder) service;
            Logs.DASHBOARD.d("Smart scan running: %s", scannerBinder.isScanning());
            updateScanHeader();
            refreshAppWallBadge();
            // register callback
            scannerBinder.addListener(scannerCallback, true);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clears the binder so isScanRunning reports not scanning; the callback is not
            // unregistered here.
            scannerBinder = null;
        }
    }
}
