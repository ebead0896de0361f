package com.avast.android.sdk.antitheft.internal;

/**
 * Told when the anti-theft is activated on this device and when it is deactivated.
 */
public interface ActivationListener {

    void onActivated();

    void onDeactivated();
}
