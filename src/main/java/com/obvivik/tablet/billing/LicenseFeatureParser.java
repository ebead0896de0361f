package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.internal.model.Feature;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads stored licence features written in the older format, an object mapping each feature key
 * to its expiration: {"feature.pro": 1500000000000}.
 */
public class LicenseFeatureParser {

    private LicenseFeatureParser() {
    }

    /**
     * Text in neither format gives null.
     */
    public static List<Feature> parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            JsonElement root = new JsonParser().parse(json);
            if (!root.isJsonObject()) {
                return null;
            }
            List<Feature> features = new ArrayList<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) root).entrySet()) {
                features.add(new Feature(entry.getKey(), entry.getValue().getAsLong()));
            }
            return features;
        } catch (JsonParseException | IllegalStateException | NumberFormatException | UnsupportedOperationException e) {
            BillingLog.log.warn(e, "License features are in wrong format");
            return null;
        }
    }
}
