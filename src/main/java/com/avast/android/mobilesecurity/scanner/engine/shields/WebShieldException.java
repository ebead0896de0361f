/*
 * The web shield cannot be turned on (e.g. the accessibility permission it needs is missing).
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

public class WebShieldException extends Exception {

    public WebShieldException(String message) {
        super(message);
    }
}
