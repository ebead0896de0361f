/*
 * Checked exception that wraps the IOException raised while external storage write permission is
 * missing; the original exception stays reachable through getCause.
 */
package com.avast.vault.lib_vault.core.storage.exceptions;

import java.io.IOException;

/**
 * Thrown when the exception is related to not having write permission on the external storage.
 */
public class IOWritePermissionException extends Exception {
    /**
     * Constructor. This constructor should be used when the root cause is {@link IOException IOException}
     * @param cause Original {@link IOException exception} that caused this {@link Exception exception}
     */
    public IOWritePermissionException(IOException cause) {
        super(cause);
    }
}
