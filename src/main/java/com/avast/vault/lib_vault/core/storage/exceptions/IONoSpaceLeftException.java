/*
 * Checked exception that wraps the IOException reporting a full device, so callers can catch
 * out-of-space failures separately and still reach the original through getCause.
 */
package com.avast.vault.lib_vault.core.storage.exceptions;

import java.io.IOException;

/**
 * Thrown when the exception is related to not enough disk space to write a file.
 */
public class IONoSpaceLeftException extends Exception {
    /**
     * Constructor. This constructor should be used when the root cause is {@link IOException IOException}
     * @param cause Original {@link IOException exception} that caused this {@link Exception exception}
     */
    public IONoSpaceLeftException(IOException cause) {
        super(cause);
    }
}
