/*
 * Runs a Wi-Fi speed measurement by binding to WifiSpeedCheckService and listening for its
 * progress and result callbacks, then hands off to the results feed. The fragment binds in onStart
 * and unbinds in onStop. When the service connects, the fragment shows results for a run that
 * ended while it was stopped, or starts a new run if Wi-Fi is connected. Download and upload
 * samples collect in two lists that survive the retained instance and the saved-state bundle.
 * Results go through scheduleShowResults, which defers while an ad is open or the fragment is
 * stopped and uses pendingMeasurement to retry later.
 */
package com.avast.android.mobilesecurity.app.wifispeedcheck;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.NewWifiDialogUnnecessaryEvent;
import com.obvivik.tablet.billing.WifiSpeedCheckViewModel;
import com.obvivik.tablet.billing.TypeThreeTimedEvent;
import com.obvivik.tablet.billing.FragmentWifiSpeedCheckBinding;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.BrowserCleaner;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.burger.Burger;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.feed.FeedProgressAdHelper;
import com.avast.android.mobilesecurity.feed.FeedProgressAdHelperFactory;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.feed.FeedLoadOptionsFactory;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.networksecurity.WifiSpeedCheckNotifier;
import com.avast.android.mobilesecurity.service.feature.BaseFeatureService;
import com.avast.android.mobilesecurity.service.feature.FeatureListener;
import com.avast.android.mobilesecurity.service.feature.FeatureResult;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.WifiUtils;
import com.avast.android.mobilesecurity.util.ViewAnimations;
import com.avast.android.mobilesecurity.util.WifiNetworkUtils;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.view.ThemeColors;
import com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckProgress;
import com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckService;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WifiSpeedCheckFragment extends ToolbarFragment implements FeedProgressAdHelper.Callback, FeatureListener<WifiSpeedCheckProgress, FeatureResult> {

    /**
     * ButterKnife.bind sets both views in onViewCreated and unbinder nulls them in onDestroyView,
     * so they are usable only between those two calls.
     */
    @BindView(R.id.speed_check_main_container)
    View mContainterView;
    @BindView(R.id.speed_check_speed_meter)
    View mSpeedMeterView;

    /**
     * These Lazy wrappers are resolved only in onViewCreated, and only the first time the feed is
     * loaded.
     */
    @Inject
    Lazy<FeedIdResolver> mFeedIdResolver;
    @Inject
    Lazy<Feed> mFeed;
    @Inject
    Lazy<FeedResultsFlowFactory> mFeedResultsFlowFactory;
    @Inject
    Burger mBurger;
    @Inject
    ActivityRouter mActivityRouter;
    @Inject
    WifiSpeedCheckNotifier mWifiSpeedCheckNotificationController;
    @Inject
    LicenseStatus mLicenseCheckHelper;
    @Inject
    PurchaseLauncher mIabHandler;
    /**
     * Read only in onResult, where it supplies the last download and upload speeds shown
     * after a successful run.
     */
    @Inject
    BrowserCleaner mMicrofeaturesStateHolder;
    @Inject
    EventBus mBus;

    @Inject
    FeedProgressAdHelperFactory mFeedProgressAdHelperFactory;

    /**
     * Set when the service connects and cleared on disconnect or unbind. It is null whenever no
     * service is bound, which is why every use checks it first.
     */
    private BaseFeatureService.FeatureBinder featureBinder;
    private FeedProgressAdHelper feedProgressAdHelper;
    /**
     * Holds the return value of bindService, so unbindService is called only after a bind that
     * reported success.
     */
    private boolean isBound;

    private FragmentWifiSpeedCheckBinding binding;
    private WifiSpeedCheckViewModel viewModel;
    private Unbinder unbinder;

    private String wifiSsid;
    /**
     * Recorded in onStop. It lets the next connection tell a run that finished while the fragment
     * was stopped apart from the case where no run happened at all.
     */
    private boolean wasMeasuring;
    /**
     * The instance is retained, so this stays true when the view is rebuilt, and the feed is
     * loaded once per fragment instance rather than once per view.
     */
    private boolean feedLoaded;
    /**
     * True while showing results is owed but could not happen yet, because the fragment was not
     * started or an ad was open. onStart and onCancelled check it and try again.
     */
    private boolean pendingMeasurement;

    /**
     * Holds the latest progress from the service. onSaveInstanceState writes it to the bundle, and
     * a final result or a cleared feature resets it.
     */
    private WifiSpeedCheckProgress speedResult = null;
    /**
     * Both lists hold speeds in megabits and are filled in onProgress: state 2 adds
     * download samples and state 3 adds upload samples. They are cleared only in onStopped.
     */
    private ArrayList<Float> downloadSpeeds = new ArrayList<>();
    private ArrayList<Float> uploadSpeeds = new ArrayList<>();
    private FeatureResult featureInstance;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // A null binder offers no listener API, so nothing is registered and no run is
            // started.
            if (iBinder == null) {
                return;
            }

            featureBinder = (BaseFeatureService.FeatureBinder) iBinder;

            // The listener is registered before the isRunning check, so progress from a run
            // already in progress also reaches onProgress.
            featureBinder.addListener(WifiSpeedCheckFragment.this, true);

            if (!featureBinder.isRunning()) {
                // The service is idle but wasMeasuring is true, which means the run ended while
                // the fragment was stopped. Its results are shown instead of starting a second
                // measurement.
                if (wasMeasuring) {
                    //measuring is finished, showing results
                    scheduleShowResults();
                } else {
                    //if not measuring and connected to wifi
                    if (WifiNetworkUtils.isWifiConnected(getActivity())) {
                        //start our own measurement
                        featureBinder.start(2);
                    }
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            featureBinder = null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // retrieve wifi details
        wifiSsid = WifiNetworkUtils.getWifiDetails(getActivity());

        //if wifi is not empty, cancel the speed check notification
        if (!TextUtils.isEmpty(wifiSsid)) {
            mWifiSpeedCheckNotificationController.cancelNotification();
        }

        // Keeping the instance across configuration changes preserves the sample lists,
        // wasMeasuring and feedLoaded; only the view and its view model are rebuilt.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWifiSpeedCheckBinding.inflate(inflater, container, false);

        // A new view model is created for every view, which is why onViewCreated and onResume
        // apply the saved or retained samples to it again.
        viewModel = new WifiSpeedCheckViewModel(getActivity(), 0);
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // set gradient to root view
        ViewCompat.setBackground(view, ThemeColors.createGradient(getActivity().getTheme(), 0));

        unbinder = ButterKnife.bind(this, view);

        if (!feedLoaded) {
            String feedId = mFeedIdResolver.get().getFeedId(2);
            mFeed.get().load(feedId, mFeedResultsFlowFactory.get().create("wifispeed"), FeedLoadOptionsFactory.create(8));
            feedLoaded = true;
        }

        viewModel.setStatusMessage(wifiSsid);

        // Restores the progress and sample arrays that onSaveInstanceState wrote. Null or
        // zero-length arrays are skipped, so the view model is never handed an empty sample set.
        if (savedInstanceState != null) {
            speedResult = WifiSpeedCheckProgress.fromBundle(savedInstanceState);
            if (speedResult != null) {
                viewModel.applySpeedCheckResult(speedResult);
            }

            float[] downloadSpeedArray = savedInstanceState.getFloatArray(EXTRA_DOWNLOAD_SPEED_ARRAY);
            float[] uploadSpeedArray = savedInstanceState.getFloatArray(EXTRA_UPLOAD_SPEED_ARRAY);

            if (downloadSpeedArray != null && downloadSpeedArray.length > 0) {
                downloadSpeeds.clear();
                for (float value : downloadSpeedArray) downloadSpeeds.add(value);
                viewModel.setDownloadSamples(downloadSpeedArray);
            }

            if (uploadSpeedArray != null && uploadSpeedArray.length > 0) {
                uploadSpeeds.clear();
                for (float value : uploadSpeedArray) uploadSpeeds.add(value);
                viewModel.setUploadSamples(uploadSpeedArray);
            }
        }

        // Only unlicensed users get a progress ad helper. When it stays null, scheduleShowResults
        // skips the open-ad check entirely.
        if (!mLicenseCheckHelper.isLicensed()) {
            feedProgressAdHelper = mFeedProgressAdHelperFactory.create(getLifecycle(), this, binding.adLayout.adContainer, 7, FeedProgressAdHelper.Delay.LONG);
        }
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected Boolean getHomeAsUpOverride() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();

        // If showing results was deferred while the fragment was stopped, that display is retried
        // and the service is not bound this time. Otherwise the service is bound and
        // serviceConnection decides what happens next.
        if (pendingMeasurement) {
            pendingMeasurement = false;
            scheduleShowResults();
        } else {
            // Binds WifiSpeedCheckService; onServiceConnected takes over from there.
            getFragment();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        if (speedResult != null) {
            WifiSpeedCheckProgress.toBundle(outState, speedResult);
        }

        // Both lists are always written, even when empty, so the restore step in onViewCreated
        // must handle arrays of length 0.
        outState.putFloatArray(EXTRA_DOWNLOAD_SPEED_ARRAY, toFloatArray(downloadSpeeds));
        outState.putFloatArray(EXTRA_UPLOAD_SPEED_ARRAY, toFloatArray(uploadSpeeds));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Must be read before unbindMeasureService, because that method sets featureBinder to
        // null.
        wasMeasuring = (featureBinder != null && featureBinder.isRunning());

        unbindMeasureService();
    }

    @Override
    public void onResume() {
        super.onResume();

        mBus.post(new NewWifiDialogUnnecessaryEvent());

        //if we are resuming without wifi, then inform user
        if (!WifiNetworkUtils.isWifiConnected(getActivity())) {
            Toast.makeText(getActivity(),
                    R.string.feature_speed_check_error_msg,
                    Toast.LENGTH_LONG).show();

            // finishMeasurement cancels any run, records the skipped event and closes the screen.
            finishMeasurement();
        }

        // Applies the samples kept by the retained instance to the view model, which is recreated
        // with every view.
        if (downloadSpeeds != null && !downloadSpeeds.isEmpty()) {
            viewModel.setDownloadSamples(toFloatArray(downloadSpeeds));
        }

        if (uploadSpeeds != null && !uploadSpeeds.isEmpty()) {
            viewModel.setUploadSamples(toFloatArray(uploadSpeeds));
        }
    }

    @Override
    public boolean consumesBackPress() {
        // Back and Up both cancel the measurement and close the screen, and return true to report
        // the event as handled.
        finishMeasurement();
        return true;
    }

    @Override
    public boolean consumesUpNavigation() {
        finishMeasurement();
        return true;
    }

    private void getFragment() {
        final Intent intent = new Intent(getActivity(), WifiSpeedCheckService.class);

        // BIND_AUTO_CREATE creates the service if it is not running. If bindService returns false,
        // isBound stays false and unbindMeasureService does nothing.
        isBound = getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindMeasureService() {
        if (isBound) {
            if (featureBinder != null) {
                // The listener is removed before unbinding, so a stopped fragment receives no
                // further progress or result callbacks.
                featureBinder.removeListener(this, true);
                featureBinder = null;
            }
            getActivity().unbindService(serviceConnection);

            isBound = false;
        }
    }

    private void finishMeasurement() {
        // Works whether or not a service is bound, because the cancel call is made only when a
        // binder exists. The timed event and the close happen in both cases.
        if (featureBinder != null) {
            featureBinder.stop();
        }

        // let's mark it as skipped
        mBurger.addEvent(new TypeThreeTimedEvent(getContext(), System.currentTimeMillis(), 1));

        closeFragment();

        if (!DeviceUtils.isLargeTablet(getContext())) {
            SinglePaneActivity.skipActivityAnimation(getActivity(), getArguments());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels any running fade started by showResultsScreen before unbind sets these view
        // fields to null.
        ViewAnimations.cancelAnimation(mSpeedMeterView);
        ViewAnimations.cancelAnimation(mContainterView);

        unbinder.unbind();
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    protected String getScreenName() {
        return "wifi_speed_check";
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProgress(int securityIssue, WifiSpeedCheckProgress feedbackObject) {
        // Handles only callbacks with id 4 while the fragment is attached; all other callbacks are
        // ignored.
        if (!isAdded() || securityIssue != 4) return;
        speedResult = feedbackObject;

        // Example: state 2 with a non-null download speed appends WifiUtils.toMegabits of that
        // speed to downloadSpeeds. A null speed, or any state other than 2 or 3, adds no sample,
        // but the view model is still updated below.
        switch (speedResult.getState()) {
            case 2:
                if (speedResult.getDownloadSpeed() != null) {
                    float value = WifiUtils.toMegabits(speedResult.getDownloadSpeed());
                    downloadSpeeds.add(value);
                }
                break;
            case 3:
                if (speedResult.getUploadSpeed() != null) {
                    float value = WifiUtils.toMegabits(speedResult.getUploadSpeed());
                    uploadSpeeds.add(value);
                }
                break;
            default:
                break;
        }

        viewModel.updateFromSpeedCheck(feedbackObject);
        // Applies the view model change to the views right away instead of waiting for the next
        // frame.
        binding.executePendingBindings();
    }

    @Override
    public void onStarted(int securityIssue) {
    }

    @Override
    public void onListenerCountChanged(int securityIssue, int current, int total) {
    }

    @Override
    public void onResult(int securityIssue, FeatureResult result) {
        if (!isAdded() || securityIssue != 4) return;
        // Clearing the progress keeps onSaveInstanceState from storing in-progress values once a
        // final result exists.
        speedResult = null;

        featureInstance = result;

        // On success the shown speeds come from the last stored speeds, not from the collected
        // samples. On failure both speeds show as 0.
        if (result.isSuccessful()) {
            viewModel.setResult(true,
                    WifiUtils.toMegabits(mMicrofeaturesStateHolder.getLastDownloadSpeed()),
                    WifiUtils.toMegabits(mMicrofeaturesStateHolder.getLastUploadSpeed())
            );
        } else {
            FeatureTags.networkSecurity.warn("Can't measure wifi speed.");
            viewModel.setResult(false, 0f, 0f);
        }

        animateResultsIn();
        scheduleShowResults();
    }

    private void animateResultsIn() {
        // The progress view shrinks to nothing while the result view, first reset to invisible at
        // zero scale, grows to full size. Both animations run at the same time.
        binding.progressView.animate()
                .alpha(0f)
                .scaleX(0f)
                .scaleY(0f);

        binding.resultView.setAlpha(0f);
        binding.resultView.setScaleX(0f);
        binding.resultView.setScaleY(0f);

        binding.resultView.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f);
    }

    @Override
    public void onStopped(int securityIssue) {
        // Emptying both lists ensures a new run does not append its samples to the previous run's
        // values.
        speedResult = null;
        downloadSpeeds.clear();
        uploadSpeeds.clear();
    }

    /**
     * Schedules showing results with a small delay.
     */
    private void scheduleShowResults() {
        // Set before the ad check, so if this call returns early, onCancelled or onStart can
        // schedule it again.
        pendingMeasurement = true;

        // don't proceed while the ad is opened
        if (feedProgressAdHelper != null && feedProgressAdHelper.isAdOpened()) {
            return;
        }

        // wait 1.5 sec before showing results
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the delay ends after onStop, nothing happens and pendingMeasurement stays
                // true, so the next onStart schedules the display again.
                if (!isStarted()) {
                    return;
                }

                // The event value is 2 only when a result was received and was unsuccessful. In
                // every other case, including when no result object exists, it is 0.
                mBurger.addEvent(new TypeThreeTimedEvent(
                        getContext(),
                        System.currentTimeMillis(),
                        featureInstance != null && !featureInstance.isSuccessful() ? 2 : 0)
                );

                // now finally show the results
                showResultsScreen();
            }
        }, 1500);
    }

    /**
     * Hides the speed meter and opens the results.
     */
    private void showResultsScreen() {
        //wait for the fragment to be started
        if (!isStarted()) {
            // Leaves the display owed so that onStart retries it.
            pendingMeasurement = true;
            return;
        }

        ViewAnimations.fadeOutAndHide(mSpeedMeterView);
        // Both views fade out, but only the end of the container's fade triggers the handoff, so
        // the feed is opened once.
        ViewAnimations.fadeOutAndHide(mContainterView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The fade can end after the fragment is detached; in that case the network is not
                // marked and no feed is opened.
                if (!isAdded()) {
                    return;
                }

                // mark this ssid as notified
                if (!TextUtils.isEmpty(wifiSsid)) {
                    mWifiSpeedCheckNotificationController.markNetworkNotified(wifiSsid);
                }

                // open the results feed
                mActivityRouter.open(getActivity(), 23, FeedActivity.createArguments(8, 3));

                // close myself
                closeFragment();

                // reset pending measurement
                pendingMeasurement = false;
            }
        });
    }

    private static final String EXTRA_DOWNLOAD_SPEED_ARRAY = "download_speed_array";
    private static final String EXTRA_UPLOAD_SPEED_ARRAY = "upload_speed_array";

    /**
     * Unboxes a Float list into a primitive array. A null list gives null and an empty list gives
     * a zero-length array; for example, [1.5, 3.0] gives {1.5f, 3.0f}.
     */
    public static float[] toFloatArray(List<Float> list) {
        if (list == null) return null;
        if (list.size() == 0) return new float[]{};
        float[] ret = new float[list.size()];
        int i = 0;
        for (Float e : list)
            ret[i++] = e;
        return ret;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_network_speed_progress, menu);

        MenuItem upgradeItem = menu.findItem(R.id.action_upgrade);
        View actionUpgradeView = upgradeItem.getActionView();
        actionUpgradeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIabHandler.launchPurchaseFromOrigin(getActivity(), "PURCHASE_WIFI_SPEED_TEST_UPGRADE_BADGE");
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Hides the upgrade item for licensed users every time the menu is prepared.
        if (mLicenseCheckHelper.isLicensed()) {
            menu.findItem(R.id.action_upgrade).setVisible(false);
        }
    }

    @Override
    public void showAd() {
        // Returns early when the fragment is detached, so the ad views are not touched.
        if (!isAdded()) {
            return;
        }
        binding.adLayout.adContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancelled() {
        // Retries a results display that was deferred, for example by an open ad in
        // scheduleShowResults.
        if (pendingMeasurement) {
            scheduleShowResults();
        }
    }
}
