package com.ixvozo.billing.integration;

import android.content.Context;
import android.text.TextUtils;

import com.ixvozo.billing.BillingStore;
import com.ixvozo.billing.BillingStore.StoreType;
import com.ixvozo.billing.Sellable;
import com.ixvozo.billing.Sellable.BillingPeriod;
import com.ixvozo.billing.StoreFactory;
import com.ixvozo.billing.Subscription;
import com.ixvozo.billing.exception.BillingException;
import com.ixvozo.billing.exception.coded.ServerResponseException;
import com.ixvozo.toolkit.log2.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the billing configuration received from the web service and merges it
 * with the data fetched from the stores.
 */
public class BillingConfigurationManager
{
	private Context context;
	
	private StoreFactory storeManager;
	
	public BillingConfigurationManager(Context context, StoreFactory storeFactory) {
		this.context = context;
		this.storeManager = storeFactory;
	}
	
	/**
	 * Accepts information from the web service (json), and fills in some missing information.
	 * This information is queried from each store using their API.
	 * @param json the raw information coming from the webservice serve side. 
	 * @return A fully fledged {@link BillingConfiguration} for the given input. 
	 * @throws JSONException when json parsing goes wrong and can't return a proper configuration
	 * @throws BillingException when an item has an unknown billing cycle
	 */
	public BillingConfiguration parseConfiguration(JSONObject json) throws JSONException, BillingException
	{
		BillingConfiguration retVal;
		int modeCode = json.getInt("mode");
		// Mode 0 yields an inactive configuration with no items and no server json.
		if (modeCode == 0)
		{	// mode 0: billing is not active
			retVal = new BillingConfiguration(false, Collections.<ConfigurationSellable>emptyList());
		}
		else
		{
			JSONArray items = json.getJSONArray("items");
			// Items are grouped per store so each store is created and queried once with all of
			// its skus.
			Map<StoreType, List<ConfigurationSellable>> mappedSellables = new HashMap<StoreType, List<ConfigurationSellable>>(StoreType.values().length);
			int size = 0;
			for (int i = 0; i < items.length(); ++i)
			{
				JSONObject item = items.getJSONObject(i);
				BillingPeriod cycle = parseBillingCycle(item.getString("type"));
				String description = item.getString("label");
				String sellableId = item.getString("sku");
				String license = item.getString("lic");
				String marketStr = item.getString("market");
				// getString throws if planId is absent, failing the whole parse, whereas period
				// and icePid are optional.
				String planId = item.getString("planId");
				// A missing period becomes -1, not null.
				Integer expiredPeriod = item.optInt("period", -1);
				String icePid = item.optString("icePid");
				StoreType market = null;
				if (marketStr != null && marketStr.length() > 0) {
					market = StoreType.fromLetter(marketStr.charAt(0));
				}
				if (market != null){
					if (mappedSellables.get(market) == null) {
						mappedSellables.put(market, new ArrayList<ConfigurationSellable> ());
					}
					MutableConfigurationSellable sellable = new MutableConfigurationSellable(cycle, description, null, null,
							sellableId, license, market, expiredPeriod, planId, icePid); 
					mappedSellables.get(market).add(sellable);
					++size;
				} else {
					// An item with an unknown or empty market is dropped, and parsing continues.
					Logger.warn("store type for item: " + item.toString() + "was bad");
				}
				
			}
			
			// size counts only accepted items and serves as a capacity hint.
			List<ConfigurationSellable> sellables = new ArrayList<ConfigurationSellable>(size);
			// add missing fields
			for (StoreType currStoreType : mappedSellables.keySet()) {
				List<ConfigurationSellable> theseSellables = mappedSellables.get(currStoreType);
				BillingStore store = null;
				try {
					store = storeManager.createStore(this.context, currStoreType);
				} catch (BillingException e) {
					Logger.error("could not create store: " + currStoreType.toString());
					Logger.error(e);
				}
				
				// If a store cannot be created, all of its items are left out of the
				// configuration.
				if (store != null) {
					List<Sellable> billingSellables = store.fetchSellables(toSkuArray(theseSellables));
					List<Subscription> purchases = (List<Subscription>) store.fetchPurchases();
					// The store is disconnected before merging, because only the fetched lists are
					// needed afterwards.
					store.disconnect();
					
					List<ConfigurationSellable> merged = mergeSellables(theseSellables, billingSellables, purchases);
					sellables.addAll(merged);
				}
			}
			
			JSONObject mergedJson = mergeJsonPrices(json, sellables);
			retVal = new BillingConfiguration(true, sellables, mergedJson);
		}

		return retVal;
	}
	
	/*
	 * Maps the {@link ConfigurationSellable} items to array of strings with their product id's
	 * 
	 */
	private String[] toSkuArray(List<ConfigurationSellable> sellables) {
		String[] retVal = new String[sellables.size()];
		int i = 0;
		for(ConfigurationSellable sellable: sellables) {
			retVal[i] = sellable.getPriceText();
			++i;
		}
		return retVal;
	}

	/**
	 * Merges the sellables listed by the web service with the sellables fetched from the store.
	 * Only valid sellables found in both lists are returned.
	 * 
	 * @param webserviceConfiguration the sellables listed by the web service. This is the base product list.
	 * @param billingSellables These are filled in from the store and have more complete data. 
	 * @param webPurchases the purchases the user has made so far
	 * @return A merged list that contains a product ID, as well as all localized data for products.
	 */
	protected List<ConfigurationSellable> mergeSellables(List<ConfigurationSellable> webserviceConfiguration, List<Sellable> billingSellables, List<Subscription> webPurchases)
	{
		ArrayList<ConfigurationSellable> retVal;
		ArrayList<Sellable> theBillingSellables = new ArrayList<Sellable>(billingSellables);
		Collections.copy(theBillingSellables, billingSellables);
		retVal = new ArrayList<ConfigurationSellable>();
		for (ConfigurationSellable configurationSellable: webserviceConfiguration)
		{	// for each product coming from the server, take the product description from the markets items
			for (Sellable billingSellable: theBillingSellables)
			{	// search the store sellable with the same product id
				String sku = configurationSellable.getPriceText();
				String gpid = billingSellable.getPriceText();
				if (sku.equals(gpid)) {
					// The cast requires the web service list to hold MutableConfigurationSellable,
					// as parseConfiguration builds it.
					MutableConfigurationSellable mutable = (MutableConfigurationSellable) configurationSellable;
					// An empty store title keeps the label from the server.
					if (!TextUtils.isEmpty(billingSellable.getTitle())) {
						mutable.setDescription(billingSellable.getTitle());
					}
					mutable.setPrice(billingSellable.getDescription());
					mutable.setStoreType(billingSellable.getStore());
					boolean isBought =  containsSku(webPurchases, gpid);
					mutable.setBought(isBought);
					if (mutable.isValid()){
						retVal.add(mutable);
					} else {
						// An invalid merged item is not returned, and matching for it stops.
						break;
					}
					
				}
			}
		} // for each webserver product
		retVal.trimToSize();

		return retVal;
	}
	
	/**
	 * A null purchase list counts as no purchases.
	 */
	private boolean containsSku(List<Subscription> subscriptions, String productId){
		if (subscriptions != null) {
			for (Subscription subscription: subscriptions) {
				if (subscription.getProductId().equals(productId)) {
					return true;
				}
			}
		}
		return false;
	}
	
	private JSONObject mergeJsonPrices(JSONObject json, List<ConfigurationSellable> sellables) {
		JSONArray jsonSellables;
		JSONObject jsonSellable;
		String priceText;
		
		try {
			jsonSellables = json.getJSONArray("items");
		} catch (JSONException e) {
			Logger.error(e);
			// Without an "items" array the json is returned unchanged.
			return json;
		}

		
		for (int j = 0; j < jsonSellables.length(); j++){
			try{
				jsonSellable = jsonSellables.getJSONObject(j);
				String theSku = jsonSellable.getString("sku");
				for (ConfigurationSellable sellable: sellables){
					priceText = sellable.getPriceText();
					// Json items with no surviving sellable keep no price or bought flag.
					if (priceText.equals(theSku)) {
						jsonSellable.put("price", sellable.getDescription());
						jsonSellable.put("is_bought", (boolean) sellable.isSubscription());
						jsonSellables.put(j, jsonSellable);
						break;
					}
					
				}
			} catch (Exception e){
				Logger.error(e);
			}
		} // forloop end
		try {
			json.put("items", jsonSellables);
		} catch (JSONException e) {
			Logger.error(e);
		}
		Logger.info("BillingConfigurationManager merged json ended: " + (json != null ? json.toString() : "null"));
		return json;
	}
	
	/**
	 * Parses the billing {@link BillingPeriod} from an input string
	 * @param billingCycleName a {@link String} representing a character as appears in json configuration
	 * @return the {@link BillingPeriod} for the given character
	 * @throws ServerResponseException
	 */
	private BillingPeriod parseBillingCycle(String billingCycleName) throws ServerResponseException
	{
		BillingPeriod retVal = BillingPeriod.fromSymbol(billingCycleName);
		// An unknown cycle aborts the whole parse, unlike an unknown market, which only drops the
		// item.
		if (retVal == null) {
			throw new ServerResponseException("unidentified billing cycle from server");
		}
		return retVal;
	}


}
