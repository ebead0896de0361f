/*
 * Add-on or permission scan results could not be stored.
 */
package com.avast.android.mobilesecurity.scanner.engine.results;

public class AddonScannerResultProcessorException extends Exception {

    public AddonScannerResultProcessorException(String message, Throwable cause) {
        super(message, cause);
    }
}
