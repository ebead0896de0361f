/*
 * IOException raised when an auth key cannot be obtained, built from either a message or a cause.
 */
package com.avast.android.network;

import java.io.IOException;

public class AuthException extends IOException {
    public AuthException(String detailMessage) {
        super(detailMessage);
    }

    public AuthException(Throwable throwable) {
        // The implicit no-arg super constructor leaves the cause unset, so initCause can attach it
        // here. The message stays null.
        initCause(throwable);
    }
}
