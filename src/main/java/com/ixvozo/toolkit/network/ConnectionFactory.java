package com.ixvozo.toolkit.network;

import java.io.IOException;
import java.net.URL;
import java.net.HttpURLConnection;

/**
 * Opens a server connection the toolkit's way; see com.ixvozo.toolkit.connection.ConnectionFactory.
 */
public class ConnectionFactory {

    public static HttpURLConnection openConnection(URL url) throws IOException {
        return (HttpURLConnection) com.ixvozo.toolkit.connection.ConnectionFactory.openConnection(url);
    }

    public static HttpURLConnection open(URL url) throws IOException {
        return openConnection(url);
    }
}
