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
import android.telephony.TelephonyManager;

import com.ixvozo.billing.BillingExtras;
import com.ixvozo.billing.error.detail.CacheException;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingConfigurationCache;
import com.ixvozo.billing.integration.BillingConfigurationManager;
import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.ads.ocm.OcmManager;
import com.ixvozo.toolkit.comm.CommonInfo;
import com.ixvozo.toolkit.comm.Module;
import com.ixvozo.toolkit.comm.request.RequestPriority;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.AccountUtils;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * This module handles the communication with the backend.
 * 
 */
public class BillingConfigRequest extends Module {
	/**
	 * Set by init from the message and read by buildRequest, handleResponse and sendResult, so
	 * init must succeed before any of them runs.
	 */
	private Bundle extras;

	/**
	 * convenience method for requesting a billing config from the server. with one retry
	 */
	public static void requestConfig(Context context, final ConfigLoadHandler.Callback listener) {
		// Starting at 1, a null cached configuration dumps the cache and re-requests with 0, then
		// with -1. At -1 no further retry happens.
		requestConfigWithRetry(context, listener, 1);
	}

	/**
	 * convenience method for requesting a billing config from the server. discovers if it
	 * should use cache or not. will retry a reload "0 - allowedRetries" times in case of
	 * currupt cache file the cache will be dumps, the request sent to the server and the
	 * number of allowed retries will be decresed by one. returns configuration in the
	 * ConfigLoadHandler.Callback listener.
	 */
	public static void requestConfigWithRetry(Context context, final ConfigLoadHandler.Callback listener, int allowedRetries) {
		BillingConfigurationCache cache = new BillingConfigurationCache(context);
        
		// campaign id of the last in-app billing rule and its expiry date
		Integer cachedCampignId = OcmManager.getLastInAppBillingRuleId(context);
		long expDate = OcmManager.getLastInAppBillingRuleEda(context);
		long nowMilis = System.currentTimeMillis();
		// An expiry of -2 skips this check. Any other expiry earlier than now resets the campaign
		// id to 0, and buildRequest sends no campaignId for 0.
		if (expDate != -2 && expDate < nowMilis) {
			cachedCampignId = 0;
		}

		// If either flag is true a server request is sent. The cache is read only when both are
		// false.
		boolean isCacheDumped = cache.isCacheValid(context, cachedCampignId);
		boolean shouldRequestJson = BillingExtras.hasChanged(context, cache);

		Logger.debug("isStale: " + isCacheDumped + ", shouldRequestJson: " + shouldRequestJson);

		if (!isCacheDumped && !shouldRequestJson) {
			// With no listener the cache is not read at all.
			if (listener != null)
				deliverCachedConfig(context, listener, allowedRetries, cache);
		} else {
			Bundle extrasBundle = BillingExtras.getCurrentBundle(context);
			Logger.debug("extraParams: " + extrasBundle);

			sendConfigRequest(context, cachedCampignId, extrasBundle, listener, cache);
		}
	}

	/**
	 * Loads the cached configuration for the listener. A null result, or one with a null config,
	 * dumps the cache and restarts requestConfigWithRetry while allowedRetries is 0 or more. A
	 * CacheException is only logged.
	 */
	private static void deliverCachedConfig(Context context, final ConfigLoadHandler.Callback listener, int allowedRetries, BillingConfigurationCache cache) {
		BillingConfiguration cachedConfiguration = null;
		try {
			cachedConfiguration = cache.loadConfiguration();

			if (cachedConfiguration == null || cachedConfiguration.config == null) {
				if (allowedRetries >= 0) {
					Logger.warn("BillingCommClient" + "we got a null response from the cache, dump it and retry");
					cache.requestCacheDump();
					requestConfigWithRetry(context, listener, allowedRetries - 1);
				} else {
					Logger.warn("BillingCommClient" + "returned null response!");
				}
			} else {
				Logger.debug("BillingCommClient cache data is: " + cachedConfiguration.config.toString());
				listener.onConfigLoaded(cachedConfiguration);
			}
		} catch (CacheException e) {
			Logger.logException(e);
		}

		listener.onConfigLoaded(cachedConfiguration);
	}

	private static void sendConfigRequest(Context context, Integer cachedCampignId, Bundle extrasBundle, ConfigLoadHandler.Callback listener, BillingConfigurationCache cache) {
		BillingConfigurationManager requestSender = new BillingConfigurationManager(context, new DefaultStoreFactory());
		ConfigLoadHandler requestHandler = new ConfigLoadHandler(requestSender, cache);
		requestHandler.setListener(listener);

		Context appContext = context.getApplicationContext();

		Bundle requestBundle = new Bundle();
		requestBundle.putBoolean("isUI", true);
		// The Messenger lets the module post the server result back to ConfigLoadHandler, which
		// parses it and updates the cache.
		if (requestHandler != null)
			requestBundle.putParcelable("extra_messanger_callback", new Messenger(requestHandler));

		if (cachedCampignId != null) {
			requestBundle.putInt("campaignId", cachedCampignId);
		}

		// This compares by reference with the shared Bundle.EMPTY instance, so any other empty
		// bundle is still attached.
		if (extrasBundle != null && extrasBundle != Bundle.EMPTY) {
			requestBundle.putBundle("contentExtraParams", extrasBundle);
		}
		// confKey 2 marks a configuration request. Only that type makes handleResponse store the
		// campaign id and extras.
		requestBundle.putInt("confKey", 2);

		// 26001 is the id returned by getModuleId of this module.
		AnalyticsBridge.send(appContext, 4000, 26001, requestBundle);
	}
	
	/**
	 * Requests the configuration for buying the given sku.
	 */
    public static void requestSkuPurchase(Context context , String sku) {
    	Bundle bundle = new Bundle();
    	LicenseHandler handler = new LicenseHandler(context);
    	bundle.putBoolean("isUI", true);
        bundle.putParcelable("extra_messanger_callback", new Messenger(handler));
        bundle.putString("extra_sku", sku);
        // confKey 5 makes buildRequest send the sku instead of the login flag and campaign id. The
        // reply goes to LicenseHandler.
        bundle.putInt("confKey", 5);
        AnalyticsBridge.send(context, 4000, 26001, bundle);
    }
    
    /**
     * This method is used internally. It is only used for requesting the relevant billing configuration
     * (the one that matches those markets). Do not use it.
     */
    public static void requestMarkets(Context context, String[] markets, Handler handler){
    	Bundle bundle = new Bundle();
    	bundle.putBoolean("isUI", true);
        bundle.putParcelable("extra_messanger_callback", new Messenger(handler));
        bundle.putStringArray("markets", markets);
        // confKey 23 makes buildRequest send the markets as a JSON array. Markets must not be
        // null, since buildRequest iterates over them.
        bundle.putInt("confKey", 23);
        AnalyticsBridge.send(context, 4000, 26001, bundle);
    }

    
	/**
	 * Below API 11 this is never a tablet, and on API 11 and 12 always. From API 13 on it needs
	 * smallestScreenWidthDp of 600 or more, so a 360dp phone gives false.
	 */
	@SuppressLint({ "InlinedApi", "NewApi" })
	@SuppressWarnings("deprecation")
	private static boolean isTablet(Configuration configuration) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2)
				return true;
			else
				try {
					return (configuration.smallestScreenWidthDp >= 600);
				} catch (Throwable th) {
					// the smallestScreenWidth property may be missing on some devices;
					// such a device is not treated as a tablet, so return false below.
					Logger.warn("Device not supporting context.getResources().getConfiguration(). Due to that we know that it is not a Tablet.");
				}
		}
		return false;
	}

	/**
	 * send the result back to the caller.
	 * 
	 * @param httpCode
	 *            http status code of the operation
	 * @param data
	 *            a JSON object
	 */
	public void sendResult(int httpCode, JSONObject data) {
		// This throws if init never stored extras. Without a Messenger the result is dropped.
		Messenger messenger = extras.getParcelable("extra_messanger_callback");

		if (messenger == null) {
			return;
		}

		// The status code becomes what, so ConfigLoadHandler can dispatch on 200, 304 or 400. The
		// JSON travels in obj.
		Message msg = Message.obtain(null, httpCode, 0, 0, data);
		try {
			messenger.send(msg);
		} catch (RemoteException e) {
			Logger.logException(e);
		}
	}

	/**
	 * stores the request extras carried by the message.
	 * 
	 * @param context
	 * @return true if extras were given, false otherwise
	 */
	@Override
	public boolean init(Context context, Message msg) {
		extras = (Bundle) msg.obj;

		// A message whose obj is null fails init.
		return extras == null ? false : true;
	}

	/**
	 * fills the request data. adds the param 'simAvailable' indicating if there's a
	 * ready sim card in the device, and 'login' for a configuration request.
	 * 
	 * @return true if the request is ready to be sent, false otherwise
	 */
	@Override
	public boolean buildRequest(Context context, JSONArray reqParamsArr) {
		// Returns false if CommonInfo.fill fails or any JSON put throws. requestInfo and
		// requestExtras are assigned only on success.
		boolean res = false;
		JSONObject infoJSON = new JSONObject();
		JSONObject extraParams = null;

		// call common classes to fill the standard info array
		res = CommonInfo.fill(context, infoJSON);
		if (res) {
			try {
				infoJSON.put("pver", "2");

				Configuration conf = context.getResources().getConfiguration();

				try {
					infoJSON.put("dpi", context.getResources().getDisplayMetrics().density);
					infoJSON.put("tablet", isTablet(conf));

					// smallestScreenWidthDp exists only from API 13, so "sw" is omitted on older
					// devices.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
						infoJSON.put("sw", conf.smallestScreenWidthDp);
					}
				} catch (JSONException e) {
					Logger.logException(e);
					return false;
				}

				// create extra param json array
				extraParams = new JSONObject();
				extraParams.put("pver", "2");

				try {
					TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
					extraParams.put("simAvailable", telMgr.getSimState() == TelephonyManager.SIM_STATE_READY);
				} catch (Exception e) {
					// A failure here is only logged, and simAvailable is then left out of the
					// request.
					Logger.logException(e);
				}

				// add the 'login' param if required
				int confKey = extras.getInt("confKey", 2);
				if (confKey == 2) {
					infoJSON.put("login", AccountUtils.isLoggedIn(context));

					// add the 'campaignId' param if required
					if (extras.getInt("campaignId") > 0) {
						extraParams.put("campaignId", extras.getInt("campaignId"));
					}
				} else if (confKey == 5) {
					extraParams.put("sku", extras.getString("extra_sku"));
				} else if (confKey == 23) {
					JSONArray marketsArray = new JSONArray();
					String[] markets = extras.getStringArray("markets");
					for (String market: markets) {
						marketsArray.put(market);
					}

					extraParams.put("markets", marketsArray);
				}

				// Content extras are copied last, so a key such as pver, sku or campaignId
				// overwrites the value set above.
				Bundle contentExtraData = extras.getBundle("contentExtraParams");
				if (contentExtraData != null && contentExtraData != Bundle.EMPTY) {
					for (String key : contentExtraData.keySet()) {
						extraParams.put(key, contentExtraData.get(key));
					}
				}
			} catch (JSONException e) {
				Logger.logException(e);
				return false;
			}

			requestInfo = infoJSON;
			requestExtras = extraParams;
		}

		return res;
	}

	/**
	 * handle the server's response, update the library on success
	 */
	@Override
	public boolean handleResponse(Context context, Object response) {

		boolean success = false;

		if (response instanceof JSONObject) {
			JSONObject responseJson = (JSONObject) response;

			// A response without httpCode counts as 200.
			int retCode = responseJson.optInt("httpCode", HttpURLConnection.HTTP_OK);

			// store the sender campaignId in the library
			if (getRequestType() == 2 && retCode == HttpURLConnection.HTTP_OK) {
				SharedPreferences sp = context.getSharedPreferences("billing", 0);
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("cached_campaign_id", extras.getInt("campaignId"));
				String extrasBinded = BillingExtras.serializeExtras(context);
				editor.putString("extraData", extrasBinded);
				editor.putBoolean("should_dump_cache", false);
				editor.commit();

				SharedPreferences bsp = context.getSharedPreferences("new_billing_prefs", 0);
				SharedPreferences.Editor billingPreferencesEditor = bsp.edit();
				billingPreferencesEditor.putBoolean("connected_to_ua", AccountUtils.isLoggedIn(context));
				billingPreferencesEditor.commit();

				Logger.debug("BillingCommClient, saving campignId: " + extras.getInt("campaignId") + " extra params: " + extrasBinded);
			}

			// Every JSON response is forwarded, whatever its code.
			sendResult(retCode, responseJson);

			success = true;
		}
		else { // response is null or in bad format
			Logger.debug("bad response");
			// A null or non-JSON response is reported as 400, which ConfigLoadHandler turns into a
			// configuration with no sellables.
			sendResult(400, null);
		}
		return success;
	}

	/**
	 * 
	 * @return the standalone URL, or null if there is none
	 */
	@Override
	public String getStandaloneUrl() {
		return null;
	}

	/**
	 * returns the request type stored in the extras, or 2 (configuration request) if
	 * it is missing or unknown
	 */
	@Override
	public int getRequestType() {
		// Any key other than 2, 5 or 23, or missing extras, is reported as 2.
		if (extras != null) {
			int key = extras.getInt("confKey", 2);
			if (key == 2 || key == 5 || key == 23) {
				return key;
			}
		}

		return 2;
	}
	
	@Override
	public int getModuleId() {
		return 26001;
	}

	/**
	 * @return whether the request has a priority (and should be sent before others such
	 *         as ping) and what level of priority
	 */
	@Override
	public RequestPriority getPriority() {
		return RequestPriority.ASAP;
	}

	/**
	 * @return whether the module should be thought of as having attempted to sent its
	 *         request
	 */
	@Override
	public boolean wasAttempted(Context context) {
		return false;
	}

	/**
	 * @return whether the module should be considered in a sent state for the current
	 *         flow
	 */
	@Override
	public boolean isSentForFlow(Context context) {
		return false;
	}

	@Override
	public void onNoChange(Context context) {
		// 304 makes ConfigLoadHandler refresh the cache timestamp and deliver the cached
		// configuration.
		sendResult(304, null);
	}
}
