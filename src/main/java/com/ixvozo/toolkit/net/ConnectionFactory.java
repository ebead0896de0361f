package com.ixvozo.toolkit.net;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Opens a server connection the toolkit's way; see com.ixvozo.toolkit.connection.ConnectionFactory.
 */
public class ConnectionFactory {

    public static URLConnection openConnection(URL url) throws IOException {
        return com.ixvozo.toolkit.connection.ConnectionFactory.openConnection(url);
    }

}
