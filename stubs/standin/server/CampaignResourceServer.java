// Stands in for the campaigns' resource (IPM) server, which can't be had: answers
// GET /v1/messaging/<campaign>/<category>/<messaging> with the page it was given for that messaging
// (a native overlay as JSON, or HTML), 404 for others, on 127.0.0.1.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CampaignResourceServer implements AutoCloseable {

    private final HttpServer server;
    private final Map<String, String[]> pages = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    public CampaignResourceServer() throws IOException {
        this(0);
    }

    /** On the given port (0: a free one). */
    public CampaignResourceServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/messaging/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring("/v1/messaging/".length()), "UTF-8");
                requests.add(path);
                String[] page = pages.get(path);
                byte[] body = (page != null ? page[1] : "").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", page != null ? page[0] : "text/plain");
                exchange.sendResponseHeaders(page != null ? 200 : 404, body.length > 0 ? body.length : -1);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /** The server's address, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A native overlay (JSON) for the messaging. */
    public void setOverlay(String campaignId, String category, String messagingId, String json) {
        pages.put(campaignId + "/" + category + "/" + messagingId, new String[]{"application/json", json});
    }

    /** An HTML page for the messaging. */
    public void setHtmlPage(String campaignId, String category, String messagingId, String html) {
        pages.put(campaignId + "/" + category + "/" + messagingId, new String[]{"text/html; charset=utf-8", html});
    }

    /** The messagings asked for ("campaign/category/messaging"), oldest first. */
    public List<String> requests() {
        return requests;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
