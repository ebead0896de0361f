// Stands in for com.android.vending.licensing.ValidationException of Google's License Verification Library (not served by any registry).
package com.android.vending.licensing;

/**
 * Thrown when obfuscated data does not decode to a value written with the same salt, application
 * id and device id.
 */
public class ValidationException extends Exception {

    public ValidationException() {
        super();
    }

    public ValidationException(String message) {
        super(message);
    }
}
