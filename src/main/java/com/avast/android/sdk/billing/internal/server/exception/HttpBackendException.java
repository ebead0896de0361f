package com.avast.android.sdk.billing.internal.server.exception;

/**
 * The backend answered with an HTTP status other than 200.
 */
public class HttpBackendException extends BackendException {

    private final int httpCode;

    public HttpBackendException(int httpCode, String message) {
        super(message);
        this.httpCode = httpCode;
    }

    public int getHttpCode() {
        return httpCode;
    }
}
