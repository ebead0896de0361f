package com.avast.android.sdk.billing.internal.server.exception;

/**
 * The backend could not be reached.
 */
public class NetworkBackendException extends BackendException {

    public NetworkBackendException(String message) {
        super(message);
    }
}
