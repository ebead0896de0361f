/*
 * Callback that delivers a single UserAccount as an operation's result.
 */
package com.obvivik.tablet.billing;

public interface AccountResultCallback extends AccountCallback {
    void onResult(UserAccount account);
}
