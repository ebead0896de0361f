/*
 * Persists a billing configuration in the app-private "billing" preferences and decides when it
 * must be fetched again. saveConfiguration writes the activation flag, the item count, each item
 * under "ITEM_<index>_<FIELD>" keys and the server JSON, all in one editor commit.
 * loadConfiguration reads the same keys back in index order. isCacheValid checks the cache
 * version, a pending dump request, the campaign id, age, reporter state and locale, and returns
 * true as soon as any of them calls for a refresh. markBoughtItems and setItemBought only rewrite
 * the stored server JSON, through readServerJson and saveServerJson.
 */
package com.ixvozo.billing.integration;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixvozo.billing.BillingStore;
import com.ixvozo.billing.BillingStore.StoreType;
import com.ixvozo.billing.Sellable.BillingPeriod;
import com.ixvozo.billing.Subscription;
import com.ixvozo.billing.exception.coded.CacheException;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.reporting.ReporterWrapper;
import com.ixvozo.toolkit.services.ModuleManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingConfigurationCache {

	/**
	 * Kept so the staleness check can open a second preferences file and query the reporter
	 * module.
	 */
	private Context context;
	private final SharedPreferences preferences;
	
	public BillingConfigurationCache(Context context) {
		this.context = context;
		this.preferences = context.getSharedPreferences("billing", Context.MODE_PRIVATE);
	}
	
	/**
	 * Checks the cache for validity.
	 * @return true if the cache has to be refreshed
	 */
	public boolean isCacheValid(Integer campaignID) {
		// True here means the cache must be refreshed, not that it may be used.
		boolean retVal = isCacheStale(context, campaignID);
		if (retVal) {
			Logger.warn("BillingConfigurationCache cache not valid, refreshing cache!");
		} else {
			Logger.info("BillingConfigurationCache cache is valid, retreiveing");
		}
		return retVal;
	}

	/*
	 * Checks local cache for validity and freshness
	 */
	private boolean isCacheStale(Context context, Integer campaignID) {
		boolean retVal = false;
		// a cache saved by an older cache version is not valid
		try {
			// A missing key reads as 1, so a cache never saved at version 2 by saveConfiguration
			// counts as stale. A read failure is only logged, and the other checks still run.
			int lastCacheVersion = preferences.getInt("last_saved_cache_dev_version", 1);
			if (2 > lastCacheVersion)
			{
				return true;
			}
		} catch (Exception e) {
			Logger.error(e);
		}

		if (preferences.getBoolean("should_dump_cache", false))
		{
			Logger.warn("BillingConfigurationCache, dump cache was called");
			// The flag is cleared as it is read, so one requestDump call forces exactly one
			// refresh.
			preferences.edit().putBoolean("should_dump_cache", false).commit();
			return true;
		}
		
		// no campaign found
		if (preferences.getInt("cached_campaign_id", -1) == -1)
		{
			Logger.warn("BillingConfigurationCache, no campaign found");
			return true;
		}
		
		// With a null campaign id this comparison is skipped, and only the presence check above
		// applies.
		if (campaignID != null)
		{
			int cachedCampaignID = preferences.getInt("cached_campaign_id", -1);
			Logger.info("BillingConfigurationCache : new campaignId:" + campaignID + ", old campaignId: " + cachedCampaignID);
			// The argument is unboxed, so the two ids are compared by value.
			if (cachedCampaignID != campaignID)
			{
				Logger.warn("BillingConfigurationCache, got a new campaign");
				return true;
			}
		}
		
		// cache too old (3 days)
		if (System.currentTimeMillis() - preferences.getLong("cacheTimestamp", 0L) >= 259200000L)
		{
			Logger.warn("BillingConfigurationCache, cache is more than a month old or does not exists");
			return true;
		}
		
		// ua login state
		
		SharedPreferences stateCachePreferences = this.context.getSharedPreferences("new_billing_prefs", Context.MODE_PRIVATE);
		boolean isENabled = ModuleManager.INSTANCE.getModule(ReporterWrapper.class).isEnabled(context);

		if (stateCachePreferences.getBoolean("connected_to_ua", false) != isENabled)
		{
			Logger.warn("BillingConfigurationCache, ua login state has changed");
			return true;
		}
		
		// locale
		if (!Locale.getDefault().toString().equalsIgnoreCase(preferences.getString("cached_locale", Locale.getDefault().toString())))
		{
			Logger.warn("BillingConfigurationCache,locale has changed");
			return true;
		}

		return retVal;
	}

	/**
	 * This method tries to load previously cached configuration. 
	 * If nothing is found as cache, a {@link CacheException} is thrown.  
	 * @return the loaded {@link BillingConfiguration}
	 * @throws CacheException
	 */
	public BillingConfiguration loadConfiguration() throws CacheException {
		Logger.info("BillingConfigurationCache: loading items started");
		
		// CONTENT_VERSION is written only by saveConfiguration, so 0 means nothing has been saved
		// yet.
		int cv = preferences.getInt("CONTENT_VERSION", 0);
		if (cv == 0)
		{
			throw new CacheException("no cached configuration present");
		}
		
		BillingConfiguration retVal;
		int sz = preferences.getInt("ITEM_COUNT", 0);
		ArrayList<ConfigurationSellable> items = new ArrayList<ConfigurationSellable>(sz);
		for (int i = 0; i < sz; i++)
		{
			// Each missing string field reads as empty. The cycle string is the enum name written
			// by saveConfiguration and is turned back with valueOf.
			String cycle = preferences.getString(String.format(Locale.US, "ITEM_%d_CYCLE", i), "");
			String descr = preferences.getString(String.format(Locale.US, "ITEM_%d_DESCRIPTION", i), "");
			String license = preferences.getString(String.format(Locale.US, "ITEM_%d_LICENSE", i), "");
			String price = preferences.getString(String.format(Locale.US, "ITEM_%d_PRICE", i), "");
			String sellableId = preferences.getString(String.format(Locale.US, "ITEM_%d_SELLABLE_ID", i), "");
			String title = preferences.getString(String.format(Locale.US, "ITEM_%d_TITLE", i), "");
			int storeId = preferences.getInt(String.format(Locale.US, "ITEM_%d_SOTRE_ID", i), -1);
			String planId = preferences.getString(String.format(Locale.US, "ITEM_%d_PLAN_ID", i), "");
			String iceId = preferences.getString(String.format(Locale.US, "ITEM_%d_ICE_ID", i), "");
			
			// items saved without a store id default to Google
			StoreType storeType = storeId == -1? StoreType.GOOGLE : StoreType.fromStoreId(storeId);
			// saveConfiguration writes -1 for a null trial period, so -1 is mapped back to null
			// here.
			Integer expiredPeriod = preferences.getInt(String.format(Locale.US, "ITEM_%d_EXPIRED_PERIOD", i), -1);
			if (expiredPeriod == -1)
			{
				expiredPeriod = null;
			}
			MutableConfigurationSellable item = new MutableConfigurationSellable(BillingPeriod.valueOf(cycle), title, descr, price, sellableId, license, storeType, expiredPeriod, planId, iceId);
			items.add(item);
		}
		boolean isACtivated = preferences.getBoolean("ACTIVATED", false);
		
		// An empty or unparsable string fails in the JSONObject constructor, and the configuration
		// is then built without server JSON.
		String serverJsonStr = preferences.getString("serverJson", "");
		try {
			JSONObject serverJson = new JSONObject(serverJsonStr);
			retVal = new BillingConfiguration(isACtivated, items, serverJson);
		} catch (JSONException e) {
			Logger.error(e);
			retVal = new BillingConfiguration(isACtivated, items);
		}
		
		return retVal;
	}
	
	/**
	 * Saves the given configureation to cache
	 */
	public void saveConfiguration(BillingConfiguration cfg, int contentVersion) {
		List<ConfigurationSellable> sellabels = cfg.getSellables();
		SharedPreferences.Editor editor = preferences.edit();
		// The campaign id already stored is written back unchanged, so the campaign check in
		// isCacheStale keeps comparing against it.
		int campaignID = preferences.getInt("cached_campaign_id", -1);
		// All values go into one editor and are stored together by the single commit at the end.
		// Writing 2 for last_saved_cache_dev_version satisfies the version check in isCacheStale.
		editor.putBoolean("ACTIVATED",cfg.getActivated())
				.putLong("LAST_UPDATE", System.currentTimeMillis())
				.putInt("CONTENT_VERSION", contentVersion)
				.putInt("ITEM_COUNT", sellabels.size())
				.putString("cached_locale", Locale.getDefault().toString())
				.putString("serverJson", cfg.json.toString())
				.putLong("cacheTimestamp", System.currentTimeMillis())
				.putInt("cached_campaign_id", campaignID)
				.putInt("last_saved_cache_dev_version", 2);
		Logger.info("BillingConfigurationCache, updated cahce and timestamp");

		// Items are keyed by list index, and ITEM_COUNT tells loadConfiguration how many indexes
		// to read. Keys left over from a longer earlier list stay stored but are never read.
		for (int i = 0; i < sellabels.size(); i++)
		{
			ConfigurationSellable item = sellabels.get(i);
			editor.putString(String.format(Locale.US, "ITEM_%d_CYCLE", i), sellabels.get(i).getPeriod().name())
				.putString(String.format(Locale.US, "ITEM_%d_PLAN_ID", i), item.getPlanId())
				.putString(String.format(Locale.US, "ITEM_%d_DESCRIPTION", i), item.getTitle())
				.putString(String.format(Locale.US, "ITEM_%d_LICENSE", i), item.getLicense())
				.putString(String.format(Locale.US, "ITEM_%d_PRICE", i), item.getDescription())
				.putString(String.format(Locale.US, "ITEM_%d_SELLABLE_ID", i), item.getPriceText())
				.putString(String.format(Locale.US, "ITEM_%d_TITLE", i), item.getProductId())
				.putInt(String.format(Locale.US, "ITEM_%d_SOTRE_ID", i), item.getStore().getStoreId())
				.putInt(String.format(Locale.US, "ITEM_%d_EXPIRED_PERIOD", i), item.getTrialDays() == null ? -1 : item.getTrialDays())
				.putString(String.format(Locale.US, "ITEM_%d_ICE_ID", i), item.getIceId());
		}
		
		// commit writes synchronously on the calling thread.
		editor.commit();
		
	}

	/**
	 * Updates the cached server json with a list of purchases. Each item is searched in the purchases
	 * of its store and marked whether or not the user bought it.
	 */
	public void markBoughtItems(Map<BillingStore.StoreType, List<Subscription>> purchases)
	{
		Logger.enter();
		
		// Nothing is changed when the stored JSON is missing, unparsable or lacks an "items"
		// array, or when no purchases map is given.
		ServerJsonHolder holder = readServerJson();
		if (holder == null || purchases == null) {
			Logger.info("BillingConfigurationCache: server json is null or the purchases is null.");
			return;
		}

		JSONArray items = holder.items;
		
		for (int i = 0; i < items.length(); ++i)
		{
			try
			{
				JSONObject item = items.getJSONObject(i);
				String sku = item.getString("sku");
				String market = item.getString("market");
				StoreType storeType = null;
				// The store is chosen by the first letter of "market". An empty market leaves the
				// store null.
				if (market != null && market.length() > 0){
					storeType = BillingStore.StoreType.fromLetter(market.charAt(0));
				}
				List<Subscription> subscriptions = purchases.get(storeType);
				// need to search only for current store
				boolean isBought = false;
				// Only the purchases of the item's own store are searched, and the flag turns true
				// at the first subscription whose product id equals the item's sku.
				if (subscriptions != null && subscriptions.size() > 0) {
					for (Subscription subscription: subscriptions) {
						if (subscription.getProductId().equals(sku)) {
							isBought = true;
							break;
						}
					}
				}
				
				// Every item that parses gets the flag, false included, so a true from an earlier
				// run is cleared once the purchase is gone.
				item.put("isBought", isBought);
				items.put(i, item);
			}
			catch (JSONException e) {
				Logger.error(e);
			}
		}
		
		try
		{
			holder.json.put("items", items);
			// The whole document is stored once, after every item has been processed.
			saveServerJson(holder.json);
		}
		catch (JSONException e){
			Logger.error(e);
		}
		
		Logger.exit();
	}
	
	private void saveServerJson(JSONObject json)
	{
		// Replaces the stored server JSON with a synchronous commit.
		preferences.edit().putString("serverJson", json.toString()).commit();

		Logger.info("BillingConfigurationCache: cached json saved: " + json.toString());
	}
	
	public void setItemBought(String sku, boolean bought)
	{
		Logger.enter();
		
		ServerJsonHolder holder = readServerJson();
		if (holder == null) 
		{
			return;
		}
		JSONArray items = holder.items;
		// The loop stops at the first item whose sku matches and saves at once, so later items
		// with the same sku are left unchanged.
		for (int i = 0; i < items.length(); ++i)
		{
			try
			{
				JSONObject item = items.getJSONObject(i);
				String thisSku = item.getString("sku");
				if (thisSku.equals(sku))
				{
					item.put("is_bought", bought);
					items.put(i, item);

					holder.json.put("items", items);
					saveServerJson(holder.json);
					return;
				}
			}
			catch (JSONException e) {
				Logger.error(e);
			} catch (NullPointerException npe) {
				Logger.error(npe);
			}			
		}

		// Reached only when no item matched.
		Logger.warn("BillingConfigurationCache: couldn't find item " + sku);
	}

	/**
	 * Pairs the parsed server JSON with its "items" array, so callers can edit the items and then
	 * save the whole document.
	 */
	private class ServerJsonHolder
	{
		JSONObject json;
		JSONArray items;
		
		public ServerJsonHolder(JSONObject json, JSONArray items)
		{
			this.json = json;
			this.items = items;
		}
	}
	
	/**
	 * Returns null when nothing is stored, the text is not valid JSON, or it has no "items" array.
	 * Callers treat null as nothing to update.
	 */
	private ServerJsonHolder readServerJson()
	{
		Logger.enter();

		String serverJson = preferences.getString("serverJson", "");
		if (TextUtils.isEmpty(serverJson)) 
		{
			return null;
		}
		
		JSONObject json;
		JSONArray items;
		try 
		{
			json = new JSONObject(serverJson);
			items = json.getJSONArray("items");
		} 
		catch (JSONException e) 
		{
			Logger.error(e);
			return null;
		}
		
		if (items == null) 
		{
			Logger.error("BillingConfigurationCache: can't find items array");
			return null;
		}
		
		return new ServerJsonHolder(json, items);
	}

	public void setLastUpdate(long lastUdate)
	{
		// Overwrites only the value that saveConfiguration also sets. cacheTimestamp, which the
		// age check uses, is left untouched.
		preferences.edit().putLong("LAST_UPDATE", lastUdate).commit();
	}

	
	/**
	 * Request the storage methods to dump the cache on the next retrieval
	 */
	public void requestDump() {
		Logger.info("BillingConfigurationCache: dumping cache");
		// The flag is read and cleared by the next staleness check.
		this.preferences.edit().putBoolean("should_dump_cache", true).commit();
	}
	
	/**
	 * Retrieves the internal preferences storage of the cache
	 */
	public SharedPreferences getPreferences() {
		// Returns the same instance the cache uses, so changes made through it affect the cached
		// data.
		return this.preferences;
	}
	
	
}
