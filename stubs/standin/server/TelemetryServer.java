// Stands in for the telemetry (burger) collector and its auth server, which can't be had: hands out
// an auth key at /V1/REG, receives the envelopes POSTed to /receive3 on 127.0.0.1 (encrypted with
// the key and the request's sequence number), keeps their plain bodies and acknowledges them
// ("Receiver-Ack", encrypted the same way), or answers with the status it was told to.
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
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import com.avast.android.network.HexUtils;
import com.avast.crypto.HmacVersion;
import com.avast.proto.auth.messages.AuthProtos;
import com.google.protobuf.ByteString;

public final class TelemetryServer implements AutoCloseable {

    private final HttpServer server;
    private final List<byte[]> envelopes = new CopyOnWriteArrayList<>();
    private volatile int status = 200;
    private final Map<String, byte[]> keys = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public TelemetryServer() throws IOException {
        this(0);
    }

    /** On the given port (0: a free one). */
    public TelemetryServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/V1/REG", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                AuthProtos.RegisterRequest.parseFrom(exchange.getRequestBody());
                byte[] keyId = new byte[16];
                byte[] key = new byte[32];
                random.nextBytes(keyId);
                random.nextBytes(key);
                keys.put(HexUtils.toHex(keyId), key);
                byte[] answer = AuthProtos.RegisterResponse.newBuilder()
                        .setKeyId(ByteString.copyFrom(keyId))
                        .setKey(ByteString.copyFrom(key))
                        .setExpiration(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1))
                        .build().toByteArray();
                exchange.sendResponseHeaders(200, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            }
        });
        server.createContext("/receive3", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] key = keys.get(exchange.getRequestHeaders().getFirst("X-AVAST-KeyId"));
                if (key == null) {
                    exchange.sendResponseHeaders(401, -1);
                    exchange.close();
                    return;
                }
                try {
                    byte[] requestKey = HmacVersion.V1.getSigner().computeCounterHmac(key,
                            Long.parseLong(exchange.getRequestHeaders().getFirst("X-AVAST-SeqNum")));
                    byte[] body = HmacVersion.V1.getSigner().decrypt(read(exchange.getRequestBody()), requestKey);
                    int answer = status;
                    if (answer < 500) {
                        envelopes.add(body);
                    }
                    byte[] ack = HmacVersion.V1.getSigner().encrypt(
                            (answer < 500 ? "Receiver-Ack" : "Unavailable").getBytes(StandardCharsets.ISO_8859_1), requestKey);
                    exchange.sendResponseHeaders(answer, ack.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(ack);
                    }
                } catch (Exception e) {
                    exchange.sendResponseHeaders(400, -1);
                    exchange.close();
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
