// Stands in for program B's toolkit server (the "ixvozo.toolkit.server" setting, /toolkit) in its anti-theft
// part, which can't be had: on 127.0.0.1 (the port it is given, or any free one), it takes the anti-theft
// requests the toolkit's comm module posts there (each task's request body as it is):
//   {action: 1|2, email}: registers this device's anti-theft to that e-mail address / unregisters it;
//        answers {"status": true} when done (false for an address that is no e-mail, or an unregistration
//        of a device that is not registered);
//   {oper, imsi} (the SIM report, 9007) and {gps|wifi|cell ...} (a location report): keeps them, answers
//        {"status": true}.
//   {cver} alone (the result feed's sync, 43002): answers the feeds and cards it was given (feed), under the
//        version it was given them with: {"status": true, "cver", "feeds", "cards"} (none given: empty, version 0).
//   {simAvailable, pver: "4", ...} (the billing configuration, 26004): answers the plans of plans.tsv beside this
//        file as the configuration's items, with its web store page: {"mode": 1, "cver", "templateUrl", "items"}.
// GET of that page (/toolkit/mobile/inapp/templates/default.jsp) answers a page that lists the plans it is handed
// (buildUI) and subscribes the one tapped. Anything else it doesn't serve (404). Keeps every request body.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolkitServer implements AutoCloseable {

    private static final String TEMPLATE = "/mobile/inapp/templates/default.jsp";
    /** The web store page: buildUI(configuration) lists its plans; a tap subscribes the plan (the page's AV interface). */
    private static final String PAGE = "<html><head><title>Upgrade</title><script>function buildUI(c){var l=document.getElementById('plans');"
            + "c.items.forEach(function(p){var b=document.createElement('button');b.textContent=p.label+' '+p.price;"
            + "b.onclick=function(){AV.subscribe(JSON.stringify({sku:p.sku,productType:'ANDROID',market:p.market,planId:p.planId}));};l.appendChild(b);});}"
            + "</script></head><body><div id=\"plans\"></div></body></html>";

    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private volatile String registeredEmail;
    private volatile String feed = "{\"status\":true,\"cver\":0,\"feeds\":[],\"cards\":[]}";
    private int feedVersion;

    public ToolkitServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/toolkit", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = ConfigServer.read(exchange.getRequestBody());
                requests.add(body);
                Boolean status;
                String reply = null;
                try {
                    JSONObject request = new JSONObject(body);
                    reply = request.length() == 1 && request.has("cver") ? feed
                            : "4".equals(request.optString("pver")) ? billingConfiguration() : null;
                    status = reply != null ? Boolean.TRUE : answer(request);
                } catch (JSONException e) {
                    status = null;
                }
                byte[] bytes = reply != null ? reply.getBytes(StandardCharsets.UTF_8)
                        : status != null ? ("{\"status\":" + status + "}").getBytes(StandardCharsets.UTF_8) : new byte[0];
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(status != null ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.createContext("/toolkit" + TEMPLATE, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] bytes = PAGE.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
    }

    /** The billing configuration: the web store page and the plans of plans.tsv (period, label, SKU, licence, market, plan id, price). */
    private String billingConfiguration() throws JSONException {
        JSONArray items = new JSONArray();
        for (String[] plan : plans()) {
            items.put(new JSONObject().put("type", plan[0]).put("label", plan[1]).put("sku", plan[2]).put("lic", plan[3])
                    .put("market", plan[4]).put("planId", plan[5]).put("price", plan[6]));
        }
        return new JSONObject().put("mode", 1).put("cver", 1).put("templateUrl", url() + TEMPLATE).put("items", items).toString();
    }

    /** The rows of plans.tsv: the web store page's plans. */
    public static List<String[]> plans() {
        return LicenseServer.rows("stubs/standin/server/plans.tsv");
    }

    private synchronized Boolean answer(JSONObject request) {
        if (request.has("email") && request.has("action")) {
            String email = request.optString("email");
            if (request.optInt("action") == 1) {
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return false;
                }
                registeredEmail = email;
                return true;
            }
            boolean registered = registeredEmail != null;
            registeredEmail = null;
            return registered;
        }
        if (request.has("imsi") || request.has("oper") || request.has("gps") || request.has("wifi") || request.has("cell")) {
            reports.add(request.toString());
            return true;
        }
        return null;
    }

    /** The server's address, as the "ixvozo.toolkit.server" setting names it: http://127.0.0.1:<port>/toolkit */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/toolkit";
    }

    /** Gives the result feed's feeds and cards (JSON arrays, as the program keeps them) under a new version. */
    public synchronized void feed(String feeds, String cards) throws JSONException {
        feed = new JSONObject().put("status", true).put("cver", ++feedVersion)
                .put("feeds", new JSONArray(feeds)).put("cards", new JSONArray(cards)).toString();
    }

    /** The e-mail address this device's anti-theft is registered to, or null. */
    public String registeredEmail() {
        return registeredEmail;
    }

    /** The SIM and location reports received, oldest first. */
    public List<String> reports() {
        return reports;
    }

    /** Every request body received, oldest first. */
    public List<String> requests() {
        return requests;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
