/*
 * The IP-info backend could not be reached or answered with an error.
 */
package com.avast.android.lib.ipinfo.exception;

public class BackendException extends Exception {

    public BackendException(String message) {
        super(message);
    }
}
