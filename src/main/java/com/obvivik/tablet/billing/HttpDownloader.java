/*
 * Plain HTTP for the engine's updates and submits. A request that cannot be made at all (no
 * connection, bad address) gives null; otherwise the Response carries the status code and body.
 */
package com.obvivik.tablet.billing;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpDownloader {

    private static final int TIMEOUT_MS = 15000;

    public static class Response {
        private final int statusCode;
        private final byte[] body;

        public Response(int statusCode, byte[] body) {
            this.statusCode = statusCode;
            this.body = body;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public byte[] getBody() {
            return body;
        }
    }

    public Response download(String url) {
        return downloadIfChanged(url, null);
    }

    /**
     * With an etag the server may answer 304 (not modified) and no body.
     */
    public Response downloadIfChanged(String url, String etag) {
        HttpURLConnection connection = null;
        try {
            connection = open(url);
            if (etag != null) {
                connection.setRequestProperty("If-None-Match", etag);
            }
            return read(connection);
        } catch (IOException e) {
            ProtectionModules.VPS.warn(e, "Download failed: " + url);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Posts a file; the fields go in the query string.
     */
    public Response post(String url, Map<String, String> fields, File file) {
        HttpURLConnection connection = null;
        try {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                if (field.getValue() == null) {
                    continue;
                }
                query.append(query.length() == 0 ? '?' : '&')
                        .append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(field.getValue(), "UTF-8"));
            }
            connection = open(url + query);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = connection.getOutputStream(); InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return read(connection);
        } catch (IOException e) {
            ProtectionModules.SDK.warn(e, "Submit failed: " + url);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        return connection;
    }

    private static Response read(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
        }
        return new Response(code, body.toByteArray());
    }
}
