/*
 * Builds an alert dialog that tells the user their licence changed, driven by a change-type index
 * carried in an intent. showFromIntent reads the "licenceChanged" extra and picks the downgrade or
 * the success string. newInstance then packs the reason, that text and a tag into fragment
 * arguments. onCreateDialog unpacks them, builds the message through getMessage2 and adds buttons
 * that depend on the reason. Only a downgrade offers a choice: its positive button looks up an
 * UpgradeListener at click time and calls onDowngrade.
 */
package com.ixvozo.ui.general.components;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog.Builder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.license.License;
import com.obvivik.licensing.LicenseManager;
import com.ixvozo.ui.general.R;
import com.ixvozo.ui.general.base.BaseNavigationActivity;
import com.ixvozo.ui.license.LicenseChangeNotifier.LicenseChangeType;

import java.util.Arrays;

public class LicenceUpgradeDialog extends WaitDialogFragment {
    /**
     * Set only when the downgrade positive button is clicked, from the result of findListener.
     */
    private UpgradeListener listener;
    /**
     * Filled from the "caller_fragment_tag" argument in onCreateDialog, which runs before any
     * button can be clicked, so findListener always sees it set.
     */
    private String callerFragmentTag;

    public interface UpgradeListener {
        /**
         * Called after the user confirms a downgrade, just before the dialog dismisses itself.
         */
        void onDowngrade();
    }

    /**
     * A downgrade gets a confirm and a cancel button, and every other reason gets a single close
     * button. The builder is changed in place and returned for chaining.
     */
    private Builder addDialogButtons(Builder dialog, int reasonIndex) {

        if (reasonIndex == LicenseChangeType.Downgrade.ordinal()) {
            dialog.setPositiveButton(getString(R.string.upgrade_dialog_downgrade_positive_button),
                            new OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The listener is resolved on each click rather than kept from
                                    // creation, so a recreated fragment or activity is still
                                    // found. dismissAllowingStateLoss avoids an exception if the
                                    // host has already saved its state.
                                    listener = findListener();
                                    if(listener != null) {
                                        listener.onDowngrade();
                                    }
                                    dismissAllowingStateLoss();
                                }
                            })
                    .setNegativeButton(getString(R.string.upgrade_dialog_downgrade_negative_button),
                            new OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dismissAllowingStateLoss();
                                }
                            }
                    );
        } else {
            dialog.setPositiveButton(getString(R.string.upgrade_dialog_close_button),
                    new OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dismissAllowingStateLoss();
                        }
                    });
        }

        return dialog;
    }

    // Looks up the calling fragment by its tag, falling back to the hosting activity.
    private UpgradeListener findListener() {
        UpgradeListener cb;
        try {
            // If the fragment is detached, getActivity() returns null and this call throws, so the
            // catch below turns that case into a null result.
            cb = (UpgradeListener) getActivity().getSupportFragmentManager().findFragmentByTag(callerFragmentTag);
            if (cb == null && getActivity() != null && getActivity() instanceof UpgradeListener) {
                cb = (UpgradeListener) getActivity();
            }
        } catch (Exception e) {
            Logger.error("Fragment not showing");
            cb = null;
        }
        return cb;
    }

    /**
     * Returns null when there is no licence, no intent, no extras or an invalid reason index, so
     * callers must handle null.
     */
    private static LicenceUpgradeDialog createFromIntent(Context context, Intent intent, int downgradeStrRes, int successStrRes, String licenceName){
        LicenceUpgradeDialog upgradeFragmentDialog = null;
        if(LicenseManager.getLicense() == null || intent == null || intent.getExtras() == null){
            return upgradeFragmentDialog;
        }

        int reasonIndex = intent.getExtras().getInt("licenceChanged", -1);
        // A missing extra reads as -1. This check also rejects indexes past the last
        // LicenseChangeType, so values()[reasonIndex] below cannot go out of range.
        if((reasonIndex < 0 ) || (LicenseChangeType.values().length <= reasonIndex)){
            return upgradeFragmentDialog;
        }

        // Only the downgrade ordinal picks downgradeStrRes; every other valid index, including
        // ExtendTrial, uses successStrRes.
        String specialMessage = reasonIndex == LicenseChangeType.Downgrade.ordinal() ? context.getString(downgradeStrRes) : context.getString(successStrRes);

        // The licenceName argument becomes the caller tag, and specialMessage is stored as
        // "apps_name", which onCreateDialog later inserts into the message as the name.
        upgradeFragmentDialog = LicenceUpgradeDialog.newInstance(LicenseChangeType.values()[reasonIndex], specialMessage, licenceName);
        // Removing the extra means a second call with the same intent reads -1 and returns null,
        // so the dialog is not shown twice.
        intent.removeExtra("licenceChanged");

        return upgradeFragmentDialog;
    }

    public static LicenceUpgradeDialog showFromIntent(BaseNavigationActivity activity, Intent intent, int downgradeStrRes, int successStrRes, String licenceName) {
        LicenceUpgradeDialog licenceDialog = createFromIntent((Context)activity, intent, downgradeStrRes, successStrRes, licenceName);
        if (licenceDialog != null) {
            // Shown under the fixed tag "LicenceUpgradeDialog".
            activity.showDialogFragment(licenceDialog, "LicenceUpgradeDialog");
        }
        return licenceDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Returning null leaves the dialog from onCreateDialog with its own AlertDialog layout.
        return null;
    }

    public static LicenceUpgradeDialog newInstance(LicenseChangeType reason, String specialMessage, String callingFragmentTag) {
        LicenceUpgradeDialog myFragment = new LicenceUpgradeDialog();
        Bundle args = new Bundle();
        args.putInt("upgrade_reason", reason.ordinal());
        args.putString("caller_fragment_tag", callingFragmentTag);
        // A null or empty message is left out, so onCreateDialog falls back to the app label as
        // the name.
        if (!TextUtils.isEmpty(specialMessage)) {
            args.putString("apps_name", specialMessage);
        }
        myFragment.setArguments(args);
        return myFragment;
    }
    
    /**
     * Returns an empty string for an out-of-range index. For ExtendTrial with a licence, the
     * message resource is a plural chosen by daysLeft: with daysLeft 3 it takes the form for 3 and
     * formats it with the name and 3. With no licence it logs and falls through to the plain
     * format below.
     */
    private String getMessage2(int reasonIndex, String licenceName) {
        String message = "";
        if ((reasonIndex < LicenseChangeType.values().length) && (reasonIndex >= 0)) {
            if (LicenseChangeType.ExtendTrial.ordinal() == reasonIndex) {
                License licence = LicenseManager.getLicense();
                if (null != licence) {
                    return String.format(getResources()
                            .getQuantityString(LicenseChangeType.values()[reasonIndex]
                                    .getMessageRes(), licence.daysLeft),
                            licenceName,
                            licence.daysLeft);
                } else {
                	Logger.error("AvgFeatures was null in LicenseUpgradeDialog.getMessage(). This is an illegal state.");
                }
            }
            message = String.format(getString(LicenseChangeType.values()[reasonIndex]
                    .getMessageRes()), licenceName);
        } else {
            Logger.error("can't retrive message for reason index " + reasonIndex + ", reasonArray size is: " + Arrays.toString(LicenseChangeType.values()));
        }
        return message;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();

        // getInt defaults to 0 if the key is absent, but newInstance always sets it.
        int reasonIndex = args.getInt("upgrade_reason");
        callerFragmentTag = args.getString("caller_fragment_tag");

        String licenceNme;
        if(args.containsKey("apps_name")) {
            licenceNme = args.getString("apps_name");
        } else {
            // Without a message argument the name is the app's label. If the package lookup fails,
            // the package name itself is kept.
            licenceNme = getActivity().getPackageName();
            PackageManager pkgManager = getActivity().getPackageManager();
            ApplicationInfo applicationInformation;
            try {
                applicationInformation = pkgManager.getApplicationInfo(licenceNme, 0);
                licenceNme = applicationInformation.loadLabel(pkgManager).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Use the Builder class for convenient dialog construction
        final String title = getString(R.string.upgrade_dialog_title);
        Builder builder = new Builder(getActivity())
                .setTitle(title)
                .setMessage(getMessage2(reasonIndex, licenceNme));

        builder = addDialogButtons(builder, reasonIndex);

        // Create the AlertDialog object and return it
        return builder.create();
    }

}
