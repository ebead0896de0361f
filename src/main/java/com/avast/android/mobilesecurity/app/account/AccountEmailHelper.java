/*
 * Returns the brand id of the first account the account manager lists, or null when the list is
 * empty.
 */
package com.avast.android.mobilesecurity.app.account;

import com.obvivik.tablet.billing.UserAccount;
import com.avast.android.account.AvastAccountManager;

import java.util.List;

public class AccountEmailHelper {

    public static String getAccountEmail() {
        List<UserAccount> accounts = AvastAccountManager.getInstance().getAccounts();
        // Only the first account counts when there are several; callers must handle the null
        // returned when there is none.
        if (accounts.size() > 0) {
            return accounts.get(0).getBrandId();
        }

        return null;
    }
}
