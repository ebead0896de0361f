/*
 * Assigns dependencies into an AvastAccountManager's package-private fields, taking one value from
 * each Provider. injectMembers accepts any object and casts it, so any argument other than an
 * AvastAccountManager throws ClassCastException. injectFields then sets the connection manager,
 * context, preferences and Google identity provider, in that order, through static setters that
 * other code in this package can also call directly.
 */
package com.avast.android.account;

import android.content.Context;

import com.obvivik.tablet.billing.AccountPrefs;
import com.avast.android.account.internal.account.ConnectionManager;
import com.avast.android.account.internal.identity.GoogleIdentityProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvastAccountManager_MembersInjector
        implements MembersInjector {
    private Provider<ConnectionManager> connectionManagerProvider;
    private Provider<GoogleIdentityProvider> googleIdentityProvider;
    private Provider<Context> contextProvider;
    private Provider<AccountPrefs> stateProvider;

    public AvastAccountManager_MembersInjector(
            Provider<ConnectionManager> connectionManagerProvider,
            Provider<GoogleIdentityProvider> googleIdentityProvider,
            Provider<Context> contextProvider,
            Provider<AccountPrefs> stateProvider) {
        this.connectionManagerProvider = connectionManagerProvider;
        this.googleIdentityProvider = googleIdentityProvider;
        this.contextProvider = contextProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public void injectMembers(Object anAvastAccountManager) {
        injectFields((AvastAccountManager) anAvastAccountManager);
    }

    /**
     * Each provider's get is called once per injection, so the manager receives whatever each
     * provider returns at that moment.
     */
    public void injectFields(AvastAccountManager anAvastAccountManager) {
        setConnectionManager(
                anAvastAccountManager, connectionManagerProvider.get());
        setContext(anAvastAccountManager, contextProvider.get());
        setState(anAvastAccountManager, stateProvider.get());
        setGoogleIdentityProvider(
                anAvastAccountManager, googleIdentityProvider.get());
    }

    public static void setConnectionManager(AvastAccountManager manager, ConnectionManager connectionManager) {
        manager.mConnectionManager = connectionManager;
    }

    public static void setContext(AvastAccountManager manager, Context context) {
        manager.mContext = context;
    }

    public static void setState(AvastAccountManager manager, AccountPrefs state) {
        manager.mState = state;
    }

    public static void setGoogleIdentityProvider(AvastAccountManager manager, GoogleIdentityProvider googleIdentityProvider) {
        manager.mGoogleIdentityProvider = googleIdentityProvider;
    }
}
