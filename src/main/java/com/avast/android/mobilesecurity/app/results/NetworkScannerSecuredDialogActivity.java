/*
 * Shows a popup built only from constant resources and needing no intent extras. Its showing and
 * its dismissal via the negative button are each reported to the injected tracker as a
 * WifiScanVpnDisabledPopupEvent.
 */
package com.avast.android.mobilesecurity.app.results;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.WifiScanVpnDisabledPopupEvent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;

import javax.inject.Inject;

/**
 * A helper activity for showing a popup window when the scanned network is secured.
 */
public class NetworkScannerSecuredDialogActivity extends AbstractFinishedDialogActivity {

    /**
     * Set by the injectDependencies call below. It is used by onDialogShown and onNegativeClick,
     * so it must be filled before the dialog is shown.
     */
    @Inject
    Tracker mTracker;

    public static void start(Context context) {
        Intent intent = new Intent(context, NetworkScannerSecuredDialogActivity.class);
        // A context that is not an Activity has no task to start into, and Android refuses such a
        // start without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // Runs after super so the base class's fields are injected first, then this class's own
        // tracker.
        MobileSecurityApplication.getComponent(this).inject(this);
    }

    @Override
    public com.avast.android.ui.dialogs.OutAppDialog.Builder setupDialog(com.avast.android.ui.dialogs.OutAppDialog.Builder dialogBuilder) {
        dialogBuilder.setHeaderText(R.string.app_name);
        dialogBuilder.setTitle(R.string.popup_widget_network_scan_secured_title);
        dialogBuilder.setSettingsButtonVisible(false);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setMessage(R.string.popup_widget_network_scan_secured_body);
        // The three colour resources go in together, here the green set. The other popups in this
        // package pass orange, red or neutral sets in the same position.
        dialogBuilder.setHeaderGradient(R.color.ui_bg_progress_green_theme_start, R.color.ui_bg_progress_green_theme_center, R.color.ui_bg_progress_green_theme_end);

        return dialogBuilder;
    }

    @Override
    public void onDialogShown(boolean isRestored) {
        mTracker.track(new WifiScanVpnDisabledPopupEvent("popup_show"));
    }

    @Override
    public boolean onSignedIn() {
        // Always true, with no state consulted.
        return true;
    }

    @Override
    public void onDialogCancelled(int requestCode) {
        mTracker.track(new WifiScanVpnDisabledPopupEvent("popup_dismissed"));
        // Tracks first, then dismisses.
        dismissDialog();
    }

    @Override
    public boolean hasValidExtras() {
        // No conditions
        return true;
    }

    /**
     * Left empty because no extras are read; hasValidExtras accepts any intent.
     */
    @Override
    public void readExtras() {
    }
}
