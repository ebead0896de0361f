/*
 * Scan results could not be stored.
 */
package com.avast.android.mobilesecurity.scanner.engine.results;

public class VirusScannerResultProcessorException extends Exception {

    public VirusScannerResultProcessorException(String message, Throwable cause) {
        super(message, cause);
    }
}
