package com.obvivik.pincode.actions;

/**
 * Told about a "forgot PIN / password" request of a lock screen: onPrepare before the request goes
 * out, onResult with whether it was sent.
 */
public interface PinCallback {

    void onPrepare();

    void onResult(boolean success);
}
