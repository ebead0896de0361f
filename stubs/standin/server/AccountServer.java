// Stands in for the account (sign-in) server, which can't be had: on 127.0.0.1 (setting
// account.server.url), POST /signin with {"email","password"} signs the e-mail in (200 {"uuid","email"})
// when the password is not empty and, for an e-mail it knows, is that e-mail's password; else 401.
// An e-mail signed in for the first time is kept with its password. It grants no licence.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountServer implements AutoCloseable {

    private final HttpServer server;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();

    public AccountServer() throws IOException {
        this(0);
    }

    /** On the given port (0: a free one; the setting's default address is port 8099). */
    public AccountServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/account/signin", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] answer = null;
                try {
                    JSONObject request = new JSONObject(read(exchange.getRequestBody()));
                    String email = request.getString("email");
                    String password = request.optString("password");
                    String known = passwords.get(email);
                    if (!password.isEmpty() && (known == null || known.equals(password))) {
                        passwords.put(email, password);
                        answer = new JSONObject().put("email", email)
                                .put("uuid", UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString())
                                .toString().getBytes(StandardCharsets.UTF_8);
                    }
                } catch (JSONException e) {
                    // a malformed request signs nobody in
                }
                if (answer != null) {
                    exchange.sendResponseHeaders(200, answer.length);
                    exchange.getResponseBody().write(answer);
                } else {
                    exchange.sendResponseHeaders(401, -1);
                }
                exchange.close();
            }
        });
        server.start();
    }

    /** The address to give the app's account server setting (account.server.url). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/account";
    }

    /** An account the server knows: its e-mail signs in only with this password. */
    public void addAccount(String email, String password) {
        passwords.put(email, password);
    }

    @Override
    public void close() {
        server.stop(0);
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
