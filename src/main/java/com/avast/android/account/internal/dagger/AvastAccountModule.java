/*
 * Supplies the account library's objects from its AccountConfig: the application context, the
 * account preferences, the connection manager and the Google identity provider. The
 * preferences and the connection manager are made once per module, so the manager and the
 * account-changed receiver share them.
 */
package com.avast.android.account.internal.dagger;

import android.content.Context;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.internal.account.ConnectionManager;
import com.avast.android.account.internal.identity.GoogleIdentityProvider;
import com.obvivik.tablet.billing.AccountPrefs;

import dagger.Module;
import dagger.Provides;

@Module
public class AvastAccountModule {

    private final AccountConfig config;

    private AccountPrefs prefs;

    private ConnectionManager connectionManager;

    public AvastAccountModule(AccountConfig config) {
        this.config = config;
    }

    @Provides
    public AccountConfig provideConfig() {
        return config;
    }

    @Provides
    public Context provideContext() {
        return config.getContext().getApplicationContext();
    }

    @Provides
    public synchronized AccountPrefs providePrefs() {
        if (prefs == null) {
            prefs = new AccountPrefs(provideContext());
        }
        return prefs;
    }

    @Provides
    public synchronized ConnectionManager provideConnectionManager() {
        if (connectionManager == null) {
            connectionManager = new ConnectionManager(providePrefs());
        }
        return connectionManager;
    }

    @Provides
    public GoogleIdentityProvider provideGoogleIdentityProvider() {
        return new GoogleIdentityProvider();
    }
}
