/*
 * Links the device to an account using an id and an admin token stored as user data of a platform
 * account, then reports the outcome to one listener. connect reads both values, registers itself
 * with the given account manager and calls linkAccount. The manager then calls back onAccountInfo
 * on success or onError on failure. Either callback records the result in migration settings,
 * notifies the listener and unregisters; success also removes the platform accounts the values
 * came from.
 */
package com.avast.android.mobilesecurity.app.account;

import android.content.Context;
import android.text.TextUtils;

import com.obvivik.tablet.billing.AccountEntry;
import com.obvivik.tablet.billing.AccountOperationCallback;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.UserAccount;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.account.AvastAccountManager;
import com.avast.android.dagger.Application;

import java.util.List;

import javax.inject.Inject;

public class UaCloudConnector implements AccountOperationCallback {

    /**
     * Set by connect and used only to unregister; it stays null until connect is called.
     */
    private AvastAccountManager accountManager;
    private Context context;
    private AppSettings settings;
    /**
     * Only the listener from the latest connect call is notified.
     */
    private Listener listener;

    @Inject
    public UaCloudConnector(@Application Context context, AppSettings settings) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void onAccountInfo(UserAccount avastAccount, List<AccountEntry> list) {
        // The failure flag is written before the listener runs, so the listener already sees the
        // new setting.
        settings.getMigrationSettings().setAccountConnectionFailed(false);
        listener.onConnectionStateChanged(true);
        // Source accounts are removed only after success, so a failed link leaves the id and token
        // for a later connect.
        AccountManagerHelper.removeAccounts(context);
        unregisterListener();
    }

    @Override
    public void onError(UserAccount avastAccount, int i) {
        // The flag stays true until a later link succeeds.
        settings.getMigrationSettings().setAccountConnectionFailed(true);
        listener.onConnectionStateChanged(false);
        unregisterListener();
        FeatureTags.dataMigration.w("Failed to connect with account: " + avastAccount + " with following errorCode: " + i);
    }

    @Override
    public void onMessage(String s) {
    }

    public void connect(AvastAccountManager accountManager, Listener listener) {
        this.accountManager = accountManager;
        this.listener = listener;
        String accountId = AccountManagerHelper.getAccountUserData(context, "ua_id");
        String adminToken = AccountManagerHelper.getAccountUserData(context, "admin_token");

        // If either value is empty (no account, a missing key or a SecurityException in the
        // helper), nothing is registered and the listener is never called.
        if (!TextUtils.isEmpty(accountId) && !TextUtils.isEmpty(adminToken)) {
            // Registered before linkAccount, so a callback that fires during the link is not
            // missed.
            accountManager.addListener(this);
            try {
                accountManager.linkAccount(accountId, adminToken);
            } catch (IllegalStateException e) {
                FeatureTags.dataMigration.w("Failed to connect to ua cloud with admin token and account ID: " + accountId);
                unregisterListener();
                listener.onConnectionStateChanged(false);
            }
        }
    }


    private void unregisterListener() {
        if (accountManager != null) {
            accountManager.removeListener(this);
        }
    }

    public interface Listener {
        void onConnectionStateChanged(boolean success);
    }
}
