/*
 * Runs a scan through a bound SmartScannerService, shows its progress, then moves to the results
 * screen or the feed screen. onStart binds the service and subscribes to the results summary.
 * onStop records whether a scan is running, unbinds and disposes, so each visible period pairs one
 * bind with one unbind. When the connection arrives, the fragment does one of three things: keeps
 * listening to a running scan, shows the outcome of a scan that ended while it was stopped, or
 * starts a new one after checking storage permission. ScanListener callbacks drive the progress
 * display. On finish, a completion chain animates the results in and then navigates away unless an
 * ad is open.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.FragmentScannerBinding;
import com.obvivik.tablet.billing.SmartScanCardViewModel;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.WidgetMessage;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedProgressAdHelper;
import com.avast.android.mobilesecurity.feed.FeedProgressAdHelperFactory;
import com.avast.android.mobilesecurity.scanner.ScanProgress;
import com.avast.android.mobilesecurity.scanner.ScanProgressListener;
import com.avast.android.mobilesecurity.scanner.SmartScannerService;
import com.avast.android.mobilesecurity.scanner.rx.ScannerObservables;
import com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.PermissionUtils;
import com.avast.android.mobilesecurity.util.ViewAnimations;
import com.avast.android.ui.dialogs.DialogFactory;

import dagger.Lazy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ScannerFragment extends ToolbarFragment implements DialogCallback,
        DialogResultListener, FeedProgressAdHelper.Callback {

    /**
     * Used both to show the stop confirmation and to find it later for dismissal.
     */
    private static final String DIALOG_TAG_SCAN_STOP = "stop_scan_dialog";

    /**
     * Package-visible so ScannerActivity.createArguments writes exactly the keys this fragment
     * reads.
     */
    static final String ARG_SCAN_TYPE = "arg_scan_type";
    static final String ARG_INITIAL_BACKGROUND_COLOR = "arg_initial_background_color";
    static final String ARG_ORIGIN_WIDGET = "origin_widget";

    /**
     * Saved-state keys, written in onSaveInstanceState and read back in onCreate and
     * getBackgroundColor.
     */
    private static final String KEY_BACKGROUND_COLOR = "background_color";
    private static final String KEY_SCAN_RUNNING = "scan_running";
    private static final String KEY_SCAN_FINISHED = "scan_finished";
    private static final String KEY_PERMISSION_REQUESTED = "permission_requested";
    private static final String KEY_SCAN_TYPE = "scan_type";

    /**
     * Dialog request codes. The stop-scan confirmation is shown with DIALOG_QUICK_SCAN_STORAGE and
     * the permission dialog with DIALOG_USAGE. onPositiveButtonClicked and onNegativeButtonClicked match on
     * these values.
     */
    private static final int DIALOG_USAGE = 4;
    private static final int DIALOG_STORAGE_USAGE = 2;
    private static final int DIALOG_QUICK_SCAN_STORAGE = 3;

    /**
     * Matched in onRequestPermissionsResult. checkStoragePermissionAndScan passes
     * DIALOG_STORAGE_USAGE, whose value 2 equals STORAGE_USAGE_PERMISSION_REQUEST_CODE, so its
     * result takes the first branch there.
     */
    private static final int STORAGE_USAGE_PERMISSION_REQUEST_CODE = 2;
    private static final int QUICK_SCAN_STORAGE_PERMISSION_REQUEST_CODE = 1;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    AppSettings mSettings;

    @Inject
    Lazy<Feed> mFeed;

    @Inject
    ScannerObservables mScannerObservables;

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    Lazy<Tracker> mTracker;

    @Inject
    FeedProgressAdHelperFactory mFeedProgressAdHelperFactory;

    @Inject
    Observable<ScannerResultsSummary> mScannerResultsSummaryObservable;

    /**
     * Live summary subscription, opened in onStart. It is disposed in onStop or when the
     * completion chain takes over, and is null while inactive.
     */
    private Disposable resultsSubscription;

    /**
     * Whether a scan was running at the last onStop, or restored from saved state.
     * onServiceConnected uses it to tell a scan that ended while the fragment was stopped from one
     * never started.
     */
    private boolean scanRunning;

    /**
     * Set once ScanListener reports a finish. It survives recreation, so a restored fragment shows
     * results instead of scanning again.
     */
    private boolean scanFinished;

    /**
     * `true` while a storage permission request is pending.
     */
    private boolean permissionRequested;

    /**
     * `true` if scanner service is bound.
     */
    private boolean serviceBound;

    /**
     * Non-null only between onServiceConnected and unbind or disconnect, so every use checks for
     * null first.
     */
    private SmartScannerService.ScannerBinder scannerBinder;

    /**
     * 0 unless the arguments or saved state supply a value. 0 takes the storage-permission path, and any other
     * value starts scan type 1.
     */
    private int scanType;

    private FragmentScannerBinding binding;

    private Unbinder unbinder;

    /**
     * Created only for unlicensed users. Licensed users leave it null, which navigateAfterScan
     * checks.
     */
    private FeedProgressAdHelper feedAdHelper;

    @Inject
    FeedIdResolver mFeedIdResolver;

    private SmartScanCardViewModel scanAdapter;

    /**
     * Missing keys are fine. A key that is present must hold an Integer, so ARG_SCAN_TYPE stored
     * as the String "1" returns false. Null extras return true.
     */
    public static boolean isValidArguments(Bundle extras) {
        if (extras != null) {
            if (extras.containsKey(ARG_SCAN_TYPE) && !(extras.get(ARG_SCAN_TYPE) instanceof Integer)) {
                return false;
            }
            if (extras.containsKey(ARG_INITIAL_BACKGROUND_COLOR)
                    && !(extras.get(ARG_INITIAL_BACKGROUND_COLOR) instanceof Integer)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A single instance, because unbindService must receive the same ServiceConnection that
     * bindService got.
     */
    private final ServiceConnection serviceConnection = new ScanServiceConnection();

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getArguments();
        if (extras != null && extras.containsKey(ARG_SCAN_TYPE)) {
            scanType = extras.getInt(ARG_SCAN_TYPE, 0);
            // The key is removed once read, so scanType is consumed from the arguments only once.
            extras.remove(ARG_SCAN_TYPE);
        }

        // Restores the scan flags and the pending-permission flag, so a recreated fragment neither
        // rescans nor re-prompts while a request is open.
        if (savedInstanceState != null) {
            scanRunning = savedInstanceState.getBoolean(KEY_SCAN_RUNNING);
            scanFinished = savedInstanceState.getBoolean(KEY_SCAN_FINISHED);
            permissionRequested = savedInstanceState.getBoolean(KEY_PERMISSION_REQUESTED);
            scanType = savedInstanceState.getInt(KEY_SCAN_TYPE, scanType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentScannerBinding.inflate(inflater, container, false);
        // The view model is created here, before onStart subscribes, so summary and progress
        // updates have a target to write to.
        scanAdapter = new SmartScanCardViewModel(getActivity(), getBackgroundColor(savedInstanceState));
        binding.setViewModel(scanAdapter);
        return binding.getRoot();
    }

    /**
     * Saved state wins over arguments. A first launch with ARG_INITIAL_BACKGROUND_COLOR 7 gives 7,
     * and after recreation the saved scanAdapter.getState() value is used instead. Neither present
     * gives 0.
     */
    private int getBackgroundColor(Bundle savedInstanceState) {
        int background = 0;
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_BACKGROUND_COLOR)) {
            background = savedInstanceState.getInt(KEY_BACKGROUND_COLOR);
        } else if (getArguments() != null) {
            background = getArguments().getInt(ARG_INITIAL_BACKGROUND_COLOR, 0);
        }
        return background;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The ad helper exists only for unlicensed users and is attached to this fragment's
        // lifecycle.
        if (!mLicenseCheckHelper.isLicensed()) {
            feedAdHelper = mFeedProgressAdHelperFactory.create(getLifecycle(), this, binding.adLayout.adContainer,
                    4, FeedProgressAdHelper.Delay.LONG);
        }
    }

    @Override
    protected Boolean getHomeAsUpOverride() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        //bind to service and start scan
        bindScannerService();
        // The subscription is opened after the bind request and feeds every summary into
        // scanAdapter through updateSummary.
        subscribeToResults();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreenWithFirebase();
    }

    @Override
    protected void trackScreen() {
        super.trackScreen();
        trackOriginWidget();
    }

    private void trackOriginWidget() {
        Bundle args = getArguments();

        // No arguments means no widget event. A missing ARG_ORIGIN_WIDGET also reads as false.
        if (args == null) {
            return;
        }

        if (args.getBoolean(ARG_ORIGIN_WIDGET)) {
            mTracker.get().track(new WidgetMessage("avscan_tapped"));
        }
    }

    private void bindScannerService() {
        Intent serviceIntent = new Intent(getActivity(), SmartScannerService.class);
        // Records bindService's result. When binding fails, unbindScannerService skips the unbind
        // call.
        serviceBound = getActivity().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void subscribeToResults() {
        resultsSubscription = mScannerResultsSummaryObservable.observeOn(AndroidSchedulers.mainThread())
                                                              .subscribe(this::updateSummary);
    }

    private void updateSummary(ScannerResultsSummary summary) {
        scanAdapter.setScanResult(summary);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_SCAN_RUNNING, scannerBinder != null ? isScanRunning() : scanRunning);
        outState.putInt(KEY_SCAN_TYPE, scanType);
        outState.putBoolean(KEY_SCAN_FINISHED, scanFinished);
        // The view model's state is saved under the background key, and getBackgroundColor feeds
        // it back into a new view model.
        outState.putInt(KEY_BACKGROUND_COLOR, scanAdapter.getState());
        outState.putBoolean(KEY_PERMISSION_REQUESTED, permissionRequested);
    }

    @Override
    public void onStop() {
        super.onStop();
        scanRunning = isScanRunning(); //store the info, because later it is not accessible!
        unbindScannerService();
        disposeResultsSubscription();
    }

    /**
     * Removes the listener before dropping the binder, so the service stops calling into this
     * fragment. Clearing scannerBinder is why onStop must read isScanRunning before calling this.
     */
    private void unbindScannerService() {
        if (serviceBound) {
            if (scannerBinder != null) {
                scannerBinder.removeListener(scanListener, true);
                scannerBinder = null;
            }
            getActivity().unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    private void disposeResultsSubscription() {
        if (resultsSubscription != null) {
            resultsSubscription.dispose();
            resultsSubscription = null;
        }
    }

    /**
     * Reports false whenever the service is not connected, not only when no scan is running.
     */
    private boolean isScanRunning() {
        return scannerBinder != null && scannerBinder.isScanning();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Animations on the content view are cancelled before the views are unbound.
        ViewAnimations.cancelAnimation(binding.content);
        unbinder.unbind();
    }

    /**
     * Example: scanType 0 checks storage permission first, while scanType 1, or any other non-zero
     * value, runs startScanWithPermission(1).
     */
    private void handleScanType(int scanType) {
        if (scanType == 0) {
            checkStoragePermissionAndScan();
        } else {
            startScanWithPermission(1);
        }
    }

    /**
     * Without permission this asks for it. The scan then starts from onRequestPermissionsResult.
     */
    private void checkStoragePermissionAndScan() {
        if (PermissionUtils.hasStoragePermissions(getContext())) {
            startScanWithPermission(0);
        } else {
            requestStoragePermissions(DIALOG_STORAGE_USAGE);
        }
    }

    /**
     * Does nothing while the service is disconnected, and for any type other than 0 or 1.
     */
    private void startScanWithPermission(int scanTypeToRun) {
        if (scannerBinder == null) {
            //the binder service is not connected!
            return;
        }

        // Type 0 starts directly, since callers reach it only after a permission check or a
        // permission result.
        if (scanTypeToRun == 0) {
            scannerBinder.startScan(scanTypeToRun, 2);
        } else if (scanTypeToRun == 1) {
            // Type 1 needs granted storage permission only on API 23 and later, where runtime
            // permissions exist. Older versions start at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionUtils.hasStoragePermissions(getActivity())) {
                    scannerBinder.startScan(scanTypeToRun, 2);
                } else {
                    requestStoragePermissions(QUICK_SCAN_STORAGE_PERMISSION_REQUEST_CODE);
                }
            } else {
                scannerBinder.startScan(scanTypeToRun, 2);
            }
        }
    }

    /**
     * The flag stops a second system prompt while one is pending. onRequestPermissionsResult
     * clears it, and it is kept across recreation.
     */
    private void requestStoragePermissions(int requestCode) {
        if (!permissionRequested) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            permissionRequested = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The storage-usage result always tries a type 0 scan, which startScanWithPermission
        // starts directly.
        if (requestCode == STORAGE_USAGE_PERMISSION_REQUEST_CODE) {
            startScanWithPermission(0);
        } else if (requestCode == QUICK_SCAN_STORAGE_PERMISSION_REQUEST_CODE) {
            // The quick-scan result rechecks the permission itself and then restarts using the
            // field scanType.
            if (PermissionUtils.hasStoragePermissions(getActivity())) {
                if (scannerBinder != null) {
                    startScanWithPermission(scanType);
                }
            } else {
                //show a dialog that we need a permission!
                View view = getView();
                if (view != null) {
                    // The dialog is deferred with view.post so it runs after this callback
                    // returns. It is skipped when the fragment has no view.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            PermissionUtils.showPermissionDialogForFragment(getActivity(), getFragmentManager(), null,
                                    R.string.storage_scanner_dialog_permission_settings_text, ScannerFragment.this,
                                    DIALOG_USAGE);
                        }
                    });
                }
            }
        }
        // Cleared for every request code, so a later request can prompt again.
        permissionRequested = false;
    }

    @Override
    public boolean consumesUpNavigation() {
        // The fragment always consumes back and up navigation. The stop dialog appears only while
        // resumed, so at other times the press does nothing.
        showStopScanDialog();
        return true;
    }

    @Override
    public boolean consumesBackPress() {
        showStopScanDialog();
        return true;
    }

    private void showStopScanDialog() {
        if (isResumed()) {
            // The dialog reports back to this fragment with DIALOG_QUICK_SCAN_STORAGE as its
            // request code.
            DialogFactory.createBuilder(getActivity(), getFragmentManager()).setTitle(R.string.scanner_stop_dialog_title)
                                                                .setMessage(R.string.scanner_stop_dialog_message).setPositiveButton(R.string.scanner_stop_dialog_yes)
                                                                .setNegativeButton(R.string.scanner_stop_dialog_no)
                                                                .setTargetFragment(this, DIALOG_QUICK_SCAN_STORAGE).setTag(DIALOG_TAG_SCAN_STOP).show();
        }
    }

    private void dismissStopScanDialog() {
        Fragment dialog = getFragmentManager().findFragmentByTag(DIALOG_TAG_SCAN_STOP);
        // The instanceof check also rejects a null result.
        if (dialog != null && dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismiss();
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Confirming the stop dialog stops the scan in the service, then closes the screen.
        if (requestCode == DIALOG_QUICK_SCAN_STORAGE) {
            stopSmartScan();
            closeFragment();
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        // Declining the stop dialog also closes the screen but never calls stopSmartScan, so the
        // service's scan goes on. Declining the permission dialog (DIALOG_USAGE) closes as well.
        if (requestCode == DIALOG_QUICK_SCAN_STORAGE) {
            closeFragment();
        } else if (requestCode == DIALOG_USAGE) {
            closeFragment();
        }
    }

    private void stopSmartScan() {
        if (null == scannerBinder)
            return;
        // stopScan returns false when there is nothing to stop. That case is only logged.
        if (!scannerBinder.stopScan()) {
            FeatureTags.ui.info("Smart Scan is already stopped.");
        }
    }

    @SuppressLint("CheckResult")
    @SuppressFBWarnings(value = "RV_RETURN_VALUE_IGNORED",
        justification = "Returned Disposable is auto-disposed because we take just 1 item from the stream.")
    private void observeScanCompletion(final boolean isClean) {
        // The live summary subscription is disposed first, so updateSummary no longer writes into
        // scanAdapter once the final result is shown. The chain then passes the summary to
        // showScanResults and afterwards to onSummaryLoaded.
        disposeResultsSubscription();
        mScannerObservables.getResultsSummary().take(1L).observeOn(AndroidSchedulers.mainThread())
           .doOnNext((Consumer<ScannerResultsSummary>) results -> showScanResults(isClean, results))
           .delay(1000L, TimeUnit.MILLISECONDS)
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(this::onSummaryLoaded);
    }

    private void showScanResults(boolean isClean, ScannerResultsSummary results) throws Exception {
        scanAdapter.onScanFinished(results, isClean);
        animateToResults();
    }

    private void onSummaryLoaded(ScannerResultsSummary scannerResultsSummary) throws Exception {
        navigateAfterScan(scannerResultsSummary.hasIssues());
    }

    private void animateToResults() {
        // Progress shrinks and fades out while results grow from zero. Results are reset to 0
        // first so the grow-in always starts from invisible.
        binding.progress.animate().alpha(0).scaleX(0).scaleY(0);
        binding.results.setAlpha(0f);
        binding.results.setScaleX(0f);
        binding.results.setScaleY(0f);
        binding.results.animate().alpha(1f).scaleX(1f).scaleY(1f);
    }

    private void navigateAfterScan(final boolean hasIssues) {
        // No navigation from a detached or stopped fragment, and none while an ad is open.
        if (!isAdded() || !isStarted())
            return;

        if (feedAdHelper != null && feedAdHelper.isAdOpened())
            return;

        ViewAnimations.fadeOutAndHide(binding.content, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Checked again because the fragment may have stopped or detached while content
                // was fading out.
                if (!isAdded() || !isStarted())
                    return;
                // now navigate
                if (hasIssues) {
                    // Issues open the results screen with the scan type mapped by
                    // getScanResultType. A clean result opens the feed with the source id from
                    // getFeedSourceId. Both paths then close this screen.
                    mActivityRouter.open(getActivity(), 2, ScannerResultsActivity
                            .createArguments(getScanResultType(scanType), true));
                } else {
                    mActivityRouter.open(getActivity(), 23, FeedActivity
                            .createArguments(getFeedSourceId(scanType), 3));
                }
                closeFragment();
            }
        });
    }

    private void updateProgress(ScanProgress progress, boolean scanStarted) {
        scanAdapter.onScanProgress(progress, scanStarted);
        binding.executePendingBindings();
    }

    @Override
    public void showAd() {
        // The ad card is shown only while the fragment is attached.
        if (isAdded()) {
            binding.adLayout.adCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancelled() {
        // Once the scan has finished, the completion path runs again. Cleanliness is recomputed
        // from the scanner settings, because the listener's isClean value is not kept.
        if (scanFinished) {
            observeScanCompletion(!mSettings.getScannerSettings().hasUnresolvedIssues());
        }
    }

    /**
     * Example mappings: scanType 0 gives 1 and scanType 1 gives 2. Any other value falls back to
     * 1.
     */
    private int getScanResultType(int scanType) {
        int type = 1;
        switch (scanType) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
        }
        return type;
    }

    /**
     * Example mappings: scanType 0 gives 0 and scanType 1 gives 10. Any other value gives 0.
     */
    private int getFeedSourceId(int scanType) {
        int feedId = 0;
        switch (scanType) {
            case 0:
                feedId = 0;
                break;
            case 1:
                feedId = 10;
                break;
        }
        return feedId;
    }

    /**
     * A single instance, so removeListener receives the same object that addListener registered.
     */
    private final ScanListener scanListener = new ScanListener();

    private class ScanListener implements ScanProgressListener {

        /**
         * Passed to updateProgress. It is false on the first progress update after a finish unless
         * onItemStarted came first.
         */
        boolean scanStarted = false;

        @Override
        public void onItemStarted(int index) {
            FeatureTags.ui.info("Smart Scan started by user, scan type: %d", index);
            scanStarted = true;
        }

        @Override
        public void onScanProgress(int index, ScanProgress scanProgress) {
            // The flag is read before being set, so the first update after a reset passes false
            // and later updates pass true.
            updateProgress(scanProgress, scanStarted);
            scanStarted = true;
        }

        @Override
        public void onCountsUpdated(int scanRuns, int totalFilesInQueue) {
            //not needed!
        }

        @Override
        public void onScanFinished(int index, boolean isClean) {
            // The flag is set before the completion chain starts, so a later onCancelled or
            // reconnect knows the scan ended.
            scanFinished = true;
            observeScanCompletion(isClean);
            scanStarted = false;
        }

        @Override
        public void onItemFinished(int index) {
            // Finishing an item closes the screen at once and resets the progress flag.
            closeFragment();
            scanStarted = false;
        }
    }

    private class ScanServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A null binder is ignored, which leaves scannerBinder null and makes scan starts
            // no-ops.
            if (binder == null) {
                return;
            }
            scannerBinder = (SmartScannerService.ScannerBinder) binder;
            FeatureTags.ui.info("Smart scan running: %s", scannerBinder.isScanning());

            // The listener is added before the state checks, so progress from a running scan
            // arrives right away.
            scannerBinder.addListener(scanListener, true);
            if (!scannerBinder.isScanning()) {
                // The service is idle here. A scan seen running at onStop, or one already
                // finished, means it ended while the fragment was stopped, so the result is shown
                // instead of starting a new scan.
                if (scanRunning || scanFinished) {
                    //hide a stop dialog that may already be shown
                    dismissStopScanDialog();
                    observeScanCompletion(!mSettings.getScannerSettings().hasUnresolvedIssues());
                } else {
                    handleScanType(scanType);
                }
            }

            // The content fades in only while attached, because the connection can arrive after
            // detach.
            if (isAdded()) {
                ViewAnimations.fadeIn(binding.content);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the binder is dropped. serviceBound stays true, so onStop still calls
            // unbindService.
            scannerBinder = null;
        }
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected String getScreenName() {
        return "avscan_progress";
    }

    @Override
    protected boolean shouldTrackScreen() {
        return false;
    }
}
