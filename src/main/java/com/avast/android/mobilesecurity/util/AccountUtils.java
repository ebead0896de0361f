/*
 * Lists the Google accounts on the device or their names, and checks whether a Google account
 * authenticator is registered. getGoogleAccountNames builds on getGoogleAccounts. That lookup
 * returns an empty array when GET_ACCOUNTS is not granted, so callers never see a null result.
 */
package com.avast.android.mobilesecurity.util;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class AccountUtils {

    public static String[] getGoogleAccountNames(Context context) {
        Account[] accounts = getGoogleAccounts(context);
        // A set drops duplicate names, and the order of the returned array is not defined.
        Set<String> emails = new HashSet<>();
        for (Account acc : accounts) {
            emails.add(acc.name);
        }

        return emails.toArray(new String[emails.size()]);
    }

    public static Account[] getGoogleAccounts(Context context) {
        if (PermissionUtils.isPermissionGranted(context, Manifest.permission.GET_ACCOUNTS)) {
            AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);

            return accountManager.getAccountsByType("com.google");
        }
        return new Account[] {};
    }

    /**
     * Checks if a Google account authenticator is available on the device
     * @param context context used to access the AccountManager
     * @return true if a Google account authenticator is registered
     */
    public static boolean hasGoogleAccount(Context context) {
        // Checks registered authenticator types rather than accounts, so this can be true on a
        // device with no Google account signed in.
        for (AuthenticatorDescription description : AccountManager.get(context).getAuthenticatorTypes()) {
            if (description != null && "com.google".equals(description.type)) {
                return true;
            }
        }
        return false;
    }
}
