// Stands in for the internet probe the new-Wi-Fi check fetches (new_wifi_pong_url), which can't be had:
// on 127.0.0.1 (the port it is given, or any free one), GET /files/emupdate/pong.txt answers "1", the file
// the real server holds; other paths 404. Keeps the paths asked for.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PongServer implements AutoCloseable {

    public static final String PATH = "/files/emupdate/pong.txt";

    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    public PongServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                requests.add(path);
                byte[] body = PATH.equals(path) ? "1\n".getBytes(StandardCharsets.US_ASCII) : new byte[0];
                exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /** The probe's address, e.g. http://127.0.0.1:8097/files/emupdate/pong.txt */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    /** The paths asked for, oldest first. */
    public List<String> requests() {
        return requests;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
