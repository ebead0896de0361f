/*
 * The Android account the FFL library keeps its identity under (type Ffl2Store.getAccountType):
 * checkAccountType refuses to go on when an authenticator of that type is
 * registered by another package. init remembers the application context for the account lookups.
 */
package com.avast.android.ffl2.account;

import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.content.Context;

import com.avast.android.ffl2.data.Ffl2Store;
import com.obvivik.tablet.billing.FflConfig;

public final class AccountHelper {

    private static Context appContext;

    private AccountHelper() {
    }

    public static void checkAccountType(Context context, FflConfig config) throws AccountTypeConflictException {
        String type = Ffl2Store.getAccountType(context);
        for (AuthenticatorDescription description : AccountManager.get(context).getAuthenticatorTypes()) {
            if (type.equals(description.type) && !context.getPackageName().equals(description.packageName)) {
                throw new AccountTypeConflictException("Account type " + type + " is registered by " + description.packageName);
            }
        }
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
