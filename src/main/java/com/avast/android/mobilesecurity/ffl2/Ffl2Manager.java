/*
 * Delays configuring the shared Ffl2 client (com.obvivik.tablet.billing.Ffl2Manager) until getFfl2Client is first called. It then
 * initializes the client with a product code chosen by Flags, and enables accounts only when both
 * the resource flag and prior EULA acceptance allow them. If the EULA is still pending, it
 * subscribes to the bus. On acceptance it unregisters and calls allowAccount on a background
 * thread. Every method that touches state takes the instance lock.
 */
package com.avast.android.mobilesecurity.ffl2;

import android.content.Context;
import android.os.AsyncTask;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FflConfig;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.dagger.Application;
import com.avast.android.ffl2.account.AccountTypeConflictException;
import com.avast.android.mobilesecurity.eula.EulaAcceptedEvent;
import com.avast.android.mobilesecurity.util.Flags;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Custom wrapper around SDK client that defers the initialization until the client is first used.
 */
@Singleton
public class Ffl2Manager {

    private final Context context;
    private final AppSettings settings;
    private final com.obvivik.tablet.billing.Ffl2Manager ffl2Client;
    private final EventBus bus;
    /**
     * Set only after init completes, so an exception thrown from initialize leaves it false and
     * the next getFfl2Client retries.
     */
    private boolean initialized;

    @Inject
    public Ffl2Manager(@Application Context context, AppSettings settings, EventBus bus) {
        this.context = context;
        this.settings = settings;
        this.bus = bus;

        ffl2Client = com.obvivik.tablet.billing.Ffl2Manager.getInstance();
    }

    private synchronized void initialize() {
        boolean eulaAccepted = settings.getGeneralSettings().isEulaAccepted();
        boolean accountsAllowed = context.getResources().getBoolean(R.bool.is_account_allowed);
        try {
            // Example: the resource allows accounts but the EULA is not yet accepted, so
            // setAccountsAllowed gets false and enabling is left to the later event.
            FflConfig config = FflConfig.builder()
                    .setContext(context)
                    .setProductCode(Flags.isEnabled() ? "auth-test.ff.example" : "auth2.ff.example")
                    .setAccountsAllowed(accountsAllowed && eulaAccepted)
                    .build();
            ffl2Client.init(config);
        } catch (AccountTypeConflictException e) {
            // The checked conflict exception is rethrown unchecked, so it propagates out of
            // getFfl2Client to whoever first asked for the client.
            throw new RuntimeException(e);
        }

        // The manager registers only while the EULA is pending, so it receives an acceptance event
        // only in that case.
        if (!eulaAccepted) {
            // wait for EULA acceptance to enable accounts
            bus.register(this);
        }

        initialized = true;
    }

    synchronized com.obvivik.tablet.billing.Ffl2Manager getFfl2Client() {
        if (!initialized) {
            initialize();
        }
        return ffl2Client;
    }

    @Subscribe
    public synchronized void onEulaAccepted(EulaAcceptedEvent event) {
        // allow accounts after EULA has been accepted
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> refreshAccount());
        // Unregistering after the first event means later ones are ignored. The queued refresh
        // calls the synchronized getFfl2Client, so it waits until this method releases the lock.
        bus.unregister(this);
    }

    /**
     * Rechecks the account resource, so allowAccount is reached only where accounts are permitted.
     */
    private void refreshAccount() {
        if (context.getResources().getBoolean(R.bool.is_account_allowed)) {
            getFfl2Client().allowAccount();
        }
    }
}
