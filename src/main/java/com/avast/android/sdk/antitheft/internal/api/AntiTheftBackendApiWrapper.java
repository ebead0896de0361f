package com.avast.android.sdk.antitheft.internal.api;

import android.os.Bundle;

import com.avast.android.sdk.antitheft.internal.logging.AntiTheftLog;

/**
 * The SDK's link to the account server, which reports each command's result back to the user's
 * account. That server cannot be reached from this build: a result is logged and not sent.
 */
public class AntiTheftBackendApiWrapper {

    /**
     * @return true when the server took the result; always false here.
     */
    public boolean reportCommandResult(String commandId, int result, Bundle arguments) {
        AntiTheftLog.info("Command " + commandId + " finished with " + result + "; no account server to report to");
        return false;
    }
}
