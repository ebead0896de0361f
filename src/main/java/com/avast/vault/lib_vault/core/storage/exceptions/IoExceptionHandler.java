package com.avast.vault.lib_vault.core.storage.exceptions;

import java.io.IOException;

/**
 * Default interface for IOException handlers.
 * It has to handle the exception according to it's cause, throw custom exception on top of it according to the use case or do nothing.
 */
public interface IoExceptionHandler {
    /**
     * Method called to handle an {@link IOException IOException}
     * @param ioException Exception that was thrown
     *
     * @throws IOWritePermissionException In case of missing permission
     * @throws IONoSpaceLeftException In case of lack of free disk space
     * @throws IOException In any other case
     */
    void handle(IOException ioException) throws IOWritePermissionException, IONoSpaceLeftException, IOException;
}
