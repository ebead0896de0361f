// Stands in for the feed server, which can't be had: answers GET /v1/feed/<feed id> with the feed
// JSON it was given for that id, else with the cards of that feed in feeds.tsv beside this file
// (404 for others), on 127.0.0.1.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FeedServer implements AutoCloseable {

    private static final String DATA = "stubs/standin/server/feeds.tsv";

    private static FeedServer shared;

    private final HttpServer server;
    private final Map<String, String> feeds = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    public FeedServer() throws IOException {
        this(0);
    }

    /** On the given port (0: a free one). */
    public FeedServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/feed/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                requests.add(exchange.getRequestURI().toString());
                String id = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring("/v1/feed/".length()), "UTF-8");
                String feed = feeds.containsKey(id) ? feeds.get(id) : shipped(id);
                byte[] body = (feed != null ? feed : "{}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(feed != null ? 200 : 404, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /**
     * One server for every test of a run: the feed library is set up once per process and keeps
     * the address it was given.
     */
    public static synchronized FeedServer shared() throws IOException {
        if (shared == null) {
            shared = new FeedServer();
        }
        return shared;
    }

    /** The server's address, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void setFeed(String feedId, String json) {
        feeds.put(feedId, json);
    }

    /** The feed of that id in feeds.tsv (rows: feed id, type, analytics id, weight, title, text, button, action); null: none. */
    private static String shipped(String id) {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null && !new File(dir, DATA).isFile()) {
            dir = dir.getParentFile();
        }
        JsonArray cards = new JsonArray();
        try {
            for (String line : Files.readAllLines(new File(dir, DATA).toPath(), StandardCharsets.UTF_8)) {
                String[] row = line.split("\t");
                if (!line.startsWith("#") && row[0].equals(id)) {
                    JsonObject card = new JsonObject();
                    card.addProperty("type", row[1]);
                    card.addProperty("analyticsId", row[2]);
                    card.addProperty("weight", Integer.parseInt(row[3]));
                    card.addProperty("title", row[4]);
                    card.addProperty("text", row[5]);
                    if (row.length > 7) {
                        JsonObject action = new JsonObject();
                        action.addProperty("label", row[6]);
                        action.addProperty("intentAction", row[7]);
                        card.add("action", action);
                    }
                    cards.add(card);
                }
            }
        } catch (IOException | RuntimeException e) {
            // no data file: no feeds
        }
        if (cards.size() == 0) {
            return null;
        }
        JsonObject feed = new JsonObject();
        feed.addProperty("ttl", 3600);
        feed.add("cards", cards);
        return feed.toString();
    }

    /** The request paths received (with their parameters), oldest first. */
    public List<String> requests() {
        return requests;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
