// Stands in for the help screen's FAQ server, which can't be had: on 127.0.0.1 (the port it is given, or
// any free one), GET /faq?...&language=<l>... answers an RSS feed of the topics it was given for that
// language (an empty feed when it has none), each item linking to its page /faq/<n>, which answers that
// topic as HTML. Keeps the queries it was asked.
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
import java.util.concurrent.CopyOnWriteArrayList;

public final class FaqServer implements AutoCloseable {

    private final HttpServer server;
    /** language, title, answer */
    private final List<String[]> topics = new CopyOnWriteArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    public FaqServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/faq", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                String query = exchange.getRequestURI().getRawQuery();
                requests.add(query != null ? path + "?" + query : path);
                if (path.startsWith("/faq/")) {
                    int n = Integer.parseInt(path.substring("/faq/".length()));
                    if (n < 0 || n >= topics.size()) {
                        reply(exchange, 404, "text/plain", "");
                        return;
                    }
                    String[] topic = topics.get(n);
                    reply(exchange, 200, "text/html; charset=utf-8", "<html><body><h1>" + escape(topic[1])
                            + "</h1><p>" + escape(topic[2]) + "</p></body></html>");
                    return;
                }
                String language = parameter(query, "language");
                StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>FAQ</title>");
                for (int i = 0; i < topics.size(); i++) {
                    String[] topic = topics.get(i);
                    if (topic[0].equals(language)) {
                        rss.append("<item><title>").append(escape(topic[1])).append("</title><link>").append(url())
                                .append("/faq/").append(i).append("</link><description>").append(escape(topic[2]))
                                .append("</description></item>");
                    }
                }
                reply(exchange, 200, "application/rss+xml; charset=utf-8", rss.append("</channel></rss>").toString());
            }
        });
        server.start();
    }

    /** The server's address, e.g. http://127.0.0.1:8095 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Adds a topic for a language ("en"); its page is url()/faq/<the topic's number, from 0>. */
    public void addTopic(String language, String title, String answer) {
        topics.add(new String[]{language, title, answer});
    }

    /** The paths asked for, with their queries, oldest first. */
    public List<String> requests() {
        return requests;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static String parameter(String query, String name) throws IOException {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
                }
            }
        }
        return "";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
