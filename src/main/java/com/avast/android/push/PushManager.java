/*
 * Singleton facade that wires the library together from one PushConfig. init creates the token
 * store, the Firebase token source, the ServerRegistrar and the PushMessageHandler, then registers
 * with the server unless the config asks for a delay. The Firebase services reach the registrar
 * and handler through the package-private getters, which return null until init has run. A delayed
 * registration happens only when setRegistrationAllowed(true) turns the delay off.
 * refreshRegistration and requestRegistrationRefresh must come after init, otherwise they throw.
 */
package com.avast.android.push;

import android.annotation.SuppressLint;

import com.obvivik.tablet.billing.FirebaseTokenSource;
import com.obvivik.tablet.billing.PushLog;
import com.obvivik.tablet.billing.PushMessageHandler;
import com.obvivik.tablet.billing.PushTokenStore;
import com.avast.android.retry.RetryManager;
import com.obvivik.tablet.billing.TokenSource;
import com.avast.android.push.api.HeartBeatApiProvider;
import com.avast.android.push.api.PushApiProvider;
import com.avast.android.push.api.ServerRegistrar;

/**
 * Main facade class of the library.
 */
public class PushManager {

    private PushConfig config;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile PushManager instance;

    private PushMessageHandler messageHandler;
    private ServerRegistrar registrar;

    private TokenSource registrationStateStore;
    private PushTokenStore tokenStore;
    /**
     * Guarded by this object's lock in the setter and getter; ServerRegistrar reads it through
     * isRegistrationAllowed before every refresh.
     */
    private boolean registrationDelayed;

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                // The second null check inside the lock stops two racing threads from each
                // creating an instance.
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }

        return instance;
    }

    /**
     * Initializes the Push library and configures it for use.
     *
     * @param config Push library configuration.
     */
    public void init(PushConfig config) {
        this.config = config;
        this.tokenStore = new PushTokenStore(config.getApplicationContext());
        this.registrationStateStore = new FirebaseTokenSource();
        // The registrar shares the token store and token source created above, so it compares
        // against the same saved token that it later writes.
        this.registrar = new ServerRegistrar(new PushApiProvider(), config, tokenStore, registrationStateStore);
        this.messageHandler = new PushMessageHandler(config, new HeartBeatApiProvider());

        // Must be set before the refresh below, because the registrar refuses to register while
        // this flag is true.
        registrationDelayed = config.isRegistrationDelayed();

        // Initialized before the first refresh, because a failed send schedules its retry through
        // this manager.
        RetryManager.getInstance().initialize(config.getApplicationContext());
        PushLog.log.info("AvastPush initialized with config: %s", config.toString());
        if (!registrationDelayed) {
            refreshRegistration();
        } else {
            PushLog.log.info("Push server registration delayed, not going to register now.");
        }
    }

    /**
     * Set push server registration allowed or disabled.
     *
     * @param allowed True if the Push server registration should take place, false if it should be delayed.
     */
    public synchronized void setRegistrationAllowed(boolean allowed) {
        boolean shouldRefresh = false;
        // Refreshes only on a delayed-to-allowed change: delayed and allowed(true) gives a
        // refresh; already allowed, or allowed(false), only updates the flag.
        if (allowed && registrationDelayed) {
            shouldRefresh = true;
        }

        registrationDelayed = !allowed;
        PushLog.log.info("Push server registration allowed: %s", allowed);
        if (shouldRefresh) {
            refreshRegistration();
        } else {
            PushLog.log.info("No change, not refreshing Push server registration.");
        }
    }

    /**
     * @return True iff registration with push server can be done.
     */
    public synchronized boolean isRegistrationAllowed() {
        return !registrationDelayed;
    }

    /**
     * Refreshes registration with the push server.
     */
    public void refreshRegistration() {
        requestRegistrationRefresh(false);
    }

    /**
     * Refreshes registration with the push server. The stored token is not checked when <code>forced</code> is true.
     *
     * @param forced Whether to force refresh immediately
     */
    public void requestRegistrationRefresh(boolean forced) {
        // A null registrar means init has not been called yet.
        if (registrar == null) {
            throw new IllegalStateException("AvastPush hasn't been initialized by calling applicationInit");
        }
        registrar.refreshRegistrationInternal(forced);
    }

    /**
     * Package-private; returns null before init, which PushFirebaseInstanceIdService checks.
     */
    ServerRegistrar getRegistrar() {
        return registrar;
    }

    PushMessageHandler getMessageHandler() {
        return messageHandler;
    }
}
