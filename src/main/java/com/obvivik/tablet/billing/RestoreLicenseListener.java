package com.obvivik.tablet.billing;

/**
 * Told whether the licence was restored.
 */
public interface RestoreLicenseListener {

    void onSuccess();

    void onError(int errorCode, String message);
}
