package com.ixvozo.toolkit.zen;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;

import com.ixvozo.libzenclient.ZenClient;

/**
 * This device's ZEN account as the features ask about it (the state itself is ZenClient's), and
 * the device owner's Google account.
 */
public class AccountUtils {

    public static boolean isLoggedIn(Context context) {
        return ZenClient.isConnectedToZen(context);
    }

    public static boolean isSignedIn(Context context) {
        return isLoggedIn(context);
    }

    public static String getAccountId(Context context) {
        return ZenClient.getAccountId(context);
    }

    public static String getDeviceId(Context context) {
        return ZenClient.getDeviceId(context);
    }

    public static String getAuthToken(Context context) {
        return ZenClient.getAuthToken(context);
    }

    public static String getEmail(Context context) {
        return ZenClient.getAccountEmail(context);
    }

    public static String getAccountName(Context context) {
        return ZenClient.getAccount(context);
    }

    /** Logged in and the device is in a ZEN network. */
    public static boolean isValidZenAccount(Context context) {
        return isLoggedIn(context) && ZenClient.isRegistered(context);
    }

    /** An account of this app exists on the device, but it is in no ZEN network. */
    public static boolean isNonZenAccount(Context context) {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.ixvozo.avg_account_auth");
        return accounts.length > 0 && !ZenClient.isRegistered(context);
    }

    /** The address of the first Google account on the device, or "" if there is none. */
    public static String getSystemEmail(Context context) {
        try {
            Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
            if (accounts.length > 0 && !TextUtils.isEmpty(accounts[0].name)) {
                return accounts[0].name;
            }
        } catch (SecurityException e) {
            // no permission to read the accounts
        }
        return "";
    }

    public static boolean hasGoogleAccount(Context context) {
        return !TextUtils.isEmpty(getSystemEmail(context));
    }
}
