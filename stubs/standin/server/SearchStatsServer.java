// Stands in for the secured search's statistics server (the "securedsearch.stats.url" setting), which can't
// be had: on 127.0.0.1 (the port it is given, or any free one), it takes the events the app sends as
// GET /s/_utmr.gif?... (funnel steps and actions) and /services/i.asmx/install?... (a new install), keeps
// each as "<path>?<its decoded parameters>" and answers 200; other paths 404.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SearchStatsServer implements AutoCloseable {

    private final HttpServer server;
    private final List<String> events = new CopyOnWriteArrayList<>();

    public SearchStatsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                boolean known = path.equals("/s/_utmr.gif") || path.equals("/services/i.asmx/install");
                if (known) {
                    String query = exchange.getRequestURI().getRawQuery();
                    events.add(path + "?" + (query != null ? URLDecoder.decode(query, "UTF-8") : ""));
                }
                exchange.sendResponseHeaders(known ? 200 : 404, -1);
                exchange.close();
            }
        });
        server.start();
    }

    /** The server's address, e.g. http://127.0.0.1:8091/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The events received, oldest first. */
    public List<String> events() {
        return events;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
