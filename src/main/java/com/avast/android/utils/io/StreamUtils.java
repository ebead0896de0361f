/*
 * Reads a reader or stream to its end, either as one string or as an array of lines. Each method
 * closes the source it was given, so callers can't reuse it afterwards. The InputStream overload
 * decodes as UTF-8 and then hands off to the reader overload. A null reader gives "" or an empty
 * array rather than an exception.
 */
package com.avast.android.utils.io;

import com.avast.android.utils.UtilsLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public final class StreamUtils {

    /**
     * Copies the given reader's content to a String object and returns it.
     */

    public static String readAll(InputStreamReader inputStreamReader) throws IOException {

        if (inputStreamReader == null) {
            return "";
        }

        Writer writer = new StringWriter();
        BufferedReader reader;
        // Reads in chunks of 128 characters and appends exactly the count read.
        char[] buffer = new char[128];
        int read;

        try {
            reader = new BufferedReader(inputStreamReader);

            while ((read = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, read);
            }
        } catch (UnsupportedEncodingException e) {
            // Only UnsupportedEncodingException is caught, logged, and answered with the text
            // collected so far. Other IOExceptions propagate after the reader is closed.
            UtilsLogger.log.warn(e, "StreamUtils.streamToString() failed");
        } finally {
            // Closes the caller's reader on every path.
            IoUtils.closeQuietly(inputStreamReader);
        }

        return writer.toString();
    }

    /**
     * Copies given input stream to a list of strings.
     */

    public static String[] readLines(InputStream inputStream) throws IOException {
        try {
            // Decodes as UTF-8 whatever the platform's default charset is.
            return readLines(new InputStreamReader(inputStream, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            UtilsLogger.log.warn(e, "StreamUtils.streamToString() failed");
        } finally {
            // Closes the caller's stream in all cases, including when reading throws.
            IoUtils.closeQuietly(inputStream);
        }
        return new String[0];
    }

    /**
     * Copies given reader's content to a list of strings.
     */

    public static String[] readLines(InputStreamReader inputStreamReader) throws IOException {

        List<String> lines = new ArrayList<String>();

        if (inputStreamReader != null) {

            BufferedReader reader = null;

            try {
                reader = new BufferedReader(inputStreamReader);

                String line;
                // readLine strips line terminators and still returns a final line that has no
                // terminator. Empty input gives an empty array.
                while ((line = reader.readLine()) != null) {
                    lines.add(line);
                }
            } finally {
                // Closing the BufferedReader also closes the wrapped reader.
                IoUtils.closeQuietly(reader);
            }
        }

        return lines.toArray(new String[lines.size()]);
    }
}
