/*
 * Provides one process-wide entry point for account operations. getInstance lazily creates the
 * object, but initialize must run first: it builds the dependency graph from an AccountConfig and
 * injects the connection manager, context, preferences and identity provider into the fields.
 * Nearly every public method calls checkInitialized, which throws while mConnectionManager is
 * still null, and then passes the request to ConnectionManager. On the first run after install,
 * initialize also syncs the initial accounts using the API key and stores them in preferences.
 */
package com.avast.android.account;

import android.annotation.SuppressLint;
import android.content.Context;

import com.obvivik.tablet.billing.AccountCallback;
import com.obvivik.tablet.billing.AccountPrefs;
import com.obvivik.tablet.billing.UserAccount;
import com.obvivik.tablet.billing.ComponentToggle;
import com.obvivik.tablet.billing.IdentityType;
import com.avast.android.account.internal.account.AccountChangedReceiver;
import com.avast.android.account.internal.account.ConnectionManager;
import com.avast.android.account.internal.dagger.AccountComponent;
import com.avast.android.account.internal.dagger.AvastAccountModule;
import com.avast.android.account.internal.dagger.ComponentHolder;
import com.avast.android.account.internal.dagger.DaggerAccountComponent;
import com.avast.android.account.internal.identity.GoogleIdentityProvider;

import java.util.List;

import javax.inject.Inject;

/**
 * The main class of the library. It provides public methods
 * for manipulating with Avast accounts.
 */
public class AvastAccountManager {

    /**
     * The lint warning is silenced because the static singleton lives for the whole process and,
     * once initialize has run, holds the injected Context in mContext.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AvastAccountManager instance;

    /**
     * Filled only by injectDependencies and null until then. The fields are package-private so the
     * members injector in this package can assign them. checkInitialized treats a null
     * mConnectionManager as the sign that initialize has not run.
     */
    @Inject ConnectionManager mConnectionManager;
    @Inject Context mContext;
    @Inject AccountPrefs mState;
    @Inject GoogleIdentityProvider mGoogleIdentityProvider;

    /**
     * Get singleton instance of {@link AvastAccountManager}.
     */
    public static AvastAccountManager getInstance() {
        // Double-checked locking. The check outside the lock keeps later calls lock-free. The
        // second check inside the lock stops two threads that both saw null from creating two
        // instances. The volatile field makes the fully built object visible to other threads.
        if (instance == null) {
            synchronized (AvastAccountManager.class) {
                if (instance == null) {
                    // The new instance has no dependencies yet, so every guarded method throws
                    // until initialize completes.
                    instance = new AvastAccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * Initialize Avast Account Manager.
     *
     * @param config     config containing app context and all required params
     */
    public synchronized void initialize(AccountConfig config) {
        // Injection must come first because the next steps read mContext and mState. A second call
        // to initialize builds a fresh graph, replaces every injected field and replaces the
        // shared component.
        injectDependencies(config);

        // enable/disable account change receiver based on if user sets <code>callback</code>
        ComponentToggle.setComponentEnabled(mContext, AccountChangedReceiver.class,
                config.getCallback() != null);
        
        // perform fresh install account syncing only first time
        if (mState.isFreshInstall()) {
            // Runs only on a fresh install: the accounts are synced with the configured API key
            // and the result is saved. markInstalled comes last, so if syncing or saving throws,
            // the flag stays unset and the next initialize tries again.
            mConnectionManager.syncInitialAccounts(config.getApiKey());
            mState.saveAccounts(mConnectionManager.getAccounts());
            mState.markInstalled();
        }
    }

    /**
     * Check if we authenticated user's account.
     *
     * @return true if we authenticated user's account, false otherwise
     */
    public boolean isSignedIn() {
        checkInitialized();
        return mConnectionManager.isSignedIn();
    }

    /**
     * Check if we are connected to a backend.
     *
     * @return true if we are connected to backend, false if not
     */
    public boolean isConnected() {
        checkInitialized();
        return mConnectionManager.isConnected();
    }

    /**
     * Disconnect from backend.
     */
    public void disconnect() {
        checkInitialized();
        mConnectionManager.disconnect();
    }

    /**
     * Get all accounts signed in to this device.
     */
    public List<UserAccount> getAccounts() {
        checkInitialized();
        return mConnectionManager.getAccounts();
    }

    /**
     * Authenticate user's Google profile against Avast backend.
     */
    public void signInWithGoogle() throws IllegalStateException {
        checkInitialized();
        mConnectionManager.signInWithIdentity(IdentityType.GOOGLE);
    }

    /**
     * Authenticate user's Facebook profile against Avast backend.
     */
    public void signInWithFacebook() throws IllegalStateException {
        checkInitialized();
        mConnectionManager.signInWithIdentity(IdentityType.FACEBOOK);
    }

    /**
     * Use basic email/pass combination to log in to Avast backend.
     *
     * @param email    user's email
     * @param password user's password
     */
    public void signIn(String email, String password) {
        checkInitialized();
        // The only difference from signUp is the final flag passed to the same ConnectionManager
        // call, which is false here and true there.
        mConnectionManager.signInWithEmail(email, password, false);
    }

    /**
     * Use basic email/pass combination to sign up to Avast backend.
     *
     * @param email    user's email
     * @param password user's password
     */
    public void signUp(String email, String password) throws IllegalStateException {
        checkInitialized();
        mConnectionManager.signInWithEmail(email, password, true);
    }

    /**
     * Link user's account to Avast backend.
     *
     * @param existingTokens tokens from existing account
     * @param identityType   identity type of principal account
     */
    public void linkAccount(String existingTokens, String identityType) {
        checkInitialized();
        mConnectionManager.linkAccount(existingTokens, identityType);
    }

    /**
     * Connect {@link UserAccount} to Avast back-end.
     *
     * @param account account to connect
     * @see #linkAccount(String, String)
     */
    public void connectAccount(UserAccount account) throws IllegalStateException {
        checkInitialized();
        mConnectionManager.connectAccount(account);
    }

    /**
     * Connect the Google account named {@code accountName} to Avast back-end, using the
     * authorization code the Google sign-in page handed back.
     *
     * @param authCode    code received from the Google sign-in page
     * @param accountName name of the Google account the code belongs to
     */
    public void connectGoogleAccount(String authCode, String accountName) throws IllegalStateException {
        checkInitialized();
        mConnectionManager.connectGoogleAccount(authCode, accountName);
    }

    /**
     * Remove account from backend.
     *
     * @param idToRemove ID of account which should be removed
     */
    public void removeAccount(String idToRemove) {
        checkInitialized();
        mConnectionManager.removeAccount(idToRemove);
    }

    /**
     * Set up custom user data.
     *
     * @param key   key of data info
     * @param value value of data info
     */
    public void setUserData(String key, String value) {
        mConnectionManager.setUserData(key, value);
    }

    /**
     * This method makes possible to listen to authentication events.
     *
     * @param listener reference to listener instance
     */
    public void addListener(AccountCallback listener) {
        checkInitialized();
        mConnectionManager.addListener(listener);
    }

    /**
     * Removes registered authentication events listener.
     *
     * @param listener reference to listener instance
     */
    public void removeListener(AccountCallback listener) {
        checkInitialized();
        mConnectionManager.removeListener(listener);
    }

    /**
     * Initialize Dagger dependencies.
     *
     * @param config account configuration
     */
    private void injectDependencies(AccountConfig config) {
        // Builds a new component from a module that wraps the config, injects this object's fields
        // through it, and then publishes the same component through ComponentHolder. Because
        // publishing happens after inject, the holder never receives a component whose injection
        // into this manager threw.
        AvastAccountModule dependencyModule = new AvastAccountModule(config);
        AccountComponent objectGraph = DaggerAccountComponent.builder().avastAccountModule(dependencyModule).build();
        objectGraph.inject(this);

        ComponentHolder.setComponent(objectGraph);
    }

    /**
     * Throws if the dependencies have not been injected yet.
     */
    private void checkInitialized() throws RuntimeException {
        // Uses mConnectionManager as the marker because injectDependencies sets it together with
        // the other injected fields.
        if (mConnectionManager == null) {
            throw new RuntimeException("You forgot to call method onApplicationInit()!");
        }
    }
}
