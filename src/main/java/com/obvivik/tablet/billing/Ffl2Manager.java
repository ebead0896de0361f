/*
 * Process-wide singleton that owns the FFL2 store, client and Ffl2Api, and gates whether accounts
 * may be used. init() or initFromBackup() must run first. They create the store from the config,
 * build the client around that store and wrap both in an Ffl2Api. Before that, most other methods
 * either throw IllegalStateException or return null. The forbidden flag, set from the config in
 * init(), makes isAccountsAllowed() false and makes allowAccount() throw.
 */
package com.obvivik.tablet.billing;

import android.Manifest;
import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.avast.android.ffl2.account.AccountTypeConflictException;
import com.avast.android.ffl2.data.Ffl2Backup;

import java.io.IOException;

import retrofit.client.Client;

/**
 * The main access point to FFL2 library
 */
public class Ffl2Manager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built manager; the
     * suppression covers the static reference that also holds appContext.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile Ffl2Manager instance;
    private com.avast.android.ffl2.data.Ffl2Store ffl2Store;
    private com.avast.android.ffl.v2.FflClient fflClient;
    private com.avast.android.ffl2.api.Ffl2Api api;
    private Context appContext;
    private String productCode;
    private boolean forbidden;
    private boolean accountsAllowed;

    /**
     * Gets the Ffl2Manager instance, creating it when needed
     *
     * @return The current Ffl2Manager instance
     */
    public static Ffl2Manager getInstance() {
        // The outer check skips locking once the instance exists; the inner one, under the class
        // lock, stops two threads that both saw null from each creating a manager.
        if (instance == null) {
            synchronized (Ffl2Manager.class) {
                if (instance == null) {
                    instance = new Ffl2Manager();
                }
            }
        }
        return instance;
    }

    private Ffl2Manager() {
    }

    public void init(FflConfig fflConfig) throws AccountTypeConflictException {
        // forbidden is assigned only here; initFromBackup leaves its previous value.
        forbidden = fflConfig.isForbidden();
        if (!forbidden) {
            // An account type conflict propagates before any field except forbidden has been set.
            com.avast.android.ffl2.account.AccountHelper.checkAccountType(fflConfig.getContext(), fflConfig);
            com.avast.android.ffl2.account.AccountHelper.init(fflConfig.getContext());
        }
        // Below API 23 the permission is granted at install time, so its absence is checked here;
        // from API 23 on, no check is made.
        if (Build.VERSION.SDK_INT < 23 && fflConfig.isAccountsAllowed() && !PermissionUtils.hasPermission(fflConfig.getContext(), Manifest.permission.GET_ACCOUNTS)) {
            throw new IllegalStateException("Missing GET_ACCOUNTS permission on API lower than marshmallow");
        }
        this.accountsAllowed = fflConfig.isAccountsAllowed();
        productCode = fflConfig.getProductCode();
        // The store must exist before createFflClient runs, because that method passes the
        // ffl2Store field to the FflClient; swapping these lines would give the client a null
        // store.
        ffl2Store = com.avast.android.ffl2.data.Ffl2StoreFactory.create(fflConfig.getContext(), fflConfig);

        this.fflClient = createFflClient(fflConfig);
        // Kept for allowAccount's later permission check.
        appContext = fflConfig.getContext();
        api = new com.avast.android.ffl2.api.Ffl2Api(fflClient, ffl2Store);
    }

    public com.avast.android.ffl2.api.Ffl2Api getApi() {
        return api;
    }

    public com.avast.android.ffl2.api.Ffl2Api createBackupApi() {
        // Returns null before initialisation instead of throwing, unlike getBackup.
        if (fflClient == null) {
            return null;
        }
        return new com.avast.android.ffl2.api.Ffl2Api(fflClient.createBackupClient(), ffl2Store);
    }

    public String getFirstAccountName() {
        // Returns null before initialisation, when there is no account, and on IOException alike,
        // so callers cannot tell these cases apart.
        try {
            if (ffl2Store == null) return null;
            com.avast.android.ffl.v2.FflAccount account1 = ffl2Store.getFirstAccount();
            if (account1 == null) {
                return null;
            }
            return account1.getName();
        } catch (IOException e) {
            return null;
        }
    }

    public String getSecondaryAccountName() {
        try {
            if (ffl2Store == null) return null;
            com.avast.android.ffl.v2.FflAccount account2 = ffl2Store.getSecondaryAccount();
            if (account2 == null) {
                return null;
            }
            return account2.getName();
        } catch (IOException e) {
            return null;
        }
    }

    public String getValue(String valueToGet) {
        // Unlike getStoredValue, this returns null instead of throwing before initialisation.
        if (ffl2Store == null) return null;
        return ffl2Store.getValue(valueToGet);
    }

    public Ffl2Backup getBackup() {
        if (ffl2Store == null) throw new IllegalStateException("You forgot to call applicationInit()");
        return ffl2Store.getBackup();
    }

    public void initFromBackup(FflConfig fflConfig, Ffl2Backup backup) {
        // Unlike init(), this skips the account type and permission checks and leaves forbidden
        // and appContext as they were. The backup is restored only after the store, client and API
        // exist.
        this.accountsAllowed = fflConfig.isAccountsAllowed();
        productCode = fflConfig.getProductCode();
        ffl2Store = com.avast.android.ffl2.data.Ffl2StoreFactory.create(fflConfig.getContext(), fflConfig);

        fflClient = createFflClient(fflConfig);
        api = new com.avast.android.ffl2.api.Ffl2Api(fflClient, ffl2Store);
        ffl2Store.restoreBackup(backup);
    }

    /**
     * @return True when accounts are allowed and not forbidden
     */
    public boolean isAccountsAllowed() {
        // forbidden overrides accountsAllowed; forbidden true with accountsAllowed true gives
        // false.
        return !forbidden && accountsAllowed;
    }

    /**
     * @return True when this installation is registered with FFL: the store holds its FFL
     * account (false before init)
     */
    public boolean isRegistered() {
        return getFirstAccountName() != null;
    }

    /**
     * @return True when the registered installation may use its account: registered, and
     * accounts allowed
     */
    public boolean isAuthorized() {
        return isRegistered() && isAccountsAllowed();
    }

    /**
     * Allows the use of accounts.
     */
    public void allowAccount() {
        // Checks run in the order forbidden, initialised, permission; the flag changes only after
        // all three pass, and the store is told afterwards.
        if (forbidden) {
            throw new IllegalStateException("You cannot allow account. Account is forever forbidden.");
        }
        if (ffl2Store == null) throw new IllegalStateException("You forgot to call applicationInit()");
        if (Build.VERSION.SDK_INT < 23 && !PermissionUtils.hasPermission(appContext, Manifest.permission.GET_ACCOUNTS)) {
            throw new IllegalStateException("Missing GET_ACCOUNTS permission on API lower than marshmallow");
        }
        accountsAllowed = true;
        ffl2Store.onAccountAllowed();
    }

    public void addListener(ValuesListener listener) {
        if (ffl2Store == null) throw new IllegalStateException("You forgot to call applicationInit()");
        ffl2Store.addListener(listener);
    }

    public void removeListener(ValuesListener listener) {
        if (ffl2Store == null) throw new IllegalStateException("You forgot to call applicationInit()");
        ffl2Store.removeListener(listener);
    }

    private com.avast.android.ffl.v2.FflClient createFflClient(FflConfig config) {
        // A config without a client falls back to DefaultClient.
        Client client = config.getClient() == null ? new DefaultClient() : config.getClient();
        Context context = config.getContext();

        // Get app version
        String file_name = "Unknown";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName replaces "Unknown" only when the package lookup succeeds.
            file_name = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Version stays "Unknown"
        }

        // Build client info
        ClientProtos.ClientInfo clientInfo = ClientProtos.ClientInfo.newBuilder()
                .setPackageName(context.getPackageName())
                .setVersion(file_name)
                .build();

        // Reads the ffl2Store field, so callers must assign the store before calling this method.
        return new com.avast.android.ffl.v2.FflClient(client, new LoggerAdapter(), ffl2Store, clientInfo, config.getProductCode());
    }

    /**
     * Puts a string in a Store
     *
     * @param keyToInsert Key to insert
     * @param valueToSet  Value to insert
     * @return True if the store was ready and the value was put
     */
    public boolean putValue(String keyToInsert, String valueToSet) {
        // isStoreReady throws before initialisation, so false here means the store exists but is
        // not ready.
        if (!isStoreReady()) return false;

        // Capacity 1 because exactly one pair is put.
        final ContentValues valuesToPut = new ContentValues(1);
        valuesToPut.put(keyToInsert, valueToSet);
        ffl2Store.putValues(valuesToPut);
        return true;
    }

    /**
     * Gets a string from a Store
     *
     * @param keyToGet String to Get
     * @return Value Stored
     */
    public String getStoredValue(String keyToGet) {
        if (ffl2Store == null) throw new IllegalStateException("You forgot to call applicationInit()");
        return ffl2Store.getStoredValue(keyToGet);
    }

    /**
     * Checks if the Data is Ready
     *
     * @return True or False
     */

    public boolean isStoreReady() {
        if (ffl2Store == null) throw new IllegalStateException("You forgot to call applicationInit()");
        return ffl2Store.isReady();
    }

    /**
     * Checks if an Account is present
     *
     * @param accountToCheck Account to Check
     * @return True or False
     */
    public boolean isAccountPresent(Account accountToCheck) {
        if (ffl2Store == null) throw new IllegalStateException("You forgot to call applicationInit()");
        return ffl2Store.isAccountPresent(accountToCheck);
    }


}
