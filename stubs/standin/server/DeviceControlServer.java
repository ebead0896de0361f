// Stands in for the device-control (ADC) report server, which can't be had: receives the reports
// POSTed to /v1/device/report on 127.0.0.1 (the port it is given, or any free one), keeps their
// bodies and answers with the status it was told to (200 unless set).
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceControlServer implements AutoCloseable {

    private final HttpServer server;
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private volatile int status = 200;

    public DeviceControlServer() throws IOException {
        this(0);
    }

    public DeviceControlServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/device/report", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reports.add(ConfigServer.read(exchange.getRequestBody()));
                exchange.sendResponseHeaders(status, -1);
                exchange.close();
            }
        });
        server.start();
    }

    /** The server's address, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The report bodies received, oldest first. */
    public List<String> reports() {
        return reports;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
