/*
 * Callback that brackets an account session with start and finish notifications.
 */
package com.obvivik.tablet.billing;

public interface AccountSessionCallback extends AccountCallback {
    void onFinish();

    void onStart();
}
