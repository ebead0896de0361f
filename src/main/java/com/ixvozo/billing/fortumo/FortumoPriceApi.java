/*
 * Fetches the prices for a service over HTTPS and turns each entry into a display string.
 * fetchPriceList builds the URL, requestPriceJson downloads and parses the body, and formatPrice
 * converts each price object. Failures are logged rather than thrown, and any outcome that yields
 * no prices still returns a list holding one empty string.
 */
package com.ixvozo.billing.fortumo;

import android.text.TextUtils;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.network.ConnectionFactory;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FortumoPriceApi {
	
	/**
	 * Prefers "price_display"; otherwise joins price and currency, so "1.99" and "EUR" give "1.99
	 * EUR". It returns "" when either fallback field is empty or priceJson is null.
	 */
	private static String formatPrice(JSONObject priceJson) {
		String result = "";
		if (priceJson != null) {
			result = priceJson.optString("price_display");
			if (TextUtils.isEmpty(result)) {
				String price = priceJson.optString("price");
				String currency = priceJson.optString("currency");
				if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(currency)) {
					result = price + " " + currency;
				} else {
					Logger.warn("no display string and missing info to create price tag.");
				}
			}
		}
		return result;
	}
	
	public static List<String> fetchPriceList(String serviceId, String mnc, String mcc, int timeout) {
		List<String> result = new ArrayList<String>();

		URL url = null;
		try {
			// The operator query is added only when both mnc and mcc are non-empty; otherwise the
			// unfiltered list is requested.
			if (TextUtils.isEmpty(mnc) || TextUtils.isEmpty(mcc)) {
				url = new URL(String.format("https://prices.example/api/v1/services/%s/prices", serviceId));
			} else {
				String mncNmcString = "?mnc=" + mnc + "&mcc=" + mcc;
				String urlStr = String.format("https://prices.example/api/v1/services/%s/prices", serviceId) + mncNmcString;
				url = new URL(urlStr);
				Logger.log("sending request to URL: " + url.toString());
			}
		} catch (MalformedURLException e) {
			Logger.logException(e);
		}
		
		if (url != null) {
			JSONObject priceJson = requestPriceJson(url, timeout);
			if (priceJson != null) {
				JSONObject responseRoot = priceJson.optJSONObject("service_price_response");
				if (responseRoot != null) {
					JSONArray prices = responseRoot.optJSONArray("prices");
					if (prices != null) {
						// An entry that is not an object gives null from optJSONObject, which
						// formatPrice turns into "", so it still adds an element.
						for (int i=0; i<prices.length(); ++i) {
							String currentPrice = formatPrice(prices.optJSONObject(i));
							if (currentPrice != null) {
								result.add(currentPrice);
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
		
		// Callers always get at least one element: a bad URL, a failed request, missing keys or an
		// empty array all end as [""].
		if (result.size() == 0) {
			result.add("");
		}
		
		return result;
	}
	
	/**
	 * Returns null on a non-200 status, any exception during the request, or a body that does not
	 * parse; the same timeout, in milliseconds, applies to connecting and to reading.
	 */
	private static JSONObject requestPriceJson(URL url, int timeout) {
		JSONObject result = null;
		StringBuilder response = null;
		try {
			HttpsURLConnection connection = (HttpsURLConnection) ConnectionFactory.open(url);
			connection.setDoInput(true);
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.connect();
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream input = null;
				input = connection.getInputStream();
				char[] buff = new char[4096];
				int read = 0;
				Writer bw = new StringWriter();
				InputStreamReader reader = new InputStreamReader(input, Charset.forName("UTF-8"));
				// Reads 4096-char chunks decoded as UTF-8 until read returns -1 at the end of the
				// stream.
				while ((read=reader.read(buff)) != -1) {
					bw.write(buff, 0, read);
				}
				bw.flush();
				response = new StringBuilder(bw.toString());
				bw.close();
			} else {
				Logger.error("price api response error, error code: " + connection.getResponseCode());
				response = null;
			}
			connection.disconnect();
		} catch (Exception e) {
			Logger.logException(e);
		}
		if (response != null) {
			try {
				result = new JSONObject(response.toString());
			} catch (JSONException e) {
				Logger.logException(e);
			}
		}
		return result;
	}
	
}
