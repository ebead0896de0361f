package com.ixvozo.toolkit.utils;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Small helpers of the toolkit around the platform.
 */
public final class AndroidUtils {

    private static final int TIMEOUT_MS = 15000;

    private AndroidUtils() {
    }

    /**
     * An opened connection to url (for example a notification's picture); the caller reads it
     * through getInputStream.
     */
    public static URLConnection getWebInputSteam(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        return connection;
    }
}
