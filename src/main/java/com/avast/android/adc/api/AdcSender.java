/*
 * Sends the device-control report: the device's identifier, product codes, supported features and
 * the latest data packet of each kind (Base64, by type) are posted as JSON to
 * <server>/v1/device/report. Returns whether the server answered 2xx.
 */
package com.avast.android.adc.api;

import android.util.Base64;

import com.obvivik.tablet.billing.AdcLog;
import com.avast.android.adc.AdcConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.ByteString;

public class AdcSender {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final AdcConfig config;
    private final Map<Integer, ByteString> packets;
    private final OkHttpClient client;

    @Inject
    public AdcSender(AdcConfig config, Map<Integer, ByteString> packets, OkHttpClient client) {
        this.config = config;
        this.packets = packets;
        this.client = client;
    }

    public boolean send() {
        JsonObject report = new JsonObject();
        report.addProperty("guid", config.getGuid());
        report.addProperty("productCode", config.getProductCode());
        JsonArray additionalProductCodes = new JsonArray();
        for (Integer code : config.getAdditionalProductCodes()) {
            additionalProductCodes.add(code);
        }
        report.add("additionalProductCodes", additionalProductCodes);
        JsonArray features = new JsonArray();
        for (Integer feature : config.getFeatures()) {
            features.add(feature);
        }
        report.add("features", features);
        JsonObject values = new JsonObject();
        for (Map.Entry<Integer, ByteString> packet : packets.entrySet()) {
            values.addProperty(String.valueOf(packet.getKey()), Base64.encodeToString(packet.getValue().toByteArray(), Base64.NO_WRAP));
        }
        report.add("values", values);

        Request request = new Request.Builder()
                .url(config.getServerUrl() + "/v1/device/report")
                .post(RequestBody.create(JSON, report.toString()))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                AdcLog.LOG.warn("ADC report refused: %d", response.code());
                return false;
            }
        } catch (IOException e) {
            AdcLog.LOG.warn(e, "ADC report failed");
            return false;
        }
        AdcLog.LOG.debug("ADC report sent, %d value(s)", values.size());
        return true;
    }
}
