/*
 * The dashboard's part for an app-update dialog (request code 14). Nothing in the program tells
 * the dashboard that an update is due, so onStart shows no dialog; a click with the update
 * dialog's request code is answered here ("update" opens the app's store page), any other code is
 * left to the dashboard's other dialogs.
 */
package com.avast.android.mobilesecurity.app.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.auto.factory.AutoFactory;
import com.obvivik.tablet.billing.BrowserLauncher;

@AutoFactory
public class UpdateDialogHelper {

    static final int REQUEST_CODE_UPDATE = 14;

    private final Fragment fragment;

    UpdateDialogHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public void onStart() {
        // no update is known to be due: nothing to show
    }

    /**
     * @return true when the click belonged to the update dialog
     */
    public boolean onPositiveButtonClicked(int requestCode) {
        if (requestCode != REQUEST_CODE_UPDATE) {
            return false;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            BrowserLauncher.openUrl(activity, "market://details?id=" + activity.getPackageName());
        }
        return true;
    }

    public boolean onNegativeButtonClicked(int requestCode) {
        return requestCode == REQUEST_CODE_UPDATE;
    }

    public boolean onNeutralButtonClicked(int requestCode) {
        return requestCode == REQUEST_CODE_UPDATE;
    }
}
