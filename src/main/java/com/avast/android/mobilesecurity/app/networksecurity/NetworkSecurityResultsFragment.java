/*
 * Shows the result of a Wi-Fi security scan for the network the device is connected to. Once the
 * activity exists, the fragment reads the SSID and asks the network security engine to resolve the
 * gateway. When the gateway MAC arrives, it starts loader 1 with both values. The loader's results
 * either fill the adapter with issues and filtered promo cards and refresh the collapsing header,
 * or switch to an all-resolved state that opens the feed after a delay. Adapter callbacks and VPN
 * item callbacks change the list and can lead to that same all-resolved path. finishOnStart
 * survives recreation and makes the fragment close itself in onStart once it has navigated away.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.obvivik.tablet.billing.AppUninstalledEvent;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.NetworkSecurityEngine;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.VpnController;
import com.obvivik.tablet.billing.WifiScanEvent;
import com.obvivik.tablet.billing.WifiScanEvent2;
import com.obvivik.tablet.billing.WifiScanIssueEvent;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.results.ShadowBackgroundDecoration;
import com.avast.android.mobilesecurity.app.scanner.ScannerIgnoreListActivity;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.networksecurity.AutoScanController;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityIgnoredResult;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityPromoResult;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
import com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponentHolder;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.util.ViewAnimations;
import com.avast.android.mobilesecurity.util.WifiNetworkUtils;
import com.avast.android.mobilesecurity.util.WifiUtils;
import com.avast.android.mobilesecurity.view.AnimatedGradientDrawable;
import com.avast.android.mobilesecurity.view.ThemeColors;
import com.avast.android.mobilesecurity.vpn.VpnHelper;
import com.avast.android.mobilesecurity.vpn.VpnStateChecker;
import com.avast.android.mobilesecurity.wifi.rx.WifiCheckState;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.ui.dialogs.DialogFactory;
import com.avast.android.ui.view.FeedHeader;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class NetworkSecurityResultsFragment
    extends ToolbarFragment
    implements LoaderManager.LoaderCallbacks<NetworkSecurityResults>,
    NetworkSecurityResultsAdapter.AdapterListener,
    VpnItemListener {

    /**
     * Views are bound in onCreateView and released in onDestroyView through unbinder, so these
     * fields are only usable between those two calls.
     */
    @BindView(R.id.network_security_results_appbar) AppBarLayout mAppBar;
    @BindView(R.id.network_security_collapsing_toolbar) CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.network_security_results_header) FeedHeader mHeader;
    @BindView(R.id.network_security_results_error) TextView mError;
    @BindView(R.id.network_security_results_all_resolved_hint) View mAllResolved;
    @BindView(R.id.network_security_results_recycler) RecyclerView mRecycler;

    @Inject NetworkSecurityEngineComponentHolder mNetworkSecurityEngineComponentHolder;
    @Inject NetworkSecurityResultsLoaderFactory mLoaderFactory;
    @Inject LicenseStatus mLicenseCheckHelper;
    @Inject NotificationCenter mNotificationManager;
    @Inject EventBus mBus;
    @Inject ActivityRouter mActivityRouter;
    @Inject Lazy<VpnHelper> mVpnHelper;
    @Inject Lazy<VpnController> mVpnSessionManager;
    /**
     * Gates all VPN behaviour: the installed-package checks, item helper registration in onStart
     * and the app events, and the VPN footer in the header.
     */
    @Inject @Named("vpn_enabled_flag") Boolean mIsVpnEnabled;
    @Inject NetworkSecurityResultsHelper mResultsHelper;
    @Inject VpnItemHelper mVpnItemHelper;
    @Inject WifiAutoscanPromoHandler mAutoScanItemHelper;
    @Inject AutoScanController mWifiAutoscanController;
    @Inject Lazy<Tracker> mTracker;
    @Inject Observable<WifiCheckState> mWifiCheckStateObservable;

    /**
     * Makes the "CTA shown" event go out at most once per fragment instance, even though
     * updateHeader builds a new footer each time it runs while the VPN is down.
     */
    private boolean ctaTracked;
    /**
     * Set when navigation to the feed begins and saved in the instance state. A restarted or
     * recreated fragment then closes itself in onStart instead of staying on screen;
     * navigateToFeed also uses it to navigate only once.
     */
    private boolean finishOnStart;

    /**
     * Read in loadNetwork; an empty value means no Wi-Fi connection and leads straight to the
     * connection error without starting the loader.
     */
    private String ssid;
    /**
     * Taken from the gateway callback and handed to the VPN item helper in showVpnActive together
     * with ssid.
     */
    private String gatewayMac;
    /**
     * Count of visible issues; 0 selects header state 2 and anything else selects state 1.
     * showAllResolved overwrites it with the adapter's item count.
     */
    private int issueCount;
    /**
     * Controls the ignore-list menu item in onPrepareOptionsMenu and the ignored-issues suffix of
     * the header subtitle.
     */
    private int ignoredCount;
    /**
     * Created in onViewCreated with the initial state taken from the arguments, then switched with
     * setState in updateHeader. Depending on the path, it is the background of the root view or of
     * mAppBar.
     */
    private AnimatedGradientDrawable gradient;
    private Unbinder unbinder;

    private final SchedulerTransformer schedulerTransformer = new SchedulerTransformer();

    private NetworkSecurityEngine.GatewayListener gatewayListener;
    private NetworkSecurityResultsAdapter resultsAdapter;

    /**
     * Check arguments' validity.
     *
     * @param args arguments bundle.
     * @return <code>true</code> if the argument types are valid, <code>false</code> otherwise.
     */
    public static boolean isValidArguments(Bundle args) {
        // A missing bundle is accepted because every reader falls back to defaults: getOrigin
        // returns 1 and onViewCreated picks gradient state 2.
        if (args == null) {
            return true;
        }

        // Only the value types are checked; each key may be absent, and a present key must hold
        // the type its reader asks for.
        if (args.containsKey("origin") && !(args.get("origin") instanceof Integer)) {
            return false;
        }

        if (args.containsKey("run_transition_animation")
            && !(args.get("run_transition_animation") instanceof Boolean)) {
            return false;
        }

        if (args.containsKey("arg_issues_found") && !(args.get("arg_issues_found") instanceof Boolean)) {
            return false;
        }

        return true;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();

        MobileSecurityApplication.getInstance(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restored so that a fragment recreated after navigating to the feed still closes itself
        // in onStart.
        if (savedInstanceState != null) {
            finishOnStart = savedInstanceState.getBoolean("finish_on_start");
        }

        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu would never run, and the
        // ignore-list action would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loading starts here, once getActivity() is available, because loadNetwork passes the
        // activity to WifiNetworkUtils.
        loadNetwork();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("finish_on_start", finishOnStart);

        super.onSaveInstanceState(outState);
    }

    private void loadNetwork() {
        ssid = WifiNetworkUtils.getWifiDetails(getActivity());

        // A null or empty SSID shows the connection error, and no gateway lookup or loader is
        // started.
        if (!TextUtils.isEmpty(ssid)) {
            NetworkSecurityEngine networkSecurityEngine =
                mNetworkSecurityEngineComponentHolder.getComponent().getNetworkSecurityEngine();
            gatewayListener = new NetworkSecurityEngine.GatewayListener() {
                @Override
                public void onGatewayResolved(String gatewayMac) {
                    // The engine may answer after the fragment has been detached. isAdded keeps
                    // the callback away from the loader manager and the views in that case.
                    if (isAdded()) {
                        FeatureTags.networkSecurity.debug("About to load network results for " + ssid);

                        Bundle b = new Bundle();
                        // kept for the VPN item
                        NetworkSecurityResultsFragment.this.gatewayMac = gatewayMac;
                        b.putString("ssid", ssid);
                        b.putString("gateway_mac", gatewayMac);
                        // Loader id 1. onCreateLoader reads back the same "ssid" and "gateway_mac"
                        // keys put into this bundle.
                        getLoaderManager().initLoader(1, b, NetworkSecurityResultsFragment.this);
                    }
                }

                @Override
                public void onGatewayFailed() {
                    if (isAdded()) {
                        // A gateway that cannot be resolved shows the network error, and nothing
                        // is loaded.
                        showError(R.string.network_security_results_error_network);
                    }
                }
            };
            networkSecurityEngine.resolveGateway(gatewayListener);
        } else {
            showError(R.string.network_security_results_error_connection);
        }
    }

    /**
     * Puts the header into its error look: the same title for the action bar and the header, the
     * issues icon, and a scrim colour from theme state 1. It then fades in the given message in
     * mError.
     */
    private void showError(int errorId) {
        String title = getString(R.string.network_security_results_error_title);
        setActionBarTitle(title);
        mHeader.setTitle(title);
        mHeader.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.img_result_issues, null));
        mCollapsingToolbar.setContentScrimColor(ThemeColors.baseColor(getActivity().getTheme(), 1));

        mError.setText(errorId);
        ViewAnimations.fadeIn(mError);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_network_security_results, container, false);
        // The unbinder is kept so that onDestroyView can release the views bound here.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Status bar padding is added to the header only when the window's status bar is
        // translucent or transparent.
        if ((ToolbarUtils.hasTranslucentStatusBar(getActivity().getWindow())
            || ToolbarUtils.hasTransparentStatusBar(getActivity().getWindow()))) {
            ToolbarUtils.addStatusBarPadding(mHeader);
        }

        // The scrim trigger depends on the toolbar's height, which is only known after layout, so
        // this step only installs a layout listener.
        setupToolbarScrim();

        Bundle args = getArguments();
        // A null bundle or a false flag gives state 2. A bundle without the key defaults to true
        // and gives state 1, so null arguments and empty arguments lead to different initial
        // gradients.
        int initialState = (args == null || !args.getBoolean("arg_issues_found", true)) ? 2 : 1;

        gradient = new AnimatedGradientDrawable(getActivity().getTheme(), initialState);

        setupRecycler();

        // The entrance animation runs only on first creation. The key is removed afterwards so
        // that a later view creation does not replay it.
        if (args != null && args.getBoolean("run_transition_animation") && savedInstanceState == null) {
            animateEntrance();
            args.remove("run_transition_animation");
        } else {
            // Without the animation, the offset listener and the gradient are attached at once.
            // The gradient's height has to wait for the first layout, because
            // getView().getHeight() is 0 before then.
            addAppBarListener();
            ViewCompat.setBackground(mAppBar, gradient);
            mRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (isAdded()) {
                        // The listener removes itself so the height is set only once, on the first
                        // layout pass after the fragment is attached.
                        mRecycler.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        gradient.setGradientHeight(getView().getHeight(), 1);
                    }
                }
            });
        }
    }

    /**
     * Sets the scrim to appear once the visible height falls below 1.2 times the toolbar height,
     * truncated to an int; for example, a 56 px toolbar gives 67. Nothing is done when findToolbar
     * returns null.
     */
    private void setupToolbarScrim() {
        final Toolbar toolbar = findToolbar();
        if (toolbar == null) {
            return;
        }

        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed before the isAdded check, so it runs only once even if
                // the fragment has already been detached.
                toolbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                if (isAdded()) {
                    mCollapsingToolbar.setScrimVisibleHeightTrigger(
                        (int) (toolbar.getHeight() * 1.2f));
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_network_security_results, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_network_security_results_ignore_list) {
            // Opens the ignore list through the router with destination 3 and the arguments built
            // by ScannerIgnoreListActivity.createArguments(true).
            mActivityRouter.open(getActivity(), 3, ScannerIgnoreListActivity.createArguments(true));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Shown only when at least one ignored issue was loaded; showResults invalidates the menu
        // after it updates the count.
        menu.findItem(R.id.action_network_security_results_ignore_list).setVisible(ignoredCount > 0);
    }

    @SuppressLint("InflateParams")
    private void setupRecycler() {
        // The adapter reports back to this fragment through AdapterListener and shares
        // mVpnItemHelper for its VPN card.
        resultsAdapter = new NetworkSecurityResultsAdapter(getActivity(), 0, mTracker, this, mVpnItemHelper);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.addItemDecoration(new ShadowBackgroundDecoration(getActivity()));
        mRecycler.setAdapter(resultsAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Wi-Fi observing always starts when VPN is enabled, but register only runs if the VPN
        // package is already installed. onAppInstalled and onAppUninstalled keep that registration
        // in step while the fragment is started.
        if (mIsVpnEnabled) {
            boolean vpnInstalled = PackageUtils.isPackageInstalled(getActivity(), "com.ixvozo.android.vpn");
            mVpnItemHelper.setListener(this);
            mVpnItemHelper.startWifiObserving();
            if (vpnInstalled) {
                mVpnItemHelper.register();
            }
        }
        // Paired with mBus.unregister(this) in onStop; the @Subscribe handlers below only receive events between
        // onStart and onStop.
        mBus.register(this);

        // Set by navigateToFeed, so coming back to this screen after the feed has opened closes
        // the fragment.
        if (finishOnStart) {
            closeFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes the network security results notification while this screen is in front.
        mNotificationManager.cancel(4444,
            R.id.notification_network_security_results);
    }

    @Subscribe
    public void onAppInstalled(AppInstalledEvent event) {
        // Reacts only to the VPN package and only when VPN is enabled, so installing it while this
        // screen is started adds the VPN item without a reload.
        if (mIsVpnEnabled && "com.ixvozo.android.vpn".equals(event.getPackageName())) {
            mVpnItemHelper.register();
        }
    }

    @Subscribe
    public void onAppUninstalled(AppUninstalledEvent event) {
        if (mIsVpnEnabled && "com.ixvozo.android.vpn".equals(event.getPackageName())) {
            mVpnItemHelper.unregister();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes onStart. The listener is cleared first, so the helper holds no reference that
        // could call into a stopped fragment.
        mVpnItemHelper.setListener(null);
        mVpnItemHelper.unregister();
        mVpnItemHelper.stopWifiObserving();
        mBus.unregister(this);
    }

    /**
     * The gradient starts as the background of the whole view while the recycler slides up from
     * below its own height and the header fades in while it slides up. When the recycler's
     * animation ends, the gradient moves to the app bar at full view height. The offset listener
     * is added only after the header's animation ends, so it cannot change the header alpha while
     * the fade-in runs.
     */
    private void animateEntrance() {
        ViewCompat.setBackground(getView(), gradient);

        final int duration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        final DecelerateInterpolator interpolator = new DecelerateInterpolator();

        mRecycler.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself so the setup runs once. Returning false cancels this
                // frame, so the recycler is never drawn in its final place before it is moved
                // down.
                mRecycler.getViewTreeObserver().removeOnPreDrawListener(this);

                // Heights are known at pre-draw time. For example, a 900 px recycler starts 900 px
                // down and animates to a translation of 0.
                mRecycler.setTranslationY(mRecycler.getHeight());

                ViewCompat.animate(mRecycler)
                    .translationY(0f)
                    .setDuration(duration)
                    .setInterpolator(interpolator)
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            // The animation can end after the fragment is detached, and getView()
                            // would then no longer give this layout.
                            if (!isAdded()) {
                                return;
                            }

                            // The root background is cleared before the gradient is put on
                            // mAppBar, so the gradient is never shown on both views at once.
                            ViewCompat.setBackground(getView(), (Drawable) null);
                            gradient.setGradientHeight(getView().getHeight(), 1);
                            ViewCompat.setBackground(mAppBar, gradient);
                        }
                    });
                return false;
            }
        });
        mHeader.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mHeader.getViewTreeObserver().removeOnPreDrawListener(this);

                // The header starts fully transparent and one header height below its place, so it
                // fades in and moves up over the same duration as the recycler.
                mHeader.setAlpha(0f);
                mHeader.setTranslationY(mHeader.getHeight());

                ViewCompat.animate(mHeader)
                    .translationY(0f)
                    .alpha(1.0f)
                    .setDuration(duration)
                    .setInterpolator(interpolator)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                addAppBarListener();
                            }
                        }
                    });
                return false;
            }
        });
    }

    private void addAppBarListener() {
        // Header alpha follows how far the app bar has collapsed; see AppBarOffsetListener.
        mAppBar.addOnOffsetChangedListener(new AppBarOffsetListener());
    }

    @Override
    public Loader<NetworkSecurityResults> onCreateLoader(int id, Bundle args) {
        // The id is not checked. Both values always come from the bundle built in
        // onGatewayResolved.
        FeatureTags.networkSecurity.debug("Load network issues for " + args.getString("ssid") + ", " + args.getString("gateway_mac"));
        return mLoaderFactory.create(args.getString("ssid"), args.getString("gateway_mac"));
    }

    @Override
    public void onLoadFinished(Loader<NetworkSecurityResults> loader, final NetworkSecurityResults results) {
        // Loader results can arrive while the fragment is not added; they are then dropped.
        if (!isAdded()) {
            return;
        }

        // Only a null result object or a null issue list counts as a data error. Null ignored
        // lists and null promo lists are handled later.
        if (results == null || results.getResults() == null) {
            showError(R.string.network_security_results_error_data);
            return;
        }

        // isRunning with a listener calls back at once if no item animation is running. Otherwise
        // it waits for them to finish, so the adapter data is not replaced in the middle of an
        // animation.
        mRecycler.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
            @Override
            public void onAnimationsFinished() {
                showResults(results);
            }
        });
    }

    private void showResults(final NetworkSecurityResults results) {
        List<NetworkSecurityResult> issues = results.getResults();
        List<NetworkSecurityIgnoredResult> ignoredIssues = results.getIgnoredResults();

        issueCount = issues != null ? issues.size() : 0;
        ignoredCount = ignoredIssues != null ? ignoredIssues.size() : 0;

        List<NetworkSecurityPromoResult> promos = buildPromoList(results);

        // A VPN that is up forces the all-resolved path whatever the counts are. For example, 2
        // issues with the VPN up still lead to showAllResolved.
        if ((issueCount == 0 && promos.isEmpty()) || VpnStateChecker.isVpnUp()) {
            showAllResolved();
        } else {
            resultsAdapter.updateResults(issues, promos);
            // Makes onPrepareOptionsMenu run again with the new ignoredCount.
            getActivity().invalidateOptionsMenu();
            updateHeader();
        }
    }

    private List<NetworkSecurityPromoResult> buildPromoList(NetworkSecurityResults results) {
        List<NetworkSecurityPromoResult> promos = new ArrayList<>();
        // Gives an empty list when promos are disabled or missing. Ignored promos are skipped. A
        // type 1 promo is kept only while autoscan is disabled and a type 0 promo only while a VPN
        // is available; any other type is dropped.
        if (results.isPromoEnabled() && results.getPromoResults() != null) {
            for (NetworkSecurityPromoResult promo : results.getPromoResults()) {
                if (promo.isIgnored()) {
                    continue;
                }

                int promoType = promo.getPromoType();
                if ((promoType == 1 && mAutoScanItemHelper.isAutoscanDisabled())
                    || (promoType == 0 && mVpnItemHelper.isVpnAvailable())) {
                    promos.add(promo);
                }
            }
        }
        return promos;
    }

    private void updateHeader() {
        Resources res = getResources();
        String title;
        int state;
        String subtitle;
        Drawable drawable;

        // The same state value drives the gradient and the scrim colour: 2 for no issues and 1
        // otherwise. With 3 ignored issues, the subtitle is the SSID prefix followed by the plural
        // string chosen and formatted with 3.
        if (issueCount == 0) {
            state = 2;
            title = getString(R.string.network_security_scan_finished_no_issues_title);
            subtitle = (ignoredCount > 0)
                ? getString(R.string.network_security_results_title_prefix, ssid) + " " +
                    getResources().getQuantityString(R.plurals.smart_scan_ignored_issues_subtitle,
                        ignoredCount, ignoredCount)
                : getString(R.string.network_security_scan_subtitle_safe_to_use, ssid);
            drawable = ResourcesCompat.getDrawable(res, R.drawable.img_result_resolved, null);
        } else {
            state = 1;
            // issueCount is passed both as the plural quantity and as the format argument, so 1
            // issue and 4 issues select different plural forms.
            title = res.getQuantityString(R.plurals.scanner_shield_label_has_issues, issueCount, issueCount);
            subtitle = ssid + " " + getContext().getString(R.string.network_security_issues_title, getContext().getString(R.string.network_security_issues_title_replacement));
            drawable = ResourcesCompat.getDrawable(res, R.drawable.img_result_issues, null);
        }

        setActionBarTitle(title);

        mHeader.setTitle(title);
        mHeader.setSubtitle(subtitle);

        gradient.setState(state, true);
        mCollapsingToolbar.setContentScrimColor(ThemeColors.baseColor(getActivity().getTheme(), state));

        int iconSize = res.getDimensionPixelSize(R.dimen.results_header_icon_size);
        // The bounds are set to a square of results_header_icon_size before the icon is handed to
        // the header.
        drawable.setBounds(0, 0, iconSize, iconSize);
        mHeader.setIcon(drawable);

        // The footer is removed while the VPN is up. Otherwise a new footer is built on every call
        // and handed to setFooterView.
        if (mIsVpnEnabled) {
            if (VpnStateChecker.isVpnUp()) {
                mHeader.removeFooterView();
            } else {
                mHeader.setFooterView(createVpnFooter());
            }
        }
    }

    private void updateHeaderAlpha(float posOffset) {
        // Offset 0 means fully expanded and opaque; offset 1 means fully collapsed and invisible.
        mHeader.setAlpha(1f - posOffset);
    }

    private View createVpnFooter() {
        if (!ctaTracked) {
            mTracker.get().trackEvent(new WifiScanEvent2("wifi_issues_header_vpn_cta_shown", mVpnItemHelper.getPurchaseSource()));
            ctaTracked = true;
        }

        View footer = LayoutInflater.from(getContext())
            .inflate(R.layout.part_feed_header_vpn_button, mHeader.getFooterContainer(), false);
        Button connectButton = (Button) footer.findViewById(R.id.feed_header_vpn_connect_button);
        TextView warningText = (TextView) footer.findViewById(R.id.feed_header_vpn_warning_text);

        warningText.setText(R.string.network_security_scan_vpn_warning);
        connectButton.setText(R.string.vpn_action_connect);

        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the "shown" event, the tap event is sent on every click.
                mTracker.get().trackEvent(new WifiScanEvent2("wifi_issues_header_vpn_cta_tapped", mVpnItemHelper.getPurchaseSource()));
                mVpnItemHelper.onWifiHeaderClicked();
            }
        });
        return footer;
    }

    private void navigateToFeed() {
        final Activity activity = getActivity();
        // Returning when finishOnStart is already set means repeated all-resolved paths open the
        // feed only once. The activity is captured now so the delayed runnable does not depend on
        // getActivity() later.
        if (activity == null || finishOnStart) {
            return;
        }

        finishOnStart = true;

        final int origin = getOrigin();
        ViewAnimations.fadeIn(mAllResolved);

        // The all-resolved hint fades in first. After 1000 ms the router opens destination 23 with
        // the mapped origin and 2.
        mAllResolved.postDelayed(new Runnable() {
            @Override
            public void run() {
                mActivityRouter.open(activity, 23, FeedActivity.createArguments(mapOrigin(origin), 2));
            }
        }, 1000L);
    }

    private void showAllResolved() {
        // Clearing the adapter with nulls empties the list. issueCount is then taken from the
        // adapter's item count, so the header matches what the adapter still shows.
        resultsAdapter.updateResults(null, null);
        issueCount = resultsAdapter.getItemCount();
        updateHeader();

        // Navigation waits for the removal animations, so the hint appears only after the list has
        // emptied.
        mRecycler.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
            @Override
            public void onAnimationsFinished() {
                navigateToFeed();
            }
        });
    }

    private int getOrigin() {
        Bundle args = getArguments();
        if (args != null) {
            // A bundle without "origin" gives 1, the same as no bundle at all.
            return args.getInt("origin", 1);
        }
        return 1;
    }

    @Override
    public void onLoaderReset(Loader<NetworkSecurityResults> loader) {
        // The adapter is cleared so it no longer shows rows from the loader data that was reset.
        resultsAdapter.updateResults(null, null);
    }

    @Override
    public void onResultMoreInfoClicked(NetworkSecurityResult result) {
        // The more-info screen opens only when enableWifi returns true, but the learn-more event
        // is tracked in either case.
        if (WifiUtils.enableWifi(getActivity())) {
            mActivityRouter.open(
                getActivity(),
                6,
                NetworkSecurityResultMoreInfoActivity.createArguments(result.getScanType(), result.getIssueType()));
        }
        mTracker.get().trackEvent(new WifiScanIssueEvent("wifi_issues_learn_more", WifiScanIssueEvent.issueName(result.getIssueType())));
    }

    @Override
    public void onResultIgnored(NetworkSecurityResult result) {
        // The row disappears from the list first, and the helper then records the ignore. The
        // menu's ignoredCount stays unchanged until the next load.
        resultsAdapter.removeResult(result.getId());

        mResultsHelper.ignoreResult(result);
        mTracker.get().trackEvent(new WifiScanIssueEvent("wifi_issues_ignored", WifiScanIssueEvent.issueName(result.getIssueType())));
        if (resultsAdapter.getItemCount() == 0) {
            showAllResolved();
        }

    }

    @Override
    public void onResultUnignored(NetworkSecurityResult result) {
        // Not used here
    }

    @Override
    public void onPromoMoreInfoClicked(NetworkSecurityPromoResult promo) {
        switch (promo.getPromoType()) {
            case 1:
                // Turning autoscan on resolves this promo, so the card is removed. If nothing is
                // left in the list, the screen moves to the all-resolved path.
                resultsAdapter.removePromoOfType(1);

                mWifiAutoscanController.setAutoScanEnabledWithToast(true, true);
                if (resultsAdapter.getItemCount() == 0) {
                    showAllResolved();
                }
                break;
            case 0:
                // The VPN card flow belongs to the helper. Its result comes back through
                // updateVpnItem, showVpnActive or showVpnInactive.
                mVpnItemHelper.onVpnCardClicked();
                mTracker.get().trackEvent(new WifiScanEvent("vpn_card_tapped", mVpnItemHelper.getPurchaseSource()));
        }
    }

    @Override
    public void onPromoDismissed(NetworkSecurityPromoResult promo) {
        switch (promo.getPromoType()) {
            case 1:
                // Dismissing removes the card of that type and lets the matching helper record the
                // dismissal.
                resultsAdapter.removePromoOfType(1);

                mAutoScanItemHelper.ignorePromoResult(promo);
                break;
            case 0:
                resultsAdapter.removePromoOfType(0);

                mVpnItemHelper.ignorePromoResult(promo);
                mTracker.get().trackEvent(new WifiScanEvent("vpn_card_dismissed", mVpnItemHelper.getPurchaseSource()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the @BindView fields must not be used after
        // this.
        unbinder.unbind();
    }

    @Override
    public void updateVpnItem(int itemPosition) {
        // itemPosition is not used; the adapter refreshes its first promo instead.
        resultsAdapter.refreshFirstPromo();
    }

    @Override
    public void showVpnActive(int itemPosition) {
        // The VPN card is removed, and the helper is told the connection is up for this SSID and
        // gateway. After the removal animation the screen switches to all resolved, which matches
        // showResults treating a running VPN as resolved.
        resultsAdapter.removePromoOfType(0);
        mVpnItemHelper.onVpnConnected(ssid, gatewayMac);
        mRecycler.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
            @Override
            public void onAnimationsFinished() {
                showAllResolved();
            }
        });
    }

    @Override
    public void showVpnInactive(int itemPosition) {
        // A failed connection only shows the retry dialog; the list is not changed.
        showVpnError();
    }

    private void showVpnError() {
        // Tapping the positive button re-runs the same helper flow as tapping the VPN card. The
        // dialog targets this fragment with request code 2045.
        DialogFactory.createBuilder(requireContext(), getFragmentManager())
            .setTitle(R.string.error_connect_to_vpn_dialog_title)
            .setMessage(R.string.error_connect_to_vpn_dialog_body)
            .setPositiveButtonText(R.string.try_again)
            .setNegativeButtonText(R.string.cancel)
            .setListener(new DialogResultListener() {
                @Override
                public void onPositiveButtonClicked(int requestCode) {
                    mVpnItemHelper.onVpnCardClicked();
                }
            }).setTargetFragment(this, 2045)
            .show();
    }

    @Override
    protected String getTitle() {
        // Empty on purpose, because the real title is set at runtime through setActionBarTitle in
        // updateHeader and showError.
        return "";
    }

    @Override
    protected String getScreenName() {
        return "network_security_results";
    }

    /**
     * Map the origin of this screen to the origin passed to the feed.
     *
     * @param origin The origin to map
     * @return the mapped origin
     */
    private int mapOrigin(int origin) {
        // Examples: 2 maps to 3, 3 to 14, 4 to 16; 1 and any other value map to 1.
        switch (origin) {
            case 2:
                return 3;
            case 3:
                return 14;
            case 4:
                return 16;
            default:
                return 1;
        }
    }

    private class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // -verticalOffset divided by the total scroll range, clamped to 0..1. For example, an
            // offset of -150 with a range of 300 gives 0.5, so the header alpha is 0.5.
            float offset = Math.max(0, Math.min(-verticalOffset / (float) appBarLayout.getTotalScrollRange(), 1));
            updateHeaderAlpha(offset);
        }
    }

    /**
     * Generic transformer whose apply forwards to observeOnMain, so both entry points build the same
     * chain on the given source.
     */
    private static class SchedulerTransformer<T> implements ObservableTransformer<T, T> {

        @Override
        public ObservableSource<T> apply(Observable<T> source) {
            return observeOnMain(source);
        }

        public Observable<T> observeOnMain(Observable<T> source) {
            return source.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread());
        }
    }
}
