// Stands in for the feedback (stream-back) service the support form sends to (setting streamback.url),
// which can't be had: on 127.0.0.1 (the port it is given, or any free one), takes the payloads POSTed to
// /streamback?directory=..&name=..&mode=..&option=.., keeps each body and answers 200; anything else it
// doesn't serve (404).
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FeedbackServer implements AutoCloseable {

    private final HttpServer server;
    private final List<String> payloads = new CopyOnWriteArrayList<>();

    public FeedbackServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/streamback", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                payloads.add(ConfigServer.read(exchange.getRequestBody()));
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
    }

    /** The service's address, as the streamback.url setting names it: http://127.0.0.1:<port>/streamback */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/streamback";
    }

    /** The payloads received (the form's content as it was sent), oldest first. */
    public List<String> payloads() {
        return payloads;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
