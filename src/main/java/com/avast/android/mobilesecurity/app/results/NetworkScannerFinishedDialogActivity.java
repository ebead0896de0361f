/*
 * Shows the finished dialog after a Wi-Fi network scan, with the issue count, scan origin and
 * network name passed as intent extras. After super.onCreate has read the extras, a
 * NetworkScanState is derived from whether issues were found and whether VPN is enabled. That
 * state picks the dialog texts, colors and buttons, decides whether the feed is shown, and routes
 * the button clicks. A click either opens the results stack, starts VPN (directly or through the
 * VPN and purchase screens) or opens settings. Every path tracks a WifiScanPopupEvent with the red
 * flag and then closes the activity.
 */
package com.avast.android.mobilesecurity.app.results;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.WifiScanPopupEvent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsActivity;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.app.vpn.VpnMainActivity;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.vpn.VpnHelper;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class NetworkScannerFinishedDialogActivity extends AbstractFinishedDialogActivity {

    @Inject
    LicenseStatus mLicenseCheckHelper;
    @Named("vpn_enabled_flag")
    @Inject
    boolean mIsVpnEnabled;
    @Inject
    Lazy<VpnHelper> mVpnHelper;
    @Inject
    Lazy<ActivityRouter> mActivityRouter;
    @Inject
    Tracker mTracker;

    private int issuesFound;
    private int scanOrigin;
    private String ssid;

    private NetworkScanState scanState;

    public static void start(Context context, int issuesFound, int scanOrigin, String ssid) {
        Intent intent = new Intent(context, NetworkScannerFinishedDialogActivity.class);
        intent.putExtra(Extras.ISSUES_FOUND, issuesFound);
        intent.putExtra(Extras.SCAN_ORIGIN, scanOrigin);
        intent.putExtra(Extras.SSID, ssid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which calls readExtras; before that, issuesFound is still 0.
        scanState = NetworkScanState.getState(hasIssues(), mIsVpnEnabled);
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    @Override
    public boolean hasValidExtras() {
        Intent intent = getIntent();
        if (intent == null || getIntent().getExtras() == null) {
            return false;
        }

        Bundle extras = getIntent().getExtras();
        // All three extras must be present with exact types; a null ssid fails the String check
        // because Bundle.get returns null for it.
        return extras.containsKey(Extras.ISSUES_FOUND)
                && extras.get(Extras.ISSUES_FOUND) instanceof Integer
                && extras.containsKey(Extras.SCAN_ORIGIN)
                && extras.get(Extras.SCAN_ORIGIN) instanceof Integer
                && extras.containsKey(Extras.SSID)
                && extras.get(Extras.SSID) instanceof String;
    }

    @Override
    public void readExtras() {
        issuesFound = getIntent().getExtras().getInt(Extras.ISSUES_FOUND);
        scanOrigin = getIntent().getExtras().getInt(Extras.SCAN_ORIGIN);
        ssid = getIntent().getExtras().getString(Extras.SSID);
    }

    @Override
    public boolean onSignedIn() {
        // The feed is requested only outside the red states.
        return !scanState.isRedState();
    }

    @Override
    public com.avast.android.ui.dialogs.OutAppDialog.Builder setupDialog(
            com.avast.android.ui.dialogs.OutAppDialog.Builder builder) {
        builder.setTitle(R.string.popup_wifiscan_title);

        // The settings button is hidden only when scanOrigin is 3.
        builder.setSettingsButtonVisible(scanOrigin != 3);

        builder.setCancelable(true);
        builder.setHeaderText(R.string.app_name);

        // Red states get the issue message and a red primary button, and only
        // RED_STATE_VPN_ENABLED adds a secondary connect button. With VPN enabled, the green state
        // puts connect on the primary button and moves the results label to the secondary one.
        switch (scanState) {
            case RED_STATE_VPN_ENABLED:
                applyRedStateDialog(builder);
                builder.setSecondaryButtonText(R.string.vpn_action_connect);
                builder.setSecondaryButtonTextColor(R.color.ui_dark);
                builder.setSecondaryButtonBackground(R.drawable.ui_bg_button_color_white);
                break;
            case RED_STATE_VPN_DISABLED:
                applyRedStateDialog(builder);
                break;
            case GREEN_STATE_VPN_ENABLED:
                applyGreenStateDialog(builder);
                builder.setPrimaryButtonText(R.string.vpn_action_connect);
                builder.setSecondaryButtonText(R.string.popup_wifiscan__noissues_label);
                builder.setSecondaryButtonTextColor(R.color.ui_dark);
                builder.setSecondaryButtonBackground(R.drawable.ui_bg_button_color_white);
                break;
            case GREEN_STATE_VPN_DISABLED:
                applyGreenStateDialog(builder);
                builder.setPrimaryButtonText(R.string.popup_wifiscan__noissues_label);
                break;
        }

        return builder;
    }

    private void applyRedStateDialog(com.avast.android.ui.dialogs.OutAppDialog.Builder builder) {
        // ssid fills the format argument of whichever message is chosen.
        builder.setMessageText(mIsVpnEnabled ? getString(R.string.popup_wifiscan_with_issues_description, ssid)
                : getString(R.string.popup_wifiscan_with_issues_description_without_vpn, ssid));
        builder.setPrimaryButtonText(R.string.popup_wifiscan_with_issues_label);
        builder.setPrimaryButtonTextColor(R.color.ui_white);
        builder.setPrimaryButtonBackground(R.drawable.ui_bg_button_red);
        builder.setHeaderColors(new int[]{R.color.ui_red});
    }

    private void applyGreenStateDialog(com.avast.android.ui.dialogs.OutAppDialog.Builder builder) {
        builder.setMessageText(mIsVpnEnabled ? getString(R.string.popup_wifiscan_no_issues_description, ssid)
                : getString(R.string.popup_wifiscan_no_issues_description_without_vpn, ssid));
        builder.setPrimaryButtonTextColor(R.color.ui_white);
        builder.setPrimaryButtonBackground(R.drawable.bg_button_neutral);
        builder.setHeaderColors(new int[]{R.color.main_accent});
    }

    @Override
    public void onDialogShown(boolean reopenDetectedFromDialogStateChange) {
        mTracker.track(new WifiScanPopupEvent(scanState.isRedState(), "popup_show"));
    }

    @Override
    public void onPositiveButtonClicked(int i) {
        // Only GREEN_STATE_VPN_ENABLED labels the primary button with connect, so only that state
        // connects here; every other state opens the results.
        if (scanState != NetworkScanState.GREEN_STATE_VPN_ENABLED) {
            openResultsScreen();
        } else {
            connectVpn();
        }
    }

    @Override
    public void onNegativeButtonClicked(int i) {
        // The secondary button reads connect in the red VPN state and carries the results label in
        // the green VPN state, so this branch mirrors onPrimaryButtonClicked.
        if (scanState.isRedState()) {
            connectVpn();
        } else {
            openResultsScreen();
        }
    }

    private void openResultsScreen() {
        // Activities start before dismissDialog finishes this one; the tracked event name depends
        // on whether issues were shown.
        startActivities(buildResultStack().getIntents());

        mTracker.track(new WifiScanPopupEvent(
                scanState.isRedState(),
                scanState.isRedState() ? "show_issues_tapped" : "view_results_tapped"
        ));

        dismissDialog();
    }

    private void connectVpn() {
        // Without a secure VPN, the VPN screen starts with the purchase screen on top of it, so
        // leaving the purchase screen returns to the VPN screen. The origin strings differ between
        // red and green states.
        if (!mLicenseCheckHelper.hasSecureVpn()) {
            // start vpn activity
            List<Intent> intentList = new ArrayList<>();
            intentList.add(VpnMainActivity.createIntent(this, VpnMainActivity.createArguments(false,
                scanState.isRedState()
                    ? ":VPN_FROM_WIFI_ISSUES_DIALOG"
                    : ":VPN_FROM_WIFI_SCAN_COMPLETE_DIALOG")));

            intentList.add(PurchaseActivity.createIntent(this,
                scanState.isRedState()
                        ? "VPN_FROM_WIFI_ISSUES_DIALOG"
                        : "VPN_FROM_WIFI_SCAN_COMPLETE_DIALOG",
                null, "vpn_default"));
            startActivities(intentList.toArray(new Intent[intentList.size()]));
        } else {
            // connect vpn
            mVpnHelper.get().connect(mLicenseCheckHelper);
        }
        // Tracked the same way on both branches, before the activity closes.
        mTracker.track(new WifiScanPopupEvent(
                scanState.isRedState(),
                "connect_vpn_tapped"));
        dismissDialog();
    }

    @Override
    public void onSettingsClicked(int buttonId) {
        // Settings open before the dialog closes, and the tap is tracked like the other choices.
        mActivityRouter.get().open(this, 68, null);

        mTracker.track(new WifiScanPopupEvent(
                scanState.isRedState(),
                "popup_settings_tapped"));
        dismissDialog();
    }

    @Override
    public void onDialogCancelled(int i) {
        mTracker.track(new WifiScanPopupEvent(
                scanState.isRedState(),
                "popup_dismissed"));
        dismissDialog();
    }

    private TaskStackBuilder buildResultStack() {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);

        // add MainActivityV2 first, so it is base activity of the stack
        if (!DeviceUtils.isLargeTablet(this)) {
            taskStackBuilder.addNextIntent(MainActivityV2.createIntent(this));
        }

        // add next activity
        if (scanState.isRedState()) {
            taskStackBuilder.addNextIntent(NetworkSecurityResultsActivity.createIntent(this, 3, true,
                true));
        } else {
            taskStackBuilder.addNextIntent(FeedActivity.createIntent(this, 14));
        }

        return taskStackBuilder;
    }

    private boolean hasIssues() {
        // Any positive count means issues; 0 or a negative value does not.
        return issuesFound > 0;
    }

    public boolean hasToolbar() {
        return false;
    }

    /**
     * Keys shared by start, hasValidExtras and readExtras.
     */
    private static class Extras {
        private static final String ISSUES_FOUND = "extra_issues_found";
        private static final String SCAN_ORIGIN = "extra_scan_origin";
        private static final String SSID = "extra_ssid";
    }

}
