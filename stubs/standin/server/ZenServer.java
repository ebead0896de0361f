// Stands in for program B's account server (ZEN), which can't be had: on 127.0.0.1 (the port it is given,
// or any free one), under /zen (the "ixvozo.zen.server" setting):
//   POST /zen/ua/accounts {login, password}: makes the user account, or signs in to it (401 on a wrong
//        password, 412 on a login that is no e-mail address); answers its accountId, hash and token;
//   POST /zen/ua/login {token, register}: signs the account of that token in to ZEN (401 on an unknown
//        token), registering this device when asked or when the account has none; answers the account's
//        id, admin token and devices (the one registered first);
//   POST /zen/invitations/<code>/join: joins this device to the network of the account that made the
//        invitation (invite), once; answers that account's id, login name and this device;
//   POST /zen/devices/<id>/reports|alive|confs and /zen/accounts/<a>/devices/<d>/logout, with the
//        device's token (401 otherwise): keeps the reports, the push registration, removes the device;
//   POST /zen/gms/purchases: keeps the purchase reported.
// Keeps the paths it was asked.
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
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ZenServer implements AutoCloseable {

    /** A user account and its ZEN network. */
    private static final class Account {
        final String id;
        final String login;
        final String password;
        final String token = UUID.randomUUID().toString();
        final String adminToken = UUID.randomUUID().toString();
        final List<String> devices = new CopyOnWriteArrayList<>();

        Account(String id, String login, String password) {
            this.id = id;
            this.login = login;
            this.password = password;
        }
    }

    private final HttpServer server;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** device id -> device token */
    private final Map<String, String> deviceTokens = new ConcurrentHashMap<>();
    /** invitation code -> the inviting account's login */
    private final Map<String, String> invitations = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private int nextId = 1000;

    public ZenServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/zen/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath().substring("/zen".length());
                requests.add("/zen" + path);
                String body = ConfigServer.read(exchange.getRequestBody());
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                Object[] answer;
                try {
                    // the device reports come as a JSON array (the reports), the other calls as an object
                    answer = answer(path, body.isEmpty() ? new JSONObject()
                            : body.startsWith("[") ? new JSONObject().put("reports", new JSONArray(body)) : new JSONObject(body),
                            auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null);
                } catch (JSONException e) {
                    answer = new Object[]{400, null};
                }
                byte[] bytes = answer[1] != null ? answer[1].toString().getBytes(StandardCharsets.UTF_8) : new byte[0];
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders((Integer) answer[0], bytes.length > 0 ? bytes.length : -1);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
    }

    private synchronized Object[] answer(String path, JSONObject request, String token) throws JSONException {
        String[] part = path.split("/");
        if (path.equals("/ua/accounts")) {
            String login = request.optString("login");
            if (!login.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return new Object[]{412, null};
            }
            Account account = accounts.get(login);
            if (account == null) {
                account = new Account(String.valueOf(nextId++), login, request.optString("password"));
                accounts.put(login, account);
            } else if (!account.password.equals(request.optString("password"))) {
                return new Object[]{401, null};
            }
            return new Object[]{200, new JSONObject().put("accountId", "ua-" + account.id)
                    .put("hash", Integer.toHexString(account.login.hashCode())).put("token", account.token)};
        } else if (path.equals("/ua/login")) {
            Account account = null;
            for (Account a : accounts.values()) {
                if (a.token.equals(request.optString("token"))) {
                    account = a;
                }
            }
            if (account == null) {
                return new Object[]{401, null};
            }
            if (request.optBoolean("register") || account.devices.isEmpty()) {
                account.devices.add(0, newDevice());
            }
            return new Object[]{200, new JSONObject().put("id", account.id).put("token", account.adminToken)
                    .put("devices", devices(account.devices))};
        } else if (part.length == 4 && part[1].equals("invitations") && part[3].equals("join")) {
            Account owner = accounts.get(String.valueOf(invitations.remove(part[2])));
            if (owner == null) {
                return new Object[]{404, null};
            }
            String device = newDevice();
            owner.devices.add(device);
            return new Object[]{200, new JSONObject().put("id", owner.id).put("loginName", owner.login)
                    .put("devices", devices(java.util.Collections.singletonList(device)))};
        } else if (path.equals("/gms/purchases")) {
            reports.add(path + " " + request);
            return new Object[]{200, new JSONObject()};
        }
        // the device's own calls: /devices/<id>/<what> and /accounts/<a>/devices/<id>/logout
        String device = part.length == 4 && part[1].equals("devices") ? part[2]
                : part.length == 6 && part[1].equals("accounts") && part[5].equals("logout") ? part[4] : null;
        if (device == null) {
            return new Object[]{404, null};
        }
        if (token == null || !token.equals(deviceTokens.get(device))) {
            return new Object[]{401, null};
        }
        if (part.length == 6) {
            deviceTokens.remove(device);
            for (Account a : accounts.values()) {
                a.devices.remove(device);
            }
        } else {
            reports.add(path + " " + request);
        }
        return new Object[]{200, new JSONObject()};
    }

    private String newDevice() {
        String id = String.valueOf(nextId++);
        deviceTokens.put(id, UUID.randomUUID().toString());
        return id;
    }

    private JSONArray devices(List<String> ids) throws JSONException {
        JSONArray devices = new JSONArray();
        for (String id : ids) {
            devices.put(new JSONObject().put("id", id).put("token", deviceTokens.get(id)));
        }
        return devices;
    }

    /** The server's address, as the "ixvozo.zen.server" setting names it: http://127.0.0.1:<port>/zen */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/zen";
    }

    /**
     * An invitation to the network of the account with that login, as its owner makes it on the web
     * (signing up there first if the account is new); its code.
     */
    public synchronized String invite(String login) {
        if (!accounts.containsKey(login)) {
            accounts.put(login, new Account(String.valueOf(nextId++), login, UUID.randomUUID().toString()));
        }
        String code = "INV-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        invitations.put(code, login);
        return code;
    }

    /** The paths asked for, oldest first. */
    public List<String> requests() {
        return requests;
    }

    /** The device reports and purchases received ("<path> <body>"), oldest first. */
    public List<String> reports() {
        return reports;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
