/*
 * Lets the user pick a Google account for PIN recovery. startRecovery and
 * startRecoveryFromFragment both require isLocked to be true and at least one Google account. They
 * then launch the system account chooser with request code 3456. The matching activity result must
 * be passed to handleResult. That method stores the chosen account name as the email recovery
 * account and cancels the reset-account notification. A failed check returns false without side
 * effects.
 */
package com.obvivik.tablet.billing;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.lock.LockChecker;
import com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationFactory;
import com.avast.android.mobilesecurity.util.AccountUtils;

import javax.inject.Inject;

/**
 * Feature that helps the user recover their PIN code.
 */
public class AccountRecoveryHelper {

    /**
     * Only hasPassword() is used, inside isLocked.
     */
    private final LockChecker lockManager;
    private final AppSettings settings;
    private final NoPinResetAccountNotificationFactory pinNotification;

    @Inject
    public AccountRecoveryHelper(LockChecker lockChecker, AppSettings settings,
            NoPinResetAccountNotificationFactory pinNotification) {
        this.lockManager = lockChecker;
        this.settings = settings;
        this.pinNotification = pinNotification;
    }

    /**
     * Start recovery with an initial activity.
     * @param activity the activity that will start the recovery operation
     * @return true if we could start a recovery, false otherwise
     */
    public boolean startRecovery(android.support.v4.app.FragmentActivity activity) {
        // isLocked negates hasPassword, so with a password set this returns false at once.
        if (!isLocked()) {
            return false;
        }

        if (AccountUtils.hasGoogleAccount(activity)) {
            // 3456 must stay equal to the code checked in handleResult, or the result is never
            // recognised.
            activity.startActivityForResult(
                    createChooserIntent(activity),
                    3456);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Start recovery in the context of a fragment.
     * @param fragment the fragment that will start the recovery operation
     * @return true if we could start the recovery, false otherwise
     */
    public boolean startRecoveryFromFragment(Fragment fragment) {
        if (!isLocked()) {
            return false;
        }

        // Uses the fragment's Context for both the account check and the chooser; getContext() is
        // null when the fragment is not attached.
        if (AccountUtils.hasGoogleAccount(fragment.getContext())) {
            // Starting from the fragment routes the result to that fragment's onActivityResult.
            fragment.startActivityForResult(
                    createChooserIntent(fragment.getContext()),
                    3456);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Handle the result of the recovery intent.
     * @param requestCode the request code from the result
     * @param resultCode the result code from the result
     * @param data the data from the result intent
     * @return true if we could handle the result, false otherwise
     */
    public boolean handleResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled chooser, leaves the settings and the notification
        // untouched and returns false.
        if (requestCode == 3456
                && resultCode == Activity.RESULT_OK) {
            // KEY_ACCOUNT_NAME holds the name of the account picked in the chooser.
            String account = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            settings.getLockSettings().setEmailRecoveryAccount(account);
            pinNotification.cancelNotification();
        } else {
            return false;
        }

        return true;
    }

    /**
     * Check whether a recovery can be started.
     * @return true if the lock checker reports no password
     */
    public boolean isLocked() {
        // True exactly when hasPassword() is false.
        return !lockManager.hasPassword();
    }

    private Intent createChooserIntent(Context context) {
        Intent intent;
        // Below API 23 the overload with the extra boolean is used; from 23 the shorter form is
        // used. Both limit the chooser to accounts of type com.google and show the same
        // description string.
        if (Build.VERSION.SDK_INT < 23) {
        //noinspection deprecation
            intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"},
                    true, context.getString(R.string.locking_choose_recovery_gmail), null, null,
                    null);
        } else {
            intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"},
                    context.getString(R.string.locking_choose_recovery_gmail), null, null, null);
        }
        return intent;
    }

}
