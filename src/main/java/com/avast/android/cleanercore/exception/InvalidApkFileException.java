/*
 * An APK file that the package manager can't read: the cleaner leaves it out of the unused APK
 * group.
 */
package com.avast.android.cleanercore.exception;

public class InvalidApkFileException extends Exception {

    public InvalidApkFileException(String message) {
        super(message);
    }

    @Override
    public String toString() {
        return "InvalidApkFileException: " + getMessage();
    }
}
