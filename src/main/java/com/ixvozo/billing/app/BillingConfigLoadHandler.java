/*
 * Turns a server reply into a BillingConfiguration; the reply arrives as a Message whose what is
 * the HTTP-like status and whose obj is the JSON body. handleMessage runs on this Handler's looper
 * and passes the pair to dispatchResponse, which resolves the configuration on an AsyncTask
 * background thread. configLoader parses the body and configStore saves or reloads it. The result
 * then reaches the listener from onPostExecute on the main thread. The listener is read only at
 * delivery, so it can be set after the message is sent; with none set, the result is dropped.
 */
package com.ixvozo.billing.app;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingConfigurationCache;
import com.ixvozo.billing.integration.BillingConfigurationManager;
import com.ixvozo.billing.exception.coded.CacheException;
import com.ixvozo.toolkit.log2.Logger;

import java.util.Collections;

import org.json.JSONObject;

public class BillingConfigLoadHandler extends Handler {

    public static interface BillingConfigListener {
        void onConfigLoaded(BillingConfiguration result);
        void onLoadFailed();
    }

    private BillingConfigurationManager configLoader;
    private BillingConfigurationCache configStore;
    private BillingConfigListener listener;

    public BillingConfigLoadHandler(Context context) {
        configLoader = new BillingConfigurationManager(context,new DefaultBillingFragment());
        configStore = new BillingConfigurationCache(context);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            Logger.warn("BillingConfLoadHandler msg is null");
            return;
        }

        int responseCode = msg.what;
        // obj must be a JSONObject or null; any other type throws ClassCastException here, before
        // any work starts.
        JSONObject data = (JSONObject) msg.obj;
        Logger.debug("BillingConfLoadHandler: serverJson is: " + (data != null ? data.toString() : "null"));
        dispatchResponse(responseCode, data);
    }

    public void setListener(BillingConfigListener configListener) {
        listener = configListener;
    }

    private void dispatchResponse(final int responseCode, final JSONObject serverJson) {
        new AsyncTask<Void, Void, BillingConfiguration>() {

            @Override
            protected BillingConfiguration doInBackground(Void... params) {
                return resolveConfiguration(params);
            }

            @Override
            protected void onPostExecute(BillingConfiguration result) {
                deliverConfiguration(result);
            }

            protected BillingConfiguration resolveConfiguration(Void... params) {
                BillingConfiguration billingConf = null;
                // The status picks the result: 200 parses and caches the body, and 304 reuses the
                // cache. 400 and 404 build an empty configuration, and 404 also enables direct
                // billing. Any other status yields null.
                switch (responseCode) {
                    case 200: {
                        try {
                            billingConf = configLoader.parseConfiguration(serverJson);
                            // The config version is read only after parsing succeeds. A missing
                            // "cver" or a failed save lands in the catch, so a 200 whose body
                            // can't be parsed or has no version yields null and skips the dump
                            // check.
                            int cver = serverJson.getInt("cver");
                            configStore.saveConfiguration(billingConf, cver);
                        } catch (Exception e) {
                            billingConf = null;
                            Logger.logException(e);
                            break;
                        }
                        
                        // no sellables and a non-zero mode: request a dump
                        try{
                        	if(billingConf.getSellables().isEmpty() && 
                        			billingConf.json.getInt("mode") != 0){
                        		configStore.requestDump();
                        	}
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                        break;
                    }
                    case 400: {
                        billingConf = new BillingConfiguration(false,Collections.emptyList());
                        break;
                    }
                    case 304: {
                        // A 304 refreshes the last-update time before reading the cache; if
                        // loading throws CacheException the result stays null.
                        configStore.setLastUpdate(System.currentTimeMillis());
                        try {
                            billingConf = configStore.loadConfiguration();
                        } catch (CacheException e) {
                            Logger.logException(e);
                        }
                        break;
                    }
                    case 404: {
                        billingConf = new BillingConfiguration(false,Collections.emptyList());
                        billingConf.setDirectBilling(true);
                        break;
                    }

                    default:
                        break;
                }
                return billingConf;
            }

            // Runs from onPostExecute, so the listener is called on the main thread, null results
            // included.
            protected void deliverConfiguration(final BillingConfiguration result) {
                if (listener != null) {
                    listener.onConfigLoaded(result);
                }
            }
        }.execute();
    }
}
