package com.avast.android.billing.licensesever.comm;

import android.content.Context;

import com.obvivik.tablet.billing.AppVariant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Asks the licence server for the licence of this installation: posts the app variant, the
 * licence token held so far, the installation's id and the app's own parameters, and returns the
 * server's reply with its signature. The server's address is the setting
 * {@code billing.licenseserver.url}.
 */
public class AvgLicenseServerCheck {

    static final String SERVER_URL_SETTING = "billing.licenseserver.url";
    public static final String DEFAULT_SERVER_URL = "http://localhost:8185/license";
    static final String SIGNATURE_HEADER = "X-License-Signature";

    /**
     * The server could not be asked, or it refused.
     */
    public static class LicenseCheckException extends Exception {
        private final int responseCode;

        public LicenseCheckException(int responseCode, String message) {
            super(message);
            this.responseCode = responseCode;
        }

        /**
         * The server's HTTP status, or 0 when it could not be reached.
         */
        public int getResponseCode() {
            return responseCode;
        }
    }

    private final AppVariant variant;
    private final ParamSource paramSource;
    private final String token;

    public AvgLicenseServerCheck(Context context, AppVariant variant, ParamSource paramSource, String token) {
        this.variant = variant;
        this.paramSource = paramSource;
        this.token = token;
    }

    /**
     * @return the reply (first) and its signature (second)
     */
    public StringPair check(Context context) throws LicenseCheckException {
        Map<String, String> params = new LinkedHashMap<>();
        if (variant != null) {
            params.put("variant", variant.mName);
            params.put("varcode", String.valueOf(variant.mVarCode));
        }
        if (token != null) {
            params.put("token", token);
        }
        params.put("avgid", AvgIdStore.getAvgId(context));
        if (paramSource != null && paramSource.getParams() != null) {
            params.putAll(paramSource.getParams());
        }

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(System.getProperty(SERVER_URL_SETTING, DEFAULT_SERVER_URL))
                    .openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            byte[] body = encode(params).getBytes("UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new LicenseCheckException(status, "The licence server refused: HTTP " + status);
            }
            String reply;
            try (InputStream in = connection.getInputStream()) {
                reply = read(in);
            }
            return new StringPair(reply, connection.getHeaderField(SIGNATURE_HEADER));
        } catch (IOException e) {
            throw new LicenseCheckException(0, "The licence server could not be reached: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
