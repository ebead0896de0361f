/*
 * The values the FFL library keeps for this installation (ids the server handed out and the
 * like), in the private "ffl2" preferences, and the Android accounts of the FFL account type. The
 * first account found is the primary one, the next the secondary one; accounts are looked at only
 * once they are allowed. Listeners hear of every change made through putValues or restoreBackup.
 */
package com.avast.android.ffl2.data;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.avast.android.ffl.v2.FflAccount;
import com.obvivik.tablet.billing.ValuesListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Ffl2Store {

    private final Context context;

    private final SharedPreferences prefs;

    private final List<ValuesListener> listeners = new CopyOnWriteArrayList<>();

    private volatile boolean accountsAllowed;

    public Ffl2Store(Context context, boolean accountsAllowed) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("ffl2", Context.MODE_PRIVATE);
        this.accountsAllowed = accountsAllowed;
    }

    /**
     * The FFL account type: this application's package plus ".ffl2".
     */
    public static String getAccountType(Context context) {
        return context.getPackageName() + ".ffl2";
    }

    public boolean isReady() {
        return true;
    }

    public String getValue(String key) {
        return prefs.getString(key, null);
    }

    public String getStoredValue(String key) {
        return getValue(key);
    }

    public void putValues(ContentValues values) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : values.keySet()) {
            editor.putString(key, values.getAsString(key));
        }
        editor.apply();
        for (ValuesListener listener : listeners) {
            listener.onValuesChanged(values);
        }
    }

    public Ffl2Backup getBackup() {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new Ffl2Backup(values);
    }

    public void restoreBackup(Ffl2Backup backup) {
        putValues(backup.getValues());
    }

    public void onAccountAllowed() {
        accountsAllowed = true;
    }

    public FflAccount getFirstAccount() throws IOException {
        return accountAt(0);
    }

    public FflAccount getSecondaryAccount() throws IOException {
        return accountAt(1);
    }

    public boolean isAccountPresent(Account account) {
        for (Account present : accounts()) {
            if (present.equals(account)) {
                return true;
            }
        }
        return false;
    }

    public void addListener(ValuesListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ValuesListener listener) {
        listeners.remove(listener);
    }

    private FflAccount accountAt(int index) throws IOException {
        Account[] accounts = accounts();
        return index < accounts.length ? new FflAccount(accounts[index].name) : null;
    }

    private Account[] accounts() {
        if (!accountsAllowed) {
            return new Account[0];
        }
        try {
            return AccountManager.get(context).getAccountsByType(getAccountType(context));
        } catch (SecurityException e) {
            return new Account[0];
        }
    }
}
