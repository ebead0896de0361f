package com.avast.android.shepherd2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Remote configuration client: keeps the request parameters (ids, licence features, consents,
 * versions), fetches the configuration for them from the server named by the parameter
 * "intent.extra.internal.SHEPHERD2_SERVER", stores it and tells the listeners of
 * {@link Shepherd2Config}.
 */
public final class Shepherd2Client {

    private static final String TAG = "Shepherd2";
    public static final String PARAM_SERVER = "intent.extra.internal.SHEPHERD2_SERVER";
    private static final long DEFAULT_TTL_SECONDS = TimeUnit.HOURS.toSeconds(8);
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The application the configuration is asked for, by its id.
     */
    public static final class App {
        private final int id;

        private App(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * @return the app of a configured (positive) id, else null
         */
        public static App get(int id) {
            return id > 0 ? new App(id) : null;
        }
    }

    private static final Object lock = new Object();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static Context context;
    private static OkHttpClient httpClient;
    private static App app;
    private static Bundle params = new Bundle();
    private static Shepherd2Config config = Shepherd2Config.empty();

    private Shepherd2Client() {
    }

    public static void initialize(OkHttpClient client, App shepherdApp, Context appContext, Bundle initialParams,
                                  boolean allowSendingParams, boolean allowUpdates) {
        synchronized (lock) {
            context = appContext.getApplicationContext();
            httpClient = client;
            app = shepherdApp;
            params = new Bundle(initialParams);
            String stored = prefs().getString("config", null);
            if (stored != null) {
                try {
                    config = Shepherd2Config.parse(stored);
                } catch (JSONException e) {
                    Log.w(TAG, "Stored config unreadable", e);
                }
            }
        }
        if (allowUpdates) {
            update();
        }
    }

    public static Shepherd2Config getConfig() {
        synchronized (lock) {
            return config;
        }
    }

    public static Bundle getParams() {
        synchronized (lock) {
            return new Bundle(params);
        }
    }

    public static void updateParams(Bundle newParams) {
        synchronized (lock) {
            params.putAll(newParams);
        }
    }

    public static void setEulaAccepted(boolean accepted) {
        synchronized (lock) {
            if (context != null) {
                prefs().edit().putBoolean("eula", accepted).apply();
            }
        }
    }

    /**
     * Fetches the configuration when the stored one is older than its time to live.
     */
    public static void update() {
        synchronized (lock) {
            if (context == null) {
                return;
            }
            long ttl = TimeUnit.SECONDS.toMillis(config.getLong("Shepherd", "ttl", DEFAULT_TTL_SECONDS));
            if (System.currentTimeMillis() - prefs().getLong("last_update", 0L) < ttl) {
                return;
            }
        }
        forceUpdate();
    }

    /**
     * Fetches the configuration now (in the background).
     */
    public static void forceUpdate() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download();
            }
        });
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences("shepherd2", Context.MODE_PRIVATE);
    }

    private static void download() {
        final String server;
        final String body;
        final OkHttpClient client;
        synchronized (lock) {
            if (context == null) {
                return;
            }
            server = params.getString(PARAM_SERVER);
            client = httpClient != null ? httpClient : new OkHttpClient();
            try {
                body = requestJson().toString();
            } catch (JSONException e) {
                Shepherd2Config.notifyFailed(e, "Unable to build the request");
                return;
            }
        }
        if (server == null) {
            Shepherd2Config.notifyFailed(new IllegalStateException("No server"), "Server is not set");
            return;
        }
        Request request = new Request.Builder()
                .url(server + "/v1/config")
                .post(RequestBody.create(JSON, body))
                .build();
        Shepherd2Config newConfig;
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                Shepherd2Config.notifyFailed(new IOException("HTTP " + response.code()), "Server refused the request");
                return;
            }
            String text = response.body().string();
            newConfig = Shepherd2Config.parse(text);
            synchronized (lock) {
                config = newConfig;
                prefs().edit().putString("config", text).putLong("last_update", System.currentTimeMillis()).apply();
            }
        } catch (IOException | JSONException e) {
            Shepherd2Config.notifyFailed(e, "Download failed");
            return;
        }
        Shepherd2Config.notifyChanged(newConfig);
    }

    private static JSONObject requestJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("app", app == null ? 0 : app.getId());
        json.put("eulaAccepted", prefs().getBoolean("eula", false));
        json.put("configVersion", config.getVersion());
        JSONObject values = new JSONObject();
        for (String key : params.keySet()) {
            if (PARAM_SERVER.equals(key)) {
                continue;
            }
            Object value = params.get(key);
            if (value instanceof ArrayList) {
                JSONArray array = new JSONArray();
                for (Object item : (ArrayList<?>) value) {
                    if (item instanceof KeyValueParcelable) {
                        KeyValueParcelable pair = (KeyValueParcelable) item;
                        array.put(new JSONObject().put("key", pair.getKey()).put("value", pair.getValue()));
                    } else if (!(item instanceof Parcelable)) {
                        array.put(String.valueOf(item));
                    }
                }
                values.put(key, array);
            } else if (value != null) {
                values.put(key, value);
            }
        }
        json.put("params", values);
        return json;
    }
}
