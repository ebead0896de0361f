/*
 * Builds FingerprintAuthenticator instances. The injector supplies providers for the shared
 * dependencies, and create asks each provider for a value on every call and combines those values
 * with the caller's listener. Every provider and every provided value is null-checked, so a
 * missing binding fails with a NullPointerException that names its argument index instead of
 * reaching the authenticator's constructor.
 */
package com.avast.android.mobilesecurity.applocking.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import com.obvivik.tablet.billing.EventBus;
import com.avast.android.dagger.Application;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FingerprintAuthenticatorFactory {

    private final Provider<Context> contextProvider;
    private final Provider<FingerprintManager> fingerprintManagerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<FingerprintAvailabilityChecker> fingerprintAvailabilityCheckerProvider;

    @Inject
    public FingerprintAuthenticatorFactory(@Application Provider<Context> contextProvider, Provider<FingerprintManager> fingerprintManagerProvider, Provider<EventBus> eventBusProvider, Provider<FingerprintAvailabilityChecker> fingerprintAvailabilityCheckerProvider) {

        this.contextProvider = checkNotNull(contextProvider, 1);
        this.fingerprintManagerProvider = checkNotNull(fingerprintManagerProvider, 2);
        this.eventBusProvider = checkNotNull(eventBusProvider, 3);
        this.fingerprintAvailabilityCheckerProvider = checkNotNull(fingerprintAvailabilityCheckerProvider, 4);
    }

    public FingerprintAuthenticator create(FingerprintAuthenticator.FingerprintListener listener) {
        // The values are fetched anew on each call, so the scoping of each binding decides whether
        // two authenticators share an instance.
        return new FingerprintAuthenticator(checkNotNull(contextProvider.get(), 1), checkNotNull(fingerprintManagerProvider.get(), 2), checkNotNull(eventBusProvider.get(), 3), checkNotNull(fingerprintAvailabilityCheckerProvider.get(), 4), checkNotNull(listener, 5));
    }

    /**
     * The index is the 1-based position of the argument in the authenticator's constructor; for
     * example, a null listener reports index 5.
     */
    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }
}
