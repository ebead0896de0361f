/*
 * Loads the billing configuration. It uses a cached copy when possible and otherwise sends request
 * 26004 with confKey 2 through ServiceMessenger. requestConfiguration picks a campaign id from the
 * overlay manager and tries the cache. On a miss it builds a request bundle whose Messenger wraps
 * a BillingConfigLoadHandler for the listener. When the reply arrives, handleResponse records the
 * campaign id and cached extra data in the "billing" preferences and clears the cache-dump flag.
 */
package com.ixvozo.billing.app.comm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Messenger;

import com.ixvozo.billing.BillingCacheHelper;
import com.ixvozo.billing.BillingRequest;
import com.ixvozo.billing.app.BillingConfigLoadHandler;
import com.ixvozo.billing.app.BillingConfigLoadHandler.BillingConfigListener;
import com.ixvozo.billing.app.NativeIabActivity;
import com.ixvozo.billing.exception.coded.CacheException;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingConfigurationCache;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ads.ocm.BaseOverlayManager;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.reporting.ReporterWrapper;
import com.ixvozo.toolkit.services.ModuleManager;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingConfigCommClient extends BaseCommClient {

	@Override
	public boolean handleResponse(final Context ctx, final int httpCode, final JSONObject responseJson, final Bundle requestBundle) {

		// A request without campaignId is stored as 0.
		final Integer campaignId = requestBundle.getInt("campaignId", 0);
		SharedPreferences.Editor editor = ctx.getSharedPreferences("billing", Context.MODE_PRIVATE).edit();
		editor.putInt("cached_campaign_id", campaignId);
		final String extraData = BillingCacheHelper.toJson(ctx);
		editor.putString("extraData", extraData);
		editor.putBoolean("should_dump_cache", false);
		// commit writes synchronously, so the values are saved before processResponse sends the
		// callback.
		editor.commit();
		
		// Store whether the reporting module is enabled
		SharedPreferences prefs = ctx.getSharedPreferences("new_billing_prefs", Context.MODE_PRIVATE);
		// A separate preferences file records whether the reporting module was enabled when this
		// response arrived.
		prefs.edit().putBoolean("connected_to_ua", ModuleManager.INSTANCE.getModule(ReporterWrapper.class).isEnabled(ctx)).commit();
		
		Logger.debug("BillingConfigurationCommClient, saving campignId: " + campaignId + " extra params: " + extraData);
		// Return value is always true.
		return true;
	}

	/**
	 * Add specific Request parameters.
	 * @param ctx
	 * @param reqJson request as json object
	 * @param requestBundle the request parameters that was given by the caller
	 */
	@Override
	public void addRequestParams(final Context ctx, final JSONObject reqJson, final Bundle requestBundle) throws JSONException {
		reqJson.put("pver", "4");
		// Only positive ids are sent. An id of 0, from expiry or absence, leaves the key out.
		if (requestBundle.getInt("campaignId") > 0)
			reqJson.put("campaignId", requestBundle.getInt("campaignId"));
	}

	@Override
	public void addExtraParams(final Context ctx, final JSONObject reqJson) throws JSONException {
		// Carries the same reporting-module flag that handleResponse saves as "connected_to_ua".
		reqJson.put("login", ModuleManager.INSTANCE.getModule(ReporterWrapper.class).isEnabled(ctx));
	}

	/**
	 * Must equal the confKey 2 that launchBillingActivity puts in the bundle.
	 */
	@Override
	public int getConfKey() {
		return 2;
	}

	/**
	 * Must equal the request code 26004 that launchBillingActivity sends.
	 */
	@Override
	public int getRequestCode() {
		return 26004;
	}
	
	public static void requestConfiguration(final Context ctx, final BillingRequest nativeIab, final BillingConfigListener callback) {
		Integer lastCampign = BaseOverlayManager.getLastRuleId(ctx);
		long lastRuleEda = BaseOverlayManager.getLastRuleEda(ctx);
		long currentTimeMillis = System.currentTimeMillis();
		// An expiry of -2 is never treated as expired. Any other expiry earlier than now resets
		// the campaign to 0; for example, expiry 1000 and now 2000 give campaign 0.
		if (lastRuleEda != -2L && lastRuleEda < currentTimeMillis) { // campaign expired
			lastCampign = 0;
		}
		final boolean wasCacheUsed = tryCachedConfiguration(ctx, callback, lastCampign);
		if (wasCacheUsed) {
			BillingCacheHelper.getCachedBundle(ctx);
		} else {
			// With a native request present, a cache miss reports failure to the listener and
			// opens the native activity.
			if(nativeIab != null) {
				callback.onLoadFailed();
				Logger.debug("Billing callback was canceled. Launching native billing activity.");
				NativeIabActivity.launch(nativeIab);
			}
			// Sent on every cache miss, whether or not nativeIab was given.
			launchBillingActivity(ctx, lastCampign, callback);
		}
	}

	// Returns true if cache was loaded and used
	private static boolean tryCachedConfiguration(final Context ctx, final BillingConfigListener callback, final Integer campignId) {
		// The cache is used only when isCacheValid and needsRefresh both return false and the
		// loaded configuration has JSON; the listener is then called synchronously on the caller's
		// thread.
		boolean wasCacheUsed = false;
		final BillingConfigurationCache configCache = new BillingConfigurationCache(ctx);
		final boolean isCampaignUpdated = configCache.isCacheValid(campignId);
		final boolean shouldRequestJson = BillingCacheHelper.needsRefresh(ctx, configCache);
		Logger.debug("isStale: " + isCampaignUpdated + ", shouldRequestJson: " + shouldRequestJson);
		if (!isCampaignUpdated && !shouldRequestJson) {
			BillingConfiguration cachedConfiguration = loadCachedConfiguration(configCache);
			if (cachedConfiguration != null) {
				Logger.debug("BillingConfigurationCommClient cache data is: " + cachedConfiguration.json.toString());
				callback.onConfigLoaded(cachedConfiguration);
				wasCacheUsed = true;
			}
		}
		return wasCacheUsed;
	}
	
	private static BillingConfiguration loadCachedConfiguration(final BillingConfigurationCache configCache) {
		BillingConfiguration cachedConfiguration = null;
		try {
			cachedConfiguration = configCache.loadConfiguration();
		} catch (CacheException e) {
			Logger.logException(e);
		}
		// A failed load and a configuration without JSON both give null, so the caller falls back
		// to the network request.
		return (cachedConfiguration == null || cachedConfiguration.json == null) ? null : cachedConfiguration;
	}
	
	private static void launchBillingActivity(final Context context, final Integer lastCampaign, final BillingConfigListener callback) {
		final BillingConfigLoadHandler callbackHandler = new BillingConfigLoadHandler(context);
		callbackHandler.setListener(callback);
		Context appCtx = context.getApplicationContext();

		final Bundle extras = new Bundle();
		extras.putBoolean("isUI", true);
		if (callbackHandler != null) {
			extras.putParcelable("extra_messanger_callback", new Messenger(callbackHandler));
		}
		// if we don't have any campaign - we send empty campaign request
		if (lastCampaign != null) {
			extras.putInt("campaignId", lastCampaign);
		}
		// Cached extras travel as "contentExtraParams", which buildRequest copies key by key into
		// the request JSON.
		final Bundle extraParams = BillingCacheHelper.getCachedBundle(appCtx);
		Logger.debug("extraParams: " + extraParams);
		if (extraParams != null && extraParams != Bundle.EMPTY) {
			extras.putBundle("contentExtraParams", extraParams);
		}
		extras.putInt("confKey", 2);
		// The request code here must match getRequestCode, and the confKey above must match
		// getConfKey.
		ServiceMessenger.send(appCtx, 4000, 26004, extras);
	}
	
}
