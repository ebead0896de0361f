/*
 * One VPS update server: scheme, host, port and path; url is the address they make together.
 */
package com.avast.android.sdk.engine;

public class ServerEndpoint {

    public final String url;

    public ServerEndpoint(String scheme, String host, int port, String path) {
        StringBuilder sb = new StringBuilder();
        sb.append(scheme == null ? "http" : scheme).append("://").append(host);
        if (port > 0) {
            sb.append(':').append(port);
        }
        if (path != null && !path.isEmpty()) {
            if (!path.startsWith("/")) {
                sb.append('/');
            }
            sb.append(path);
        }
        url = sb.toString();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return url;
    }
}
