/*
 * Holds a server's scheme, host, port and path as public mutable fields, and turns them into a
 * java.net.URI through Apache's URIUtils, with no query or fragment.
 */
package com.avast.android.urlinfo;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.client.utils.URIUtils;

public class ServerAddress {
    public String scheme;

    public String host;

    public Integer port;

    public String path;

    private ServerAddress() {
    }

    public ServerAddress(String scheme, String host, Integer port, String path) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.path = path;
        // ports outside 1..49151 are replaced by -1
        if (this.port == null || this.port < 1 || this.port > 49151) this.port = -1;
    }

    public URI toUri() {
        URI uri = null;
        try {
            uri = URIUtils.createURI(this.scheme, this.host, this.port, this.path, null, null);
        } catch (URISyntaxException use) {
        }
        // Stays null when the parts don't form a valid URI, so callers must check for null.
        return uri;
    }
}
