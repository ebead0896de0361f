/*
 * Runs the task-killing feature for one screen. On start it either shows a usage-access prompt
 * (Android O and later without usage access) or binds to TaskKillerService. Once connected, it
 * registers itself as a feature listener and starts a run unless the user already dismissed it.
 * Progress reports go into the view model through the data binding. A finished result with tag 5
 * schedules a result update after one second and a switch to the result feed after three seconds.
 * showResultFeed is the only way to the feed: while the fragment is not started or a progress ad
 * is open it sets resumeRequested, and onStart or onCancelled retry it later.
 */
package com.avast.android.mobilesecurity.app.taskkiller;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppInfoController;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.NamedTrackingEvent;
import com.obvivik.tablet.billing.UsageAccessUtils;
import com.obvivik.tablet.billing.TaskKillerBinding;
import com.obvivik.tablet.billing.TaskKillerViewModel;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.TypeFourTimedEvent;
import com.obvivik.tablet.billing.WidgetMessage;
import com.avast.android.burger.Burger;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionGrantedListener;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor;
import com.avast.android.mobilesecurity.app.appinsights.UsagePolicyLinkHelper;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedLoadOptionsFactory;
import com.avast.android.mobilesecurity.feed.FeedProgressAdHelper;
import com.avast.android.mobilesecurity.feed.FeedProgressAdHelperFactory;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.service.feature.BaseFeatureService;
import com.avast.android.mobilesecurity.service.feature.FeatureListener;
import com.avast.android.mobilesecurity.service.feature.FeatureResult;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.taskkiller.TaskKillerProgress;
import com.avast.android.mobilesecurity.taskkiller.TaskKillerService;
import com.avast.android.mobilesecurity.util.ActivityLauncher;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.ProcessUtils;
import com.avast.android.mobilesecurity.util.ViewAnimations;

import dagger.Lazy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TaskKillerFragment extends ToolbarFragment implements PermissionGrantedListener, FeedProgressAdHelper.Callback, FeatureListener<TaskKillerProgress, FeatureResult> {

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    Burger mBurger;

    @Inject
    Lazy<Feed> mFeed;

    @Inject
    Lazy<FeedIdResolver> mFeedIdResolver;

    @Inject
    FeedProgressAdHelperFactory mFeedProgressAdHelperFactory;

    @Inject
    Lazy<FeedResultsFlowFactory> mFeedResultsFlowFactory;

    @Inject
    PurchaseLauncher mIabHandler;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    Lazy<PermissionsMonitor> mLazySystemPermissionListenerManager;

    @Inject
    Lazy<Tracker> mTracker;

    @Inject
    AppSettings mSettings;

    @Inject
    AppInfoController mAppInfoController;

    /**
     * Memory figure from the latest processes-loaded progress; it holds the last reported value,
     * not a sum, and is handed to the view model when the run finishes.
     */
    private long lastMemoryFreed;

    private FeedProgressAdHelper feedProgressAdHelper;

    private TaskKillerViewModel adapter;

    /**
     * userDismissed blocks the automatic start and late results after back or up; taskKillRunning
     * records at onStop whether the service was still running; serviceBound mirrors the
     * bindService result so unbinding happens once; resumeRequested marks a feed opening that was
     * postponed.
     */
    private boolean userDismissed, taskKillRunning, serviceBound, resumeRequested;

    private BaseFeatureService.FeatureBinder featureService;

    private TaskKillerBinding binding;

    /**
     * One-shot timers scheduled by onResult; both are disposed and nulled before
     * rescheduling and when the view is destroyed, so a pending timer cannot reach a destroyed
     * binding.
     */
    private Disposable delayedUpdateDisposable;

    private Disposable delayedCloseDisposable;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // A null binder gives nothing to listen to, so the fragment stays idle until a later
            // connection.
            if (iBinder == null) {
                return;
            }

            featureService = (BaseFeatureService.FeatureBinder) iBinder;
            // The listener is added before the running check, so a run started below or one
            // already in progress reports to this fragment.
            featureService.addListener(TaskKillerFragment.this, true);

            // An idle service after a run was in progress at the last onStop means that run
            // finished meanwhile, so the feed is shown instead of a new run; if the service is
            // still running, only the listener is attached.
            if (!featureService.isRunning()) {
                if (taskKillRunning) {
                    showResultFeed();
                } else if (!userDismissed) {
                    // Start scan automatically
                    featureService.start(2);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the reference is dropped; serviceBound stays true so unbindTaskKillerService
            // still unbinds later.
            featureService = null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding and view model are created per view; onProgress and the timer
        // callbacks use both, so they depend on this having run.
        binding = TaskKillerBinding.inflate(inflater, container, false);

        adapter = new TaskKillerViewModel(getActivity());
        binding.setViewModel(adapter);

        return binding.getRoot();
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The feed load is requested only on a fresh creation, not when the fragment is restored
        // from saved state.
        if (savedInstanceState == null) {
            String feedId = mFeedIdResolver.get().getFeedId(2);
            mFeed.get().load(feedId, mFeedResultsFlowFactory.get().create("taskkiller"), FeedLoadOptionsFactory.create(9));
        }

        // Premium users get no ad helper, so feedProgressAdHelper stays null and showResultFeed
        // never waits on an ad for them.
        if (!mLicenseCheckHelper.isLicensed()) {
            feedProgressAdHelper = mFeedProgressAdHelperFactory.create(getLifecycle(),
                    this,
                    binding.feedContainer.feedProgressView,
                    14,
                    FeedProgressAdHelper.Delay.SHORT);
        }
    }

    @Override
    protected Boolean getHomeAsUpOverride() {
        return Boolean.TRUE;
    }

    @Override
    public void onStart() {
        super.onStart();

        // refresh avail. memory
        long availMemory = ProcessUtils.getAvailableRam(getContext());
        // Written on every start, so the stored value is current even when the usage-access prompt
        // is shown instead of a run.
        mSettings.getMemorySettings().setAvailableMemory(availMemory);

        // A feed opening postponed while the fragment was stopped is completed here, and the rest
        // of onStart is skipped, so the service is not rebound.
        if (resumeRequested) {
            showResultFeed();
            return;
        }

        // Usage access is checked only from Android O on; below that, or once access is granted,
        // the main view is shown and binding the service triggers the automatic run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !UsageAccessUtils.hasUsageAccess(getContext())) {
            binding.usageAccessView.setVisibility(View.VISIBLE);
            binding.mainView.setVisibility(View.GONE);

            setupUsageAccessView();

            mTracker.get().trackScreen("boost_ram_usage_access_permission");
        } else {
            binding.usageAccessView.setVisibility(View.GONE);
            binding.mainView.setVisibility(View.VISIBLE);

            bindTaskKillerService();
            mTracker.get().trackScreen("task_killer");
        }
    }

    @Override
    protected void trackScreen() {
        super.trackScreen();

        // Adds the widget tap event on top of the base screen tracking.
        getFragment();
    }

    private void getFragment() {
        Bundle arguments = getArguments();
        // Without arguments, the launch is treated as not coming from the widget.
        if (arguments == null) {
            return;
        }
        if (arguments.getBoolean("origin_widget")) {
            mTracker.get().trackEvent(new WidgetMessage("boost_task_killer_tapped"));
        }
    }

    private void bindTaskKillerService() {
        Context context = getActivity();
        Intent intent = new Intent(context, TaskKillerService.class);
        // serviceBound keeps the result of bindService; when binding fails it stays false and
        // unbindTaskKillerService does nothing.
        serviceBound = getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindTaskKillerService() {
        // Guarded by serviceBound, so a second call after an earlier unbind does not call
        // unbindService again.
        if (serviceBound) {
            // The listener is removed before unbinding so no feature callback reaches the fragment
            // after it stops.
            if (featureService != null) {
                featureService.removeListener(this, true);
                featureService = null;
            }
            getActivity().unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    // Opens the result feed, or postpones it until the fragment is started and no ad is open
    private void showResultFeed() {
        // When the fragment is not started, the request is kept in resumeRequested and replayed by
        // onStart.
        if (isStarted()) {
            // while the ad is open, show the feed later
            if (feedProgressAdHelper != null && feedProgressAdHelper.isAdOpened()) {
                resumeRequested = true;
                return;
            }

            // show a feed
            Bundle args = FeedActivity.createArguments(9, 3);
            // The feed is opened through the router with the application context and this fragment
            // closes; on devices that are not large tablets the transition is set to no animation,
            // so the feed simply replaces the screen.
            mActivityRouter.open(getActivity().getApplicationContext(), 23, args);

            closeFragment();

            if (!DeviceUtils.isLargeTablet(getContext())) {
                getActivity().overridePendingTransition(0, 0);
            }
        } else {
            resumeRequested = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Save state
        taskKillRunning = featureService != null && featureService.isRunning();
        // The running state is read before unbinding because unbinding clears featureService, and
        // onServiceConnected needs this value after the next start.
        unbindTaskKillerService();
    }

    @Override
    public boolean consumesBackPress() {
        // Back and up both go through handleScanAction with isBackPress true, so they stop the run
        // and close the screen instead of opening the feed; returning true stops the default
        // navigation from running as well.
        handleScanAction(true);
        return true;
    }

    @Override
    public boolean consumesUpNavigation() {
        handleScanAction(true);
        return true;
    }

    private void handleScanAction(boolean isBackPress) {
        if (!userDismissed) {
            // userDismissed becomes true when there is no service or stop() reports success; if
            // stop() returns false the flag stays false, yet the screen below is still closed.
            userDismissed = featureService == null || featureService.stop();
            if (isBackPress) {
                // The timed event carries 1 on this closing path and 0 on the paths that open the
                // feed.
                mBurger.addEvent(new TypeFourTimedEvent(getContext(), System.currentTimeMillis(), 1));

                closeFragment();
                if (!DeviceUtils.isLargeTablet(getContext())) {
                    SinglePaneActivity.skipActivityAnimation(getActivity(), getArguments());
                }
            } else {
                mBurger.addEvent(new TypeFourTimedEvent(getContext(), System.currentTimeMillis(), 0));

                showResultFeed();
            }
        }
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getContext()).getComponent().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Timers are dropped with the view because their callbacks use binding and adapter.
        disposeSubscriptions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The permission monitor is stopped on destroy as well, covering a user who leaves without
        // granting access.
        removePermissionListener();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_upgrade_transparent, menu);

        MenuItem upgradeItem = menu.findItem(R.id.action_upgrade);
        View upgradeLayout = upgradeItem.getActionView();

        upgradeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The origin string tags the purchase as started from this screen's upgrade badge.
                mIabHandler.launchPurchaseFromOrigin(getActivity(), "PURCHASE_TASK_KILLER_UPGRADE_BADGE");
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Premium users have nothing to upgrade, so the badge is both disabled and hidden.
        if (mLicenseCheckHelper.isLicensed()) {
            final MenuItem upgradeMenuItem = menu.findItem(R.id.action_upgrade);
            upgradeMenuItem.setEnabled(false);
            upgradeMenuItem.setVisible(false);
        }
    }

    private void disposeSubscriptions() {
        // Only live subscriptions are disposed, and the fields are always nulled, so repeated
        // calls do nothing more.
        if (delayedUpdateDisposable != null && !delayedUpdateDisposable.isDisposed()) {
            delayedUpdateDisposable.dispose();
        }
        delayedUpdateDisposable = null;

        if (delayedCloseDisposable != null && !delayedCloseDisposable.isDisposed()) {
            delayedCloseDisposable.dispose();
        }
        delayedCloseDisposable = null;
    }

    @Override
    public void onProgress(int progressId, TaskKillerProgress progress) {
        // The memory from each progress report is kept so the final result can show it once the
        // run finishes.
        lastMemoryFreed = progress.getFreed();
        adapter.bindTaskKillerResult(progress);
        binding.executePendingBindings();
    }

    /**
     * At this point the Observable issues only one result so the Subscription (auto-disposable)
     * doesn't need to be disposed.
     */
    @SuppressLint("CheckResult")
    @SuppressFBWarnings(value = "RV_RETURN_VALUE_IGNORED", justification = "Returned Disposable is auto-disposed because the Observable emits just 1 item.")
    @Override
    public void onResult(final int tag, final FeatureResult result) {
        // Results are ignored when the fragment is detached, when the user has dismissed the run,
        // or when the tag is anything but 5.
        if (!isAdded() || userDismissed || (tag != 5)) {
            return;
        }

        // Timers from an earlier result are cancelled, so two result notifications cannot open the
        // feed twice.
        disposeSubscriptions();

        // update the result after 1 s, open the feed after 3 s
        delayedUpdateDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(parameter -> updateTaskKillerState(result, parameter));

        // For a result arriving at time t, the view model updates at t+1 s and the feed opens at
        // t+3 s, leaving the final result on screen for two seconds.
        delayedCloseDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(parameter -> closeFeedAfterDelay(parameter));
    }

    private void updateTaskKillerState(FeatureResult result, Long parameter) throws Exception {
        // The isAdded check covers a fragment that detached between scheduling and firing.
        if (!isAdded()) {
            return;
        }
        adapter.onTaskFinished(lastMemoryFreed, result.isSuccessful());
    }

    private void closeFeedAfterDelay(Long parameter) throws Exception {
        if (!isAdded()) {
            return;
        }
        // Logs the same timed event value 0 as the manual feed path before opening the feed.
        mBurger.addEvent(new TypeFourTimedEvent(getContext(), System.currentTimeMillis(), 0));

        showResultFeed();
    }

    @Override
    public void onPermissionGranted() {
        // After access is granted, usage tracking is refreshed, the watcher is stopped and the
        // screen is relaunched through ActivityLauncher, so onStart checks usage access again.
        mAppInfoController.refreshUsageTracking();

        removePermissionListener();

        ActivityLauncher.launchSameActivity(getActivity(), 33);
    }

    private void setupUsageAccessView() {
        // The prompt fades in and the main view fades out, on top of the visibility already set in
        // onStart.
        ViewAnimations.fadeIn(binding.usageAccessView);
        ViewAnimations.fadeOutAndHide(binding.mainView);

        UsagePolicyLinkHelper.linkUsagePolicy(getActivity(), binding.privacyPolicyView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                mTracker.get().trackEvent(new NamedTrackingEvent("usage_access_privacy_policy"));
                return null;
            }
        });

        binding.grantPermissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTracker.get().trackEvent(new NamedTrackingEvent("usage_access_grant_permission"));

                // Settings are opened first and the monitor then watches the usage-stats
                // operation, so onPermissionGranted runs when the user grants access there.
                UsageAccessUtils.openUsageAccessSettings(getActivity(), 0);
                requestUsageStatsPermission();

                // The toast names the pro app title for premium users and the regular title
                // otherwise.
                String appName = mLicenseCheckHelper.isLicensed() ? getString(R.string.app_name_pro) : getString(R.string.app_name);
                String text = getString(R.string.system_permission_toast_text, appName);

                Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void showAd() {
        // The ad container is shown only while the fragment is attached.
        if (isAdded()) {
            binding.feedContainer.feedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancelled() {
        // When the ad helper reports cancellation, a feed opening postponed by showResultFeed is
        // retried.
        if (resumeRequested) {
            showResultFeed();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void requestUsageStatsPermission() {
        PermissionsMonitor monitor = mLazySystemPermissionListenerManager.get();
        monitor.setGrantedListener(this);
        // Pairs with stopWatching and the null listener in removePermissionListener, which runs on
        // grant and on destroy.
        monitor.startWatching("android:get_usage_stats");
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void removePermissionListener() {
        PermissionsMonitor monitor = mLazySystemPermissionListenerManager.get();
        monitor.stopWatching();
        monitor.setGrantedListener(null);
    }

    /**
     * Progress, event and count callbacks carry nothing this screen shows.
     */
    @Override
    public void onListenerCountChanged(int tag, int priorityListenerCount, int listenerCount) {
    }

    @Override
    public void onStarted(int tag) {
    }

    @Override
    public void onStopped(int tag) {
    }

    @Override
    protected String getTitle() {
        // An empty title leaves the toolbar without text.
        return "";
    }

    @Override
    protected String getScreenName() {
        // Returns null; this screen's names are tracked explicitly in onStart instead.
        return null;
    }
}
