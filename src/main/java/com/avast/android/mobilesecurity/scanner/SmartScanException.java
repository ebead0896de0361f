/*
 * A smart scan step failed (storing or backing up results); the scan ends as failed.
 */
package com.avast.android.mobilesecurity.scanner;

public class SmartScanException extends Exception {

    public SmartScanException(String message, Throwable cause) {
        super(message, cause);
    }
}
