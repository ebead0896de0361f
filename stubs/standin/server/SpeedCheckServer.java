// Stands in for the Wi-Fi speed check's server, which can't be had: on 127.0.0.1 (the port it is given,
// or any free one), GET /download/<w>x<h>.jpg sends a file of that picture's size (w*h/8 bytes, a JPEG at
// about one bit a pixel), POST /upload reads what is sent and answers 200. Counts the bytes sent and
// received, as the network's traffic counters would.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SpeedCheckServer implements AutoCloseable {

    private static final Pattern PICTURE = Pattern.compile("/download/(\\d+)x(\\d+)\\.jpg");

    private final HttpServer server;
    private final ExecutorService threads = Executors.newCachedThreadPool();
    private final AtomicLong sent = new AtomicLong();
    private final AtomicLong received = new AtomicLong();

    public SpeedCheckServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/download/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Matcher m = PICTURE.matcher(exchange.getRequestURI().getPath());
                if (!m.matches()) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                long size = Long.parseLong(m.group(1)) * Long.parseLong(m.group(2)) / 8;
                exchange.getResponseHeaders().add("Content-Type", "image/jpeg");
                exchange.sendResponseHeaders(200, size);
                byte[] buffer = new byte[16 * 1024];
                try (OutputStream out = exchange.getResponseBody()) {
                    for (long left = size; left > 0; left -= buffer.length) {
                        int n = (int) Math.min(buffer.length, left);
                        // counted before it goes out: the client may have read it before this returns
                        sent.addAndGet(n);
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // the client stopped reading (its time was up)
                }
            }
        });
        server.createContext("/upload", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] buffer = new byte[16 * 1024];
                try (InputStream in = exchange.getRequestBody()) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        received.addAndGet(n);
                    }
                }
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        // the check downloads on several threads at once
        server.setExecutor(threads);
        server.start();
    }

    /** The server's address, e.g. http://127.0.0.1:8096 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The bytes sent in answer to downloads so far. */
    public long sent() {
        return sent.get();
    }

    /** The bytes received by uploads so far. */
    public long received() {
        return received.get();
    }

    @Override
    public void close() {
        server.stop(0);
        threads.shutdownNow();
    }
}
