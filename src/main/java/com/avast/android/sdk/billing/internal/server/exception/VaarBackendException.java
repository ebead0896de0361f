package com.avast.android.sdk.billing.internal.server.exception;

/**
 * The backend answered with an error of its own protocol; the error type says which.
 */
public class VaarBackendException extends BackendException {

    private final int vaarErrorType;

    public VaarBackendException(int vaarErrorType, String message) {
        super(message);
        this.vaarErrorType = vaarErrorType;
    }

    public int getVaarErrorType() {
        return vaarErrorType;
    }
}
