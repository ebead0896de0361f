package com.avast.android.sdk.antitheft.exception;

/**
 * A theftie could not be taken (no such camera, the camera is busy or failed).
 */
public class TakeTheftieFailedException extends Exception {

    public TakeTheftieFailedException(String message) {
        super(message);
    }

    public TakeTheftieFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
