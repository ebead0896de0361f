/*
 * Shows a dialog of actions when a Wi-Fi connection is reported, and closes itself once the dialog
 * is dismissed, an action is picked, the connected SSID no longer matches, or a NewWifiDialogUnnecessaryEvent
 * arrives. onCreate builds the action rows and an optional footer from the intent extras and
 * settings. A red-state extra puts the footer straight into warning state. Otherwise, with auto
 * scan on, the activity binds NetworkSecurityService, which starts a scan and reports back through
 * the NetworkSecurityListener callbacks. When a scan ends or results change, one value is read
 * from the scan-results stream and the footer switches to warning or safe state, each with its own
 * click target. Bus registration in onCreate is paired with unregistering and unbinding in
 * onDestroy.
 */
package com.avast.android.mobilesecurity.app.networksecurity.newwifi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.NewWifiDialogUnnecessaryEvent;
import com.obvivik.tablet.billing.NetworkChangeEvent;
import com.obvivik.tablet.billing.NewNetworkSource;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.SettingsClickListener;
import com.obvivik.tablet.billing.DialogListener;
import com.obvivik.tablet.billing.DismissListener;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsActivity;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.app.vpn.VpnMainActivity;
import com.avast.android.mobilesecurity.base.BaseActivity;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityListener;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityProgress;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityService;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityObservables;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.view.AnimatedGradientDrawable;
import com.avast.android.mobilesecurity.vpn.VpnHelper;
import com.avast.android.ui.dialogs.OutAppActionsDialog;

import dagger.Lazy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Activity that displays a dialog after the device connects to a new Wi-Fi network.
 * The dialog offers VPN, speed test and (without auto scan) security check actions.
 * <p>
 * If auto scan is enabled, the dialog binds to the network security service and shows
 * the scan state in its footer. A red state passed in the extras shows the warning
 * footer right away.
 */
public class NewWifiDialogActivity extends BaseActivity implements
        SettingsClickListener,
        DialogListener,
        DismissListener,
        NetworkSecurityListener {

    /**
     * Action codes given to the dialog rows and handed back as actionCode in onActionClicked; they
     * must stay distinct so the switch can tell the rows apart.
     */
    private static final int DIALOG_ACTION_VPN = 1101;

    private static final int DIALOG_ACTION_SECURITY = 1102;

    private static final int DIALOG_ACTION_SPEED = 1103;

    /**
     * Fragment tag used to find the shown dialog again in onStart, onSignedIn and showSafeState.
     */
    private static final String DIALOG_MAN = "new_wifi_warning_dialog";

    /**
     * Extras key; when true the footer starts in warning state and the scan service is never
     * bound.
     */
    private static final String EXTRA_RED_STATE = "red_state";

    /**
     * Lazy, so the tracker is obtained only on the first track call.
     */
    @Inject
    Lazy<Tracker> mTrackerLazy;

    @Inject
    ActivityRouter mActivityRouter;

    /**
     * Decides whether the VPN row is added and which warning description the footer uses; being a
     * boxed Boolean it is unboxed in onCreate's if.
     */
    @Inject
    @Named("vpn_enabled_flag")
    Boolean mIsVpnEnabled;

    @Inject
    EventBus mBus;

    @Inject
    Lazy<VpnHelper> mVpnHelper;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    NetworkSecurityObservables mNetworkSecurityObservables;

    @Inject
    AppSettings mSettings;

    /**
     * Read once in onCreate and checked again by bind and unbind, so both always see the same
     * value; it stays false when the extras are null, which makes the unbind in onDestroy a no-op.
     */
    private boolean autoScanEnabled;

    /**
     * Background drawable of the footer; its state is switched by showWarningState and
     * showSafeState.
     */
    private AnimatedGradientDrawable footerTheme;

    private OutAppActionsDialogFooterView footerView;

    /**
     * SSID taken from the extras with surrounding quotes removed; shown in texts and compared in
     * onWifiConnectionChanged.
     */
    private String ssid;

    /**
     * Latest scan progress, or null before the first progress report and after a scan finishes.
     */
    private NetworkSecurityProgress scanProgress;

    /**
     * Created with the activity so onDestroy can always call unbind; the connection's bound flag
     * keeps that call harmless when nothing was bound.
     */
    private NetworkSecurityServiceConnection serviceConnection = new NetworkSecurityServiceConnection();

    /**
     * A context that is not an Activity (a service or receiver, for example) needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity. With null extras the intent carries none, and
     * onCreate then just finishes.
     */
    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, NewWifiDialogActivity.class);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (extras != null) {
            intent.putExtras(extras);
        }

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the early return so the unregister in onDestroy always has a matching
        // register.
        mBus.register(this);

        Bundle extras = getIntent().getExtras();

        // Without extras there is no SSID to show, so the activity closes at once without showing
        // the dialog.
        if (extras == null) {
            onSignedIn();
            return;
        }

        ssid = extras.getString("ssid", null);

        // Only a value quoted at both ends is stripped, e.g. "HomeNet" in quotes becomes HomeNet;
        // a value with one quote or none is kept as is.
        if (ssid != null && ssid.endsWith("\"") && ssid.startsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }

        autoScanEnabled = mSettings.getNetworkSecuritySettings().isAutoScanEnabled();

        final String title = getString(R.string.network_security_new_wifi_dialog_title);
        final String message = getString(R.string.network_security_new_wifi_dialog_message, ssid);

        // Rows appear in this order: VPN (only when the flag is set), speed test, then security
        // check (only without auto scan, since the footer then shows the scan).
        List<OutAppActionsDialog.OutAppActionsDialogAction> actions = new ArrayList<>();

        if (mIsVpnEnabled) {
            actions.add(new OutAppActionsDialog.OutAppActionsDialogAction(
                    getString(R.string.network_security_new_wifi_action_vpn),
                    getString(R.string.network_security_new_wifi_action_vpn_connection_subtitle),
                    R.drawable.ic_vpn_dark_24dp,
                    DIALOG_ACTION_VPN));
        }

        actions.add(new OutAppActionsDialog.OutAppActionsDialogAction(
                getString(R.string.network_security_new_wifi_action_speed),
                null,
                R.drawable.ic_wifi_speed_dark_24_px,
                DIALOG_ACTION_SPEED));

        if (!autoScanEnabled) {
            actions.add(new OutAppActionsDialog.OutAppActionsDialogAction(
                    getString(R.string.network_security_new_wifi_action_security),
                    null,
                    R.drawable.ic_wifi_check_dark_24_dp,
                    DIALOG_ACTION_SECURITY));
        }

        OutAppActionsDialog.OutAppActionsDialogAction[] dialogActions =
                new OutAppActionsDialog.OutAppActionsDialogAction[actions.size()];
        actions.toArray(dialogActions);

        // The footer is always built, but it is attached to the dialog only in the red-state or
        // auto-scan branch below.
        footerTheme = new AnimatedGradientDrawable(getTheme(), 4);

        footerView = new OutAppActionsDialogFooterView(this);
        footerView.setRootBackground(footerTheme);

        final OutAppActionsDialog.Builder dialogBuilder = OutAppActionsDialog.createBuilder(this, getSupportFragmentManager())
                .setCancelable(true)
                .setCancelableOnTouchOutside(true)
                .setIcon(R.drawable.img_drawer_logo)
                .setTitle(title)
                .setMessage(message)
                .setActions(dialogActions)
                .setTag(DIALOG_MAN);

        // Red state takes precedence: in that branch no service is bound even with auto scan on,
        // so no scan callbacks arrive.
        final boolean stateIsRed = extras.getBoolean(EXTRA_RED_STATE, false);

        if (stateIsRed) {
            showWarningState();
            footerTheme = new AnimatedGradientDrawable(getTheme(), 1);
            footerView.setRootBackground(footerTheme);
            dialogBuilder.setFooterView(footerView);
        } else if (autoScanEnabled) {
            // Binding happens before show, so scan callbacks may arrive at any time after
            // onCreate; the footer already exists because it was created above.
            bindScanService();
            showScanningState();
            dialogBuilder.setFooterView(footerView);
        }

        dialogBuilder.show();

        // Tracked only on this path; the early finish for missing extras records nothing.
        mTrackerLazy.get().track(new NewNetworkSource("shown"));
    }

    /**
     * Runs on every start, including after recreation, so the speed row is disabled again while
     * auto scan is on until showSafeState re-enables it.
     */
    @Override
    protected void onStart() {
        super.onStart();

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DIALOG_MAN);

        if (fragment instanceof OutAppActionsDialog) {
            OutAppActionsDialog dialog = ((OutAppActionsDialog) fragment);
            if (autoScanEnabled) {
                dialog.setActionEnabled(DIALOG_ACTION_SPEED, false);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops bus events from reaching a destroyed activity, and unbinding also
        // removes this activity as a scan listener.
        mBus.unregister(this);
        unbindScanService();
        super.onDestroy();
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    @Override
    public void onSettingsClicked(int requestCode) {
        // Every dialog callback ends with onSignedIn, which dismisses the dialog and finishes the
        // activity.
        mActivityRouter.open(this, 70);
        mTrackerLazy.get().track(new NewNetworkSource("tapped_settings"));
        onSignedIn();
    }

    @Override
    public void onActionClicked(int requestCode, int actionCode) {
        // An unknown action code matches no case but still reaches onSignedIn, so the activity
        // closes anyway.
        switch (actionCode) {
            case DIALOG_ACTION_VPN:
                connectVpnOrUpgrade();
                break;
            case DIALOG_ACTION_SECURITY:
                mActivityRouter.open(this, 4);
                mTrackerLazy.get().track(new NewNetworkSource("tapped_check_security"));
                break;
            case DIALOG_ACTION_SPEED:
                mActivityRouter.open(this, 32);
                mTrackerLazy.get().track(new NewNetworkSource("tapped_test_speed"));
                break;
        }

        onSignedIn();
    }

    @Override
    public void onDismissed(int requestCode) {
        mTrackerLazy.get().track(new NewNetworkSource("dismissed"));
        onSignedIn();
    }

    @Override
    public void onDialogCancelled(int requestCode) {
        onDismissed(requestCode);
    }

    /**
     * Called for each NetworkChangeEvent while registered; the dialog closes when Wi-Fi info is
     * missing, has no SSID, or its SSID differs from the stored one.
     */
    @Subscribe
    public void onWifiConnectionChanged(NetworkChangeEvent event) {
        WifiInfo info = getCurrentWifiInfo();

        if (info == null || info.getSSID() == null
                || (!info.getSSID().equals(ssid) && !info.getSSID().equals("\"" + ssid + "\""))) {
            onSignedIn();
        }
    }

    /**
     * Any NewWifiDialogUnnecessaryEvent posted on the bus closes the dialog unconditionally.
     */
    @Subscribe
    public void onDialogUnnecessary(NewWifiDialogUnnecessaryEvent marker) {
        onSignedIn();
    }

    /**
     * dismissAllowingStateLoss is used because this can run from bus events after the activity
     * state was saved; the instanceof test also covers a null fragment when no dialog was ever
     * shown.
     */
    private void onSignedIn() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DIALOG_MAN);

        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }

        finish();
    }

    /**
     * A VPN license connects right away. Otherwise the VPN screen and the purchase screen start
     * together, with the purchase screen on top and the VPN screen beneath it on back.
     */
    private void connectVpnOrUpgrade() {
        if (mLicenseCheckHelper.hasSecureVpn()) {
            // connect VPN
            mVpnHelper.get().connect(mLicenseCheckHelper);
            mTrackerLazy.get().track(new NewNetworkSource("tapped_connect_vpn"));
        } else {
            List<Intent> activities = new ArrayList<>();
            activities.add(VpnMainActivity.createIntent(this, VpnMainActivity.createArguments(false, ":NEW_NETWORK_DIALOG")));
            activities.add(PurchaseActivity.createIntent(this, "NEW_NETWORK_DIALOG", null, "vpn_default"));

            // upgrade
            startActivities(activities.toArray(new Intent[activities.size()]));
            mTrackerLazy.get().track(new NewNetworkSource("tapped_upgrade"));
        }
    }

    /**
     * Uses the application context to get the WifiManager; the result feeds only the SSID check in
     * onWifiConnectionChanged.
     */
    private WifiInfo getCurrentWifiInfo() {
        //noinspection ResourceType
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }

    /**
     * Both bind and unbind check autoScanEnabled, so they act only when the scan footer was set
     * up.
     */
    private void bindScanService() {
        if (autoScanEnabled) {
            serviceConnection.bindToService();
        }
    }

    private void unbindScanService() {
        if (autoScanEnabled) {
            serviceConnection.unbindFromService();
        }
    }

    @Override
    public void onScanStarted() {
        // A new scan discards the previous progress; the footer keeps showing the old values until
        // the next onScanProgress.
        scanProgress = null;
    }

    @Override
    public void onScanProgress(NetworkSecurityProgress progress) {
        scanProgress = progress;
        updateScanProgress();
    }

    @Override
    public void onScanFinished(boolean result) {
        // Finishing a scan and a change in results both drop the progress and read one results
        // snapshot to choose the warning or safe footer.
        clearScanResult();
    }

    @Override
    public void onResultsChanged(int resultCount) {
        clearScanResult();
    }

    /**
     * Ignored; the footer takes its values from NetworkSecurityProgress in onScanProgress instead.
     */
    @Override
    public void onProgress(int progress, int max) {
        // not necessary here
    }


    /**
     * Tracks whether bindService succeeded and holds the binder while the service is connected.
     */
    private class NetworkSecurityServiceConnection implements ServiceConnection {
        private boolean bound;
        private NetworkSecurityService.NetworkSecurityBinder serviceBinder;

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // With a null binder there is nothing to register with, so no scan is started.
            if (iBinder == null) {
                return;
            }

            FeatureTags.networkSecurity.debug("NetworkSecurityServiceConnection connected, binder %s", Integer.toHexString(iBinder.hashCode()));
            serviceBinder = (NetworkSecurityService.NetworkSecurityBinder) iBinder;
            // The listener is added before startScan so that the scan's first callbacks already
            // reach the activity.
            serviceBinder.addListener(NewWifiDialogActivity.this, true);
            serviceBinder.startScan(4);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // After an unexpected disconnect the binder and progress are dropped and the
            // connection binds again, overwriting the bound flag with the new result.
            FeatureTags.networkSecurity.debug("NetworkSecurityServiceConnection disconnected");
            serviceBinder = null;
            scanProgress = null;

            bindToService();
        }

        private void bindToService() {
            Intent service = new Intent(NewWifiDialogActivity.this, NetworkSecurityService.class);
            // bound holds bindService's result; false means unbindFromService will skip the
            // unbind.
            bound = bindService(service, this, BIND_AUTO_CREATE);
            FeatureTags.networkSecurity.debug("NetworkSecurityServiceConnection bound: %s", bound);
        }

        private void unbindFromService() {
            // Android throws IllegalArgumentException when unbinding a connection that is not
            // bound, which this flag avoids.
            if (bound) {

                // The binder is null if the service never connected or was disconnected; in that
                // case there is no listener to remove.
                if (serviceBinder != null) {

                    serviceBinder.removeListener(NewWifiDialogActivity.this, true);
                    serviceBinder = null;
                }

                unbindService(this);
                bound = false;
            }
        }
    }

    // -----------------------------------------------
    // ----------------- AUTO SCAN -------------------
    // -----------------------------------------------

    private void clearScanResult() {
        scanProgress = null;
        requestScanState();
    }

    private void updateScanProgress() {
        // No footer update until the first progress report; both values are cast to int before
        // reaching the progress bar.
        if (scanProgress != null) {
            footerView.setProgress(scanProgress.getProgress(), scanProgress.getMax());
        }
    }

    private void requestScanState() {
        observeScanState();
    }

    @SuppressLint("CheckResult")
    @SuppressFBWarnings(justification = "Returned Disposable is auto-disposed because we take just 1 item from the stream.", value = "RV_RETURN_VALUE_IGNORED")
    private void observeScanState() {
        // take(1) completes after the first emission, which ends the subscription on its own;
        // observing on the main thread lets the handler touch the views.
        mNetworkSecurityObservables.getScanResults()
                .take(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((results) -> onScanStateChanged(results));
    }

    /**
     * Any issue in the snapshot selects the warning footer; otherwise the safe footer.
     */
    private void onScanStateChanged(NetworkSecurityResults results) throws Exception {
        if (results.hasIssues()) {
            showWarningState();
        } else {
            showSafeState();
        }
    }

    /**
     * Scanning look: progress bar shown, dark icon; a click opens router target 4 through the
     * application context, the same target as the security-check row.
     */
    private void showScanningState() {
        footerView
                .setProgressVisible(true)
                .setDescription(getString(R.string.network_security_new_wifi_auto_scan_scanning_description, ssid))
                .setButtonText(getString(R.string.network_security_new_wifi_auto_scan_scanning_button))
                .setIcon(R.drawable.ic_wifi_check_dark_24_dp)
                .setIconColor(ContextCompat.getColor(this, R.color.ui_dark));

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivityRouter.open(getApplicationContext(), 4);
            }
        });
    }

    /**
     * Switches the footer drawable to state 1, white texts and the alert icon; the description
     * varies with the VPN flag, and a click opens the results back stack.
     */
    private void showWarningState() {
        footerTheme.setState(1, true);

        footerView
                .setProgressVisible(false)
                .setDescription(mIsVpnEnabled ? getString(R.string.network_security_new_wifi_auto_scan_warning_state_description, ssid)
                        : getString(R.string.network_security_new_wifi_auto_scan_warning_state_description_vpn_disabled, ssid))
                .setDescriptionColor(ContextCompat.getColor(this, R.color.ui_white_70))
                .setButtonText(getString(R.string.network_security_new_wifi_auto_scan_warning_state_button))
                .setButtonTextColor(ContextCompat.getColor(this, R.color.ui_white))
                .setIcon(R.drawable.ui_ic_wifi_alert)
                .setIconColor(ContextCompat.getColor(this, R.color.ui_white));

        setFooterAction(true);
    }

    private void showSafeState() {
        // Re-enables the speed row that onStart disabled during auto scan; the null check covers a
        // dialog that is already gone.
        OutAppActionsDialog newWifiDialog = (OutAppActionsDialog) getSupportFragmentManager().findFragmentByTag(DIALOG_MAN);
        if (newWifiDialog != null) {
            newWifiDialog.setActionEnabled(DIALOG_ACTION_SPEED, true);
        }

        footerTheme.setState(2, true);

        footerView
                .setProgressVisible(false)
                .setDescription(getString(R.string.network_security_new_wifi_auto_scan_safe_state_description, ssid))
                .setDescriptionColor(ContextCompat.getColor(this, R.color.ui_white_70))
                .setButtonText(getString(R.string.network_security_new_wifi_auto_scan_safe_state_button))
                .setButtonTextColor(ContextCompat.getColor(this, R.color.ui_white))
                .setIcon(R.drawable.ic_wifi)
                .setIconColor(ContextCompat.getColor(this, R.color.ui_white));

        setFooterAction(false);
    }

    /**
     * Each call replaces the previous click listener, so the footer click always matches the last
     * state shown.
     */
    private void setFooterAction(final boolean isRedState) {
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskStackBuilder stackBuilder = buildBackStack(isRedState);
                startActivities(stackBuilder.getIntents());
            }
        });
    }

    /**
     * startActivities puts the last intent on top. On phones the main screen sits beneath, so back
     * from the results or feed screen leads to the main screen; large tablets get only the one
     * target screen.
     */
    private TaskStackBuilder buildBackStack(boolean isRedState) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        // Add parent activity only for mobile versions
        if (!DeviceUtils.isLargeTablet(this)) {
            stackBuilder.addNextIntent(MainActivityV2.createIntent(this));
        }

        // red state opens the scan results, otherwise the feed
        if (isRedState) {
            stackBuilder.addNextIntent(NetworkSecurityResultsActivity.createIntent(this, 3, true, true));
        } else {
            stackBuilder.addNextIntent(FeedActivity.createIntent(this, 14));
        }

        return stackBuilder;
    }

    // -----------------------------------------------
    // ------------ BASE ACTIVITY -------------------
    // -----------------------------------------------

    @Override
    protected void showAdConsentIfNeeded() {
        // not needed here
    }

    @Override
    public boolean isBurgerTrackingEnabled() {
        return false;
    }

    @Override
    protected String getScreenName() {
        return "new_wifi_warning";
    }
}
