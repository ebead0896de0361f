/*
 * Closes cursors, readers and streams without letting a failure to close escape; a null is
 * skipped.
 */
package com.obvivik.tablet.billing;

import java.io.Closeable;
import java.io.IOException;

public final class CursorUtils {

    private CursorUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException | RuntimeException ignored) {
                // nothing to do: the resource is given up either way
            }
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeAll(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            closeQuietly(closeable);
        }
    }
}
