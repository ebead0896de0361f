package com.avast.android.sdk.antitheft.exception;

/**
 * An anti-theft action (backup, theftie, ...) was asked for while a permission it needs is not
 * granted.
 */
public class InsufficientPermissionException extends Exception {

    public InsufficientPermissionException(String message) {
        super(message);
    }
}
