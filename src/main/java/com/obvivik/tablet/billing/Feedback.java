/*
 * One user feedback report as FeedbackBuilder.build() hands it on: the values the builder holds
 * at that moment, and the payload StreamBackTask sends (the report as JSON, UTF-8).
 */
package com.obvivik.tablet.billing;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Feedback {

    private final String description;
    private final String email;
    private final byte[] payload;

    Feedback(FeedbackBuilder builder) {
        description = builder.getDescription();
        email = builder.getEmail();
        JSONObject json = new JSONObject();
        try {
            json.put("description", description);
            json.put("email", email);
            json.put("productCode", builder.getProductCode());
            json.put("productName", builder.getProductName());
            json.put("productVersion", builder.getProductVersion());
            json.putOpt("locale", builder.getLocale());
            json.putOpt("subject", builder.getSubject());
            json.putOpt("body", builder.getBody());
            json.putOpt("category", builder.getCategory());
            json.putOpt("logs", builder.getLogs());
            json.putOpt("attachments", toArray(builder.getAttachments()));
            json.putOpt("tags", builder.getTags() != null ? toArray(Arrays.asList(builder.getTags())) : null);
            json.putOpt("anonymous", builder.getAnonymous());
            json.putOpt("licenseType", builder.getLicenseType());
            json.putOpt("recipients", toArray(builder.getRecipients()));
            json.putOpt("sessionId", builder.getSessionId());
            json.putOpt("screenshot", builder.getScreenshot());
            json.putOpt("reproSteps", builder.getReproSteps());
            json.putOpt("deviceModel", builder.getDeviceModel());
            json.putOpt("osVersion", builder.getOsVersion());
            json.putOpt("ccList", toArray(builder.getCcList()));
            json.putOpt("contactName", builder.getContactName());
            JSONObject custom = new JSONObject();
            for (Map.Entry<String, String> entry : builder.getCustomData().entrySet()) {
                custom.put(entry.getKey(), entry.getValue());
            }
            json.put("customData", custom);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        payload = json.toString().getBytes(Charset.forName("UTF-8"));
    }

    private static JSONArray toArray(List<String> values) {
        return values != null ? new JSONArray(values) : null;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }
}
