/*
 * Enabled only while the app's AccountConfig has a callback. When the accounts on the device
 * change, it compares the connection manager's accounts with the ones saved last time, tells the
 * callback which were added and which removed, and saves the new list.
 */
package com.avast.android.account.internal.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.internal.dagger.AccountComponent;
import com.avast.android.account.internal.dagger.ComponentHolder;
import com.obvivik.tablet.billing.AccountListener;
import com.obvivik.tablet.billing.AccountPrefs;
import com.obvivik.tablet.billing.UserAccount;

import java.util.List;

public class AccountChangedReceiver extends BroadcastReceiver {

    public ConnectionManager connectionManager;

    public AccountPrefs prefs;

    public AccountConfig config;

    @Override
    public void onReceive(Context context, Intent intent) {
        AccountComponent component = ComponentHolder.getComponent();
        if (component == null) {
            return;
        }
        component.inject(this);
        AccountListener callback = config.getCallback();
        if (callback == null) {
            return;
        }
        List<UserAccount> saved = prefs.getSavedAccounts();
        List<UserAccount> current = connectionManager.getAccounts();
        for (UserAccount account : current) {
            if (!saved.contains(account)) {
                callback.onAccountAdded(account);
            }
        }
        for (UserAccount account : saved) {
            if (!current.contains(account)) {
                callback.onAccountRemoved(account);
            }
        }
        prefs.saveAccounts(current);
    }
}
