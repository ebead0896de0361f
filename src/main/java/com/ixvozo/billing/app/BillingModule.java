/*
 * Polls the supported billing stores once a day and turns what it finds into license activation or
 * deactivation. When the recurring alarm finds no stored sellables, it asks for them first.
 * SellablesHandler saves the reply under "sellables_by_store" in the "billing" preferences and
 * sends message 26001 back to this module, whose onMessage then runs checkPurchases. That check
 * queries the stores on a background thread and stops at the first active subscription. Back on
 * the main thread it either records the matching license or clears the purchase state, sharing the
 * "purchased" flag with PurchaseRecorder. onStart must run before alarms or messages arrive,
 * because it creates recurringTask.
 */
package com.ixvozo.billing.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ixvozo.billing.BillingStore;
import com.ixvozo.billing.StoreFactory;
import com.ixvozo.billing.Subscription;
import com.ixvozo.billing.exception.coded.CacheException;
import com.ixvozo.billing.app.comm.BillingConfigCommClient;
import com.ixvozo.billing.app.comm.MarketsCommClient;
import com.ixvozo.billing.app.comm.SkuCommClient;
import com.ixvozo.billing.fortumo.FortumoPrefs;
import com.ixvozo.billing.fortumo.FortumoServerSync;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingConfigurationCache;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.billing.prefs.BillingPrefs;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigManager;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.recurringTasks.RecurringTask;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.request.NetworkUtils;
import com.ixvozo.toolkit.services.ModuleManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Billing module: checks the purchases of the supported stores and activates
 * or deactivates the license accordingly.
 */
public class BillingModule implements ToolkitFeature {

	/**
	 * daily interval for polling
	 */
	private final long dailyIntervalMs;


	/**
	 * application context
	 */
	private final Context context;


	/**
	 * Receives the reply to the markets request sent from onAlarm. Only status 200 saves the JSON.
	 * On any other status the stored sellables are left as they were, but message 26001 is still
	 * sent, so a failed download still leads to a purchase check.
	 */
	private static class SellablesHandler extends Handler {

		/**
		 * Handler that stores the received sellables JSON and then triggers
		 * a purchase check
		 * @param context
		 */
		public SellablesHandler(Context context) {
			this.context = context;
		}

		private Context context;

		@Override
		public void handleMessage(Message msg) {

			if (msg.what == 200) {
				JSONObject receivedJSON = (JSONObject) msg.obj;
				Logger.log("all relevant sellables json= " + receivedJSON);
				// Writes to the same "billing" file that checkPurchases reads; mode 0 is
				// MODE_PRIVATE.
				SharedPreferences prefs = context.getSharedPreferences("billing", 0);
				prefs.edit().putString("sellables_by_store", receivedJSON.toString())
						.commit();
			}
			ServiceMessenger.send(context, 26000, 26001,
					null);
		}
	};

	/**
	 * shared prefs used for billing module to store and retrieve information
	 */
	private final SharedPreferences prefs;


	/**
	 * handler that re-announces the current license when the reply to the
	 * license clearing request arrives
	 */
	private static class LicenseHandler extends Handler {

		/**
		 * Held weakly so a pending reply does not keep the module alive; if the module has been
		 * collected, the reply is dropped.
		 */
		private WeakReference<BillingModule> ownerRef;

		private LicenseHandler(BillingModule owner) {
			ownerRef = new WeakReference<BillingModule>(owner);
		}

		@Override
		public void handleMessage(Message msg) {
			BillingModule owner = ownerRef.get();
			if (owner != null) {
				LicenseService licenseService = ModuleManager.INSTANCE.getModule(
						LicenseService.class);
				// Re-announces the license as it stands once the clear request has been answered;
				// onNewLicense uses only its pro state.
				owner.onNewLicense(licenseService.getLicense(), false);
			}
		}
	};

	/**
	 * Wrapped in a Messenger by clearSellables so the reply to request 5003 comes back to
	 * LicenseHandler.
	 */
	private final Handler callbackHandler = new LicenseHandler(this);


	/**
	 * Null until onStart. onAlarm, onMessage, activatePurchase and deactivatePurchase all call it,
	 * so they rely on onStart having run first.
	 */
	private RecurringTask recurringTask;


	private final StoreFactory storeFactory;


	public BillingModule(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("billing",
				Context.MODE_PRIVATE);
		storeFactory = new DefaultStoreFactory();
		// 24 × 60 × 60 × 1000 = 86,400,000 ms, which fits in int before being widened to long.
		dailyIntervalMs = 24 * 60 * 60 * 1000;
		ConfigManager cfgManager = ModuleManager.INSTANCE.getModule(
				ConfigManager.class);

		// Imports the billing preferences under module id 26000 at construction;
		// onNewApplicationPrefs repeats this for each new config source.
		cfgManager.getConfigStore().importPreferences(26000,
				BillingPrefs.getPreferences(context));
	}


	/**
	 * Store queries run in doInBackground on a worker thread, and onPostExecute hands the result
	 * to applyResult on the main thread.
	 */
	private void checkPurchases() {
		Logger.log(context.getApplicationContext(), 26000, "c - BF: 27/1/2016 (2): CLP");
		new AsyncTask<Void, Void, Subscription>() {

			@Override
			protected Subscription doInBackground(Void... params) {
				return queryPurchase(params);
			}

			@Override
			protected void onPostExecute(Subscription purchase) {
				applyResult(purchase);
			}

			protected Subscription queryPurchase(Void... params) {
				BillingStore store = null;
				Subscription activeSubscription = null;
				// The "{}" default applies only when the key is absent. After clearSellables the
				// value is an empty string, which fails to parse below.
				String sellablesJson = prefs.getString("sellables_by_store", "{}");

				JSONObject json = null;
				try {
					json = new JSONObject(sellablesJson);
				} catch (JSONException e) {
					Logger.logError(e);
				}
				// A parse failure leaves json null, so an empty object is used and every store
				// then gets an empty sellables array.
				if (json == null) {
					json = new JSONObject();
				}
				// Holds the purchase list of each store that was queried successfully, active or
				// not, for markBoughtItems. Stores after the first active one are never queried
				// and are absent from the map.
				HashMap<BillingStore.StoreType, List<Subscription>> purchasesFetched =
						new HashMap<>();
				BillingStore.StoreType[] values = BillingStore.StoreType.values();
				// Walks StoreType in declaration order and stops once a store yields an active
				// subscription. For example, if the second type has one, the third and later types
				// are skipped.
				for (int i = 0; i < values.length && activeSubscription == null; i++) {

					try {
						BillingStore.StoreType storeType = values[i];
						store = storeFactory.createStore(context, storeType);
						Logger.log(context.getApplicationContext(), 26000, "c - BF: 27/1/2016 (3): CLP created");
						// The sellables JSON is keyed by each store's letter, the same letter
						// onAlarm sends in its markets request.
						String relevantKey = String.valueOf(storeType.getLetter());
						JSONArray array = json.optJSONArray(relevantKey);
						List<Subscription> purchases = store.fetchPurchases(parseSellables(array));
						activeSubscription = findActivePurchase(purchases);
						if (null != activeSubscription) {
							Logger.log("active purchase was found in store: " + storeType.getLetter() + ". Purchase: " + activeSubscription.toString());
						}
						Logger.log(context.getApplicationContext(), 26000, "c - BF: 7 " + storeType.getDisplayName() + " pchse: " + purchases.size()
								+ " act: " + (activeSubscription != null));
						purchasesFetched.put(storeType, purchases);
					} catch (Exception e) {
						Logger.logError(e);
						Logger.log(context.getApplicationContext(), 26000, "c - BF: 4 exc. Message: " + e.toString());
					} finally {
						// Disconnects in finally so the store is released whether fetching
						// succeeded or threw.
						if (store != null) {
							store.disconnect();
						}
					}
				}
				// Caught separately so a cache update failure never stops the found subscription
				// from being returned.
				try {
					BillingConfigurationCache cache = new BillingConfigurationCache(context);
					cache.markBoughtItems(purchasesFetched);
				} catch (Exception e) {
					Logger.logError(e);
					Logger.log(context.getApplicationContext(), 26000, "c - BF: 27/1/2016(4): upSerJs: Message: " + e.toString());
				}
				return activeSubscription;
			}

			// A non-null subscription goes to activatePurchase. Null, meaning none was found or
			// every store failed, goes to deactivatePurchase. Exceptions from either are logged,
			// not thrown.
			protected void applyResult(Subscription purchase) {
				try {
					if (purchase != null) {
						activatePurchase(purchase);
					} else {
						deactivatePurchase();
					}
				} catch (Exception e) {
					Logger.logError(e);
					Logger.log(context.getApplicationContext(), 26000, "c - BF: 27/1/2016 (6): exc: " + e.toString());
				}
			}
		}.execute();
	}


	/**
	 * Builds one ProductInfo per JSON object from its "sku" and "t" fields, and a null array
	 * yields an empty array. Non-object entries are skipped and missing fields come through as
	 * empty strings from optString. For example, [{"sku":"a","t":"s"}, 5] gives one ProductInfo.
	 */
	private ProductInfo[] parseSellables(JSONArray array) throws JSONException {
		List<ProductInfo> products = new ArrayList<>();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject product = array.optJSONObject(i);
				if (product != null) {
					String sku = product.optString("sku");
					String type = product.optString("t");
					if (sku != null && type != null) {
						products.add(new ProductInfo(sku, type));
					}
				}
			}
		}
		return products.toArray(new ProductInfo[products.size()]);
	}


	/**
	 * activate the given purchase
	 * 
	 * @param purchase
	 *            Subscription instance
	 * @throws PackageManager.NameNotFoundException
	 * @throws IOException
	 * @throws JSONException
	 */
	protected void activatePurchase(Subscription purchase)
			throws PackageManager.NameNotFoundException, JSONException, IOException {

		License license = ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense();
		Logger.log(context.getApplicationContext(), 26000, "c - BF: 5 Act enter, l: " + (license == null ? "null" : license.licenseType));
		// If a purchase is already recorded and the license is pro, only the daily task is
		// rescheduled. Otherwise the cached configuration maps the product id to a sellable whose
		// license and store get recorded. With no cache or no match, the product id is sent
		// through SkuCommClient instead.
		if (prefs.getBoolean("purchased", false)
				&& license.isPro()) {
			recurringTask.reschedule(context);
		} else {

			BillingConfigurationCache billingCache = new BillingConfigurationCache(context);
			BillingConfiguration cachedConfig = null;
			// A cache read error is logged and treated like an absent cache, which leads to the
			// SKU request below.
			try {
				cachedConfig = billingCache.loadConfiguration();
			} catch (CacheException e) {
				Logger.logError(e);
			}

			if (cachedConfig != null) {
				ConfigurationSellable matchingSellable = cachedConfig.findSellable(purchase.getProductId());

				if (matchingSellable != null) {

					// The sellable's license string is what PurchaseRecorder sends on, and it is
					// logged here only in sanitized form.
					String cp = matchingSellable.getLicense();

					(new PurchaseRecorder(context.getApplicationContext())).recordPurchase(cp,
							matchingSellable.getStore());
					recurringTask.reschedule(context);
					Logger.log(context.getApplicationContext(), 26000, "c - BF: 2 Act " + Logger.sanitize(cp));
					// Returns early so the SKU request below runs only when no matching sellable
					// was found.
					return;
				}
			}
			Logger.log(context.getApplicationContext(), 26000, "c - BF: 6 Act noconf, isCurConf==null?: " + (cachedConfig==null));
			SkuCommClient.launchPurchase(context.getApplicationContext(), purchase.getProductId());
		}

	}


	/**
	 * deactivate the given purchase
	 */
	protected void deactivatePurchase() {
		License license = ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense();
		Logger.log(context.getApplicationContext(), 26000, "c - BF: 3 Inact, l: " + (license == null ? "null" : license.licenseType));

		// State is cleared only when a purchase was recorded, so repeated checks with no active
		// subscription only reschedule the task.
		if (prefs.getBoolean("purchased", false)) {
			clearSellables();
			prefs.edit().putBoolean("purchased", false).commit();
			// Removes the store letter and subscriber id that PurchaseRecorder stores when a
			// purchase has a store.
			context.getSharedPreferences("sprtmxtrprmts", 0).edit()
					.remove("market")
					.remove("imsi").commit();
		}
		recurringTask.reschedule(context);
	}


	/**
	 * Returns the first active subscription in list order, or null for an empty list or when none
	 * is active.
	 */
	protected Subscription findActivePurchase(List<Subscription> purchases) {
		for (Subscription purchase : purchases) {
			if (purchase.isActive()) {
				return purchase;
			}
		}
		return null;
	}


	/**
	 * Writes an empty string, which onAlarm treats as "no sellables", so the next alarm downloads
	 * them again. It then sends request 5003 to module 5000 with a Messenger for callbackHandler,
	 * so the reply re-announces the license.
	 */
	private void clearSellables() {
		context.getApplicationContext()
				.getSharedPreferences("billing", 0)
				.edit()
				.putString("sellables_by_store", "")
				.commit();

		Bundle bundle = new Bundle();
		bundle.putParcelable("__SAH", new Messenger(callbackHandler));
		ServiceMessenger.send(context, 5000, 5003, bundle);
		Logger.log(context, 26000, "c - BF: 1 Sec");
	}


	@Override
	public int getID() {
		return 26000;
	}


	@Override
	public void onStart(boolean justInstalled) {
		recurringTask = new RecurringTask(context, "billing", this.dailyIntervalMs, true, false,
				26000, true);
		// Runs after the task exists, because validateSimInformation can send trigger 26003, which
		// onMessage passes to recurringTask.
		validateSimInformation();
		checkAppVersion();
	}


	private void checkAppVersion() {
		try {
			String appVersion = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionName;
			appVersion = appVersion.trim();
			String prefsAppVersion = prefs.getString("appVersion", "").trim();
			// A differing version name, including the first run when the stored value is empty,
			// saves the new name and removes the sellables so the next alarm fetches them again.
			// Any error is only logged.
			if (!appVersion.equals(prefsAppVersion)) {
				// version was changed
				prefs.edit().putString("appVersion", appVersion).remove("sellables_by_store").commit();
			}
		} catch (Exception e) {
			Logger.logError(e.getMessage());
		}
	}


	@Override
	public void onAlarm(Bundle bundle) {
		// Alarms for other tasks are ignored. With no stored sellables, only the Fortumo letter is
		// requested and the check waits for SellablesHandler's 26001 message; otherwise the check
		// runs at once.
		if (recurringTask.matchesAlarm(context, bundle)) {
			// No sellables stored yet: request them first
			if (prefs.getString("sellables_by_store", "").equals("")) {
				String[] stores = { String.valueOf(BillingStore.StoreType.FORTUMO.getLetter()) };
				MarketsCommClient.requestMarkets(context, stores, new BillingModule.SellablesHandler(context));
			} else {
				checkPurchases();
			}
		}
	}


	@Override
	public void onDestroy() {
		// Guarded because onDestroy can come before onStart has created the task.
		if (recurringTask != null) {
			recurringTask.cancel(context);
		}
	}


	@Override
	public void onMessage(Bundle msgBundle) {
		// Dispatches on the sub-command: 26001 from SellablesHandler runs the purchase check,
		// 26002 from LicenseResultHandler reschedules the daily task, and 26003 from
		// sendDailyTrigger fires it now. A missing code (-1) or unknown code only dumps the logger
		// state.
		switch (msgBundle.getInt("__SAC2", -1)) {
			case 26001:
				Logger.log("got check-lic-purchase message");
				checkPurchases();
				break;
			case 26002:
				Logger.log("got daily update success message");
				recurringTask.reschedule(context);
				break;
			case 26003:
				Logger.log("got trigger daily task message");
				recurringTask.trigger(context);
				break;
			default:
				Logger.dumpState();
				break;
		}
	}


	@Override
	public void setComm(List<Class<? extends BaseTask>> tasks) {
		// Appends this module's request task classes to the shared list.
		tasks.add(FirstStoreClient.class);
		tasks.add(DefaultBillingModule.class);
		tasks.add(SecondStoreClient.class);
		tasks.add(FortumoServerSync.class);
		tasks.add(ReceiptRequest.class);
	}


	@Override
	public void onNewApplicationPrefs(ConfigSource newPrefs) {
		newPrefs.importPreferences(26000, BillingPrefs.getPreferences(context));

		// Fortumo stays enabled unless the new prefs set is_use_fortumo to false, since true is
		// the fallback.
		boolean isUseFortumo = newPrefs.getBooleanOr(26000,
				"is_use_fortumo", true);

		new FortumoPrefs(context).setFortumoEnabled(isUseFortumo);
	}


	@Override
	public void onNewLicense(License license, boolean isMain) {

		// Broadcast the new license status
		Intent intent = new Intent();
		// Broadcasts only whether the license is pro; isMain is not used.
		intent.setAction("com.ixvozo.LICENSE_CHANGED");
		intent.putExtra("ispro", license.isPro());
		context.sendBroadcast(intent);
	}


	@Override
	public void onDailyTask(License license) {
		// Rechecks the SIM first, which may clear the Fortumo cache and trigger the daily task,
		// then asks for a new billing configuration.
		validateSimInformation();
		runLicenseRefresh();
	}


	private void runLicenseRefresh() {
		Logger.flush();
		// The configuration is requested only when OEM billing is active and a network is
		// available; otherwise the daily run ends here.
		if (BillingPrefs.isOemBillingActive(context) && NetworkUtils.isNetworkAvailable(context)) {
			WebTemplateLoader asyncwebloader = new WebTemplateLoader(context);
			BillingConfigCommClient.requestConfiguration(context, null, asyncwebloader);
		}
	}


	/**
	 * Compares the SIM serial and subscriber id saved in FortumoPrefs with the live values. A
	 * value appearing, disappearing or changing (compared ignoring case) updates the saved copy
	 * and marks the Fortumo cache for clearing. For example, an empty saved serial with live
	 * serial "X" saves "X" and clears, while both empty changes nothing.
	 */
	private void validateSimInformation() {
		boolean shouldDeleteFortumoCache = false;
		FortumoPrefs fortumoPrefs = new FortumoPrefs(context);
		String savedTelephonySubscriberId = (fortumoPrefs.getSubscriberId());
		String savedsimSerialNumber = fortumoPrefs.getSimSerialNumber();

		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

			String telephonySimSerialNumber = tm.getSimSerialNumber();
			String telephonySubscriberId = tm.getSubscriberId();
			Logger.log("validateSimInformation", "@@@ prefsTelephonySubscriberId=" + savedTelephonySubscriberId + ", telephonySubscriberId=" + telephonySubscriberId + " @@@");
			Logger.log("validateSimInformation", "@@@ prefsSimSerialNumber=" + savedsimSerialNumber + ", telephonySimSerialNumber=" + telephonySimSerialNumber + " @@@");

			if (TextUtils.isEmpty(telephonySimSerialNumber) && !TextUtils.isEmpty(savedsimSerialNumber)
					|| TextUtils.isEmpty(savedsimSerialNumber) && !TextUtils.isEmpty(telephonySimSerialNumber)) {
				shouldDeleteFortumoCache = true;
				fortumoPrefs.saveSimSerialNumber(telephonySimSerialNumber);
			}

			if (!TextUtils.isEmpty(telephonySimSerialNumber) && !TextUtils.isEmpty(savedsimSerialNumber)
				&& !telephonySimSerialNumber.equalsIgnoreCase(savedsimSerialNumber)) {
				shouldDeleteFortumoCache = true;
				fortumoPrefs.saveSimSerialNumber(telephonySimSerialNumber);
			}

			if (TextUtils.isEmpty(telephonySubscriberId) && !TextUtils.isEmpty(savedTelephonySubscriberId)
					|| TextUtils.isEmpty(savedTelephonySubscriberId) && !TextUtils.isEmpty(telephonySubscriberId)) {
				shouldDeleteFortumoCache = true;
				fortumoPrefs.saveSubscriberId(telephonySubscriberId);
			}

			if (!TextUtils.isEmpty(telephonySubscriberId) && !TextUtils.isEmpty(savedTelephonySubscriberId)
					&& !telephonySubscriberId.equalsIgnoreCase(savedTelephonySubscriberId)) {
				shouldDeleteFortumoCache = true;
				fortumoPrefs.saveSubscriberId(telephonySubscriberId);
			}

		} catch (Exception e) {
			// Any telephony error cancels the clearing even if an earlier check asked for it,
			// though values already saved stay saved.
			shouldDeleteFortumoCache = false;
		}

		Logger.log("validateSimInformation called, shouldDeleteFortumoCache= " + shouldDeleteFortumoCache);

		// Clearing drops the stored Fortumo subscription, sets its time to -1 and fires the daily
		// task at once through message 26003.
		if (shouldDeleteFortumoCache) {
			fortumoPrefs.saveActiveSubscription(null);
			fortumoPrefs.saveLastSubscriptionTime(-1);
			sendDailyTrigger(context);
		}
	}


	/**
	 * Static, so sending trigger 26003 to module 26000 needs only a Context, not a module
	 * instance.
	 */
	public static void sendDailyTrigger(Context context) {
		ServiceMessenger.send(context, 26000, 26003, null);
	}
}
