// Stands in for the licence server and billing back end, which can't be had: refuses every licence request
// (HTTP 403), on 127.0.0.1, and keeps the requests it was sent. Only the offers request is answered: the
// offers of the SKUs in offers.tsv beside this file, each sold through the Play store.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LicenseServer implements AutoCloseable {

    private static final String DATA = "stubs/standin/server/offers.tsv";

    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    public LicenseServer() throws IOException {
        this(0);
    }

    /** On the given port (0: a free one). */
    public LicenseServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                requests.add(read(exchange.getRequestBody()));
                if (exchange.getRequestURI().getPath().endsWith("/android/v1/device/getoffers")) {
                    byte[] body = offerList();
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                } else {
                    exchange.sendResponseHeaders(403, -1);
                }
                exchange.close();
            }
        });
        server.start();
    }

    /** The address to give the app's licence server setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/license";
    }

    public List<String> requests() {
        return requests;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** The rows of offers.tsv: SKU, period, price in US dollars, title. */
    public static List<String[]> offers() {
        return rows(DATA);
    }

    /** The rows (tab-separated, # comments left out) of a data file of the stand-ins, e.g. stubs/standin/server/offers.tsv. */
    static List<String[]> rows(String data) {
        List<String[]> rows = new ArrayList<>();
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null && !new File(dir, data).isFile()) {
            dir = dir.getParentFile();
        }
        try {
            for (String line : Files.readAllLines(new File(dir, data).toPath(), StandardCharsets.UTF_8)) {
                if (!line.startsWith("#") && !line.trim().isEmpty()) {
                    rows.add(line.split("\t"));
                }
            }
        } catch (IOException | RuntimeException e) {
            // no data file: no offers
        }
        return rows;
    }

    /** An OfferList message: each row a ProductOffer (id, GOOGLE_PLAY, SKU, SUBSCRIPTION, price, title, period). */
    private static byte[] offerList() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream list = CodedOutputStream.newInstance(out);
        for (String[] row : offers()) {
            ByteArrayOutputStream offerBytes = new ByteArrayOutputStream();
            CodedOutputStream offer = CodedOutputStream.newInstance(offerBytes);
            offer.writeString(1, "offer-" + row[0]);
            offer.writeEnum(2, 3);
            offer.writeString(3, row[0]);
            offer.writeEnum(4, 1);
            offer.writeFloat(6, Float.parseFloat(row[2]));
            offer.writeString(7, "$" + row[2]);
            offer.writeString(8, row[3]);
            offer.writeString(13, row[1]);
            offer.flush();
            list.writeBytes(1, ByteString.copyFrom(offerBytes.toByteArray()));
        }
        list.flush();
        return out.toByteArray();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
