/*
 * Callback through which a finished login or account creation reports success, failure status and
 * extras.
 */
package com.ixvozo.libzenclient.login.contract;

import android.os.Bundle;

import com.ixvozo.libzenclient.auth.AuthResult;

public interface LoginResultListener {
    void onLoginResult(boolean success, AuthResult.AuthStatus error, boolean isAccountCreated,
                       Bundle extras);
}
