/*
 * Turns backend replies into billing configurations. Each Message carries a status code in what
 * and a JSONObject or null in obj. The work runs in an AsyncTask: 200 parses the JSON and saves it
 * to the cache, 304 reloads the cache, 400 yields an empty configuration, and any other code
 * yields null. The result reaches the listener on the main thread. setListener must be called
 * before replies arrive, otherwise results are dropped.
 */
package com.ixvozo.billing.app;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ixvozo.billing.exception.coded.CacheException;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingConfigurationCache;
import com.ixvozo.billing.integration.BillingConfigurationManager;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.toolkit.logging.Logger;

import java.util.Collections;

import org.json.JSONObject;

/**
 * handles incoming billing config messages and request & cache management is done in the
 * handler upon retrieval from the cache.
 * 
 */
public class ConfigLoadHandler extends Handler {
    private BillingConfigurationCache cache;

    /**
     * May be null; deliverResult then discards the result.
     */
    private Callback listener;
    private BillingConfigurationManager requestSender;

    public ConfigLoadHandler(BillingConfigurationManager billingCommClient, BillingConfigurationCache cache) {
        this.requestSender = billingCommClient;
        this.cache = cache;
    }

    /**
     * fires an async task to load config.
     * */
    private void loadConfig(final int code, final JSONObject json) {
        new AsyncTask<Void, Void, BillingConfiguration>() {
            @Override
            protected BillingConfiguration doInBackground(Void... arg0) {
                BillingConfiguration configuration = null;

                switch (code) {
                    case 200:
                        try {
                            // Saving needs "cver" in the JSON. If parsing or getInt fails, the
                            // catch sets configuration to null, so even a parsed configuration is
                            // discarded.
                            configuration = requestSender.parseConfiguration(json);

                            int serverVersion = json.getInt("cver");
                            cache.saveConfiguration(configuration, serverVersion);

                        } catch (Exception e) {
                            Logger.logException(e);
                            configuration = null;
                        }
                        break;

                    // 304 means nothing changed on the server: the last-update time is refreshed
                    // and the cached configuration is returned, or null if loading throws.
                    case 304:
                        // updating last accessed, checking cache
                        cache.setLastUpdate(System.currentTimeMillis());

                        try {
                            configuration = cache.loadConfiguration();
                        } catch (CacheException e) {
                            Logger.logException(e);
                        }
                        break;
                    case 400:
                        // 400 yields a configuration with no sellables instead of null.
                        configuration = new BillingConfiguration(false, Collections.<ConfigurationSellable> emptyList());
                        break;
                    // Any other code returns null to the listener.
                    default:
                        break;
                }

                return configuration;
            }

            protected void deliverResult(BillingConfiguration result) {
                if (listener != null)
                    listener.onConfigLoaded(result);
            }

            @Override
            protected void onPostExecute(BillingConfiguration result) {
                deliverResult(result);
            }
        }.execute();
    }

    /**
     * set the listener that would get the error/configuration
     * 
     * @param listener
     */
    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            Logger.warn("BillingConfLoadHandler" + " msg is null");
        } else {
            int code = msg.what;
            // obj must be a JSONObject or null; any other type makes this cast throw.
            JSONObject json = (JSONObject) msg.obj;

            Logger.debug("BillingConfLoadHandler" + ": serverJson is: " + (json != null ? json.toString() : "null"));
            loadConfig(code, json);
        }
    }

    /**
     * callback interface
     */
    public interface Callback {
        void onConfigLoaded(BillingConfiguration configuration);
    }
}
