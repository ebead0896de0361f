/*
 * Persists account-library state in the private "account-lib" preferences: a fresh-install flag
 * and the saved account list as JSON. A single-permit semaphore is shared by the list's reads and
 * writes. saveAccounts takes it on the caller's thread and hands it to a background task, so
 * getSavedAccounts waits until any pending save has stored its JSON.
 */
package com.obvivik.tablet.billing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.avast.android.utils.async.BackgroundTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

public class AccountPrefs {
    private final SharedPreferences prefs;
    private final Semaphore accountsLock = new Semaphore(1);

    @Inject
    public AccountPrefs(Context context) {
        this.prefs = context.getSharedPreferences("account-lib", 0);
    }

    /**
     * Reads true until markInstalled has stored false, including on a first run when nothing is
     * stored yet.
     */
    public boolean isFreshInstall() {
        return this.prefs.getBoolean("fresh-install", true);
    }

    public void markInstalled() {
        SharedPreferences sharedPreferences = this.prefs;
        sharedPreferences.edit().putBoolean("fresh-install", false).apply();
    }

    public List<UserAccount> getSavedAccounts() {
        String accountsJson;
        try {
            this.accountsLock.acquire();
            accountsJson = this.prefs.getString("avast-accounts", null);
            this.accountsLock.release();
        } catch (InterruptedException e) {
            AccountLog.LOG.warn(e, "Interrupted while waiting for 'lastAccountsLock'.");
            // An interrupted wait yields an empty list, the same result as when no accounts were
            // ever saved.
            return new ArrayList();
        }
        if (accountsJson == null) {
            return new ArrayList();
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // UserAccount objects rather than plain maps.
        Type type = new TypeToken<ArrayList<UserAccount>>() {
        }.getType();
        return new Gson().fromJson(accountsJson, type);
    }

    @SuppressLint({"StaticFieldLeak"})
    public void saveAccounts(final List<UserAccount> accounts) {
        try {
            // Acquired before the task starts, so a second save or a read blocks until this write
            // has been handed to the preferences.
            this.accountsLock.acquire();
            // The lock is released by the background task once the accounts are written.
            new BackgroundTask() {
                @Override
                public void performWork() {
                    try {
                        String json = new Gson().toJson(accounts);
                        AccountPrefs.this.prefs.edit().putString("avast-accounts", json).apply();
                    } finally {
                        AccountPrefs.this.accountsLock.release();
                    }
                }
            }.executeAsync();
        } catch (InterruptedException e) {
            // If interrupted here, the permit was never taken and nothing is written.
            AccountLog.LOG.warn(e, "Interrupted while waiting for 'lastAccountsLock'.");
        }
    }
}
