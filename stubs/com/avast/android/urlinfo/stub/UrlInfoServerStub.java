// Stands in for the URL reputation (URL info) server, which cannot be had: answers lookups on this machine.
package com.avast.android.urlinfo.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * GET {base}/lookup?url=U answers one line: RESULT_MALWARE for hosts under malware.example,
 * RESULT_PHISHING under phishing.example, "RESULT_TYPO_SQUATTING https://www.example.com/" for
 * the look-alike host www.examp1e.com, "RESULT_OK categories=1" (sensitive content) under adult.example,
 * RESULT_OK otherwise.
 */
public class UrlInfoServerStub {

    private final HttpServer server;
    private final String basePath;

    public UrlInfoServerStub(int port, String basePath) throws IOException {
        this.basePath = basePath;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(basePath + "/lookup", this::lookup);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + basePath;
    }

    private void lookup(HttpExchange exchange) throws IOException {
        String url = null;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("url=")) {
                    url = URLDecoder.decode(pair.substring(4), "UTF-8");
                }
            }
        }
        String host = "";
        try {
            host = url != null && URI.create(url).getHost() != null ? URI.create(url).getHost() : "";
        } catch (IllegalArgumentException e) {
            // not a URL: answered as clean
        }
        String answer;
        if (host.equals("malware.example") || host.endsWith(".malware.example")) {
            answer = "RESULT_MALWARE";
        } else if (host.equals("phishing.example") || host.endsWith(".phishing.example")) {
            answer = "RESULT_PHISHING";
        } else if (host.equals("www.examp1e.com")) {
            answer = "RESULT_TYPO_SQUATTING https://www.example.com/";
        } else if (host.equals("adult.example") || host.endsWith(".adult.example")) {
            answer = "RESULT_OK categories=1";
        } else {
            answer = "RESULT_OK";
        }
        byte[] body = (answer + "\n").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
