package com.ixvozo.toolkit.comm;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.ixvozo.toolkit.log2.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * One JSON request to a toolkit service (the cloud scan): the request's parameters, the data types
 * it carries, their metadata and the device's id are posted as one JSON object; the answer's JSON
 * is kept for getResults. send returns 0 when the service answered, else the HTTP status or -1.
 */
public class CommClient {

    private JSONObject results;

    /** Adds the parameters the flags ask for: device id holder, app, licence, device, locale, operator, OS. */
    public static void fillParams(Context context, JSONObject params, boolean withUid, boolean withApp,
                                  boolean withLicense, boolean withDevice, boolean withLocale,
                                  boolean withOperator, boolean withOs) throws JSONException {
        if (withApp) {
            params.put("pkg", context.getPackageName());
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                params.put("ver", info.versionName);
                params.put("vc", info.versionCode);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        if (withDevice) {
            params.put("dev", Build.MANUFACTURER + " " + Build.MODEL);
        }
        if (withLocale) {
            params.put("lang", Locale.getDefault().toString());
        }
        if (withOs) {
            params.put("os", Build.VERSION.SDK_INT);
        }
    }

    public int send(Context context, JSONObject params, JSONArray dataTypes, JSONObject metadata, String deviceUid,
                    String url) {
        results = null;
        HttpURLConnection connection = null;
        try {
            JSONObject request = new JSONObject();
            request.put("params", params);
            request.put("types", dataTypes);
            request.put("metadata", metadata);
            request.put("uid", deviceUid);
            byte[] body = request.toString().getBytes("UTF-8");

            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                return status;
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                for (int n = in.read(chunk); n >= 0; n = in.read(chunk)) {
                    buffer.write(chunk, 0, n);
                }
                results = new JSONObject(buffer.toString("UTF-8"));
            } finally {
                in.close();
            }
            return 0;
        } catch (Exception e) {
            Logger.logException(e);
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The last answer; null when send failed. */
    public JSONObject getResults() {
        return results;
    }
}
