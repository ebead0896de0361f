/*
 * Copies streams; copyToFile writes a whole stream into a file. Neither closes the input.
 */
package com.obvivik.tablet.billing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {

    private static final int BUFFER_SIZE = 8192;

    private StreamUtils() {
    }

    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long total = 0;
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
            total += read;
        }
        output.flush();
        return total;
    }

    public static long copyToFile(InputStream input, File file) throws IOException {
        OutputStream output = new FileOutputStream(file);
        try {
            return copy(input, output);
        } finally {
            CursorUtils.closeQuietly(output);
        }
    }
}
