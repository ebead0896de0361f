/*
 * Runs the power-save activation screen. It checks the write-settings permission, activates the
 * controller and steps through a timed list of feature names as progress. It then swaps the glow
 * for the content layout and routes to the feed. onStart picks its path from activationStarted and
 * activationRunning, and both flags survive recreation through the saved-instance bundle. A
 * restarted screen therefore resumes the animation or goes straight to the feed instead of
 * activating twice. Without the permission it shows a dialog; a positive answer watches for the
 * grant and opens system settings, and the grant relaunches the activity.
 */
package com.avast.android.mobilesecurity.app.powersave;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ActivationProgressBinding;
import com.obvivik.tablet.billing.CardHeaderViewModel;
import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogCancelListener;
import com.obvivik.tablet.billing.DialogListener;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.PermissionDialogEvent;
import com.obvivik.tablet.billing.Tracker;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionGrantedListener;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedLoadOptionsFactory;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.ActivityLauncher;
import com.avast.android.mobilesecurity.util.DeviceUtils;

import dagger.Lazy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PowerSaveActivationProgressFragment extends ToolbarFragment implements DialogListener, DialogCancelListener, DialogResultListener, DialogCallback, PermissionGrantedListener {

    /**
     * Bundle keys for the two lifecycle flags. onSaveInstanceState writes them and onCreate reads
     * them back, defaulting to false on a fresh start.
     */
    private static final String EXTRA_ACTIVATION_STARTED = "saved_activation_started";
    private static final String EXTRA_ACTIVATION_RUNNING = "saved_activation_running";
    /**
     * Marks this fragment's permission dialog in the shared dialog callbacks; those callbacks
     * ignore every other id.
     */
    private static final int SYS_PERMISSION_DIALOG_ID = 5678;

    /**
     * Read from getArguments() in onPermissionGranted. When true, granting the permission also
     * turns auto power save on before the relaunch.
     */
    static final String ARG_ENABLE_AUTO_WHEN_DONE = "enable_auto_when_done";

    public static final String UPGRADE_TAG = "power_save_activation";

    /**
     * Timing of the progress. The first name shows at once and each later one 300 ms after the
     * previous. With four names the subtitle changes at about 0, 300, 600 and 900 ms, then the
     * done state shows and the feed opens about 1000 ms later.
     */
    private static final long PROGRESS_UPDATE_INITIAL_DELAY_MS = 0;
    private static final long PROGRESS_UPDATE_PERIOD_MS = 300;
    private static final long PROGRESS_GRACE_DELAY_MS = 1000;

    @Inject
    PurchaseLauncher mIabHandler;

    @Inject
    Lazy<PowerSaveController> mPowerSaveController;

    @Inject
    Lazy<Tracker> mTracker;

    @Inject
    Lazy<PowerSavePermissionHelper> mPowerSavePermissionHelper;

    @Inject
    Lazy<PermissionsMonitor> mSystemPermissionListenerManager;

    @Inject
    Lazy<Feed> mFeed;

    @Inject
    Lazy<FeedIdResolver> mFeedIdResolver;

    @Inject
    Lazy<FeedResultsFlowFactory> mFeedResultsFlowFactory;

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    Lazy<LicenseStatus> mLicenseCheckHelper;

    /**
     * Both are created in onCreateView. onStart, onStop and the progress callbacks use them
     * without null checks, so they must run after the view exists.
     */
    private ActivationProgressBinding binding;
    private CardHeaderViewModel progressView;
    private String[] featureNames;
    /**
     * activationStarted turns true in startActivation and is never reset here, so a later onStart
     * goes to the feed instead of activating again. activationRunning is true only from
     * startActivation until onActivationDone, and it tells onStart to resume the progress flow.
     */
    private boolean activationStarted;
    private boolean activationRunning;
    /**
     * Handle of the current progress chain. onStop disposes and clears it so the timers do not
     * outlive the visible screen, and runProgressFlow builds a new one on the next onStart.
     */
    private Disposable progressSubscription;
    /**
     * Set to 19 in onViewCreated. It is used both for the feed preload options and for the
     * arguments passed when opening the feed, so both uses must stay equal.
     */
    private int feedPosition;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getContext())
            .getComponent()
            .inject(this);
    }

    @Override
    @SuppressFBWarnings(value = "RV_RETURN_VALUE_IGNORED", justification = "Returned Disposable is auto-disposed because the Observable emits just 1 item.")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Restoring the flags here, before onStart runs, lets onStart choose between resume and
        // feed rather than a fresh activation.
        if (savedInstanceState != null) {
            activationStarted = savedInstanceState.getBoolean(EXTRA_ACTIVATION_STARTED, false);
            activationRunning = savedInstanceState.getBoolean(EXTRA_ACTIVATION_RUNNING, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivationProgressBinding.inflate(inflater, container, false);
        progressView = new CardHeaderViewModel(getActivity());
        binding.setViewModel(progressView);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        feedPosition = 19;
        // The feed is loaded only on first creation, ahead of openFeed; a recreated fragment does
        // not load it again.
        if (savedInstanceState == null) {
            String feedId = mFeedIdResolver.get().getFeedId(2);
            mFeed.get().load(feedId, mFeedResultsFlowFactory.get().create("power_save"), FeedLoadOptionsFactory.create(feedPosition));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Branch order matters. A running activation is checked before a merely started one,
        // because a started and still running flow must resume rather than jump to the feed. The
        // permission is checked only when nothing has started yet.
        if (activationRunning) {
            // already running, make sure we resume glow
            binding.glowView.startGlow();
            runProgressFlow();
        } else if (activationStarted) {
            // already shown, just go to feed
            openFeed();
        } else if (!mPowerSavePermissionHelper.get().canWriteSettings(getContext())) {
            // do not have permissions, ask for them
            requestSystemPermission();
            binding.glowView.stopGlow();
        } else {
            // everything ok, start the feature
            startActivation();
            binding.glowView.startGlow();
        }
    }

    /**
     * Show a dialog to prompt the user for the system permission.
     */
    private void requestSystemPermission() {
        mPowerSavePermissionHelper.get().showWriteSettingsDialog(this, SYS_PERMISSION_DIALOG_ID);

        // report that we showed a system settings permission dialog
        mTracker.get().trackEvent(new PermissionDialogEvent("power_save", "shown",
                "system_settings_"));
    }

    private void startActivation() {
        // Both flags are set before the flow and the controller call, so a state save at any later
        // point records the activation as begun.
        activationStarted = true;
        activationRunning = true;
        runProgressFlow();

        // The on-screen progress comes from the timer in runProgressFlow, not from this call; the
        // tick handler does nothing with each step.
        mPowerSaveController.get().activate(true);
    }

    private void runProgressFlow() {
        // Builds the chain over featureNames, which setupViews loaded in onCreateView before any
        // onStart. A resumed flow starts again from the first name. The disposable is kept so
        // onStop can cancel it.
        progressSubscription = Observable.fromArray(featureNames)
            // each item is delayed by a period
            .zipWith(Observable.interval(PROGRESS_UPDATE_INITIAL_DELAY_MS, PROGRESS_UPDATE_PERIOD_MS, TimeUnit.MILLISECONDS), (name, time) -> passThrough(name, time))
            // observe on main thread
            .observeOn(AndroidSchedulers.mainThread())
            // switch the loading text
            .doOnNext((Consumer<String>) name -> showProgressText(name))
            // on complete do the animation
            .doOnComplete(() -> onActivationDone())
            // when the activation is done, wait a while before quitting
            .concatWith(Observable.just("").delay(PROGRESS_GRACE_DELAY_MS, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()))
            // subscribe - onNext, onError, onComplete
            .subscribe((Consumer<String>) name -> onProgressTick(name),
                (Consumer<Throwable>) throwable -> onProgressError(throwable),
                () -> onActivationStopped());
    }

    private void showProgressText(String text) throws Exception {
        progressView.setSubtitle(text);
    }

    private void onActivationDone() throws Exception {
        // Clearing activationRunning before the grace delay means a stop during that second turns
        // into the "started" case, so the next onStart opens the feed directly.
        activationRunning = false;
        progressView.refreshTheme();
        progressView.setTitle(getString(R.string.power_save_progress_done_title));
        progressView.setSubtitle((String) null);
        animateContentIn();
    }

    /**
     * Reached only when the grace delay completes. If onStop disposed the chain first, the next
     * onStart opens the feed instead.
     */
    private void onActivationStopped() throws Exception {
        openFeed();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_upgrade_transparent, menu);
        MenuItem item = menu.findItem(R.id.action_upgrade);
        item.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIabHandler.launchPurchase(getActivity(), PurchaseActivity.buildExtras("PURCHASE_POWER_SAVE_UPGRADE_BADGE", UPGRADE_TAG));
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Pro users see no upgrade entry; the check runs each time the menu is prepared.
        if (mLicenseCheckHelper.get().isLicensed()) {
            menu.findItem(R.id.action_upgrade).setVisible(false);
        }
    }


    @SuppressFBWarnings(value = "RV_RETURN_VALUE_IGNORED", justification = "Returned Disposable is auto-disposed because the Observable emits just 1 item.")
    private void setupViews() {
        progressView.setTitle(getString(R.string.power_save_progress_title));
        featureNames = getResources().getStringArray(R.array.power_save_progress_features_array);
    }

    private static void onProgressError(Throwable throwable) throws Exception {
        // nothing to do here
    }

    private static void onProgressTick(String text) throws Exception {
        // nothing to do here - fake progress
    }

    /**
     * Combiner used in runProgressFlow: it keeps the feature name and drops the timer value.
     */
    private static String passThrough(String name, Long time) throws Exception {
        return name;
    }

    private void openFeed() {
        // Can be reached from the grace callback or from onStart. When the fragment is not started
        // nothing happens, and because the flags stay set a later onStart takes the feed branch
        // again.
        if (!isStarted()) {
            return;
        }
        // Uses the same feedPosition as the preload in onViewCreated.
        Bundle extras = FeedActivity.createArguments(feedPosition, 3);
        mActivityRouter.open(getActivity().getApplicationContext(), 23, extras);
        // The feed screen is opened first, then this screen is closed.
        closeFragment();

        // Large tablets keep the default finishing transition.
        if (!DeviceUtils.isLargeTablet(getContext())) {
            // disable animation of this activity finishing
            getActivity().overridePendingTransition(0, 0);
        }
    }

    /**
     * Fades and shrinks the glow while the content layout grows from zero scale and alpha to full
     * size. Alpha and scale are set to zero before animate() so the content never appears at full
     * size first.
     */
    private void animateContentIn() {
        // switch content in animation
        binding.glowView.animate().alpha(0).scaleX(0).scaleY(0);
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setAlpha(0f);
        binding.contentLayout.setScaleX(0f);
        binding.contentLayout.setScaleY(0f);
        binding.contentLayout.animate().alpha(1).scaleX(1).scaleY(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the glow and disposing the chain here pairs with onStart, which restarts both
        // according to the saved flags.
        binding.glowView.stopGlow();

        // progressSubscription is null before the first flow and after an earlier stop.
        if (progressSubscription != null && !progressSubscription.isDisposed()) {
            progressSubscription.dispose();
        }
        progressSubscription = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_ACTIVATION_STARTED, activationStarted);
        outState.putBoolean(EXTRA_ACTIVATION_RUNNING, activationRunning);
    }

    @Override
    protected String getScreenName() {
        return UPGRADE_TAG;
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The permission watch is removed in onDestroy, not onStop. The user leaves for system
        // settings while the monitor must keep watching.
        unregisterPermissionListener();
    }

    @Override
    public void onNegativeButtonClicked(int dialogId) {
        // Dismiss and cancel are handled the same way: the event is tracked and the screen closes,
        // because activation cannot go on without the permission.
        if (dialogId == SYS_PERMISSION_DIALOG_ID) {
            // report that we dismissed a system settings permission dialog
            mTracker.get().trackEvent(new PermissionDialogEvent("power_save", "dismissed",
                    "system_settings_"));

            // close ourselves when cancelled
            closeFragment();
        }
    }

    @Override
    public void onDialogCancelled(int dialogId) {
        if (dialogId == SYS_PERMISSION_DIALOG_ID) {
            // report that we dismissed a system settings permission dialog
            mTracker.get().trackEvent(new PermissionDialogEvent("power_save", "dismissed",
                    "system_settings_"));

            // close ourselves when cancelled
            closeFragment();
        }
    }

    @Override
    @TargetApi(23)
    public void onPositiveButtonClicked(int dialogId) {
        // The listener is registered before settings open, so the grant is caught while this
        // fragment is stopped behind the settings screen.
        if (dialogId == SYS_PERMISSION_DIALOG_ID) {
            // report that we tapped on positive button in system settings permission dialog
            mTracker.get().trackEvent(new PermissionDialogEvent("power_save", "tapped",
                    "system_settings_"));

            // start app permission activity
            registerPermissionListener();
            mPowerSavePermissionHelper.get().openWriteSettingsScreen(getContext());

            // The toast text names the app by license tier, using the pro string for pro users.
            String appName = mLicenseCheckHelper.get().isLicensed() ? getString(R.string.app_name_pro) : getString(R.string.app_name);
            Toast.makeText(getContext(), getString(R.string.system_permission_toast_text, appName),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPermissionGranted() {
        // The monitor is released first, so the grant is handled only once.
        unregisterPermissionListener();

        // now do what user wanted interrupted fragment to do - e.g. turn ON the feature and start activity
        Bundle args = getArguments();
        // With no arguments or the flag absent, the activity is still relaunched but the
        // auto power save setting is left alone.
        if (args != null && args.getBoolean(ARG_ENABLE_AUTO_WHEN_DONE, false)) {
            mPowerSaveController.get().setAutoSaveEnabled(true);
        }

        // 66 is the same value createIntentWithAutoEnable passes to IntentFactory for this
        // activity.
        ActivityLauncher.launchSameActivity(getActivity(), 66);
    }

    /**
     * Called on API >= 23. Starts listening for permission granted.
     */
    private void registerPermissionListener() {
        // Watching starts only on API 23 and later, matching onDialogResult's TargetApi. On older
        // versions no granted listener is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionsMonitor manager = mSystemPermissionListenerManager.get();
            manager.setGrantedListener(this);
            manager.startWatching(AppOpsManager.OPSTR_WRITE_SETTINGS);
        }
    }

    /**
     * Called on API >= 19. Stops listening for permission granted.
     */
    private void unregisterPermissionListener() {
        // Teardown covers API 19 and later, a wider range than registration, and onDestroy always
        // calls it. stopWatching may therefore run when nothing was being watched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            PermissionsMonitor manager = mSystemPermissionListenerManager.get();
            manager.stopWatching();
            manager.setGrantedListener(null);
        }
    }

}
