/*
 * Runs the Wi-Fi security scan screen. It binds to NetworkSecurityService and listens to
 * network-state changes, and it starts a scan once the service is bound and Wi-Fi is present.
 * Progress is shown through the card view model, and the screen then routes to a results or feed
 * screen. onStart subscribes and binds; onStop records whether a scan was running, unbinds and
 * unsubscribes. The saved flags wasScanRunning and scanFinished keep a recreated fragment from
 * starting a second scan. When no SSID can be read, location-permission and location-mode dialogs
 * gate scanning, and every dialog reports back through request codes handled in the dialog button and cancel
 * methods.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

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
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.ChromeTabsHelper;
import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogListener;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.NewWifiDialogUnnecessaryEvent;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.LocationPermissionGrantedEvent;
import com.obvivik.tablet.billing.NetworkSecurityCardViewModel;
import com.obvivik.tablet.billing.NetworkSecurityFragmentBinding;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.WidgetMessage;
import com.obvivik.tablet.billing.WifiConnectButtonEvent;
import com.obvivik.tablet.billing.WifiLocationPermissionDialogEvent;
import com.obvivik.tablet.billing.WifiLocationUnavailableDialogEvent;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedLoadOptionsFactory;
import com.avast.android.mobilesecurity.feed.FeedProgressAdHelper;
import com.avast.android.mobilesecurity.feed.FeedProgressAdHelperFactory;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityListener;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityService;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityProgress;
import com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponentHolder;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityKey;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityObservables;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.PermissionUtils;
import com.avast.android.mobilesecurity.util.ViewAnimations;
import com.avast.android.mobilesecurity.util.WifiNetworkUtils;
import com.avast.android.mobilesecurity.view.ThemeColors;
import com.avast.android.ui.dialogs.DialogFactory;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

public class NetworkSecurityFragment extends ToolbarFragment implements DialogListener, DialogCallback, DialogResultListener, FeedProgressAdHelper.Callback {

    private static final String DIALOG_TAG_STOP_SCAN = "stop_scan_dialog_ns";

    private static final String DIALOG_TAG_LOCATION_PERMISSION = "location_permission_dialog_tag";

    private static final String DIALOG_TAG_ACTIVATE_LOCATION = "activate_location_dialog_tag";

    private static final String BACKGROUND_COLOR_KEY = "background_color";

    private static final String PARAM_SCAN_RUNNING = "scan_running";

    private static final String PARAM_SCAN_FINISHED = "scan_finished";

    /**
     * One handler instance, so unbindService in onStop receives the same object that bindService
     * was given in onStart.
     */
    private ServiceConnection serviceConnection = new ServiceConnectionHandler();

    /**
     * Set when the service connects and cleared on disconnect or unbind; while null no scan can be
     * started or queried, and isScanning reports false.
     */
    private NetworkSecurityService.NetworkSecurityBinder service;

    /**
     * Result of bindService; unbindScanService only unbinds when this is true, so a failed bind is
     * never unbound.
     */
    private boolean isBound;

    /**
     * Restored in onCreate and refreshed in onStop; while true, neither network changes nor a new
     * service connection start a fresh scan.
     */
    private boolean wasScanRunning;

    /**
     * Final so the listener removed in unbindScanService is the same one added in
     * onServiceConnected.
     */
    private final ScanListener scanListener = new ScanListener();

    private NetworkSecurityFragmentBinding binding;

    private NetworkSecurityCardViewModel adapter;

    /**
     * Set from the latest network-state key; once true, subscribeToNetworkState skips subscribing
     * again.
     */
    private boolean hasWifi;

    /**
     * Handle returned by the network-state subscription, disposed and nulled in onStop.
     */
    private Disposable stateDisposable;

    /**
     * Set by ScanListener.onScanFinished and saved across recreation; it blocks automatic rescans
     * and lets onCancelled show results that arrived while the ad was up.
     */
    private boolean scanFinished;

    /**
     * Stays null for premium users, so every use must test for null first.
     */
    private FeedProgressAdHelper adHelper;

    @Inject
    Lazy<Feed> mFeed;

    @Inject
    Lazy<FeedIdResolver> mFeedIdResolver;

    @Inject
    NetworkSecurityEngineComponentHolder mNetworkSecurityEngineComponentHolder;

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    PurchaseLauncher mIabHandler;

    @Inject
    NetworkSecurityObservables mNetworkSecurityObservables;

    @Inject
    EventBus mBus;

    @Inject
    @Named("vpn_enabled_flag")
    boolean mIsVpnEnabled;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    Lazy<Tracker> mTracker;

    @Inject
    Lazy<FeedResultsFlowFactory> mFeedResultsFlowFactory;

    @Inject
    FeedProgressAdHelperFactory mFeedProgressAdHelperFactory;

    @Inject
    AppSettings mSettings;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation both flags stay false, which allows the automatic scan.
        if (savedInstanceState != null) {
            wasScanRunning = savedInstanceState.getBoolean(PARAM_SCAN_RUNNING);
            scanFinished = savedInstanceState.getBoolean(PARAM_SCAN_FINISHED);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NetworkSecurityFragmentBinding.inflate(inflater, container, false);

        final int backgroundColor = getBackgroundColor(savedInstanceState);
        // The Runnable handed to the view model calls getFragment, which tracks a
        // WifiConnectButtonEvent and opens the system Wi-Fi settings.
        adapter = new NetworkSecurityCardViewModel(getActivity(), backgroundColor, new Runnable() {
            @Override
            public void run() {
                getFragment();
            }
        });

        binding.setViewModel(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBus.post(new NewWifiDialogUnnecessaryEvent());
        String ssid = ChromeTabsHelper.getCurrentSsid(getContext());
        boolean locationPermission = PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        // Dialogs appear only when no SSID could be read. A missing fine-location permission takes
        // priority over location being switched off, and a readable SSID skips both checks.
        if (ssid == null && !locationPermission) {
            showLocationPermissionDialog();
        } else if (ssid == null && !isLocationEnabled()) {
            showActivateLocationDialog();
        }
    }

    /**
     * Returns the value stored from adapter.getState() in onSaveInstanceState, or 0 on first
     * creation.
     */
    private int getBackgroundColor(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(BACKGROUND_COLOR_KEY)) {
            return savedInstanceState.getInt(BACKGROUND_COLOR_KEY);
        }
        return 0;
    }

    private void getFragment() {
        mTracker.get().track(new WifiConnectButtonEvent());
        Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        wifiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(wifiIntent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setBackground(view, ThemeColors.createGradient(getActivity().getTheme(), 0));
        if (!mLicenseCheckHelper.isLicensed()) {
            // Created only for non-premium licenses and tied to this fragment's lifecycle; this
            // fragment receives its showAd and onCancelled callbacks.
            adHelper = mFeedProgressAdHelperFactory.create(getLifecycle(), this, binding.progressAd.adContainer, 5, FeedProgressAdHelper.Delay.LONG);
        }
    }

    @Override
    protected Boolean getHomeAsUpOverride() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscription and binding both start here and either may complete last. Both paths check
        // canStartScan, so the scan starts once the service and Wi-Fi are both available.
        subscribeToNetworkState();
        bindScanService();
    }

    @Override
    protected void trackScreen() {
        super.trackScreen();
        trackWidgetOrigin();
    }

    /**
     * Tracks a widget tap only when the arguments carry origin_widget set to true; missing
     * arguments are ignored.
     */
    private void trackWidgetOrigin() {
        final Bundle extras = getArguments();
        if (extras == null) {
            return;
        }

        if (extras.getBoolean("origin_widget")) {
            mTracker.get().track(new WidgetMessage("wifi_scan_tapped"));
        }
    }

    private void subscribeToNetworkState() {
        // Once a Wi-Fi key has been seen, later starts do not subscribe again, so stateDisposable
        // stays null and onStop has nothing to dispose.
        if (hasWifi) {
            return;
        }

        NetworkSecurityFragment fragment = this;
        // Each emitted NetworkSecurityKey is passed to onNetworkStateChanged; the returned handle
        // is kept for unsubscribeFromNetworkState.
        stateDisposable = mNetworkSecurityObservables.networkState()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(NetworkSecurityKey::hasWifi)
                .subscribe((key) -> {
                    fragment.onNetworkStateChanged(key);
                });
    }

    /**
     * Refreshes the card, then starts an automatic scan only when four things hold: nothing is
     * running, the service is bound, Wi-Fi is present, and no earlier run or finished scan was
     * recorded. For example, after recreation during a scan wasScanRunning is true, so this path
     * never starts a second one.
     */
    private void onNetworkStateChanged(NetworkSecurityKey key) {
        hasWifi = key.hasWifi();
        adapter.refresh();
        if (!isScanning() && canStartScan()) {
            if (!wasScanRunning && !scanFinished) {
                startScan();
            }
        }
    }

    private boolean canStartScan() {
        return service != null && hasWifi;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the live state from the bound service; if the service is already unbound this
        // stores false.
        outState.putBoolean(PARAM_SCAN_RUNNING, isScanning());
        outState.putBoolean(PARAM_SCAN_FINISHED, scanFinished);
        // adapter.getState() is stored under the background color key and read back by
        // getBackgroundColor on recreation.
        outState.putInt(BACKGROUND_COLOR_KEY, adapter.getState());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Captured before unbinding, since isScanning needs the service reference that
        // unbindScanService clears.
        wasScanRunning = isScanning();
        unbindScanService();
        unsubscribeFromNetworkState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 4003, the one sent from the location-permission dialog's positive
        // button, continues; a denial leaves the screen as it is.
        if (PermissionUtils.wasPermissionGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, permissions, grantResults)) {
            if (requestCode == 4003) {
                String wifiName = WifiNetworkUtils.getWifiDetails(getContext());
                // Puts the Wi-Fi details into the status text and posts the grant on the bus, then
                // starts the scan, which rechecks SSID and location mode.
                adapter.setStatusText(wifiName);
                mBus.post(new LocationPermissionGrantedEvent());
                startScan();
            }
        }
    }

    private void unsubscribeFromNetworkState() {
        if (stateDisposable != null) {
            stateDisposable.dispose();
            stateDisposable = null;
        }
    }

    /**
     * False whenever the service is unbound, whatever the service itself is doing.
     */
    private boolean isScanning() {
        return service != null && service.isScanRunning();
    }

    private void bindScanService() {
        Intent bindIntent = new Intent(getActivity(), NetworkSecurityService.class);
        // BIND_AUTO_CREATE creates the service if needed; the returned flag decides whether onStop
        // unbinds.
        isBound = getActivity().bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindScanService() {
        if (isBound) {
            if (service != null) {
                // Listener removed before the reference is dropped, so none of this fragment's
                // listeners stay registered once it stops.
                service.removeListener(scanListener, true);
                service = null;
            }

            getActivity().unbindService(serviceConnection);
            isBound = false;
        }
    }

    /**
     * Repeats the SSID and location checks from onResume because it is also reached from network
     * changes, service connection and a permission grant. Any failed check shows a dialog and
     * returns without scanning.
     */
    private void startScan() {
        final String ssid = ChromeTabsHelper.getCurrentSsid(getContext());
        boolean locationPermission = PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (ssid == null && !locationPermission) {
            showLocationPermissionDialog();
            return;
        } else if (ssid == null && !isLocationEnabled()) {
            showActivateLocationDialog();
            return;
        }

        // Without a bound service the request is dropped; the connection callback may start the
        // scan later.
        if (service == null) {
            return;
        }

        // Feed content is loaded only when the service reports that the scan actually started.
        if (service.startScan(2)) {
            FeatureTags.networkSecurity.debug("Network Security scan started by user.");
            String feedId = mFeedIdResolver.get().getFeedId(2);
            mFeed.get().load(feedId, mFeedResultsFlowFactory.get().create("wifiscan"), FeedLoadOptionsFactory.create(1));
        }
    }

    /**
     * From KitKat on, the LOCATION_MODE setting is compared with off, and a missing setting counts
     * as disabled; before KitKat any non-empty list of allowed providers counts as enabled.
     */
    private boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                return Settings.Secure.getInt(getContext().getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * The fragment closes whether or not the service had a scan to stop; only a missing service
     * aborts.
     */
    private void finishScan() {
        if (service == null) {
            return;
        }

        boolean stopped = service.stopScan();
        if (!stopped) {
            FeatureTags.networkSecurity.debug("Network Scan is already stopped.");
        }

        closeFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any running animation on the scan content before the view is gone.
        ViewAnimations.cancelAnimation(binding.scanContent);
    }

    @Override
    public boolean consumesBackPress() {
        // While scanning, back shows the stop dialog and is consumed; otherwise the base class
        // decides.
        if (isScanning()) {
            showStopScanDialog();
            return true;
        }

        return super.consumesBackPress();
    }

    @Override
    public boolean consumesUpNavigation() {
        // Up is always consumed: it asks before stopping a running scan, or closes the fragment
        // directly.
        if (isScanning()) {
            showStopScanDialog();
        } else {
            closeFragment();
        }
        return true;
    }

    /**
     * Chooses one of three paths on connect: a fresh start, a restore after a recorded run or
     * finished scan, or attaching to a scan already running.
     */
    private class ServiceConnectionHandler implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A null binder leaves service null, so nothing later uses it.
            if (binder == null) {
                return;
            }

            FeatureTags.networkSecurity.debug("Network Security service connected.");

            service = (NetworkSecurityService.NetworkSecurityBinder) binder;

            // Fresh case: the listener is attached and, if Wi-Fi is already known, leftover
            // location dialogs are dismissed and the scan starts; otherwise onNetworkStateChanged
            // starts it later.
            if (!service.isScanRunning()) {
                if (!wasScanRunning && !scanFinished) {
                    service.addListener(scanListener, true);
                    if (canStartScan()) {
                        dismissLocationPermissionDialog();
                        dismissActivateLocationDialog();
                        startScan();
                    }
                } else {
                    // The scan ran before the restore, a stop scan dialog may be left over.
                    dismissStopScanDialog();

                    // No listener is attached on this path; results are read once from the
                    // observable. If the last scan was stopped, a saved stop reason of 4 sets the
                    // VPN error flag, and showResults becomes false.
                    final boolean scanDisabled = mSettings.getNetworkSecuritySettings().isLastScanStopped();
                    if (scanDisabled) {
                        final int vpnState = mSettings.getNetworkSecuritySettings().getLastScanStopReason();
                        adapter.setVpnError(vpnState == 4);
                    }

                    observeScanResults(!scanDisabled);
                }
            } else {
                // A scan is still running in the service, so the location dialogs are dropped and
                // the listener rejoins it.
                dismissLocationPermissionDialog();
                dismissActivateLocationDialog();
                service.addListener(scanListener, true);
            }

            // The connection can arrive after the fragment was detached, so the fade-in is skipped
            // then.
            if (isAdded()) {
                ViewAnimations.fadeIn(binding.scanContent);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the reference is cleared; isBound stays true, so onStop still unbinds.
            service = null;
        }
    }

    private void showStopScanDialog() {
        // Shown only while resumed; request code 4001 routes its buttons back to
        // onPositiveButtonClicked and onNegativeButtonClicked.
        if (!isResumed()) {
            return;
        }
        DialogFactory.createBuilder(getActivity(), getFragmentManager())
                .setTitle(R.string.scanner_stop_dialog_title)
                .setMessage(R.string.scanner_stop_dialog_message)
                .setPositiveButton(R.string.scanner_stop_dialog_yes)
                .setNegativeButton(R.string.scanner_stop_dialog_no)
                .setTargetFragment(this, 4001)
                .setTag(DIALOG_TAG_STOP_SCAN)
                .show();
    }

    private void dismissStopScanDialog() {
        Fragment fragment = getFragmentManager().findFragmentByTag(DIALOG_TAG_STOP_SCAN);
        if (fragment != null && fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    private void displayScanResult(NetworkSecurityProgress progress, boolean isScanRunning) {
        // executePendingBindings applies the new progress to the views at once instead of on the
        // next binding pass.
        adapter.onScanProgress(progress, isScanRunning);
        binding.executePendingBindings();
    }

    @SuppressLint("CheckResult")
    @SuppressFBWarnings(
            value = "RV_RETURN_VALUE_IGNORED",
            justification = "Returned Disposable is auto-disposed because we take just 1 item from the stream.")
    private void observeScanResults(boolean showResults) {
        NetworkSecurityFragment fragment = this;
        // showResults is captured by both callbacks. updateIssues passes it to the adapter's
        // finished state, and after the 1000 ms step showIssues passes it on to navigation.
        mNetworkSecurityObservables.scanResults()
                .take(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((results) -> {
                    fragment.updateIssues(showResults, results);
                })
                .delay(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((results) -> {
                    fragment.showIssues(showResults, results);
                });
    }

    private void updateIssues(boolean useOptimisticView, NetworkSecurityResults results) {
        adapter.onScanFinished(results, useOptimisticView);
    }

    private void showIssues(final boolean showResults, final NetworkSecurityResults results) {
        if (results.getWifiInfo() != null) {
            FeatureTags.networkSecurity.debug("Showing issues for " + results.getWifiInfo().getSsid() + ", " + results.getWifiInfo().getBssid() + ": " + results.hasIssues());
        } else {
            FeatureTags.networkSecurity.debug("Showing issues, but we have no wifi info. D'oh!");
        }
        // Navigation needs only the issue flag, the caller's showResults and the Wi-Fi warning
        // flag.
        navigateToResults(results.hasIssues(), showResults, results.hasWifiWarning());
    }

    private void navigateToResults(final boolean hasIssues, final boolean showResults, final boolean showWifiWarning) {
        // Skipped when detached or stopped, so results arriving in the background do not navigate.
        if (!isAdded() || !isStarted()) {
            return;
        }

        if (adHelper != null && adHelper.isAdOpened()) {
            // Ignore, ad was opened meanwhile.
            return;
        }

        ViewAnimations.fadeOutAndHide(binding.scanContent, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Checked again because the fade can end after the fragment has left.
                if (!isAdded() || !isStarted()) {
                    return;
                }

                // The results screen opens only when results are allowed and there is an issue or
                // a Wi-Fi warning. For example, a stopped scan passes showResults false and always
                // goes to the feed screen.
                if (showResults && (hasIssues || showWifiWarning)) {
                    mActivityRouter.open(getActivity(), 5, NetworkSecurityResultsActivity.createArguments(1, true, hasIssues));
                } else {
                    mActivityRouter.open(getActivity(), 23, FeedActivity.createArguments(1, 3));
                }
                // The scan fragment closes after either route.
                closeFragment();
            }
        });
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Request codes match the dialogs: 4001 stop scan, 4005 location permission, 4007 activate
        // location.
        if (requestCode == 4001) {
            finishScan();
        } else if (requestCode == 4005) {
            mTracker.get().track(new WifiLocationPermissionDialogEvent(true));
            // Uses 4003, the code onRequestPermissionsResult waits for.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 4003);
        } else if (requestCode == 4007) {
            mTracker.get().track(new WifiLocationUnavailableDialogEvent(true));
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        // Every negative choice closes the screen, and the two location dialogs also track the
        // refusal.
        if (requestCode == 4001) {
            closeFragment();
        } else if (requestCode == 4005) {
            mTracker.get().track(new WifiLocationPermissionDialogEvent(false));
            closeFragment();
        } else if (requestCode == 4007) {
            mTracker.get().track(new WifiLocationUnavailableDialogEvent(false));
            closeFragment();
        }
    }

    @Override
    public void onDialogCancelled(int requestCode) {
        // A cancelled dialog is handled like negative for the location dialogs; the stop dialog has
        // no cancel case.
        if (requestCode == 4005) {
            mTracker.get().track(new WifiLocationPermissionDialogEvent(false));
            closeFragment();
        } else if (requestCode == 4007) {
            mTracker.get().track(new WifiLocationUnavailableDialogEvent(false));
            closeFragment();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_upgrade_transparent, menu);

        MenuItem item = menu.findItem(R.id.action_upgrade);
        // The upgrade action starts a purchase with the feed id resolved for 5 and the
        // upgrade-button origin.
        item.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String feedId = mFeedIdResolver.get().getFeedId(5);
                mIabHandler.launchPurchase(getActivity(), PurchaseActivity.buildExtras("PURCHASE_UPGRADE_BUTTON", feedId));
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // getResources below needs an attached fragment.
        if (!isAdded()) {
            return;
        }

        // The upgrade item is hidden and disabled for premium users, or when the resource flag
        // hides it during feature progress.
        if (mLicenseCheckHelper.isLicensed() || getResources().getBoolean(R.bool.hide_upgrade_during_feature_progress)) {
            MenuItem item = menu.findItem(R.id.action_upgrade);
            item.setVisible(false);
            item.setEnabled(false);
        }
    }

    private void showLocationPermissionDialog() {
        // Skipped when not resumed or already showing, so repeated onResume calls do not stack
        // dialogs.
        if (!isResumed() || isLocationPermissionDialogShown()) {
            return;
        }

        dismissLocationPermissionDialog();

        DialogFactory.createBuilder(getContext(), getFragmentManager())
                .setTitle(R.string.wifi_request_location_permission_dialog_title)
                .setMessage(R.string.wifi_request_location_permission_dialog_message)
                .setPositiveButton(R.string.wifi_request_location_permission_dialog_positive_button_text)
                .setNegativeButton(R.string.wifi_request_location_permission_dialog_negative_button_text)
                .setTag(DIALOG_TAG_LOCATION_PERMISSION)
                .setTargetFragment(this, 4005)
                .show();
    }


    private boolean isLocationPermissionDialogShown() {
        Fragment fragment = getFragmentManager().findFragmentByTag(DIALOG_TAG_LOCATION_PERMISSION);
        return fragment != null && fragment instanceof DialogFragment;
    }

    private void dismissLocationPermissionDialog() {
        Fragment fragment = getFragmentManager().findFragmentByTag(DIALOG_TAG_LOCATION_PERMISSION);
        if (fragment != null && fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    private void showActivateLocationDialog() {
        // Same guards as the permission dialog; request code 4007 routes its buttons.
        if (!isResumed() || isActivateLocationDialogShown()) {
            return;
        }

        dismissActivateLocationDialog();

        DialogFactory.createBuilder(getContext(), getFragmentManager())
                .setTitle(R.string.wifi_request_activate_location_dialog_title)
                .setMessage(R.string.wifi_request_activate_location_dialog_message)
                .setPositiveButton(R.string.wifi_request_activate_location_dialog_positive_button_text)
                .setNegativeButton(R.string.wifi_request_activate_location_dialog_negative_button_text)
                .setTag(DIALOG_TAG_ACTIVATE_LOCATION)
                .setTargetFragment(this, 4007)
                .show();
    }

    private boolean isActivateLocationDialogShown() {
        Fragment fragment = getFragmentManager().findFragmentByTag(DIALOG_TAG_ACTIVATE_LOCATION);
        return fragment != null && fragment instanceof DialogFragment;
    }

    private void dismissActivateLocationDialog() {
        Fragment fragment = getFragmentManager().findFragmentByTag(DIALOG_TAG_ACTIVATE_LOCATION);
        if (fragment != null && fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    @Override
    public void showAd() {
        // The callback may come after detaching, so the wrapper is only shown while attached.
        if (isAdded()) {
            binding.progressAd.adWrapper.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancelled() {
        // showResults is taken from the stored last-scan-stopped setting, since the onScanFinished
        // argument is not kept.
        if (scanFinished) {
            // Scan has finished meanwhile, show its results.
            observeScanResults(!mSettings.getNetworkSecuritySettings().isLastScanStopped());
        }
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected String getScreenName() {
        return "wifi_security_scan";
    }

    /**
     * hasStarted records whether progress was already shown for the current run; it resets when
     * the scan finishes or stops.
     */
    private class ScanListener implements NetworkSecurityListener {

        boolean hasStarted = false;

        @Override
        public void onScanStarted() {
            FeatureTags.ui.debug("Network security scan started by user.");
            // Shows a zeroed progress marked as not running before any update arrives.
            displayScanResult(new NetworkSecurityProgress(0, 0L, 0L, ""), false);
            hasStarted = true;
        }

        @Override
        public void onScanProgress(int progress, int state) {
        }

        @Override
        public void onScanUpdate(NetworkSecurityProgress scanResult) {
            // The first update after a finish or stop is passed with running false, later ones
            // with true.
            displayScanResult(scanResult, hasStarted);
            hasStarted = true;
        }

        @Override
        public void onScanFinished(boolean useOptimisticView) {
            // Marks the run finished before observing, so recreation or onCancelled will not
            // rescan but can still show results.
            scanFinished = true;
            observeScanResults(useOptimisticView);
            hasStarted = false;
        }

        @Override
        public void onScanStopped(int reason) {
            FeatureTags.networkSecurity.debug("Network Security scan stopped, reason: " + reason);
            // Reason 4 sets the VPN error; any other reason clears it.
            adapter.setVpnError(reason == 4);

            // Reason 3 shows nothing. Other reasons read the results once with showResults false,
            // which leads to the feed screen.
            if (reason != 3) {
                observeScanResults(false);
            }
            hasStarted = false;
        }
    }
}
