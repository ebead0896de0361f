package com.avast.android.cleanercore.queue;

/**
 * A path that the cleaner expected to be a folder turned out to be a plain file.
 */
public class InvalidFileTypeException extends Exception {

    public InvalidFileTypeException() {
        super();
    }
}
