// Stands in for the caller-check server, which can't be had: on 127.0.0.1, it answers
// POST /v1/getPhoneNumberInfo (a protobuf PhoneNumberInfoRequest) with a PhoneNumberInfoResponse
// whose ask_for_feedback is true for the numbers it is given, and keeps the numbers it was asked about.
package standin.server;

import com.obvivik.tablet.billing.CallerCheckProto;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CallerCheckServer implements AutoCloseable {

    private final HttpServer server;
    private final Set<String> askForFeedback;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    public CallerCheckServer(String... askForFeedbackNumbers) throws IOException {
        this(0, askForFeedbackNumbers);
    }

    /** On the given port (0: a free one). */
    public CallerCheckServer(int port, String... askForFeedbackNumbers) throws IOException {
        askForFeedback = new HashSet<>(Arrays.asList(askForFeedbackNumbers));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/getPhoneNumberInfo", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String number = CallerCheckProto.PhoneNumberInfoRequest.parseFrom(exchange.getRequestBody())
                        .getPhoneNumber().getNumber();
                requests.add(number);
                byte[] body = CallerCheckProto.PhoneNumberInfoResponse.newBuilder()
                        .setPhoneNumberInfo(CallerCheckProto.PhoneNumberInfo.newBuilder()
                                .setAskForFeedback(askForFeedback.contains(number)).build())
                        .build().toByteArray();
                exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /** The address to give the app's caller-check server setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<String> requests() {
        return requests;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
