/*
 * Presenter for the native in-app billing screen. restoreState reads the BillingRequest from saved
 * state and the yearly and monthly store items from "storeParams" in config store 26000. It then
 * builds a purchase JSON and parses it off the main thread into a BillingConfiguration, reporting
 * success or failure to the listener. The parsed configuration is kept so startPurchase can map a
 * list position to a sellable and run a PurchaseTask. restoreState must run first, because
 * nativeIab, storeItems and configuration are all set from it.
 */
package com.ixvozo.billing.app.iab.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.ixvozo.billing.BillingBaseActivity;
import com.ixvozo.billing.BillingItem;
import com.ixvozo.billing.BillingRequest;
import com.ixvozo.billing.BillingStore.StoreType;
import com.ixvozo.billing.exception.BillingException;
import com.ixvozo.billing.app.AvgBillingActivity;
import com.ixvozo.billing.app.DefaultBillingFragment;
import com.ixvozo.billing.app.NativeIabActivity;
import com.ixvozo.billing.app.offers.ConfigurationListener;
import com.ixvozo.billing.app.offers.FeatureItem;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingConfigurationManager;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.billing.integration.PurchaseTask;
import com.ixvozo.toolkit.config.ConfigManager;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeIabPresenter implements NativeIabView {

	public NativeIabPresenter(Context context, ConfigurationListener callback) {
		this.context = context;
		this.callback = callback;
	}

	private final Context context;
	private BillingRequest nativeIab;
	/**
	 * Keyed "yearly" and "monthly"; a value is null when that entry is absent from storeParams.
	 */
	private Map<String, BillingItem> storeItems;
	/**
	 * Null until the background parse succeeds.
	 */
	private BillingConfiguration configuration;
	private final ConfigurationListener callback;

	@Override
	public void restoreState(Bundle savedInstanceState) {
		nativeIab = (BillingRequest) savedInstanceState.getSerializable("NativeIabObject");
		storeItems = readStoreItems();
		// If either part is missing, failure is reported and no configuration is loaded.
		if (nativeIab == null || storeItems == null) {
			Logger.error("Error getting native iab and store parameters!!!");
			callback.onConfigurationFailed();
		} else {
			Logger.debug("header: " + nativeIab.getTitle());
			Logger.debug("subHeader: " + nativeIab.getSku());
			Logger.debug("items size: " + storeItems.size());
			
			loadStoreConfiguration();
		}
		
	}
	
	@Override
	public BillingRequest getNativeIabObject() {
		return nativeIab;
	}
	
	@Override
	public List<FeatureItem> getItems() {
		return nativeIab.getItems();
	}
	
	public ConfigurationSellable getSellable(int position) {
		// Returns null until loadStoreConfiguration has stored a configuration.
		return configuration == null ? null : configuration.getSellables().get(position);
	}
	
	private void loadStoreConfiguration() {
		
		new AsyncTask<Void, Void, BillingConfiguration>() {
			
			@Override
			protected BillingConfiguration doInBackground(Void ... params) {
				BillingConfiguration configuration = null;
				try {
					final BillingConfigurationManager configManager = new BillingConfigurationManager(context, new DefaultBillingFragment());
					JSONObject json = buildPurchaseJson(storeItems);
					configuration = configManager.parseConfiguration(json);
				} catch (Exception e) {
					Logger.logException(e);
				}
				return configuration;
			}
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
			
			@Override
			protected void onPostExecute(BillingConfiguration configuration) {
				super.onPostExecute(configuration);
				Logger.trace();
				if (configuration == null) {
					Logger.debug("Error creating configuration");
					callback.onConfigurationFailed();
				} else {
					Logger.debug("Configuration created, Found: " + configuration.getSellables().size() + " sellables");
					NativeIabPresenter.this.configuration = configuration;
					callback.onConfigurationLoaded(configuration);
				}
			}
		
		}.execute();
	}
	
	/**
	 * Builds {"mode":1,"items":[yearly, monthly]} with the yearly item first. A JSON error is only
	 * logged, and the partly built object is returned.
	 */
	public JSONObject buildPurchaseJson(Map<String, BillingItem> storeItems) {
		JSONObject json = new JSONObject();
		try {
			json.put("mode", 1);
			JSONArray array = new JSONArray();
			JSONObject item = buildItemJson(storeItems.get("yearly"), "Y");
			array.put(item);
			item = buildItemJson(storeItems.get("monthly"), "M");
			array.put(item);
			json.put("items", array);
			Logger.debug("Created json 2: " + json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * The market is the Google store letter. The label is the request's price for the yearly item
	 * and its token for the monthly one.
	 */
	private JSONObject buildItemJson(BillingItem billingItem, String period) throws JSONException {
		JSONObject item = new JSONObject();
		item.put("market", String.valueOf(StoreType.GOOGLE.getLetter()));
		item.put("planId", billingItem.getPlanId());
		item.put("sku", billingItem.getSku());
		item.put("lic", billingItem.getLicense());
		item.put("type", period);
		item.put("label", "Y" == period ? nativeIab.getPrice() : nativeIab.getToken());
		return item;
	}
	
	/**
	 * Returns null when the config string is missing or is not valid JSON. Otherwise both keys are
	 * present, but their values may be null.
	 */
	private Map<String, BillingItem> readStoreItems() {
		Map<String, BillingItem> items = null;

		final String itemStr = ModuleManager.INSTANCE.getModule(ConfigManager.class)
				.getConfigStore().getStringOr(26000, "storeParams", null);
		if (itemStr == null) {
			Logger.debug("Error retreiving storeParams string.");
		} else {
			JSONObject storeParams = parseJson(itemStr);
			if (storeParams != null) {
				items = new HashMap<String, BillingItem>();
				BillingItem itemYearly = parseItem(storeParams.optJSONObject("yearly"));
				BillingItem itemMonthly = parseItem(storeParams.optJSONObject("monthly"));
				items.put("yearly", itemYearly);
				items.put("monthly", itemMonthly);
			}
		}
		return items;
	}

	@Override
	public void startPurchase(final BillingBaseActivity activity, final int position) {
		
		// Nothing happens when no sellable exists for the position.
		final ConfigurationSellable selectedSellable = getSellable(position);
		if (selectedSellable != null) {
			new PurchaseTask<BillingBaseActivity>(activity, activity, new DefaultBillingFragment()) {
				
				@Override
				protected void onError(BillingException e) {
					Logger.logException(e);
				}
				
			}.execute(selectedSellable);
			
			// The tracking events and broadcast are sent right after the task starts, without
			// waiting for the purchase result.
			AvgBillingActivity.trackSuffixedEvent(activity, activity.getTestGroup(), "purchase_upgrade",
					selectedSellable.getPriceText(), NativeIabActivity.class.getSimpleName(), 0);
			AvgBillingActivity.trackEvent(activity, "IAB", "tap", selectedSellable
					.getStore().getDisplayName() + "_Payment_Method", 0);
			Intent broadcastIntent = new Intent("tapped_upgrade_now_button");
			broadcastIntent.putExtra("subscription item", selectedSellable.getProductId());
			// Limits the broadcast to receivers in this app's package.
			broadcastIntent.setPackage(activity.getPackageName());
			activity.sendBroadcast(broadcastIntent);
		}
	}
	
	private BillingItem parseItem(JSONObject item) {
		BillingItem billingItem = null;
		if (item == null) {
		} else {
			// optString gives an empty string for a missing field, so a BillingItem is still
			// built.
			String license = item.optString("license");
			String sku = item.optString("sku");
			String planId = item.optString("planId");
			billingItem = new BillingItem(license, sku, planId);
		}
		return billingItem;
	}
	
	private JSONObject parseJson(String json) {
		JSONObject result = null;
		try {
			result = new JSONObject(json);
		} catch (Exception e) {
			Logger.logException(e);
			Logger.debug("Error creating storeParams json.");
		}
		return result;
	}
}
