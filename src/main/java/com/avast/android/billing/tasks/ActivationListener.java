/*
 * Callback for activation tasks; each call echoes the caller's request id.
 */
package com.avast.android.billing.tasks;

public interface ActivationListener {
    void onSuccess(int requestId);

    void onFailure(String error, int requestId);
}
