// Stands in for the VPS update server (and its false-positive submit address), which cannot be had: serves a newer VPS on this machine.
package com.avast.android.sdk.engine.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;

/**
 * GET  {base}/update?vps=...  answers "result=UP_TO_DATE" when the client has {@link #NEWER_VERSION},
 *                             else "result=UPDATE_AVAILABLE", the version and the url of the VPS.
 * GET  {base}/vps/{version}.vps  the newer VPS: the shipped signatures plus one more.
 * POST {base}/submit?...      takes a false-positive report (kept in {@link #submits}).
 */
public class VpsUpdateServerStub {

    public static final String NEWER_VERSION = "181217-00";

    /** A signature only the newer VPS has. */
    public static final String NEW_SIGNATURE_TEXT = "VPS-STUB-NEW-THREAT-0001";

    public final List<String> submits = Collections.synchronizedList(new ArrayList<String>());

    private final HttpServer server;
    private final String basePath;

    public VpsUpdateServerStub(int port, String basePath) throws IOException {
        this.basePath = basePath;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext(basePath, this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://localhost:" + getPort() + basePath;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(basePath.length());
        String query = exchange.getRequestURI().getQuery();
        if (path.equals("/update")) {
            String body = query != null && query.contains("vps=" + NEWER_VERSION)
                    ? "result=UP_TO_DATE\n"
                    : "result=UPDATE_AVAILABLE\nversion=" + NEWER_VERSION + "\nurl=" + getBaseUrl() + "/vps/" + NEWER_VERSION + ".vps\n";
            send(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/vps/" + NEWER_VERSION + ".vps")) {
            send(exchange, 200, newerVps());
        } else if (path.equals("/submit")) {
            long size = 0;
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    size += n;
                }
            }
            submits.add(query + "&size=" + size);
            send(exchange, 200, "ok".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    public static byte[] newerVps() {
        String body = "VPS 1\n"
                + "version " + NEWER_VERSION + "\n"
                + "algo 3\n"
                + "modified 1545004800000\n"
                + "prefix MALWARE EICAR\n"
                + "prefix MALWARE Android:\n"
                + "prefix ADDONS Adware:\n"
                + "sig INFECTED EICAR-Test-File_[Tst] text X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*\n"
                + "sig INFECTED Android:SmsSend-KX_[Trj] text sendTextMessage(\"1151\",null,\"PAYLOAD-KX\"\n"
                + "sig SUSPICIOUS Android:Dropper-QA_[Trj] hex 5155414452505f5041594c4f41445f5631\n"
                + "sig SUSPICIOUS Adware:AirPush-B_[Adw] text com.airpush.android.PushAds\n"
                + "sig INFECTED Android:StubThreat-A_[Trj] text " + NEW_SIGNATURE_TEXT + "\n";
        CRC32 crc = new CRC32();
        crc.update(body.getBytes(StandardCharsets.UTF_8));
        return (body + "checksum " + Long.toHexString(crc.getValue()) + "\n").getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
