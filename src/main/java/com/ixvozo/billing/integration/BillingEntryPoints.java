/*
 * Opens the billing flow behind a fixed series of gates. Each path first stamps a start time into
 * long preferences. It then shows a not-supported dialog when OEM billing is inactive, or a short
 * connectivity toast when no network is available; otherwise it shows a waiting dialog and hands
 * that dialog to the configuration request. The public variants differ in how they pick
 * full-screen mode (from the caller through DirectBillingChecker, or from an argument), in whether
 * they record a launching activity's name in BillingPrefs, and in whether a tag line or
 * BillingRequest is passed along.
 */
package com.ixvozo.billing.integration;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.ixvozo.billing.BillingRequest;
import com.ixvozo.billing.R;
import com.ixvozo.billing.app.WaitingDialogController;
import com.ixvozo.billing.app.comm.BillingConfigCommClient;
import com.ixvozo.billing.notsupported.NotSupportedDialog;
import com.ixvozo.billing.prefs2.LongPrefs;
import com.ixvozo.billing.oem.OemBilling;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.NetworkUtils;

public class BillingEntryPoints {

    /**
     * Full-screen mode is decided from the caller string alone, and no activity name is recorded,
     * so any name BillingPrefs already holds stays as it was.
     */
    public static void show2(String caller, boolean cancelable, FragmentManager fragmentManage, Context context) {
        boolean isDirectBilling = new DirectBillingChecker().isDirectBilling(caller);
        showWithFlag(caller, cancelable, fragmentManage, context, isDirectBilling);
    }

    /**
     * Makes the same full-screen decision as show2, but the activity's name is stored first,
     * through showWithActivityFlag.
     */
    public static void showWithActivity(String caller, boolean cancelable, FragmentManager fragmentManage, Context context, Class<? extends Activity> activityClass) {
        boolean isDirectBilling = new DirectBillingChecker().isDirectBilling(caller);
        showWithActivityFlag(caller, cancelable, fragmentManage, context, activityClass, isDirectBilling);
    }

    /** The billing screen from an activity, which the purchase's notification returns to. */
    public static void launchFromActivity(String caller, boolean cancelable, FragmentManager fragmentManage, Context context, Class<? extends Activity> activityClass) {
        showWithActivity(caller, cancelable, fragmentManage, context, activityClass);
    }

    /**
     * The billing screen for an origin (an upgrade button's source) with its test group as the
     * waiting dialog's tag line; a full-screen launch shows no tag line.
     */
    public static void launchWithOrigin(String caller, boolean cancelable, FragmentManager fragmentManage, Context context,
                                        Class<? extends Activity> activityClass, boolean isFullScreen, String testGroup) {
        // The full-screen branch forces full-screen mode and drops testGroup. The other branch
        // passes testGroup as the tag line and lets showWithActivityTagListener work out
        // full-screen mode from the caller.
        if (isFullScreen) {
            showWithActivityFlag(caller, cancelable, fragmentManage, context, activityClass, true);
        } else {
            showWithActivityTag(caller, cancelable, fragmentManage, context, activityClass, testGroup);
        }
    }

    public static void showWithFlag(String caller, boolean cancelable, FragmentManager fragmentManage, Context context, boolean isFullScreen) {
        showChecked(caller, cancelable, fragmentManage, context, isFullScreen, null);
    }

    /**
     * req may be null, as it is when called from showWithFlag; it is passed unchanged to the
     * configuration request.
     */
    public static void showChecked(String caller, boolean cancelable, FragmentManager fragmentManage, Context context, boolean isFullScreen, BillingRequest req) {
        // The timer is stamped before the gates, so an attempt that stops at the not-supported
        // dialog or at the toast still overwrites the previous start time.
        startTiming(context);
        if (OemBilling.isOemBillingActive(context) == false) {
            NotSupportedDialog notSupportedDialog = new NotSupportedDialog();
            notSupportedDialog.show(fragmentManage, "BillingNotSupportedDialog");
        } else if (NetworkUtils.isNetworkAvailable(context)==false) {
           Toast.makeText(context, context.getString(R.string.billing_check_connectivity), Toast.LENGTH_SHORT).show();
        } else {
            WaitingDialogController dialog;
            // Full-screen mode uses the four-argument controller with a null tag line; otherwise
            // the two-argument form is used.
            if (isFullScreen) {
                dialog = new WaitingDialogController(caller, cancelable, isFullScreen, null);
            } else {
                dialog = new WaitingDialogController(caller, cancelable);
            }
            // The dialog is shown before the request is made, and the same controller instance is
            // then handed to the request.
            dialog.show(fragmentManage);
            BillingConfigCommClient.requestConfiguration(context, req, dialog);
        }
    }

    public static void showWithActivityFlag(String caller, boolean cancelable, FragmentManager fragmentManage,
                                            Context context, Class<? extends Activity> activityClass, boolean isFullScreen) {
        // A null class is stored as an empty name, which replaces any name saved earlier;
        // getCanonicalName itself returns null for local or anonymous classes.
        String activityName = (activityClass == null ? "" : activityClass.getCanonicalName());
        com.ixvozo.billing.BillingPrefs bp = new com.ixvozo.billing.BillingPrefs(context);
        bp.setLaunchedActivityName(activityName);
        // The name is saved before the gates run, so it is in place whichever branch showChecked
        // takes.
        showWithFlag(caller, cancelable, fragmentManage, context, isFullScreen);
        Logger.log("will have " + activityName + " in notification");
    }

    private static void startTiming(final Context ctx) {
        // Stores milliseconds since the epoch under the "billingTiming" group and "startTime" key;
        // each call replaces the previous value.
        LongPrefs.setLongPref(ctx, "billingTiming", "startTime", System.currentTimeMillis());
    }

    public static void showWithActivityTag(String caller, boolean b, FragmentManager
            fragmentManager, Context context, Class<? extends Activity> activityClass, String
            tagLine) {
        showWithActivityTagListener(caller, b, fragmentManager, context, activityClass, tagLine, null);
    }

    public static void showWithActivityTagListener(String caller, boolean b, FragmentManager
            fragmentManager, Context context, Class<? extends Activity> activityClass, String
            tagLine, BillingRequest req) {
        startTiming(context);
        // Unlike showWithActivityFlag, a null class leaves the previously saved activity name in
        // place.
        if (activityClass != null) {
            String activityName = activityClass.getCanonicalName();
            com.ixvozo.billing.BillingPrefs bp = new com.ixvozo.billing.BillingPrefs(context);
            bp.setLaunchedActivityName(activityName);
        }
        if (OemBilling.isOemBillingActive(context) == false) {
            NotSupportedDialog notSupportedDialog = new NotSupportedDialog();
            notSupportedDialog.show(fragmentManager, "BillingNotSupportedDialog");
        } else if (NetworkUtils.isNetworkAvailable(context)==false) {
            Toast.makeText(context, context.getString(R.string.billing_check_connectivity), Toast.LENGTH_SHORT).show();
        } else {
            // Here full-screen mode always comes from the caller, not from an argument, and the
            // tag line is passed to the controller either way.
            final boolean isFullScreen = new DirectBillingChecker().isDirectBilling(caller);
            WaitingDialogController dialog = new WaitingDialogController(caller, b, isFullScreen, tagLine);
            dialog.show(fragmentManager);
            BillingConfigCommClient.requestConfiguration(context, req, dialog);
        }
    }
}
