/*
 * Drives the VPN screen: it shows connection status, the current network and its safety, the
 * public IP address and the chosen location, and turns taps into connect, disconnect,
 * location-change, purchase or network-scan actions. Injected controllers, Rx streams and
 * event-bus posts all feed two paths, updateVpnState for network facts and the onStateChanged
 * overloads for VPN state and session, and both paths write into the VpnStatusController. The
 * controller lives from onViewCreated to onDestroyView. The bus registration, Rx subscriptions and
 * VPN listeners live from onStart to onStop. Location permission and location-service prompts are
 * raised from updateVpnState and answered through the dialog callbacks.
 */
package com.avast.android.mobilesecurity.app.vpn;

import android.Manifest;
import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AnimationUtils;
import com.obvivik.tablet.billing.BusEvents;
import com.obvivik.tablet.billing.ChromeTabsHelper;
import com.obvivik.tablet.billing.ConnectionState;
import com.obvivik.tablet.billing.ConnectionStateListener;
import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogListener;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.LicenseChangedEvent;
import com.obvivik.tablet.billing.LocationPermissionGrantedEvent;
import com.obvivik.tablet.billing.RetryWithDelay;
import com.obvivik.tablet.billing.SecureLineConnector;
import com.obvivik.tablet.billing.VpnConnectionStateListener;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.VpnConnectionState;
import com.obvivik.tablet.billing.VpnController;
import com.obvivik.tablet.billing.VpnLicenseViewedEvent;
import com.obvivik.tablet.billing.VpnLocationPermissionDialogEvent;
import com.obvivik.tablet.billing.VpnLocationSettingDialogEvent;
import com.obvivik.tablet.billing.VpnMainBinding;
import com.obvivik.tablet.billing.VpnSession;
import com.avast.android.lib.ipinfo.AddressInfo;
import com.avast.android.lib.ipinfo.BackendEnvironment;
import com.avast.android.lib.ipinfo.IpInfo;
import com.avast.android.lib.ipinfo.exception.BackendException;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityActivity;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsActivity;
import com.avast.android.mobilesecurity.app.results.ShadowBackgroundDecoration;
import com.avast.android.mobilesecurity.app.scanner.ScannerIgnoreListActivity;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.feed.FeedAdapterFactory;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityIgnoredResult;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityKey;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.BuildFlavor;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.PermissionUtils;
import com.avast.android.mobilesecurity.util.WifiNetworkUtils;
import com.avast.android.mobilesecurity.vpn.SecureLineHelper;
import com.avast.android.mobilesecurity.vpn.VpnHelper;
import com.avast.android.mobilesecurity.wifi.rx.WifiCheckState;
import com.avast.android.sdk.secureline.model.Location;
import com.avast.android.ui.dialogs.DialogFactory;
import com.avast.android.ui.view.list.ActionRowMultiLine;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;

import retrofit.RestAdapter;

/**
 * Every overridden callback forwards into the same status controller or into the VPN helpers, so
 * they all rely on statusPresenter existing while the view is alive.
 */
public class VpnMainFragment extends ToolbarFragment implements ConnectionStateListener, VpnConnectionStateListener, DialogListener, DialogCallback, DialogResultListener, VpnStatusController.VpnStatusListener {

    /**
     * Runtime-permission request code; onRequestPermissionsResult acts only when this code comes
     * back with the permission granted.
     */
    private static final int REQUEST_LOCATION_PERMISSION_CODE = 1245;
    /**
     * Target request code for the permission-explanation dialog, used by the onDialog* callbacks
     * to tell it apart from the location-settings dialog.
     */
    private static final int REQUEST_GRANT_LOCATION_PERMISSION_DIALOG = 1246;
    private static final int REQUEST_ACTIVATE_LOCATION_DIALOG = 1247;
    /**
     * Argument key asking the screen to connect on its own once it starts with a VPN license.
     */
    private static final String EXTRA_START_CONNECTION = "arg_vpn_start_connection";

    @Inject
    EventBus mBus;
    @Inject
    VpnController mVpnSessionManager;
    @Inject
    SecureLineConnector mSecureLineConnector;
    @Inject
    Tracker mTracker;
    @Inject
    Observable<WifiCheckState> mWifiCheckStateObservable;
    @Inject
    Observable<NetworkSecurityResults> mNetworkSecurityScanResultsObservable;
    @Inject
    FeedAdapterFactory mFeedAdapterFactory;
    @Inject
    ActivityRouter mActivityRouter;
    @Inject
    LicenseStatus mLicenseCheckHelper;
    @Inject
    VpnHelper mVpnHelper;

    /**
     * Last value from the Wi-Fi check stream, or null until the first emission; null counts as
     * safe in updateVpnState.
     */
    private WifiCheckState wifiCheckState;
    /**
     * Last network-security scan result, or null; compared by network key against wifiCheckState
     * to decide safety.
     */
    private NetworkSecurityResults networkSecurityScanResult;
    private VpnStatusController statusPresenter;
    /**
     * True when neither Wi-Fi nor mobile data is connected; onStateChanged then shows status 4
     * instead of the connected or idle state.
     */
    private boolean locationDisabled;
    private VpnMainBinding binding;
    private int actionBarElevation;
    private SecureLineHelper secureLineHelper;

    private CompositeDisposable subscriptions;
    private PublishSubject<VpnConnectionState> sessionSubject;
    private boolean startConnection;
    /**
     * Set when the location-services dialog is shown, and cleared by updateVpnState once location
     * is enabled, so the dialog may appear again if location is later turned off.
     */
    private boolean activateLocationDialogShown = false;
    /**
     * Set when the permission dialog is shown and never cleared in this class, so that dialog is
     * offered at most once per fragment instance.
     */
    private boolean locationPermissionDialogShown = false;

    private Handler handler = new Handler();
    /**
     * One-shot refresh posted 500 ms after each updateVpnState; it re-reads the connection info so
     * the status view catches up with changes that did not raise a callback.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            onStateChanged(mVpnSessionManager.getConnectionInfo());
        }
    };

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        MobileSecurityApplication.from(getContext()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.containsKey(EXTRA_START_CONNECTION)) {
            startConnection = args.getBoolean(EXTRA_START_CONNECTION, false);
            args.remove(EXTRA_START_CONNECTION);
        }
        secureLineHelper = new SecureLineHelper(getContext(), getLifecycle(), mBus, mSecureLineConnector);
    }

    @Override
    protected void trackScreen() {
        super.trackScreen();
        trackScreenView();
    }

    /**
     * Tracks the screen view only when the fragment has arguments, with the purchase origin they
     * may carry and the current license state.
     */
    private void trackScreenView() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        mTracker.track(new VpnLicenseViewedEvent(getPurchaseOrigin(), mLicenseCheckHelper.hasSecureVpn()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vpn, container, false);
        return binding.getRoot();
    }

    /**
     * Sets up layout, animations, the status controller and the feed list; runs before onStart, so
     * statusPresenter exists when subscribe and updateLicenseState first use it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        actionBarElevation = getResources().getDimensionPixelSize(R.dimen.action_bar_elevation);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.feedList.setLayoutManager(linearLayoutManager);

        // A single location row is inflated here and handed both to the status controller and to
        // the feed adapter, so both work on the same view.
        ActionRowMultiLine locationTextView = (ActionRowMultiLine) getLayoutInflater().inflate(R.layout.fragment_vpn_main_location_button, binding.feedList, false);

        // On large tablets or in landscape the content stops filling the width and wraps its
        // children, but never becomes narrower than vpn_content_size.
        if (DeviceUtils.isLargeTablet(getContext()) || DeviceUtils.isLandscape(getContext())) {
            ViewGroup.LayoutParams layoutParams = binding.content.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.content.setLayoutParams(layoutParams);
            binding.content.setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.vpn_content_size));
        }

        // Of the layout transitions on the three containers, only size changes stay animated;
        // appear and disappear animations are turned off. Containers without a transition are
        // skipped.
        for (LayoutTransition transition : new LayoutTransition[]{binding.content.getLayoutTransition(), binding.statusContainer.getLayoutTransition(), binding.controlsContainer.getLayoutTransition()}) {
            if (transition != null) {
                transition.enableTransitionType(LayoutTransition.CHANGING);
                transition.disableTransitionType(LayoutTransition.APPEARING);
                transition.disableTransitionType(LayoutTransition.CHANGE_APPEARING);
                transition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
                transition.disableTransitionType(LayoutTransition.DISAPPEARING);
            }
        }

        VpnConnectionState sessionInfo = mVpnSessionManager.getConnectionInfo();

        // The last argument is true only when the VPN connection state is 7 when the view is
        // built.
        statusPresenter = new VpnStatusController(getActivity(), binding, locationTextView, this, sessionInfo.getState() == 7);
        binding.feedList.setAdapter(mFeedAdapterFactory.create(locationTextView, getLifecycle(), 12));
        binding.feedList.setNestedScrollingEnabled(false);
        binding.feedList.addItemDecoration(new ShadowBackgroundDecoration(getContext()));

        // The scroll offset drives the action bar elevation, so the bar gains a shadow as the feed
        // scrolls under it.
        binding.feedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateActionBarAlpha(recyclerView.computeVerticalScrollOffset());
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean permissionGranted = PermissionUtils.wasPermissionGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, permissions, grantResults);
        if (permissionGranted && requestCode == REQUEST_LOCATION_PERMISSION_CODE) {
            updateVpnState();
            mBus.post(new LocationPermissionGrantedEvent());
        } else if (!permissionGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.length > 0 && !shouldShowRequestPermissionRationale(permissions[0])) {
            //"Never ask again" was selected
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + getActivity().getPackageName()));
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        updateVpnState();
    }

    @Override
    public void onStart() {
        super.onStart();
        subscribe();
        updateLicenseState();
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseSubscriptions();
    }

    /**
     * Without a VPN license, only the controller's licensed flag is updated. With a license, the
     * helper either connects right away, when the start-connection argument was true, or only
     * prepares the connection.
     */
    private void updateLicenseState() {
        boolean premium = mLicenseCheckHelper.hasSecureVpn();
        if (premium) {
            if (startConnection) {
                mVpnHelper.connect(mLicenseCheckHelper);
            } else {
                mVpnHelper.prepareConnection(mLicenseCheckHelper);
            }
        }
        statusPresenter.setSubtitle(!premium);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(refreshRunnable);
        statusPresenter.setState(-1);
        statusPresenter = null;
        super.onDestroyView();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.drawer_vpn);
    }

    @Override
    public void onConnectTapped(String origin) {
        boolean vpnLicenseAvailable = mLicenseCheckHelper.hasSecureVpn();
        mTracker.track(new VpnLicenseViewedEvent(vpnLicenseAvailable, origin));
        if (vpnLicenseAvailable) {
            mVpnHelper.connect(mLicenseCheckHelper);
        } else if (secureLineHelper.isVpnReady()) {
            secureLineHelper.disconnect();
            secureLineHelper.connect();
        } else {
            openPurchase();
        }
    }

    @Override
    public void onDisconnectTapped(String origin) {
        boolean vpnLicenseAvailable = mLicenseCheckHelper.hasSecureVpn();
        mTracker.track(new VpnLicenseViewedEvent(vpnLicenseAvailable, origin));
        mVpnHelper.disconnect();
    }

    @Override
    public void getFragment() {
        boolean vpnLicenseAvailable = mLicenseCheckHelper.hasSecureVpn();
        mTracker.track(new VpnLicenseViewedEvent(vpnLicenseAvailable, "change_location"));
        if (vpnLicenseAvailable) {
            // 78 is the router's id of the VPN location screen
            mActivityRouter.open(getContext(), 78);
        } else if (secureLineHelper.isVpnReady()) {
            secureLineHelper.disconnect();
            secureLineHelper.connect();
        } else {
            openPurchase();
        }
    }

    @Override
    public void onConnectedToTapped() {
        boolean scannerScanComplete = networkSecurityScanResult == null || networkSecurityScanResult.getScanInfo() == null;
        if (scannerScanComplete) {
            NetworkSecurityActivity.start(getContext(), null);
        } else {
            List<NetworkSecurityIgnoredResult> networkSecurityIgnoredResults = networkSecurityScanResult.getIgnoredResults();
            List<NetworkSecurityResult> networkSecurityResults = networkSecurityScanResult.getResults();
            boolean ignoredIssuesAvailable = networkSecurityIgnoredResults != null && !networkSecurityIgnoredResults.isEmpty();
            boolean issuesAvailable = networkSecurityResults != null && !networkSecurityResults.isEmpty();
            if (issuesAvailable) {
                Bundle issueArgs = NetworkSecurityResultsActivity.createArguments(1, true, true);
                NetworkSecurityResultsActivity.launch(getContext(), issueArgs);
            } else if (ignoredIssuesAvailable) {
                Bundle ignoredIssueArgs = ScannerIgnoreListActivity.createArguments(true);
                ScannerIgnoreListActivity.start(getContext(), ignoredIssueArgs);
            }
        }
    }

    @Subscribe
    public void onConnectivityChanged(ConnectionState connectionState) {
        updateVpnState();
    }

    @Subscribe
    public void onLicenseChanged(LicenseChangedEvent licenseChangedEvent) {
        updateLicenseState();
        VpnSession sessionInfo = mVpnSessionManager.getSessionInfo();
        onStateChanged(sessionInfo);
    }

    /**
     * Returns the SIM operator name, or null when there is no telephony service or the name is
     * empty, so the caller's null check covers both cases.
     */
    private String getSimOperator() {
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String simOperatorName = tm != null ? tm.getSimOperatorName() : null;
        return TextUtils.isEmpty(simOperatorName) ? null : simOperatorName;
    }

    /**
     * Works out the network name, safety and location warning, pushes them to the controller, and
     * may raise one location prompt. It runs on resume, on connectivity events and on every Wi-Fi
     * check or scan emission.
     */
    private void updateVpnState() {

        // Cancels any pending refresh first, so at most one refresh is ever queued.
        handler.removeCallbacks(refreshRunnable);

        String connectedNetworkName = null;
        boolean wifiSafe = false;
        boolean showLocationAccessWarning = false;
        if (WifiNetworkUtils.isWifiConnected(getContext())) {
            NetworkSecurityKey securityKey = null;
            if (wifiCheckState != null) {
                securityKey = wifiCheckState.getNetworkKey();
            }
            connectedNetworkName = ChromeTabsHelper.getCurrentSsid(getContext());
            // Wi-Fi counts as safe while no check state exists, while a check is running, or when
            // the check reports safe.
            wifiSafe = wifiCheckState == null || wifiCheckState.isInProgress() || wifiCheckState.isSafe();

            NetworkSecurityKey issueSecurityKey = null;
            if (networkSecurityScanResult != null) {
                issueSecurityKey = networkSecurityScanResult.getNetworkKey();
            }

            // When the scan result belongs to the same network as the check state and has ignored
            // results, the network counts as safe even if the check flagged it.
            if (issueSecurityKey != null && issueSecurityKey.equals(securityKey)) {
                List<NetworkSecurityIgnoredResult> networkSecurityIgnoredResults = networkSecurityScanResult.getIgnoredResults();
                wifiSafe |= networkSecurityIgnoredResults != null && !networkSecurityIgnoredResults.isEmpty();
            }

            // A missing scan result, or one without a network key or scan info, forces safe. For
            // example, on Wi-Fi before any scan has run, networkSecurityScanResult is null, so
            // wifiSafe ends up true whatever the check state says.
            if (issueSecurityKey == null || networkSecurityScanResult.getScanInfo() == null) {
                wifiSafe = true;
            }
        } else if (WifiNetworkUtils.isMobileNetworkConnected(getContext(), false)) {
            // On mobile data the SIM operator name becomes the network name, and wifiSafe stays
            // false.
            connectedNetworkName = getSimOperator();
        } else {
            // With no network at all, the location warning is shown and the network name stays
            // null.
            showLocationAccessWarning = true;
        }

        locationDisabled = showLocationAccessWarning;
        statusPresenter.setNetworkInfo(connectedNetworkName, wifiSafe, showLocationAccessWarning);
        statusPresenter.setSsidClickable(!wifiSafe);

        handler.postDelayed(refreshRunnable, 500);

        // Only on API levels above O, when a network is connected but no name was obtained: a
        // missing fine-location permission is asked for first, and only if it is already granted
        // are disabled location services prompted.
        if (!locationDisabled && connectedNetworkName == null && Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            if (!PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                showLocationPermissionDialog();
            } else if (!isLocationEnabled()) {
                showActivateLocationDialog();
            }
        }

        if (activateLocationDialogShown && isLocationEnabled()) {
            activateLocationDialogShown = false;
        }
    }

    /**
     * Order matters here. IpInfo is set up before the IP stream can fetch, and sessionSubject is
     * created before createIpAddressObservable reads it. The Rx streams deliver on the main
     * thread, so their handlers may touch the views.
     */
    private void subscribe() {
        initIpInfo();
        mBus.register(this);

        sessionSubject = PublishSubject.create();
        subscriptions = new CompositeDisposable();

        subscriptions.add(mWifiCheckStateObservable.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe((WifiCheckState state) -> onWifiCheckStateChanged(state)));
        subscriptions.add(mNetworkSecurityScanResultsObservable.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe((NetworkSecurityResults networkSecurityResult) -> onNetworkSecurityResultsChanged(networkSecurityResult)));
        // The IP stream's errors, which arrive after the retries run out, clear the shown address
        // instead of ending the screen.
        subscriptions.add(createIpAddressObservable().distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<String>) (String name) -> showLocationName(name), (Consumer<Throwable>) (Throwable throwable) -> onLocationError(throwable)));

        mVpnSessionManager.addInfoObserver(this);
        mVpnSessionManager.addStateListener(this);
    }

    private void onWifiCheckStateChanged(WifiCheckState state) throws Exception {
        wifiCheckState = state;
        updateVpnState();
    }

    private void onNetworkSecurityResultsChanged(NetworkSecurityResults networkSecurityResult) throws Exception {
        networkSecurityScanResult = networkSecurityResult;
        updateVpnState();
    }

    /**
     * Shows the fetched address string, which may be null, in the status controller.
     */
    private void showLocationName(String name) throws Exception {
        statusPresenter.setIpAddress(name);
    }

    private void onLocationError(Throwable throwable) throws Exception {
        statusPresenter.setIpAddress((String) null);
    }

    /**
     * Undoes subscribe in reverse. Completing sessionSubject ends the IP stream's session branch,
     * and subscriptions is nulled so a new set is built on the next onStart.
     */
    private void releaseSubscriptions() {
        sessionSubject.onComplete();
        mVpnSessionManager.removeInfoObserver(this);
        mVpnSessionManager.removeStateListener(this);

        mBus.unregister(this);

        subscriptions.dispose();
        subscriptions = null;
    }

    /**
     * Opens the purchase screen with the fixed "VPN_ACTIVITY" and "vpn_default" values and the
     * origin from the arguments, which may be null.
     */
    private void openPurchase() {
        Bundle extras = PurchaseActivity.buildExtras("VPN_ACTIVITY", getPurchaseOrigin(), "vpn_default");
        PurchaseActivity.start(getActivity(), extras);
    }

    /**
     * Returns the "dynamic_purchase_origin" argument, or null when there are no arguments or the
     * key is missing.
     */
    private String getPurchaseOrigin() {
        Bundle args = getArguments();
        String origin = null;
        if (args != null && args.containsKey("dynamic_purchase_origin")) {
            origin = args.getString("dynamic_purchase_origin", null);
        }
        return origin;
    }

    @Override
    protected String getScreenName() {
        return "vpn_activity";
    }

    @Override
    public void onStateChanged(VpnConnectionState state) {
        if (statusPresenter == null) {
            return;
        }

        // Every state is forwarded before the view update, so the IP stream can refetch on states
        // below 5.
        sessionSubject.onNext(state);

        switch (state.getState()) {
            case 0:
            case 3:
            case 4:
                if (locationDisabled) {
                    statusPresenter.setState(4);
                } else if (mVpnSessionManager.isConnected())
                    statusPresenter.setState(5);
                else {
                    statusPresenter.setState(0);
                }
                break;
            case 5:
                statusPresenter.setState(1);
                statusPresenter.setElapsed(0L);
                break;
            case 6:
                statusPresenter.setState(2);
                statusPresenter.setElapsed(state.getDuration());
                break;
            case 7:
                statusPresenter.setIpAddress((String) null);
                statusPresenter.setState(3);
                // The stored duration is extended by the time since the state's timestamp. For
                // example, a duration of 60000 with a timestamp taken 10000 ms ago gives 70000.
                statusPresenter.setElapsed(state.getDuration() + System.currentTimeMillis() - state.getTimestamp());
                break;
        }
    }

    /**
     * Elevation grows with the scroll offset across twice the base elevation. For a base of 4 px,
     * offsets at or below 0 give no shadow, offsets of 8 or more give the full 4 px, and offsets
     * in between scale 4 px by the fraction from AnimationUtils.getFraction.
     */
    private void updateActionBarAlpha(int verticalOffset) {
        float alpha = 0;
        final ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar == null) {
            return;
        }

        int threshold = actionBarElevation * 2;
        if (verticalOffset <= 0) {
            supportActionBar.setElevation(0f);
        } else {
            if (verticalOffset >= threshold) {
                supportActionBar.setElevation(actionBarElevation);
            } else {
                alpha = AnimationUtils.getFraction(0, threshold, verticalOffset);
                supportActionBar.setElevation(alpha * actionBarElevation);
            }
        }
    }

    @Override
    public void onStateChanged(VpnSession session) {
        boolean vpnLicenseAvialable = mLicenseCheckHelper.hasSecureVpn();
        Location location = session.getLocation(session.getSelectedLocationId());
        if (location != null && location.getLocationId() != 0 && vpnLicenseAvialable) {
            VpnLocationList.LocationModel locationModel = new VpnLocationList().toLocationModel(location);
            // Looks up the flag drawable by the icon name from the model; getIdentifier returns 0
            // for an unknown name, and that case falls back to the earth flag.
            int drawable = getResources().getIdentifier(locationModel.getIcon(), "drawable", getContext().getPackageName());
            if (drawable == 0) {
                drawable = R.drawable.img_flag_earth;
            }
            statusPresenter.setTitle(drawable, locationModel.getName());
        } else {
            statusPresenter.setTitle(R.drawable.img_flag_earth, getString(R.string.vpn_location_optimal));
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        if (requestCode == REQUEST_GRANT_LOCATION_PERMISSION_DIALOG) {
            mTracker.track(VpnLocationPermissionDialogEvent.createDismissed());
            dismissLocationPermissionDialog();
        } else if (requestCode == REQUEST_ACTIVATE_LOCATION_DIALOG) {
            mTracker.track(VpnLocationSettingDialogEvent.createDismissed());
            dismissActivateLocationDialog();
        }
    }

    @Override
    public void onDialogCancelled(int requestCode) {
        if (requestCode == REQUEST_GRANT_LOCATION_PERMISSION_DIALOG) {
            mTracker.track(VpnLocationPermissionDialogEvent.createDismissed());
            dismissLocationPermissionDialog();
        } else if (requestCode == REQUEST_ACTIVATE_LOCATION_DIALOG) {
            mTracker.track(VpnLocationSettingDialogEvent.createDismissed());
            dismissActivateLocationDialog();
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        if (requestCode == REQUEST_GRANT_LOCATION_PERMISSION_DIALOG) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION_CODE);
            mTracker.track(VpnLocationPermissionDialogEvent.createGrantTapped());
            dismissLocationPermissionDialog();
        } else if (requestCode == REQUEST_ACTIVATE_LOCATION_DIALOG) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
            mTracker.track(VpnLocationSettingDialogEvent.createSettingsTapped());
            dismissActivateLocationDialog();
        }
    }

    private void showLocationPermissionDialog() {
        // Three guards: the fragment must be resumed, no dialog with this tag may exist in the
        // fragment manager (for example one restored after rotation), and it must not have been
        // shown before by this instance.
        if (!isResumed() || isLocationPermissionDialogShown() || locationPermissionDialogShown) {
            return;
        }

        String tag = "location_permission_dialog_tag";
        DialogFactory.createBuilder(getContext(), getFragmentManager())
            .setTitle(R.string.vpn_request_location_permission_dialog_title)
            .setMessage(R.string.vpn_request_location_permission_dialog_message)
            .setPositiveButton(R.string.vpn_request_location_permission_dialog_positive_button_text)
            .setNegativeButton(R.string.vpn_request_location_permission_dialog_negative_button_text)
            .setTag(tag)
            .setTargetFragment(this, REQUEST_GRANT_LOCATION_PERMISSION_DIALOG)
            .show();
        mTracker.track(VpnLocationPermissionDialogEvent.createShown());
        locationPermissionDialogShown = true;
    }

    private boolean isLocationPermissionDialogShown() {
        return getFragmentManager().findFragmentByTag("location_permission_dialog_tag") instanceof DialogFragment;
    }

    private void dismissLocationPermissionDialog() {
        Fragment fragmentByTag = getFragmentManager().findFragmentByTag("location_permission_dialog_tag");
        if (fragmentByTag instanceof DialogFragment) {
            ((DialogFragment) fragmentByTag).dismiss();
        }
    }

    /**
     * From KitKat on, location is enabled when LOCATION_MODE is not OFF, and a missing setting
     * counts as disabled. On older releases it is enabled when the allowed-providers string is
     * non-empty.
     */
    private boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                return Settings.Secure.getInt(getContext().getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                return false;
            }
        } else {
            return !TextUtils.isEmpty(Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
        }
    }

    private void showActivateLocationDialog() {
        // Same guards as the permission dialog, except that its shown flag is reset by
        // updateVpnState once location is on.
        if (!isResumed() || isActivateLocationDialogShown() || activateLocationDialogShown) {
            return;
        }

        String tag = "activate_location_dialog_tag";
        DialogFactory.createBuilder(getContext(), getFragmentManager())
            .setTitle(R.string.vpn_request_activate_location_dialog_title)
            .setMessage(R.string.vpn_request_activate_location_dialog_message)
            .setPositiveButton(R.string.vpn_request_activate_location_dialog_positive_button_text)
            .setNegativeButton(R.string.vpn_request_activate_location_dialog_negative_button_text)
            .setTag(tag)
            .setTargetFragment(this, REQUEST_ACTIVATE_LOCATION_DIALOG)
            .show();
        mTracker.track(VpnLocationSettingDialogEvent.createShown());
        activateLocationDialogShown = true;
    }

    private boolean isActivateLocationDialogShown() {
        return getFragmentManager().findFragmentByTag("activate_location_dialog_tag") instanceof DialogFragment;
    }

    private void dismissActivateLocationDialog() {
        Fragment fragmentByTag = getFragmentManager().findFragmentByTag("activate_location_dialog_tag");
        if (fragmentByTag instanceof DialogFragment) {
            ((DialogFragment) fragmentByTag).dismiss();
        }
    }

    /**
     * Sets up IpInfo once per process: the TEST backend with basic logging on dev builds,
     * PRODUCTION with no logging otherwise. A failure is only logged, and later IP fetches then
     * end in onLocationError.
     */
    private void initIpInfo() {
        if (IpInfo.isInitialized()) {
            return;
        }

        try {
            if (BuildFlavor.isDev()) {
                IpInfo.setBackendEnvironment(BackendEnvironment.TEST);
                IpInfo.init(RestAdapter.LogLevel.BASIC);
            } else {
                IpInfo.setBackendEnvironment(BackendEnvironment.PRODUCTION);
                IpInfo.init(RestAdapter.LogLevel.NONE);
            }
        } catch (Exception e) {
            FeatureTags.vpn.error(e, "Failed to initialize IpInfo library");
        }
    }

    /**
     * Three triggers each cause one IP lookup: the current session at subscription time if it is
     * inactive, a bus ConnectionState reporting disconnected while the VPN session is inactive,
     * and any session state below 5 from sessionSubject. Lookups run on the IO scheduler, failures
     * go through RetryWithDelay(3, 3000), and results and errors are logged.
     */
    private Observable<String> createIpAddressObservable() {
        return Observable.merge(
            Observable.fromCallable(this::getCurrentSession)
                .filter(VpnMainFragment::isSessionInactive),
            BusEvents.observeBusEvents(mBus, ConnectionState.class)
                .filter((ConnectionState connectionState) -> isSessionDisconnected(connectionState))
                .filter(VpnMainFragment::isDisconnectedEvent),
            sessionSubject
                .filter(VpnMainFragment::isSessionPending))
            .subscribeOn(Schedulers.io())
            .map((Object o) -> getIpAddress(o))
            .retryWhen(new RetryWithDelay(3, 3000))
            .doOnEach((Notification ipResult) -> logIpAddress(ipResult))
            .doOnError((Throwable throwable) -> logIpError(throwable));
    }

    private VpnConnectionState getCurrentSession() throws Exception {
        return mVpnSessionManager.getConnectionInfo();
    }

    private static boolean isSessionInactive(VpnConnectionState sessionInfo) throws Exception {
        return !sessionInfo.isActive();
    }

    private boolean isSessionDisconnected(ConnectionState connectionState) throws Exception {
        return !mVpnSessionManager.getConnectionInfo().isActive();
    }

    private static boolean isDisconnectedEvent(ConnectionState connectionState) throws Exception {
        return !connectionState.isConnected();
    }

    private static boolean isSessionPending(VpnConnectionState sessionInfo) throws Exception {
        // True for every state code below 5, so codes 5, 6 and 7 never trigger an IP lookup.
        return sessionInfo.getState() < 5;
    }

    private String getIpAddress(Object o) throws Exception {
        return fetchIpAddress();
    }

    private static void logIpAddress(Notification ipResult) throws Exception {
        FeatureTags.vpn.debug("Current IP address: %s", String.valueOf(ipResult.getValue()));
    }

    private static void logIpError(Throwable throwable) throws Exception {
        FeatureTags.vpn.debug(throwable, "Cannot obtain IP address.");
    }

    /**
     * Blocking network call, so it is only used from the IO-scheduled stream. It takes the first
     * returned address; an empty list throws, which goes down the retry and error path.
     */
    private String fetchIpAddress() throws BackendException {
        List<AddressInfo> addressInfos = IpInfo.getInstance().getIpAddressInfoSync();
        return addressInfos.get(0).getIp();
    }
}
