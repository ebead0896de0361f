// Stands in for the telemetry (burger) collector, which can't be had: receives the envelopes
// POSTed to /receive3 on 127.0.0.1, keeps their bodies and acknowledges them ("Receiver-Ack"),
// or answers with the status it was told to.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TelemetryServer implements AutoCloseable {

    private final HttpServer server;
    private final List<byte[]> envelopes = new CopyOnWriteArrayList<>();
    private volatile int status = 200;

    public TelemetryServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/receive3", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = read(exchange.getRequestBody());
                int answer = status;
                if (answer < 500) {
                    envelopes.add(body);
                }
                byte[] ack = (answer < 500 ? "Receiver-Ack" : "Unavailable").getBytes(StandardCharsets.ISO_8859_1);
                exchange.sendResponseHeaders(answer, ack.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(ack);
                }
            }
        });
        server.start();
    }

    /** The server's address, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The HTTP status the next requests get (200 by default). */
    public void setStatus(int status) {
        this.status = status;
    }

    /** The envelope bodies received, oldest first. */
    public List<byte[]> envelopes() {
        return envelopes;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
