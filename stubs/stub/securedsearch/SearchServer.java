// Stands in for the secured search backend (suggestions "acp" and results page "search"), which can't be had.
package stub.securedsearch;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

/**
 * A small HTTP server on this machine that answers like the search backend, with results computed
 * from the query: GET /acp?q=Q gives acp_new({"items":["Q","Q news","Q reviews"]}); GET /search?q=Q
 * gives an HTML page listing the same three results. The app reaches it through the settings
 * securedsearch.suggest.url and securedsearch.search.url.
 */
public final class SearchServer {

    private final HttpServer server;

    private SearchServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts the server on the port (0: any free port).
     */
    public static SearchServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/acp", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String q = query(exchange);
                StringBuilder items = new StringBuilder();
                for (String result : results(q)) {
                    items.append(items.length() == 0 ? "" : ",").append('"').append(result.replace("\"", "\\\"")).append('"');
                }
                reply(exchange, "text/javascript", "acp_new({\"items\":[" + items + "]});");
            }
        });
        server.createContext("/search", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                StringBuilder page = new StringBuilder("<html><body><ul>");
                for (String result : results(query(exchange))) {
                    page.append("<li>").append(result.replace("<", "&lt;")).append("</li>");
                }
                reply(exchange, "text/html", page.append("</ul></body></html>").toString());
            }
        });
        server.start();
        return new SearchServer(server);
    }

    static String[] results(String q) {
        return new String[] {q, q + " news", q + " reviews"};
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static String query(HttpExchange exchange) throws UnsupportedEncodingException {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.startsWith("q=")) {
                    return URLDecoder.decode(pair.substring(2), "UTF-8");
                }
            }
        }
        return "";
    }

    private static void reply(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
