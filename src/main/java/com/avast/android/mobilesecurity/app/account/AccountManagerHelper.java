/*
 * Static helpers for the platform AccountManager, working on accounts of one fixed type. One reads
 * a user-data value from the first such account; the other removes all such accounts. Both catch
 * SecurityException, log it and carry on, so callers never see it.
 */
package com.avast.android.mobilesecurity.app.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.obvivik.tablet.billing.FeatureTags;

public class AccountManagerHelper {

    /**
     * Never returns null: a missing account, a missing key or a SecurityException all give the
     * empty string, so callers can test with isEmpty.
     */
    static String getAccountUserData(Context context, String key) {
        String value = null;
        try {
            AccountManager accountManager = AccountManager.get(context);

            Account accounts[] = accountManager.getAccountsByType("com.ixvozo.avg_account_auth");
            if (accounts.length != 0) {
                // When several accounts of the type exist, only the first is read.
                value = accountManager.getUserData(accounts[0], key);
            }
        } catch (SecurityException e) {
            FeatureTags.dataMigration.e("Error accessing account");
        }

        return value == null ? "" : value;
    }

    static void removeAccounts(Context context) {
        try {
            AccountManager accountManager = AccountManager.get(context);
            Account[] accounts = accountManager.getAccountsByType("com.ixvozo.avg_account_auth");
            if (accounts.length > 0) {
                for (Account account : accounts) {
                    // removeAccount runs asynchronously and no callback is given, so removal may
                    // not be finished when this method returns.
                    accountManager.removeAccount(account, null, null);
                }
            }
        } catch (SecurityException e) {
            FeatureTags.dataMigration.e("Error accessing account");
        }
    }

}
