/*
 * Builds an upgrade prompt from a custom layout, filling in the title, icon, subtitle and body,
 * and labels the confirm button by whether the current license is premium. Both buttons log an
 * analytics event under "upgrade_popup" and then dismiss the dialog. Confirming while online calls
 * the UpgradeListener; confirming while offline shows a toast instead. A shared flag tells the
 * dismiss listener whether to finish the hosting activity.
 */
package com.ixvozo.billing.integration;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.billing.R;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.network.BrowserUtils;

public class UpgradeDialog {

    public static Dialog createUpgradeDialog(final Context context, String title, String subtitle, String text, int icon_resource_id, final boolean finishActivityOnDismiss, final UpgradeListener upgradeListener) {

        // A one-element array lets the anonymous listeners below change this flag. onDismiss
        // finishes the activity only while the flag is true, and only an upgrade click made while
        // online sets it to false.
        final boolean[] showPayDialog = new boolean[1];
        showPayDialog[0] = true;

        android.support.v7.a.e.a mDialogBuilder = new android.support.v7.a.e.a(context);

        final LayoutInflater mInflater = LayoutInflater.from(context);
        View mDialog = mInflater.inflate(R.layout.app_locker_expire_dialog, null);
        mDialogBuilder.b(mDialog);
        //titlebar
        mDialogBuilder.a(title);
        mDialogBuilder.c(icon_resource_id);
        //content filed
        ((TextView) mDialog.findViewById(R.id.subTitle)).setText(subtitle);
        ((TextView) mDialog.findViewById(R.id.body)).setText(text);
        //cancel button
        Button buttonCancel = (Button) mDialog.findViewById(R.id.buttonNo);
        buttonCancel.setText(context.getString(R.string.app_locker_expired_button_no));
        //UPGRADE or subscribe button
        String dialogButtonText = context.getString(R.string.main_menu_subscribe);

        //is premium
        if (LicenseManager.getCurrentLicense().isPremium()) {
            // Non-premium licenses keep the subscribe label set above.
            dialogButtonText = context.getString(R.string.privacy_upgrade);
        }


        Button buttonOk = (Button) mDialog.findViewById(R.id.buttonUpgrade);
        buttonOk.setText(dialogButtonText);

        Dialog alertDialog;

        mDialogBuilder.a(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                // context is cast to Activity here, so when finishActivityOnDismiss is true the
                // caller must pass an Activity, or this throws ClassCastException.
                if (finishActivityOnDismiss && showPayDialog[0]) {
                    ((Activity) context).finish();
                }
            }
        });


        // The click listeners below close over this Dialog to dismiss it, so they are attached
        // only after it has been obtained. The dismiss listener was registered before this point.
        alertDialog = mDialogBuilder.b();

        final Dialog finalAlertDialog = alertDialog;
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AnalyticsHelper.trackEvent(context, "upgrade_popup", "ok", null, 0);
                finalAlertDialog.dismiss();

                // When offline, the flag stays true, a toast is shown and the upgrade listener is
                // not called.
                if (!BrowserUtils.isOnline(context)) {
                    showPayDialog[0] = true;
                    Toast.makeText(context.getApplicationContext(), R.string.ias_alert_dialog_message,
                            Toast.LENGTH_LONG).show();
                } else {
                    showPayDialog[0] = false;

                    // upgradeListener may be null, in which case the callback is skipped.
                    if (upgradeListener != null) {
                        upgradeListener.onUpgradeRequested();
                    }
                }
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Cancel leaves the flag true, so if finishActivityOnDismiss is set the activity
                // is finished when the dialog is dismissed.
                AnalyticsHelper.trackEvent(context, "upgrade_popup", "cancel", null, 0);
                finalAlertDialog.dismiss();
            }
        });


        return alertDialog;
    }
}
