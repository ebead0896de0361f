/*
 * The add-on scan of the installed apps could not go on.
 */
package com.avast.android.mobilesecurity.scanner;

public class AddonScanException extends Exception {

    public AddonScanException(String message, Throwable cause) {
        super(message, cause);
    }
}
