/*
 * Turns an IOException into a more specific checked exception. A missing storage write permission
 * is checked first, then a no-space errno in the cause's message; otherwise the original is
 * rethrown, so handle never returns normally.
 */
package com.avast.vault.lib_vault.core.storage.exceptions;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import java.io.IOException;

public class DefaultIoExceptionHandler implements IoExceptionHandler {
    private Context context;

    public DefaultIoExceptionHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handle(IOException ioException) throws IOWritePermissionException, IONoSpaceLeftException, IOException {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // -1 is PackageManager.PERMISSION_DENIED. The check runs only from API 23, where this
            // permission is granted at runtime.
            if(context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
                throw new IOWritePermissionException(ioException);
            }
        }
        // The errno text is only available through the message of the underlying cause
        Throwable cause = ioException.getCause();
        if (cause != null && cause.getMessage() != null
                && cause.getMessage().contains("ENOSPC (No space left on device)")) {
            throw new IONoSpaceLeftException(ioException);
        }
        throw ioException;
    }
}
