/*
 * Hosts the main screen as a two-pane activity: a drawer on the left, shown only on large tablets
 * once the EULA is accepted, and a feature fragment on the right chosen from intent extras.
 * Startup runs in stages: onCreate shows the splash, builds the panes and routes the launch
 * intent. If the EULA is not yet accepted, the EULA fragment stays until an EulaAcceptedEvent
 * arrives over the bus; completeStartup then rebuilds both panes, launches promos and removes the
 * splash. Account and EULA callbacks that arrive while the activity is not resumed are stored in
 * pending flags and replayed in onResume, and drawer show and hide slide the left pane by its
 * width while shifting the right pane's start margin to match.
 */
package com.avast.android.mobilesecurity.app.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.MarginLayoutParamsCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.ActivityBridge;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.avast.android.account.activity.SocialActivityDelegate;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.account.AccountConnectedFragment;
import com.avast.android.mobilesecurity.app.account.AccountDisconnectedFragment;
import com.avast.android.mobilesecurity.app.account.AccountStateListener;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.migration.WelcomeToAV6Activity;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsActivity;
import com.avast.android.mobilesecurity.app.subscription.emotionalpromo.EmotionalPromoActivity;
import com.avast.android.mobilesecurity.app.subscription.paginatedpromo.PaginatedPromoMainActivity;
import com.avast.android.mobilesecurity.app.subscription.vpnpromo.VpnPromoActivity;
import com.avast.android.mobilesecurity.base.BaseFragment;
import com.avast.android.mobilesecurity.base.MultiPaneActivity;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.eula.EulaAcceptedEvent;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.feed.FeedInitializer;
import com.avast.android.mobilesecurity.feed.PopupPreloader;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.subscription.InterstitialScreenVariantResolver;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.BuildFlavor;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.utils.async.BackgroundTask;

import dagger.Lazy;

import javax.inject.Inject;

public class MainActivityV2 extends MultiPaneActivity implements AccountStateListener, NavigationListener {

    /**
     * Set when onSignedOut fires while not resumed, so onResume shows the connected account
     * fragment later; any showRightPane call clears it.
     */
    private boolean pendingConnect;

    /**
     * Counterpart of pendingConnect for onSignedIn; onResume shows the disconnected account
     * fragment on the next resume.
     */
    private boolean pendingDisconnect;

    /**
     * Set when the EULA event arrives while not resumed, so completeStartup runs on the next
     * onResume instead.
     */
    private boolean pendingEulaAccepted;

    /**
     * Snapshot of EULA acceptance taken in onCreate and later set by completeStartup; it gates the
     * ad consent flow and the resume-time promo.
     */
    private boolean eulaAccepted;

    /**
     * Created in onCreate only on a large tablet with the EULA accepted, otherwise by
     * completeStartup; it stays null until then, so every use checks for null.
     */
    private SocialActivityDelegate socialDelegate;

    /**
     * Looked up lazily by getLeftPaneContent and cached.
     */
    private View leftPaneContent;

    private View rightPaneContent;

    /**
     * Guards the two drawer methods: setDrawerEnabled acts only while this is false and sets it
     * true as it slides the left pane in, and setToolbarVisible acts only while it is true and
     * sets it false as it slides the pane out. Because it starts true, setDrawerEnabled does
     * nothing until setToolbarVisible has run once.
     */
    private boolean menuHidden = true;

    /**
     * The running drawer animation, or null; each new slide cancels it first.
     */
    private ValueAnimator menuAnimator;

    /**
     * Incremented in onResume and decremented in onPause; any value other than 0 after a pause is
     * logged as a mismatch.
     */
    private int resumePauseCounter = 0;

    @Inject
    ActivityRouter mActivityRouter;

    /**
     * Lazy wrappers defer building these dependencies until the first get() call.
     */
    @Inject
    Lazy<KillSwitch> mKillswitchOperator;

    @Inject
    Lazy<LicenseStatus> mLicenseCheckHelper;

    /**
     * When its isPending reports true, onResume launches a promo screen even though the EULA is
     * already accepted.
     */
    @Inject
    ToggleableState mAdConsentChecker;

    @Inject
    Lazy<InterstitialScreenVariantResolver> mInterstitialScreenVariantResolver;

    @Inject
    EventBus mBus;

    @Inject
    EulaHelper mEulaHelper;

    @Inject
    AppSettings mSettings;

    /**
     * Assigned by ButterKnife.bind in onCreate, so setupSplash must run after that call.
     */
    @BindView(R.id.main_splash)
    View mSplash;

    /**
     * Both feed dependencies are first resolved inside the task scheduled by scheduleFeedLoading.
     */
    @Inject
    Lazy<FeedInitializer> mFeedInitializer;

    @Inject
    Lazy<PopupPreloader> mFeedPopupLoader;

    @Inject
    Lazy<DashboardPopupManager> mPopupController;

    /**
     * NEW_TASK is added because starting an activity from a non-Activity context requires it;
     * CLEAR_TOP removes activities above an existing instance of this one in the task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivityV2.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startWithExtras(Context context, Bundle extras) {
        Intent intent = new Intent(context, MainActivityV2.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Null extras are simply not attached.
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * A null context returns silently. Example: startWithRightPane(ctx, f, null, true) makes
     * handleIntent clear the back stack, default display_home_as_up to false and show the feature
     * fragment without adding it to the back stack.
     */
    public static void startWithRightPane(Context context, int featureId, Bundle args, boolean clearBackStack) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MainActivityV2.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("clear_back_stack", clearBackStack);
        intent.putExtra("right_pane_feature", featureId);
        if (args != null) {
            intent.putExtra("right_pane_feature_args", args);
        }
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context) {
        return createIntentWithOrigin(context, null);
    }

    /**
     * The origin is stored only when non-null; unlike start, no CLEAR_TOP flag is set here.
     */
    public static Intent createIntentWithOrigin(Context context, String origin) {
        Intent intent = new Intent(context, MainActivityV2.class);

        if (origin != null) {
            intent.putExtra("eula_pre_activation_origin", origin);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    /**
     * Sets the same extras as startWithRightPane but returns the intent without starting it and
     * never adds NEW_TASK, so a caller using a non-Activity context must add that flag itself.
     */
    public static Intent createRightPaneIntent(Context context, int featureId, Bundle args, boolean clearBackStack) {
        Intent intent = new Intent(context, MainActivityV2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("clear_back_stack", clearBackStack);
        intent.putExtra("right_pane_feature", featureId);
        if (args != null) {
            intent.putExtra("right_pane_feature_args", args);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarUtils.setupWindow(getWindow());

        // Read once here; onResume and showAdConsentIfNeeded use this field rather than asking the
        // helper again.
        eulaAccepted = mEulaHelper.isEulaAccepted();

        // On phones, or before EULA acceptance, the delegate is left null here and completeStartup
        // creates it.
        if (mEulaHelper.isEulaAccepted() && DeviceUtils.isLargeTablet(this)) {
            socialDelegate = new SocialActivityDelegate(this);
            socialDelegate.onCreate();
        }

        // On a fresh launch the consent-shown flag is reset; a recreated activity keeps it.
        if (savedInstanceState == null) {
            mSettings.getAdConsentSettings().setConsentShown(false);
        }

        // Must come before setupSplash, which reads mSplash.
        ButterKnife.bind(this);

        if (savedInstanceState != null) {
            if (getLeftPaneFragment() == null) {
                // clean up the view and close the drawer
                setToolbarVisible(false);
            }
        }

        // attach splash screen
        boolean animate = (savedInstanceState == null)
                && (getIntent() == null || !getIntent().getBooleanExtra("skip_animation_on_start", false));
        // The splash animates away only on a fresh launch whose intent lacks
        // skip_animation_on_start; a recreated activity removes it at once. setupSplash does
        // nothing before EULA acceptance, so until completeStartup the splash view is left as laid
        // out.
        setupSplash(animate);

        // Passing savedInstanceState makes handleIntent skip routing after recreation, because the
        // fragments are restored instead.
        handleIntent(getIntent(), savedInstanceState);

        // Feed work starts 5 s later, whichever route the intent took.
        scheduleFeedLoading();

        // register for events
        mBus.register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is routed with a null bundle so it is always processed, and setIntent
        // follows so later getIntent calls, such as the one in createLeftPaneFragment, see it.
        handleIntent(intent, null);
        setIntent(intent);
    }

    /**
     * Takes one of two routes: with a right_pane_feature extra the router builds the feature
     * fragment, and without one all extras are forwarded to the current right-pane fragment
     * through onExtrasReady.
     */
    private void handleIntent(Intent intent, Bundle savedInstanceState) {
        // already initialized ?
        if (savedInstanceState != null) {
            return;
        }

        Fragment rightFragment = createRightPaneFragment(intent);
        if (rightFragment != null) {
            Fragment fragment = getRightPaneFragment();
            // When the shown fragment already has the requested class, it is reused and only
            // receives the new arguments, so repeated intents for the same feature do not stack
            // copies; null arguments leave it untouched.
            if (fragment instanceof BaseFragment && fragment.getClass().equals(rightFragment.getClass())) {
                Bundle args = rightFragment.getArguments();
                if (args != null) {
                    ((BaseFragment) fragment).onExtrasReady(args);
                }
            } else {
                // Clearing the back stack makes the new fragment the root, so it gets no up arrow
                // and is not pushed onto the back stack.
                boolean clearBackStack = intent.getBooleanExtra("clear_back_stack", false);
                if (clearBackStack) {
                    clearBackStack();
                }
                if (rightFragment instanceof ToolbarFragment) {
                    Bundle args = rightFragment.getArguments();
                    if (args == null) {
                        args = new Bundle();
                        rightFragment.setArguments(args);
                    }
                    // An explicit display_home_as_up in the router's arguments takes precedence
                    // over this default.
                    if (!args.containsKey("display_home_as_up")) {
                        args.putBoolean("display_home_as_up", !clearBackStack);
                    }
                }
                // when clearing back stack, do not put this fragment to back stack
                showFragmentOrFinish(rightFragment, !clearBackStack);
            }
            // The drawer highlight follows the routed feature in both the reuse branch and the
            // replace branch.
            selectPage(getRightPaneFeature(intent));
        } else {
            // no feature, but check if we have some extras
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // pass extras
                Fragment fragment = getRightPaneFragment();
                if (fragment != null && fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).onExtrasReady(extras);
                }
            }
        }
    }

    /**
     * Waits 5000 ms on the main looper, then loads the feed and preloads popups inside a
     * BackgroundTask's performWork.
     */
    private void scheduleFeedLoading() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                new BackgroundTask() {
                    @Override
                    public void performWork() {
                        mFeedInitializer.get().loadFeedIfReady();
                        mFeedPopupLoader.get().preloadPopups();
                    }
                }.execute();
            }
        }, 5000L);
    }

    /**
     * Returns null when the intent has no right_pane_feature extra; the router may also return
     * null, which showFragmentOrFinish turns into finish().
     */
    private Fragment createRightPaneFragment(Intent intent) {
        if (intent.hasExtra("right_pane_feature")) {
            return mActivityRouter.createFragment(getRightPaneFeature(intent), getRightPaneArgs(intent));
        }
        return null;
    }

    private int getRightPaneFeature(Intent intent) {
        // A missing extra yields 0, the same id onRightPaneClosed uses for the main page.
        return intent.getIntExtra("right_pane_feature", 0);
    }

    private Bundle getRightPaneArgs(Intent intent) {
        return intent.getBundleExtra("right_pane_feature_args");
    }

    /**
     * Does nothing unless the left pane holds a DrawerFragment, which is not the case on phones or
     * before EULA acceptance.
     */
    @Override
    public void selectPage(int feature) {
        Fragment leftFragment = getLeftPaneFragment();
        if (leftFragment instanceof DrawerFragment) {
            DrawerFragment drawer = (DrawerFragment) leftFragment;
            drawer.selectFeature(feature);
        }
    }

    /**
     * Acts only on large tablets. Example with a menu_width of 300 px: the left pane becomes
     * visible and slides from -300 to 0 while the right pane's start margin grows from 0 to 300.
     */
    @Override
    public void setDrawerEnabled(boolean animate) {
        if (!DeviceUtils.isLargeTablet(this)) {
            return;
        }
        if (menuHidden) {
            return;
        }
        // show on tablet
        menuHidden = true;

        int leftMenuWidth = getResources().getDimensionPixelSize(R.dimen.menu_width);
        getLeftPaneContent().setVisibility(View.VISIBLE);
        animateDrawer(animate, -1 * leftMenuWidth, 0, leftMenuWidth, null);
    }

    /**
     * Mirror of setDrawerEnabled: the pane slides from 0 to -300 while the margin shrinks from 300
     * to 0, and the pane is set GONE only after the slide finishes.
     */
    @Override
    public void setToolbarVisible(boolean animate) {
        if (!DeviceUtils.isLargeTablet(this)) {
            return;
        }
        if (!menuHidden) {
            return;
        }
        // hide on tablet
        menuHidden = false;

        int leftMenuWidth = getResources().getDimensionPixelSize(R.dimen.menu_width);
        animateDrawer(animate, 0, -1 * leftMenuWidth, leftMenuWidth, new Runnable() {
            @Override
            public void run() {
                getLeftPaneContent().setVisibility(View.GONE);
            }
        });
    }

    /**
     * Without animation it jumps straight to the end state and runs the callback at once, so both
     * paths leave the same translation and margin.
     */
    private void animateDrawer(boolean animate, int offsetFrom, int offsetTo, int offsetContent, Runnable callback) {
        if (animate) {
            animateDrawerOffset(offsetFrom, offsetTo, offsetContent, callback);
        } else {
            getLeftPaneContent().setTranslationX(offsetTo);
            setContentMargin(offsetContent + offsetTo);
            if (callback != null) {
                callback.run();
            }
        }
    }

    private void animateDrawerOffset(final int offsetFrom, final int offsetTo, final int offsetContent, final Runnable callback) {
        // Cancelling fires the old listener's onAnimationCancel and then onAnimationEnd
        // synchronously, which snaps to the old target, skips its callback and nulls menuAnimator
        // before the new animator is assigned.
        if (menuAnimator != null) {
            menuAnimator.cancel();
        }
        menuAnimator = ValueAnimator.ofInt(offsetFrom, offsetTo);
        menuAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                getLeftPaneContent().setTranslationX(value.intValue());
                // The margin tracks the translation, so the right pane's start edge moves with the
                // drawer's trailing edge on every frame.
                setContentMargin(offsetContent + value.intValue());
            }
        });
        menuAnimator.addListener(new AnimatorListenerAdapter() {

            // A per-animation flag, so a cancelled hide never sets the pane GONE after a later
            // show has started.
            private boolean cancelled = false;

            @Override
            public void onAnimationEnd(Animator animator) {
                // Re-applied at the end so the final state exactly matches offsetTo, also after a
                // cancel.
                getLeftPaneContent().setTranslationX(offsetTo);
                setContentMargin(offsetContent + offsetTo);
                if (callback != null && !cancelled) {
                    callback.run();
                }
                menuAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                cancelled = true;
            }
        });
        menuAnimator.setDuration(getResources().getInteger(R.integer.dashboard_menu_show_hide_duration));
        menuAnimator.start();
    }

    /**
     * Uses the start margin so the offset lands on the correct side in right-to-left layouts.
     */
    private void setContentMargin(int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getRightPaneContent().getLayoutParams();
        MarginLayoutParamsCompat.setMarginStart(params, margin);
        getRightPaneContent().setLayoutParams(params);
    }

    /**
     * The drawer's initial selection comes from the launch intent's feature; otherwise the left
     * pane is slid away without animation and no fragment is returned.
     */
    @Override
    protected Fragment createLeftPaneFragment() {
        if (mEulaHelper.isEulaAccepted() && DeviceUtils.isLargeTablet(this)) {
            DrawerFragment fragment = new DrawerFragment();
            fragment.setArguments(DrawerFragment.newArguments(getRightPaneFeature(getIntent())));
            return fragment;
        }
        setToolbarVisible(false);
        return null;
    }

    /**
     * The EULA fragment fills the right pane until acceptance; completeStartup calls this again to
     * swap in MainFragment.
     */
    @Override
    protected Fragment createRightPaneFragment() {
        if (mEulaHelper.isEulaAccepted()) {
            return new MainFragment();
        } else {
            return new EulaFragment();
        }
    }

    /**
     * Cached on first lookup; the drawer methods dereference the result without a null check.
     */
    private View getLeftPaneContent() {
        if (leftPaneContent == null) {
            leftPaneContent = findViewById(R.id.left_pane_content);
        }
        return leftPaneContent;
    }

    private View getRightPaneContent() {
        if (rightPaneContent == null) {
            rightPaneContent = findViewById(R.id.right_pane_content);
        }
        return rightPaneContent;
    }

    /**
     * When resumed, the main page replaces the closed pane without a back stack entry and the
     * drawer selects feature 0; otherwise the activity finishes.
     */
    @Override
    protected void onRightPaneClosed() {
        if (isActivityResumed()) {
            Fragment mainFragment = mActivityRouter.createFragment(0, null);
            showFragmentOrFinish(mainFragment, false);
            // display main page
            selectPage(0);
        } else {
            finish();
        }
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isIntentExtrasForwarded() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On a phone the delegate is null here until completeStartup, which then calls onStart on
        // it itself.
        if (mEulaHelper.isEulaAccepted() && socialDelegate != null) {
            socialDelegate.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replays account changes that arrived while not resumed; connect wins if both flags are
        // set.
        if (pendingConnect) {
            pendingConnect = false;
            showAccountFragment(true);
        } else if (pendingDisconnect) {
            pendingDisconnect = false;
            showAccountFragment(false);
        }
        resumePauseCounter++;
        // A deferred EULA acceptance completes startup here; otherwise, when the EULA was accepted
        // earlier and ad consent is still pending, the promo variant chosen by the resolver is
        // launched.
        if (pendingEulaAccepted) {
            completeStartup();
        } else if (eulaAccepted && mAdConsentChecker.isPending()) {
            // EULA is already accepted but the ad consent is still pending
            showPromo(mInterstitialScreenVariantResolver.get().resolveVariant());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Balances the increment in onResume, so a matched lifecycle brings the counter back to 0.
        resumePauseCounter--;
        if (resumePauseCounter != 0) {
            FeatureTags.ui.debug("onResume and onPause calls don't match, mResumePauseCounter = %%{%d}%%", resumePauseCounter);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Reattaches this activity to the anti-theft bridge on every return from the stopped
        // state; each link in the chain may be null, and then the step is skipped.
        AntiTheft antiTheft = AntiTheft.getInstance(this);
        if (antiTheft != null && antiTheft.getActivityBridgeProvider() != null) {
            ActivityBridge activityBridge = antiTheft.getActivityBridgeProvider().getActivityBridge();
            if (activityBridge != null) {
                activityBridge.attachActivity(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // unregister from events
        mBus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results go to the social login delegate when present and to the anti-theft bridge when
        // every link to it is non-null.
        if (socialDelegate != null) {
            socialDelegate.onActivityResult(requestCode, resultCode, data);
        }

        AntiTheft antiTheft = AntiTheft.getInstance(this);
        if (antiTheft != null && antiTheft.getActivityBridgeProvider() != null) {
            ActivityBridge activityBridge = antiTheft.getActivityBridgeProvider().getActivityBridge();
            if (activityBridge != null) {
                activityBridge.onActivityResult(this, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Shows AccountConnectedFragment at once if resumed, otherwise defers it through
     * pendingConnect.
     */
    @Override
    public void onSignedOut() {
        if (isActivityResumed()) {
            showAccountFragment(true);
        } else {
            pendingConnect = true;
        }
    }

    /**
     * Shows AccountDisconnectedFragment at once if resumed, otherwise defers it through
     * pendingDisconnect.
     */
    @Override
    public void onSignedIn() {
        if (isActivityResumed()) {
            showAccountFragment(false);
        } else {
            pendingDisconnect = true;
        }
    }

    /**
     * Both account fragments replace the right pane without an up arrow and without a back stack
     * entry.
     */
    private void showAccountFragment(boolean isConnect) {
        ToolbarFragment fragment;
        if (isConnect) {
            fragment = new AccountConnectedFragment();
        } else {
            fragment = new AccountDisconnectedFragment();
        }
        Bundle args = new Bundle();
        args.putBoolean("display_home_as_up", false);
        fragment.setArguments(args);

        showRightPane(fragment, false);
    }

    /**
     * Called on bus delivery; when not resumed, the pane changes wait until onResume calls
     * completeStartup.
     */
    @Subscribe
    public void onEulaAccepted(EulaAcceptedEvent event) {
        // The event comes from the start's worker thread (the init service posts the end of the
        // post-EULA start), so the panes are changed on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isActivityResumed()) {
                    completeStartup();
                } else {
                    pendingEulaAccepted = true;
                }
            }
        });
    }

    /**
     * Suppresses the base consent flow until eulaAccepted is true.
     */
    @Override
    protected void showAdConsentIfNeeded() {
        if (eulaAccepted) {
            super.showAdConsentIfNeeded();
        }
    }


    /**
     * The pending flag and eulaAccepted are set before anything else, so onResume and
     * showAdConsentIfNeeded see acceptance even when the kill switch finishes the activity right
     * after.
     */
    private void completeStartup() {
        pendingEulaAccepted = false;
        eulaAccepted = true;

        // on killswitch, finish
        if ((mKillswitchOperator.get().isEnabled()) && mKillswitchOperator.get().isEnabledFor(this)) {
            finish();
            return;
        }

        // The AVG-flavor welcome screen takes precedence over the promo, and either one marks the
        // cross-promo popup dismissed.
        if (BuildFlavor.isAvg() && mSettings.getMigrationSettings().shouldShowWelcomeToAv6()) {
            WelcomeToAV6Activity.start(this);
            mPopupController.get().markCrossPromoDismissed();
        } else if (InterstitialRemoveAdsActivity.hasActiveSubscription(mLicenseCheckHelper.get())) {
            showPromo(mInterstitialScreenVariantResolver.get().resolveVariant());
        }

        // The consent reminder is scheduled whenever the license check reports no active
        // subscription, independent of the branch above.
        if (!InterstitialRemoveAdsActivity.hasActiveSubscription(mLicenseCheckHelper.get())) {
            mSettings.getAdConsentSettings().scheduleConsentReminder();
        }

        // On large tablets the drawer is built now that the EULA is accepted, and it is slid in
        // without animation.
        if (DeviceUtils.isLargeTablet(this)) {
            showLeftPane(createLeftPaneFragment());
            setDrawerEnabled(false);
        }
        // MainFragment replaces the EULA fragment without a back stack entry, so back does not
        // return to the EULA.
        showFragmentOrFinish(createRightPaneFragment(), false);

        // remove splash
        setupSplash(true);

        // Makes the options menu rebuild for the new right-pane fragment.
        supportInvalidateOptionsMenu();

        // A delegate created here is driven through onCreate and then onStart, because the
        // activity is already resumed or past its own onStart.
        if (socialDelegate == null) {
            socialDelegate = new SocialActivityDelegate(this);
            socialDelegate.onCreate();
            socialDelegate.onStart();
        }
    }

    /**
     * Variants 1 to 3 each pick a specific promo screen; any other value, such as 0, falls back to
     * the remove-ads interstitial.
     */
    private void showPromo(int variant) {
        Context appContext = getApplicationContext();

        if (variant == 1) {
            PaginatedPromoMainActivity.start(appContext);
        } else if (variant == 2) {
            EmotionalPromoActivity.start(appContext);
        } else if (variant == 3) {
            VpnPromoActivity.start(appContext);
        } else {
            InterstitialRemoveAdsActivity.start(appContext, "first_run_ads_consent_01", null);
        }

        mPopupController.get().markCrossPromoDismissed();
    }

    private void setupSplash(boolean animate) {
        if (mEulaHelper.isEulaAccepted()) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // shift the splash up by the status bar height
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mSplash.getLayoutParams();
                params.setMargins(0, params.topMargin - ToolbarUtils.getStatusBarHeight(this), 0, 0);
                mSplash.setLayoutParams(params);
            }

            mSplash.setVisibility(View.VISIBLE);
            // On large tablets the window background becomes the light theme's windowBackground
            // resource; elsewhere the window background is removed.
            if (DeviceUtils.isLargeTablet(this)) {
                // use the light theme's window background
                getWindow().setBackgroundDrawableResource(getSplashBackgroundColor());
            } else {
                getWindow().setBackgroundDrawable(null);
            }
            removeSplash(animate);
        }
    }

    /**
     * With resolveRefs false, data holds the referenced resource id rather than a color value,
     * which is why the result is passed to setBackgroundDrawableResource.
     */
    private int getSplashBackgroundColor() {
        // resolves the window background of the light theme
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getResources().newTheme();
        theme.applyStyle(R.style.Theme_MobileSecurity_Light, true);
        theme.resolveAttribute(android.R.attr.windowBackground, typedValue, false);
        return typedValue.data;
    }

    private void removeSplash(boolean animate) {
        // The parent is captured now because the fade-out listener removes the splash later.
        final ViewGroup parent = (ViewGroup) mSplash.getParent();
        if (animate) {
            // Waiting for the first pre-draw starts the fade only once the splash is laid out; the
            // listener removes itself so the fade runs once.
            mSplash.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    mSplash.getViewTreeObserver().removeOnPreDrawListener(this);
                    PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0f);
                    // Fades alpha to 0 over the system long animation time after a delay of the
                    // short animation time, with accelerating speed; setupStartValues records the
                    // current alpha as the start value.
                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mSplash, alpha);
                    animator.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
                    animator.setStartDelay(getResources().getInteger(android.R.integer.config_shortAnimTime));
                    animator.setInterpolator(new AccelerateInterpolator());
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // only ViewGroup can remove views
                            if (mSplash.getParent() instanceof ViewGroup) {
                                parent.removeView(mSplash);
                            }
                        }
                    });
                    animator.setupStartValues();
                    animator.start();
                    // Returning true lets this frame draw.
                    return true;
                }
            });
        } else {
            parent.removeView(mSplash);
        }
    }

    /**
     * A null fragment, such as a null router result, finishes the activity; otherwise the drawer
     * is slid in on large tablets before the right pane is swapped.
     */
    private void showFragmentOrFinish(Fragment fragment, boolean addToBackStack) {
        if (fragment == null) {
            finish();
            return;
        }

        setDrawerEnabled(false);

        // swap the right pane fragment
        showRightPane(fragment, addToBackStack);
    }

    /**
     * Any explicit right-pane swap cancels deferred account screens, so onResume does not replace
     * it afterwards.
     */
    @Override
    protected void showRightPane(Fragment fragment, boolean addToBackStack) {
        pendingConnect = false;
        pendingDisconnect = false;
        super.showRightPane(fragment, addToBackStack);
    }
}
