/*
 * What the SecureLine SDK needs before SecureLineInitializer starts it: the SDK's tracker
 * (SecureLineBurgerTracker) hands the VPN name to the telemetry client, so that client has to
 * exist first.
 */
package com.avast.android.mobilesecurity.vpn;

import com.avast.android.mobilesecurity.burger.BurgerManager;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SecureLinePrerequisitesImpl implements SecureLinePrerequisites {

    private final Lazy<BurgerManager> burgerInitializer;

    @Inject
    public SecureLinePrerequisitesImpl(Lazy<BurgerManager> burgerInitializer) {
        this.burgerInitializer = burgerInitializer;
    }

    @Override
    public void ensureReady() {
        burgerInitializer.get().ensureInitialized();
    }
}
