/*
 * The cleaner's folder database could not be opened.
 */
package com.avast.android.cleanercore.exception;

public class DbOpenException extends Exception {

    public DbOpenException(String message) {
        super(message);
    }
}
