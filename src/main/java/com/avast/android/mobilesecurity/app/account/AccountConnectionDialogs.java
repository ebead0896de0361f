/*
 * Turns an account connection error code into a log line, an analytics event and, when allowed, an
 * OK dialog shown for a fragment. showConnectionErrorDialog picks a log text and a title by code
 * and takes the message from getErrorMessageRes. It then records an ActionEvent if a tracker is
 * given and writes the log line. Last, it shows the dialog only when showUserDialog is true and a
 * fragment is given. showConnectionError passes no fragment, so it only tracks and logs.
 */
package com.avast.android.mobilesecurity.app.account;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ActionEvent;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.ui.dialogs.DialogFactory;

public class AccountConnectionDialogs {

    /**
     * Because the fragment passed on is null, this path never shows a dialog, whatever
     * showUserDialog says.
     */
    public static void showConnectionError(Context context, BurgerEventSink burgerTracker, int errorCode, boolean showUserDialog) {
        showConnectionErrorDialog(context, null, burgerTracker, errorCode, showUserDialog);
    }

    public static void showConnectionErrorDialog(Context context, Fragment fragment,
                                                 BurgerEventSink burgerTracker, int errorCode, boolean showUserDialog) {
        String log;
        // Default title, kept for the codes whose case sets none: 300, 301, 303, 200, 201 and 202.
        int title = R.string.account_dialog_title_credentials;
        // The message is chosen apart from the title. Code 202 gets the credentials title with
        // err_invalid_credentials, while 101 gets the connection title with the generic
        // err_authorization_failed.
        int errorResId = getErrorMessageRes(errorCode);

        switch (errorCode) {
            case 101:
                log = "Communication with Acme Account failed";
                title = R.string.account_dialog_title_connection;
                break;
            case 10:
                log = "Missing credentials";
                title = R.string.account_dialog_title_credentials;
                break;
            case 14:
                log = "Missing ticket to connect device with Acme Account";
                title = R.string.account_dialog_title_server;
                break;
            case 20:
                log = "Google sign-in failed";
                title = R.string.account_dialog_title_google;
                break;
            case 12:
                log = "Communication failed while attempting to sign in";
                title = R.string.account_dialog_title_connection;
                break;
            case 13:
                log = "Communication failed while attempting to sign up";
                title = R.string.account_dialog_title_connection;
                break;
            case 21:
                log = "Unable to obtain authorization token while signing into Google";
                title = R.string.account_dialog_title_google;
                break;
            case 16:
                log = "Missing UUID";
                title = R.string.account_dialog_title_server;
                break;
            case 31:
                log = "Facebook sign-in failed";
                title = R.string.account_dialog_title_facebook;
                break;
            case 32:
                log = "User and/or Facebook denied our access to user's e-mail";
                title = R.string.account_dialog_title_facebook;
                break;
            case 30:
                log = "Facebook sign-in cancelled by user";
                // the user cancelled on purpose, so no dialog is shown
                showUserDialog = false;
                title = R.string.account_dialog_title_facebook;
                break;
            case 100:
                log = "Missing ticket to connect device with Acme Account";
                title = R.string.account_dialog_title_server;
                break;
            case 300:
                log = "Invalid username or password";
                break;
            case 301:
                log = "Account not verified. You should go to e-mail and verify account";
                break;
            case 302:
                log = "Server is overloaded";
                title = R.string.account_dialog_title_server;
                break;
            // Codes 303 and 205 log the same text, but only 205 sets the captcha title; 303 keeps
            // the credentials title. Both get err_captcha_required.
            case 303:
                log = "Captcha is required";
                break;
            case 200:
                log = "E-mail is already used for some Acme Account.";
                break;
            case 201:
                log = "Invalid username";
                break;
            case 202:
                log = "Invalid password";
                break;
            case 205:
                log = "Captcha is required";
                title = R.string.account_dialog_title_captcha;
                break;
            case 1000:
                log = "Unable to connect user";
                title = R.string.account_dialog_title_unknown;
                break;
            // Any code not listed, such as 15 or a negative number, gets the unknown title and the
            // generic message.
            default:
                log = "Unknown account connection error.";
                title = R.string.account_dialog_title_unknown;
                break;
        }

        // With no tracker the event is skipped; logging and the dialog still happen.
        if (burgerTracker != null) {
            // The raw error code goes into the event, so it is recorded even when no dialog
            // follows, as with code 30.
            burgerTracker.addEvent(new ActionEvent(context, 2, errorCode));
        }

        FeatureTags.myAccount.d(log);

        // Code 30 always reaches this point with showUserDialog set to false, so it never shows a
        // dialog.
        if (showUserDialog && fragment != null) {
            showErrorDialog(context, fragment, title, errorResId);
        }
    }

    private static void showErrorDialog(Context context, Fragment fragment, int title, int message) {
        // Uses the fragment's FragmentManager, so the fragment must be attached when this runs.
        DialogFactory.createBuilder(context, fragment.getFragmentManager())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButtonText(R.string.ok)
                .setTargetFragment(fragment, 2022)
                .show();
    }

    /**
     * Maps an error code to a user-facing message resource. Several codes share one message: 300,
     * 201 and 202 all give err_invalid_credentials. Every unlisted code, including the connection
     * and sign-in failures, falls back to err_authorization_failed.
     */
    public static int getErrorMessageRes(int errorCode) {
        int result;

        switch (errorCode) {
            case 300:
            case 201:
            case 202:
                result = R.string.err_invalid_credentials;
                break;
            case 301:
                result = R.string.err_sign_in_account_not_verified;
                break;
            case 303:
            case 205:
                result = R.string.err_captcha_required;
                break;
            case 200:
                result = R.string.err_email_used;
                break;
            default:
                result = R.string.err_authorization_failed;
                break;
        }

        return result;
    }

}
