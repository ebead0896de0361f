/*
 * Runs the junk-cleanup analysis screen. On start it either opens the feed at once, if a finished
 * analysis was remembered, or binds to CleanupScanService. When the binder connects, it checks
 * storage permission and then, on API 26 and above, usage access, before starting the scan.
 * Progress and completion arrive through the FeatureListener callbacks, which animate the progress
 * circle, show a junk-size result and post a delayed runnable that opens the feed and closes this
 * fragment. showFeedOnStart, wasScanRunning and the two on-resume flags carry state across
 * stop/start, saved instance state, and permission results that arrive before the fragment is
 * resumed.
 */
package com.avast.android.mobilesecurity.app.cleanup;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppInfoController;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.UsageAccessEvent;
import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogListener;
import com.obvivik.tablet.billing.DialogNeutralListener;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.UsageAccessUtils;
import com.obvivik.tablet.billing.DrawableLoader;
import com.obvivik.tablet.billing.WidgetMessage;
import com.obvivik.tablet.billing.FileSizeFormatter;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionGrantedListener;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor;
import com.avast.android.mobilesecurity.app.appinsights.UsagePolicyLinkHelper;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.cleanup.CleanupResult;
import com.avast.android.mobilesecurity.cleanup.CleanupScanService;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedProgressAdHelper;
import com.avast.android.mobilesecurity.feed.FeedProgressAdHelperFactory;
import com.avast.android.mobilesecurity.service.feature.BaseFeatureService;
import com.avast.android.mobilesecurity.service.feature.FeatureListener;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.ActivityLauncher;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.PermissionUtils;
import com.avast.android.mobilesecurity.view.AnimatedGradientDrawable;
import com.avast.android.ui.dialogs.DialogFactory;
import com.avast.android.ui.view.PercentsProgressCircle;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Listens to the scan service, to dialog buttons, to the permission monitor and to the ad helper,
 * and routes all of them into the single flow described above.
 */
public final class CleanupFragment extends com.avast.android.mobilesecurity.base.ToolbarFragment implements FeatureListener<FloatFeature, CleanupResult>,
        DialogNeutralListener,
        DialogCallback,
        DialogListener,
        DialogResultListener,
        PermissionGrantedListener,
        FeedProgressAdHelper.Callback {

    /**
     * Binder of the bound scan service. It is non-null only between onServiceConnected and either
     * onServiceDisconnected or unbindScanService, which is why later uses check it for null.
     */
    private BaseFeatureService.FeatureBinder featureService;
    /**
     * Holds the return value of bindService, so unbindService is only called after a bind that
     * succeeded, and at most once per bind.
     */
    private boolean serviceBound;
    /**
     * Snapshot taken in onStop. If the service later reconnects and reports it is not running
     * while this is true, the scan finished while the fragment was stopped, so the feed opens
     * instead of a new scan starting.
     */
    private boolean wasScanRunning;
    private AnimatedGradientDrawable progressDrawable;
    /**
     * Set as soon as analysis finishes and saved across recreation, so the next onStart opens the
     * feed directly instead of rebinding and scanning again.
     */
    private boolean showFeedOnStart;
    /**
     * Posts finishRunnable. Its callbacks are removed in onDestroy, so a pending feed launch
     * cannot fire after destruction.
     */
    private Handler uiHandler;
    /**
     * Set when a storage denial arrives while the fragment is not resumed, so the rationale dialog
     * is shown from onResume instead.
     */
    private boolean showRationaleOnResume;
    /**
     * Same deferral as showRationaleOnResume, but for the in-app permission dialog. When both
     * flags are set, the rationale dialog wins.
     */
    private boolean showPermissionDialogOnResume;

    @BindView(R.id.progress_circle)
    PercentsProgressCircle mAnalyzingProgressCircle;
    @BindView(R.id.progress_icon)
    ImageView mAnalyzingProgressIcon;
    @BindView(R.id.scan_progress_result)
    TextView mProgressResultTextView;
    @BindView(R.id.feed_container)
    LinearLayout mFeedContainerShadowed;
    @BindView(R.id.feed_ad_container)
    RecyclerView mFeedAdContainer;
    @BindView(R.id.group_cleanup)
    Group mCleanupGroup;
    @BindView(R.id.group_permission)
    Group mPermissionGroup;
    @BindView(R.id.permission_button)
    Button mPermissionButton;
    @BindView(R.id.permission_policy)
    TextView mPermissionPolicy;

    private Unbinder unbinder;

    @Inject
    Lazy<PermissionsMonitor> mSystemPermissionListenerManager;

    @Inject
    AppSettings mAppSettings;

    @Inject
    Lazy<Feed> mFeed;

    @Inject
    FeedProgressAdHelperFactory mFeedProgressAdHelperFactory;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    AppInfoController mAppInfoController;

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    Lazy<Tracker> mTracker;

    @Inject
    Lazy<FeedIdResolver> mFeedIdResolver;

    /**
     * Created only for unlicensed users, so it stays null otherwise and is null-checked before
     * use.
     */
    private FeedProgressAdHelper feedProgressAdHelper;

    /**
     * Kept in a field so the exact instance that is posted can also be removed in onDestroy.
     */
    private final Runnable finishRunnable = this::openFeedIfReady;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A null binder leaves featureService null, so nothing is registered or started.
            if (service == null) {
                return;
            }

            featureService = (BaseFeatureService.FeatureBinder) service;
            //register to listen for operations results
            featureService.addListener(CleanupFragment.this, true);

            if (!featureService.isRunning()) {
                // Checks run in order and stop at the first one that fails: a scan finished while
                // stopped, then missing storage permission, then missing usage access on API 26
                // and above. Only when all of them pass does the scan start.
                if (wasScanRunning) {
                    openFeed();
                } else if (!PermissionUtils.hasStoragePermissions(getActivity())) {
                    //request permissions to scan
                    requestStoragePermissions();
                } else if (Build.VERSION.SDK_INT >= 26) {
                    if (!UsageAccessUtils.hasUsageStatsPermission(getContext())) {
                        showUsageAccessPermission();
                    } else {
                        //start service
                        featureService.start(2);
                    }
                } else {
                    //start service
                    featureService.start(2);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            featureService = null;
        }
    };


    private void openFeedIfReady() {
        // The delayed runnable can fire after onStop. In that case nothing happens here, and
        // showFeedOnStart, already true, makes the next onStart open the feed.
        if (!isStarted()) {
            return;
        }

        openFeed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created on the main thread in onCreate, so delayed posts run on the UI thread.
        uiHandler = new Handler();

        // The instanceof check leaves showFeedOnStart at false when the key is absent.
        if (savedInstanceState != null && savedInstanceState.get("saved_show_feed_on_start") instanceof Boolean) {
            showFeedOnStart = savedInstanceState.getBoolean("saved_show_feed_on_start");
        }
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cleanup, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The drawable becomes the root view's background. The later setState(2, …)
        // calls change it according to the result.
        progressDrawable = new AnimatedGradientDrawable(getContext().getTheme(), 0);
        ViewCompat.setBackground(view, progressDrawable);
        setActionBarElevation(0);

        // The ad helper exists only when the license check fails.
        if (!mLicenseCheckHelper.isLicensed()) {
            feedProgressAdHelper = mFeedProgressAdHelperFactory.create(getLifecycle(), this, mFeedAdContainer, 9, FeedProgressAdHelper.Delay.LONG);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (showFeedOnStart) {
            // The flag is cleared before opening the feed, so a later start does not open it
            // twice.
            showFeedOnStart = false;
            // 10485760 bytes is 10 × 1024 × 1024. For example, 5,000,000 bytes of junk falls below
            // it, so the drawable switches to state 2 without animation (false), matching the
            // animated switch in showAnalysisResult.
            if (mAppSettings.getCleanupSettings().getJunkSize() < 10485760L) {
                progressDrawable.setState(2, false);
            }
            openFeed();
        } else {
            // Binds the scan service; the rest of the flow continues in onServiceConnected.
            getFragment();
        }
    }

    private void getFragment() {
        Intent intent = new Intent(getActivity(), CleanupScanService.class);
        //bind to the scan service
        serviceBound = getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // handle dialog displaying as a result of user's permission grant answer
        if (showRationaleOnResume) {
            // At most one dialog is shown per resume. Both flags are cleared afterwards, whichever
            // one fired.
            showStorageRationaleDialog();
        } else if (showPermissionDialogOnResume) {
            showStoragePermissionDialog();
        }
        showRationaleOnResume = false;
        showPermissionDialogOnResume = false;

        // Without usage access on API 26 and above, only the permission group is shown; otherwise
        // the cleanup group and progress circle are shown. Each branch tracks its own screen name
        // on every resume.
        if ((Build.VERSION.SDK_INT >= 26) && !UsageAccessUtils.hasUsageStatsPermission(getContext())) {
            mCleanupGroup.setVisibility(View.GONE);
            mAnalyzingProgressIcon.setVisibility(View.GONE);
            mAnalyzingProgressCircle.setVisibility(View.GONE);
            mPermissionGroup.setVisibility(View.VISIBLE);
            mTracker.get().trackScreenView("clean_junk_usage_access_permission");
        } else {
            mCleanupGroup.setVisibility(View.VISIBLE);
            mAnalyzingProgressCircle.setVisibility(View.VISIBLE);
            mAnalyzingProgressIcon.setVisibility(View.GONE);
            mPermissionGroup.setVisibility(View.GONE);
            mTracker.get().trackScreenView("cleanup_safe_clean");
        }
    }

    private void showStoragePermissionDialog() {
        // The tag lookup prevents a second copy of the dialog when both onResume and a permission
        // result try to show it.
        Fragment dialog = getFragmentManager().findFragmentByTag("storage_permission_dialog");
        if (dialog != null) {
            return;
        }

        // Uses request code 8765. Its negative, neutral and cancel callbacks close the fragment;
        // onPositiveButtonClicked has no branch for it.
        PermissionUtils.showPermissionDialogFull(getContext(),
                getFragmentManager(),
                null,
                R.string.cleanup_grant_permission_rationale_dialog_message,
                this,
                8765,
                "storage_permission_dialog");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Must be read before unbindScanService sets featureService to null.
        wasScanRunning = featureService != null && featureService.isRunning();
        unbindScanService();
    }

    private void unbindScanService() {
        if (serviceBound) {
            if (featureService != null) {
                //remove the fragment listener
                featureService.removeListener(this, true);
                featureService = null;
            }
            //unbind from service
            getActivity().unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Persists the finished-analysis flag that onCreate restores.
        outState.putBoolean("saved_show_feed_on_start", showFeedOnStart);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending feed launch. unregisterPermissionListener runs unconditionally,
        // whether or not monitoring was ever started.
        uiHandler.removeCallbacks(finishRunnable);
        unregisterPermissionListener();
    }

    @Override
    protected Boolean getHomeAsUpOverride() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected void trackScreen() {
        super.trackScreen();
        trackWidgetOrigin();
    }

    private void trackWidgetOrigin() {
        Bundle args = getArguments();
        // getBoolean returns false for a missing key, so the widget event fires only when
        // origin_widget was explicitly true.
        if (args == null) {
            return;
        }

        if (args.getBoolean("origin_widget")) {
            mTracker.get().trackEvent(new WidgetMessage("clean_junk_tapped"));
        }
    }

    @Override
    public boolean consumesBackPress() {
        // Back and Up both close with the same transition rule and return true, so the host does
        // not handle them as well.
        finishWithTransition();
        return true;
    }

    @Override
    public boolean consumesUpNavigation() {
        finishWithTransition();
        return true;
    }

    @Override
    public void onStarted(int featureId) {
        // Only feature id 1 drives the circle, and only while the fragment is attached, because
        // the bound views may be gone otherwise.
        if (!isAdded() || featureId != 1) {
            return;
        }

        mAnalyzingProgressCircle.setPrimaryProgress(0);
    }

    @Override
    public void onProgress(int featureId, FloatFeature feature) {
        if (!isAdded() || featureId != 1) {
            return;
        }

        // The feature's value is passed straight to the animated progress.
        mAnalyzingProgressCircle.setProgressAnimated(feature.getValue());
    }

    @Override
    public void onResult(int featureId, CleanupResult result) {
        // The CleanupResult argument is not read. showAnalysisResult takes the junk size from the
        // cleanup settings instead.
        if (featureId != 1) {
            return;
        }

        showAnalysisResult();
    }

    private void showAnalysisResult() {
        // Set first, so that even when the ad is open or the fragment is not started, the next
        // onCancelled or onStart still leads to the feed.
        showFeedOnStart = true;
        // While the ad is open the result is held back. onCancelled calls this method again once
        // the helper reports cancellation.
        if (feedProgressAdHelper != null && feedProgressAdHelper.isAdOpened()) {
            return;
        }
        if (isStarted()) {
            long cacheSize = mAppSettings.getCleanupSettings().getJunkSize();
            // Example: 20971520 bytes (20 MiB) is not below the threshold, so the formatted size
            // text and the issues icon are shown. At 1048576 bytes the resolved icon is shown and
            // the text is hidden; INVISIBLE keeps its layout space.
            if (cacheSize < 10485760L) {
                progressDrawable.setState(2, true);
                mProgressResultTextView.setText(null);
                mProgressResultTextView.setVisibility(View.INVISIBLE);
                mAnalyzingProgressIcon.setImageDrawable(DrawableLoader.getDrawable(getContext(), R.drawable.img_result_resolved));
            } else {
                mProgressResultTextView.setText(getString(R.string.cleanup_analyzing_storage_finished, FileSizeFormatter.formatSize(cacheSize)));
                mProgressResultTextView.setVisibility(View.VISIBLE);
                mAnalyzingProgressIcon.setImageDrawable(DrawableLoader.getDrawable(getContext(), R.drawable.img_result_issues));
            }

            mAnalyzingProgressCircle.setVisibility(View.GONE);
            mAnalyzingProgressIcon.setVisibility(View.VISIBLE);
            // The 1000 ms delay leaves the result on screen before openFeedIfReady opens the feed.
            uiHandler.postDelayed(finishRunnable, 1000);
        }
    }

    @Override
    public void onStopped(int featureId) {
    }

    @Override
    public void onListenerCountChanged(int featureId, int priorityListenerCount, int listenerCount) {
        // not used here
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        // Declining either the in-app permission dialog (8765) or the rationale dialog (5678)
        // closes the fragment without scanning.
        if (requestCode == 8765 || requestCode == 5678) {
            closeFragment();
        }
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {
        if (requestCode == 8765 || requestCode == 5678) {
            closeFragment();
        }
    }

    @TargetApi(23)
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Only the rationale dialog's positive button has an action here: it asks the system for
        // storage permissions again.
        if (requestCode == 5678) {
            requestStoragePermissions();
        }
    }

    @TargetApi(21)
    private void registerPermissionListener() {
        PermissionsMonitor monitor = mSystemPermissionListenerManager.get();

        monitor.setGrantedListener(this);
        // Watches the usage-stats app-op. When it is granted, this fragment gets
        // onPermissionGranted.
        monitor.startWatching("android:get_usage_stats");
    }

    @TargetApi(19)
    private void unregisterPermissionListener() {
        PermissionsMonitor monitor = mSystemPermissionListenerManager.get();
        monitor.stopWatching();
        monitor.setGrantedListener(null);
    }

    @Override
    public void onDialogCancelled(int requestCode) {
        if (requestCode == 8765 || requestCode == 5678) {
            closeFragment();
        }
    }

    @Override
    public void onPermissionGranted() {
        // Refreshes usage tracking, stops monitoring so the callback does not repeat, then
        // relaunches the activity through ActivityLauncher with 28.
        mAppInfoController.refreshUsageTracking();
        unregisterPermissionListener();
        ActivityLauncher.launchSameActivity(getActivity(), 28);
    }

    private void showUsageAccessPermission() {
        mPermissionGroup.setVisibility(View.VISIBLE);
        mCleanupGroup.setVisibility(View.GONE);

        mAnalyzingProgressIcon.setVisibility(View.GONE);
        mAnalyzingProgressCircle.setVisibility(View.GONE);

        // The lambda only tracks the policy-link tap and returns null.
        UsagePolicyLinkHelper.linkUsagePolicy(
                getActivity(),
                mPermissionPolicy,
                () -> {
                    mTracker.get().trackEvent(new UsageAccessEvent("usage_access_privacy_policy"));
                    return null;
                }
        );

        mPermissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTracker.get().trackEvent(new UsageAccessEvent("usage_access_grant_permission"));
                // Opens the usage-access request, then starts monitoring so the grant is noticed
                // while the user is away. The toast names the pro or regular app depending on the
                // license.
                UsageAccessUtils.requestUsageStatsPermission(getActivity(), 0);

                registerPermissionListener();

                String appName = mLicenseCheckHelper.isLicensed() ? getString(R.string.app_name_pro) : getString(R.string.app_name);
                Toast.makeText(getContext(), getString(R.string.system_permission_toast_text, appName), Toast.LENGTH_LONG).show();

            }
        });
    }

    private void setActionBarElevation(int dp) {
        // The cast assumes the host is an AppCompatActivity. The null check covers hosts without a
        // support action bar.
        android.support.v7.app.ActionBar ab = ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setElevation(dp);
        }
    }

    private void openFeed() {
        // Routes to the feed and then closes this fragment, so the feed replaces the cleanup
        // screen.
        Bundle args = FeedActivity.createArguments(17, 3);
        mActivityRouter.open(getActivity(), 23, args);
        finishWithTransition();
    }

    /**
     * Closes this fragment and skips the transition animation depending on the device.
     */
    private void finishWithTransition() {
        closeFragment();

        // Only non-tablets get overridePendingTransition(0, 0); tablets keep the default
        // transition.
        if (!DeviceUtils.isTablet(getContext())) {
            // disable the transition animation
            getActivity().overridePendingTransition(0, 0);
        }
    }

    private void requestStoragePermissions() {
        // Requests both storage permissions at once. The answer arrives in
        // onRequestPermissionsResult under 5678.
        requestPermissions(
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                5678);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The granted path repeats the checks in onServiceConnected. featureService is null if the
        // answer arrives while the service is unbound; the next onServiceConnected then runs the
        // same checks and starts the scan.
        if (requestCode == 5678) {
            if (PermissionUtils.hasStoragePermissions(getActivity())) {
                if (Build.VERSION.SDK_INT >= 26) {
                    if (!UsageAccessUtils.hasUsageStatsPermission(getContext())) {
                        showUsageAccessPermission();
                    } else {
                        if (featureService != null) {
                            featureService.start(2);
                        }
                    }
                } else {
                    if (featureService != null) {
                        featureService.start(2);
                    }
                }
            } else {
                // Permission returned as denied
                // check if rationale should be shown before requesting it again
                if (shouldShowStorageRationale()) {
                    // When not resumed, the dialog is not shown now. The matching flag makes
                    // onResume show it.
                    if (isResumed()) {
                        // permission denied, show rationale
                        showRationaleOnResume = false;
                        showStorageRationaleDialog();
                    } else {
                        // we are not resumed yet, show it on resume
                        showRationaleOnResume = true;
                    }
                } else {
                    // rationale is not to be shown -> show the permission dialog
                    if (isResumed()) {
                        showPermissionDialogOnResume = false;
                        showStoragePermissionDialog();
                    } else {
                        // we are not resumed yet, show it on resume
                        showPermissionDialogOnResume = true;
                    }
                }
            }
        }
    }

    private boolean shouldShowStorageRationale() {
        // Returns true if either storage permission calls for a rationale.
        return ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void showStorageRationaleDialog() {
        Fragment dialog = getFragmentManager().findFragmentByTag("storage_permission_rationale_dialog");
        if (dialog != null) {
            return;
        }

        // Cancelable, so the user can press the positive button to request permissions again
        // or cancel the dialog to close. The target fragment routes both answers back here as 5678.
        DialogFactory.builder(getContext(), getFragmentManager())
                .setTitle(R.string.cleanup_grant_permission_rationale_dialog_title)
                .setMessage(R.string.cleanup_grant_permission_rationale_dialog_message)
                .setPositiveButtonText(R.string.cleanup_grant_permission_rationale_dialog_positive_button)
                .setTargetFragment(CleanupFragment.this, 5678)
                .setTag("storage_permission_rationale_dialog")
                .setCancelable(true)
                .show();
    }

    @Override
    public void showAd() {
        // Reveals the ad container only while the fragment is attached, since the bound view may
        // be gone otherwise.
        if (isAdded()) {
            mFeedContainerShadowed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancelled() {
        // Replays the held-back result only if analysis had already finished while the ad was
        // showing.
        if (showFeedOnStart) {
            showAnalysisResult();
        }
    }

}
