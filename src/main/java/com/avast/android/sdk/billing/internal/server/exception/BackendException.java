package com.avast.android.sdk.billing.internal.server.exception;

/**
 * A call to a billing backend failed; the subclasses say whether it was the network, an HTTP
 * status or an error the backend reported.
 */
public class BackendException extends Exception {

    public BackendException(String message) {
        super(message);
    }
}
