// Stands in for the SecureLine VPN SDK's SecureLineException: an SDK call that failed.
package com.avast.android.sdk.secureline.exception;

public class SecureLineException extends Exception {

    public SecureLineException(String message) {
        super(message);
    }
}
