package com.ixvozo.toolkit.connection;

import android.content.Context;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Opens the toolkit's server connections, with the toolkit's time-outs. configure (at toolkit
 * start) says whether the payment stores' sandboxes are used.
 */
public class ConnectionFactory {

    private static boolean useSandbox;

    public static void configure(Context context, boolean sandbox) {
        useSandbox = sandbox;
    }

    public static boolean isSandbox() {
        return useSandbox;
    }

    public static URLConnection openConnection(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        return connection;
    }
}
