/*
 * Serves one billing message from the service dispatcher. init keeps the Bundle, buildRequest
 * fills JSON headers and body from device state and the extras, and onResponse or onNotModified
 * reports back through the Messenger stored in those extras. The configuration code extra selects
 * the mode: the default mode fetches the configuration with login state and an optional campaign
 * id, and the start-purchase mode sends a SKU. The static launch methods build these extras on the
 * caller's side and either dispatch the request or answer from the cache. init must run first,
 * because buildRequest, onResponse and sendResponse use extras without a null check.
 */
package com.ixvozo.billing.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.DisplayMetrics;

import com.ixvozo.billing.error.detail.CacheException;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.ConfigurationLoader;
import com.ixvozo.billing.integration.PurchaseSyncer;
import com.ixvozo.toolkit.ServiceDispatcher;
import com.ixvozo.toolkit.ads.ocm.OcmCampaignStore;
import com.ixvozo.toolkit.comm.RequestHeaders;
import com.ixvozo.toolkit.comm.RequestPriority;
import com.ixvozo.toolkit.comm.ServerRequest;
import com.ixvozo.toolkit.logger.Logger;
import com.ixvozo.toolkit.zen.ZenAccount;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server request that loads the billing configuration or starts a SKU purchase;
 * the result is posted back through the {@link Messenger} passed in the extras.
 */
public class BillingServiceRequest extends ServerRequest {
	
	/**
	 * Bundle from the dispatched Message; carries the Messenger, mode code, SKU and campaign id.
	 */
	private Bundle extras;

	@Override
	public boolean shouldRetry(Context context) {
		return false;
	}
	    
	@Override
	public boolean isBackgroundRequest(Context context) {
		return false;
	}
	
	/**
	 * Returns false and leaves the request fields unset when the shared headers cannot be filled
	 * or any JSON put fails.
	 */
	@Override
	public boolean buildRequest(Context context, JSONArray ts) {
		JSONObject headers = new JSONObject();
		boolean result = RequestHeaders.populate(context, headers);
		if (result) {
			try {
				headers.put(BillingReserved.FIELD_VERSION, "1");
				Configuration config = context.getResources().getConfiguration();
	            try {
	            	DisplayMetrics metrics = context.getResources().getDisplayMetrics();
	            	// This is the scale factor, for example 2.0 on a 320 dpi screen, not the raw
	            	// dpi.
	            	headers.put(BillingReserved.FIELD_DENSITY, metrics.density);
					headers.put(BillingReserved.FIELD_TABLET, isTablet(config));
					// smallestScreenWidthDp exists from API 13, so older devices send no sw
					// header.
					if (Build.VERSION.SDK_INT >= 13) {
						headers.put(BillingReserved.FIELD_SMALLEST_WIDTH, config.smallestScreenWidthDp);
					}
	            } catch (JSONException e) {
	            	Logger.logException(e);
	            	return false;
	            }
				extras.getInt(BillingReserved.EXTRA_MODE_FLAG);
				JSONObject body = new JSONObject();
	            body.put(BillingReserved.FIELD_VERSION, "1");
	            // A missing code extra counts as the default mode; codes other than 2 and 5 add
	            // nothing to the body.
	            int confKey = extras.getInt(BillingReserved.EXTRA_CONFIGURATION_CODE, BillingReserved.CONFIGURATION_DEFAULT);
	            if (confKey == BillingReserved.CONFIGURATION_DEFAULT) {
		            headers.put(BillingReserved.FIELD_LOGGED_IN, ZenAccount.isConnected(context));
		            // A campaign id of 0 or below is not sent, and an absent extra reads as 0.
		            if (extras.getInt(BillingReserved.EXTRA_CAMPAIGN_ID) > 0)
		                body.put(BillingReserved.FIELD_CAMPAIGN_ID, extras.getInt(BillingReserved.EXTRA_CAMPAIGN_ID));
	            } else if (confKey == BillingReserved.CONFIGURATION_START_PURCHASE) {
	            	body.put("sku", extras.getString(BillingReserved.EXTRA_SKU));
		        }
	            // Both fields are assigned only after every put has succeeded.
	            requestHeader = headers;
	            requestBody = body;
			} catch (JSONException e) {
				Logger.logException(e);
				result = false;
			}
		}
        return result;
	}

	/**
	 * Fails when the message carries no Bundle.
	 */
	@Override
	public boolean init(Context context, Message msg) {
		Bundle bData = (Bundle) msg.obj;
		extras = bData;
		return extras != null;
	}

	/**
	 * A non-JSON response is reported as RESULT_ERROR and returns false; a JSON response is
	 * forwarded with its httpCode, which is 200 when the field is absent.
	 */
	@Override
	public boolean onResponse(Context context, Object responseData) {
		boolean result = false;
		if (!(responseData instanceof JSONObject)) {
        	sendResponse(BillingReserved.RESULT_ERROR, null);
        } else {
        	JSONObject response = (JSONObject) responseData;
        	int code = response.optInt("httpCode", BillingReserved.RESULT_OK);
        	// Only a successful default-mode load stores the campaign id it used and the current
        	// login state; commit writes both synchronously.
        	if (getRequestCode() == BillingReserved.CONFIGURATION_DEFAULT) {
        		if (code == BillingReserved.RESULT_OK) {
	        		SharedPreferences historical = context.getSharedPreferences("billing", Context.MODE_PRIVATE);
	                SharedPreferences.Editor hstEditor = historical.edit();
	                hstEditor.putInt("cached_campaign_id", extras.getInt(BillingReserved.EXTRA_CAMPAIGN_ID));
	                hstEditor.commit();
	        		
	        		// save connected_to_ua to a separate prefs file
			    	SharedPreferences sharedPref = context.getSharedPreferences("new_billing_prefs" , Context.MODE_PRIVATE);
			    	sharedPref.edit().putBoolean("connected_to_ua", ZenAccount.isConnected(context)).commit();
        		}
        	}
        	sendResponse(code, response);
	        result = true;
        }
		return result;
	}

	/**
	 * Matches the id that both launch methods pass to ServiceDispatcher.dispatch.
	 */
	@Override
	public int getId() {
		return 26001;
	}

	/**
	 * API 11 and 12 always count as tablets and earlier versions as phones; from API 13 the
	 * cut-off is a smallest width of 600 dp, so 411 gives false and 600 gives true. Any error
	 * while reading the field gives false.
	 */
	@SuppressLint("NewApi")
	private static boolean isTablet(Configuration config) {
		boolean result;
		if (Build.VERSION.SDK_INT >= 11) {
			if (Build.VERSION.SDK_INT < 13) {
				result = true;
			} else {
				try {
					result = config.smallestScreenWidthDp < 600
							? false
							: true;
				} catch (Throwable e) {
					result = false;
				}
			}
		} else result = false;
		return result;
	}

	@Override
	public RequestPriority getPriority() {
		return RequestPriority.ASAP;
	}

	@Override
	public String getUrl() {
		return null;
	}

	/**
	 * what carries the result code and obj the JSON, which is how BillingResponseHandler reads
	 * them; if the extras hold no Messenger, nothing is sent.
	 */
	public void sendResponse(int responseCode, JSONObject response) {
		Messenger cback = (Messenger) extras.getParcelable(BillingReserved.EXTRA_MESSENGER_CALLBACK);
		if (cback != null) {
			Message returnMessage = Message.obtain(null, responseCode, 0, 0, response);
			try {
				cback.send(returnMessage);
			} catch (RemoteException e) {
				Logger.logException(e);
			}
		}
	}

	/**
	 * A missing Bundle and any unknown code fall back to the default mode; a code of 7, for
	 * example, returns 2.
	 */
	@Override
	public int getRequestCode() {
		int confKey = BillingReserved.CONFIGURATION_DEFAULT;
		if (extras != null) {
			confKey = extras.getInt(
					BillingReserved.EXTRA_CONFIGURATION_CODE,
					BillingReserved.CONFIGURATION_DEFAULT
			);
			if (confKey != BillingReserved.CONFIGURATION_DEFAULT && confKey != BillingReserved.CONFIGURATION_START_PURCHASE) {
				confKey = BillingReserved.CONFIGURATION_DEFAULT;
			}
		}
		return confKey;
	}

    /**
     * Sent as 304, so the response task stamps the update time and reuses the cached
     * configuration.
     */
    @Override
	public void onNotModified(Context context) {
		sendResponse(BillingReserved.RESULT_OUTDATED, null);
	}

	/**
	 * Allows one retry after a cache miss.
	 */
	public static void launchBilling(Context context, BillingConfigurationCallback callback) {
    	launchBillingWithRetries(context, callback, 1);
    }

	/**
	 * Each cache miss clears the cache and recurses with retries reduced by one, so with retries
	 * at 1 the cache is tried up to three times (1, 0, then -1, which stops).
	 */
	public static void launchBillingWithRetries(
			Context context,
			BillingConfigurationCallback callback,
			int retries) {

    	PurchaseSyncer store = new PurchaseSyncer(context);
        Integer campaignId = OcmCampaignStore.getCampaignId(context);
        long expire = OcmCampaignStore.getCampaignExpiry(context);

        // An expiry of -2 skips this check; any other expiry earlier than now resets the campaign
        // id to 0 before the refresh decision.
        if (expire != -2L && expire < System.currentTimeMillis()) {
        	campaignId = 0;
        }
        
        boolean canShowProgressDialog = store.shouldRefresh(context, campaignId);
        
        // When true, the result arrives later through the handler; otherwise the callback is
        // answered from the cache on the calling thread.
        if (canShowProgressDialog) {
        	ConfigurationLoader request = new ConfigurationLoader(context, new GoogleBillingStore());
        	// Created on the calling thread, which therefore needs a Looper; BillingResponseTask
        	// later reads the request and the store from it.
        	BillingResponseHandler handler = new BillingResponseHandler(request, store);
			handler.setCallback(callback);
        	startBillingService(context, store.getModeFlag(), campaignId, handler);
        } else if (callback != null) {
        	BillingConfiguration config = null;
        	try {
        		config = store.loadConfiguration();
	            // A configuration without json counts as a cache miss.
	            if (config != null && config.json != null) {
	                callback.onConfigurationLoaded(config);
	            } else if (retries >= 0) {
	                store.clearCache();
	                // Retry
	                launchBillingWithRetries(context, callback, retries - 1);
	            }
        	} catch (CacheException e) {
        		Logger.logException(e);
        	}
            callback.onConfigurationLoaded(config);
        }
    }

    /**
     * Purchase results go to a PurchaseMessageHandler instead of a configuration callback, and the
     * start-purchase code makes buildRequest send the SKU.
     */
    public static void launchSkuPurchase(Context context, String sku) {
        Bundle extras = new Bundle();
        Handler counterHandler = new PurchaseMessageHandler(context);
        extras.putBoolean("isUI", true);
        extras.putParcelable(BillingReserved.EXTRA_MESSENGER_CALLBACK, new Messenger(counterHandler));
        extras.putString(BillingReserved.EXTRA_SKU, sku);
        extras.putInt(BillingReserved.EXTRA_CONFIGURATION_CODE, BillingReserved.CONFIGURATION_START_PURCHASE);
        ServiceDispatcher.dispatch(context, 4000, 26001, extras);
    }

    private static void startBillingService(Context src, int flag, Integer campaignId, Handler callback) {
        Context context = src.getApplicationContext();
        Bundle extraParams = new Bundle();
        extraParams.putBoolean("isUI", true);
        extraParams.putInt(BillingReserved.EXTRA_MODE_FLAG, flag);
        if (callback != null) {
        	extraParams.putParcelable(BillingReserved.EXTRA_MESSENGER_CALLBACK, new Messenger(callback));
        }
        // A null campaign id leaves the extra out, and the request then reads it as 0.
        if (campaignId != null) extraParams.putInt(BillingReserved.EXTRA_CAMPAIGN_ID, campaignId);
        extraParams.putInt(BillingReserved.EXTRA_CONFIGURATION_CODE, BillingReserved.CONFIGURATION_DEFAULT);
        ServiceDispatcher.dispatch(context, 4000, 26001, extraParams);
    }
        
}
