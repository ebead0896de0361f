/*
 * IOException that wraps a checked cause so it can leave methods that declare only IOException.
 */
package com.avast.android.network;

import java.io.IOException;

public class ClientIOException extends IOException {
    public ClientIOException(Throwable cause) {
        super(cause);
    }
}
