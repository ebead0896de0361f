/*
 * Looks up display prices for a Fortumo service over HTTPS. fetchPrices builds the endpoint URL,
 * fetchPriceResponse downloads and parses the body into a JSONObject, and formatPriceTag turns
 * each entry of service_price_response.prices into one string. Failures along the way are logged
 * and yield no entries instead of exceptions.
 */
package com.ixvozo.billing.fortumo;

import android.text.TextUtils;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.net.ConnectionFactory;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FortumoPriceFetcher {

    /**
     * Returns null for a non-200 status, any connection or I/O error, or a body that is not a JSON
     * object; the calls block, so this must run off Android's main thread, where network access
     * throws NetworkOnMainThreadException.
     */
    private static JSONObject fetchPriceResponse(URL url, int timeoutMillis) {
        String response = null;
        InputStream inStream;
        HttpsURLConnection connection;
        try {
            connection = (HttpsURLConnection) ConnectionFactory.openConnection(url);
            connection.setDoInput(true);
            // The same timeout bounds connecting and each read separately, so a slow response can
            // take longer than timeoutMillis in total.
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            connection.connect();
            if (connection.getResponseCode() == 200) {
                inStream = connection.getInputStream();
                char[] buffer = new char[4 * 1024];
                Writer writer = new StringWriter();
                // The body is decoded as UTF-8 and copied through a 4096-char buffer until read
                // returns -1 at end of stream.
                Reader reader = new InputStreamReader(inStream, Charset.forName("UTF-8"));
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, read);
                }
                writer.flush();
                response = writer.toString();
                writer.close();
            } else {
                Logger.error("price api response error, error code: " + connection.getResponseCode());
            }
            connection.disconnect();
        } catch (Exception e) {
            Logger.logException(e);
        }

        if (response != null) {
            try {
                return new JSONObject(response);
            } catch (JSONException e) {
                Logger.logException(e);
            }
        }
        return null;

    }

    /**
     * Never returns an empty list: when nothing could be read it returns a single empty string.
     */
    public static List<String> fetchPrices(String serviceId, String mnc, String mcc, int timeoutMillis) {
        List<String> result = new ArrayList<String>();
        String fortumoPriceEndpoint = "https://price-api.example/api/v1/services/%s/prices";
        fortumoPriceEndpoint = String.format(fortumoPriceEndpoint, serviceId);

        URL priceEndpoint = null;
        try {
            // The mnc and mcc query parameters are added only when both are non-empty; with either
            // one missing, neither is sent.
            if (!TextUtils.isEmpty(mnc) && !TextUtils.isEmpty(mcc)) {
                String params = "?mnc=" + mnc + "&mcc=" + mcc;
                priceEndpoint = new URL(String.format(fortumoPriceEndpoint) + params);
                Logger.debug("sending request to URL: " + priceEndpoint.toString());
            } else {
                priceEndpoint = new URL(fortumoPriceEndpoint);
            }
        } catch (MalformedURLException e) {
            Logger.logException(e);
        }

        if (priceEndpoint != null) {
            JSONObject jsonResponse = fetchPriceResponse(priceEndpoint, timeoutMillis);
            if (jsonResponse != null) {
                JSONObject servicePriceResponse = jsonResponse.optJSONObject("service_price_response");
                if (servicePriceResponse != null) {
                    JSONArray pricesJsonArray = servicePriceResponse.optJSONArray("prices");
                    if (pricesJsonArray != null) {
                        // formatPriceTag returns an empty string rather than null for an entry it
                        // cannot format, so such entries still add an empty string here.
                        for (int i = 0; i < pricesJsonArray.length(); i++) {
                            JSONObject priceJsonObject = pricesJsonArray.optJSONObject(i);
                            String priceTag = formatPriceTag(priceJsonObject);
                            if (priceTag != null) {
                                result.add(priceTag);
                            }
                        }
                    } else {
                        Logger.error("prices json array was empty");
                    }
                } else {
                    Logger.error("could not find service_price_response in current json response");
                }
            }
        }
        if (result.size() == 0) {
            result.add("");
        }
        return result;

    }

    /**
     * price_display is used when present; otherwise price and currency are joined with a space, so
     * price 1.99 and currency EUR give 1.99 EUR. optString yields an empty string for a missing
     * key, which the emptiness checks test.
     */
    private static String formatPriceTag(JSONObject priceJsonObject) {
        String res = "";
        if (priceJsonObject != null) {
            String priceTag = priceJsonObject.optString("price_display");
            if (TextUtils.isEmpty(priceTag)) {
                String sprice = priceJsonObject.optString("price");
                String currency = priceJsonObject.optString("currency");
                if (!TextUtils.isEmpty(sprice) && !TextUtils.isEmpty(currency)) {
                    res = sprice + " " + currency;
                } else {
                    Logger.warn("no display string and missing info to create price tag.");
                }
            } else {
                res = priceTag;
            }
        }
        return res;
    }
}
