/*
 * Asks the reputation server about one URL: GET <server>/lookup?url=...&caller=...&guid=...&options=...
 * The server answers one line per check: a result code (RESULT_OK, RESULT_MALWARE, RESULT_PHISHING,
 * RESULT_TYPO_SQUATTING, RESULT_ADULT_CONTENT), for a typo-squatted address followed by the address
 * meant, for a site with known content followed by "categories=" and its category ids (1,2,...). Without a server, with cloud lookups off, or when the server cannot be reached the
 * answer is a single RESULT_UNKNOWN_ERROR.
 */
package com.avast.android.urlinfo.internal;

import android.content.Context;
import android.net.Uri;

import com.avast.android.urlinfo.LookupOptions;
import com.avast.android.urlinfo.UrlInfoResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UrlLookup {

    private static final int TIMEOUT_MS = 10000;

    private UrlLookup() {
    }

    public static List<UrlInfoResult> lookup(Context context, String url, LookupOptions options) {
        ConfigStore config = new ConfigStore(context);
        Uri server = config.getServerUri();
        if (server == null || !config.isCloudLookupEnabled()) {
            return unknown();
        }
        Uri request = server.buildUpon().appendPath("lookup")
                .appendQueryParameter("url", url)
                .appendQueryParameter("caller", String.valueOf(config.getCallerId()))
                .appendQueryParameter("guid", config.getGuid())
                .appendQueryParameter("options", (options != null ? options : LookupOptions.DEFAULT).name())
                .build();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.toString()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection.getResponseCode() != 200) {
                return unknown();
            }
            List<UrlInfoResult> results = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty()) {
                        continue;
                    }
                    String[] parts = line.split(" ", 2);
                    try {
                        UrlInfoResult.ResultCode code = UrlInfoResult.ResultCode.valueOf(parts[0]);
                        if (parts.length > 1 && parts[1].startsWith("categories=")) {
                            UrlInfoResult result = new UrlInfoResult(code);
                            result.categories = new ArrayList<>();
                            for (String id : parts[1].substring("categories=".length()).split(",")) {
                                result.categories.add(new UrlInfoResult.CategoryId(Integer.parseInt(id.trim())));
                            }
                            results.add(result);
                        } else {
                            results.add(new UrlInfoResult(code, parts.length > 1 ? parts[1] : null));
                        }
                    } catch (IllegalArgumentException e) {
                        results.add(new UrlInfoResult(UrlInfoResult.ResultCode.RESULT_UNKNOWN_ERROR));
                    }
                }
            }
            for (UrlInfoResult result : results) {
                result.url = url;
            }
            return results.isEmpty() ? unknown() : results;
        } catch (IOException e) {
            Constants.logger.warn(e, "URL lookup failed");
            return unknown();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static List<UrlInfoResult> unknown() {
        return new ArrayList<>(Collections.singletonList(new UrlInfoResult(UrlInfoResult.ResultCode.RESULT_UNKNOWN_ERROR)));
    }
}
