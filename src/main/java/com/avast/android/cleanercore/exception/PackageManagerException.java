/*
 * The package manager could not tell about an app (it is not installed, or the call failed).
 */
package com.avast.android.cleanercore.exception;

public class PackageManagerException extends Exception {

    public PackageManagerException(String message, Throwable cause) {
        super(message, cause);
    }

    @Override
    public String toString() {
        return "PackageManagerException: " + getMessage();
    }
}
