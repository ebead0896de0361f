/*
 * Runs the billing feature's daily check for an active purchase. On each due alarm, handleAlarm
 * looks at the per-store sellables JSON kept in the "billing" preferences. If it is empty, the
 * list is requested from the backend and stored by SellablesHandler. Otherwise queryPurchases asks
 * each store in turn for its items on a background thread, then either records the active purchase
 * or clears the "purchased" state. onServiceStarted must run first, because it creates the
 * RecurringTask that handleAlarm, handleStart and the purchase paths all use and complete.
 */
package com.ixvozo.billing.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.ixvozo.billing.BillingStore;
import com.ixvozo.billing.Sellable;
import com.ixvozo.billing.StoreFactory;
import com.ixvozo.billing.error.detail.CacheException;
import com.ixvozo.billing.fortumo.FortumoModule;
import com.ixvozo.billing.fortumo.FortumoPreferences;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingConfigurationCache;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.billing.oem.OemBilling;
import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.comm.Module;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.recurringTasks.RecurringTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingManager implements Feature {

    private final Context context;
    private final SharedPreferences prefs;
    private final StoreFactory billingFactory;

    /**
     * Stays null until onServiceStarted creates it; isDue and complete are called on it without a
     * null check everywhere except onDestroy.
     */
    private RecurringTask recurringTask;

    /**
     * Period handed to the RecurringTask: 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private final long intervalMillis;

    private final Handler handler;

    /**
     * Keeps only a weak reference to the manager, so a message still pending in the queue does not
     * keep the manager alive. Any message it receives, whatever its what, re-broadcasts the
     * current license.
     */
    private static class LicenseRefreshHandler extends Handler {
        private WeakReference<BillingManager> contextRef;

        private LicenseRefreshHandler(BillingManager context) {
            contextRef = new WeakReference<BillingManager>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            BillingManager reference = contextRef.get();
            if (reference != null) {
                // Passes the current license, not the message contents, with isSilent false, so a
                // broadcast is always sent while the manager is alive.
                reference.onLicenseUpdate(LicenseManager.getCurrentLicense(), false);
            }
        }
    }

    public BillingManager(Context context, ConfigSnapshot configSnapshot) {
        this.context = context;
        this.prefs = context.getSharedPreferences("billing", 0);
        this.billingFactory = new DefaultStoreFactory();
        // one day
        this.intervalMillis = 86400000L;
        // This handler's Messenger is what scheduleDailyUpdate sends out, so replies to that
        // request end up in LicenseRefreshHandler.
        this.handler = new LicenseRefreshHandler(this);

        // Registers the OEM preferences as defaults for feature id 26000; setServiceCallback
        // repeats this for every later snapshot.
        configSnapshot.setDefaults(26000, OemBilling.getOemPrefs(context));
    }

    /**
     * Called on the main thread with the first active purchase found. It ends in one of three
     * ways: the stored purchase is already valid and the task is completed; a matching sellable in
     * the cached configuration is recorded and the task is completed; or a server request names
     * the title as the sku.
     */
    protected void activatePurchase(final Sellable purchase) {
        License currentLicense = LicenseManager.getCurrentLicense();
        Logger.report(context.getApplicationContext(), 26000, "c - BF: 5 Act enter, l: " + (currentLicense == null ? "null" : currentLicense.type));

        // if we're already purchased, just need to remove the purchase screen entry in
        // the license screen
        if (prefs.getBoolean("purchased", false) && currentLicense.isPro()) {
            // keep the comm flow going
            recurringTask.complete(context);
            return;
        }

        // A CacheException leaves cachedConfiguration null, which sends control to the server
        // fallback below.
        BillingConfigurationCache cache = new BillingConfigurationCache(context);
        BillingConfiguration cachedConfiguration = null;
        try {
            cachedConfiguration = cache.loadConfiguration();
        } catch (CacheException e) {
            Logger.logException(e);
        }

        if (cachedConfiguration != null) {
            // The purchase title is used as the sellable id; the sku recorded is getSku2(),
            // together with that sellable's store type.
            ConfigurationSellable configurationSellable = cachedConfiguration.findSellableById(purchase.getTitle());
            if (configurationSellable != null) {
                String sku = configurationSellable.getSku2();

                PurchaseRecorder recorder = new PurchaseRecorder(context.getApplicationContext());
                recorder.recordPurchase(sku, configurationSellable.getStoreType());

                // keep the comm flow going
                recurringTask.complete(context);
                Logger.report(context.getApplicationContext(), 26000, "c - BF: 2 Act " + Logger.mask(sku));
                return;
            }
        }

        // Reached when no configuration is cached or none of its sellables matches the title. This
        // path does not call recurringTask.complete.
        Logger.report(context.getApplicationContext(), 26000, "c - BF: 6 Act noconf, isCurConf==null?: " + (cachedConfiguration == null));

        // fallback if we don't have a valid configuration with this sellable.
        // send a confrequest with a message to buy the different sellable
        BillingConfigRequest.requestSkuPurchase(context.getApplicationContext(), purchase.getTitle());

    }

    /**
     * Only a previously purchased state is undone: the sellables are reset, a daily update is
     * requested, the flag is cleared and two keys are removed from a second preferences file. The
     * task is completed in every case.
     */
    protected void onPurchaseInactive() {
        License currentLicense = LicenseManager.getCurrentLicense();
        Logger.report(context.getApplicationContext(), 26000, "c - BF: 3 Inact, l: " + (currentLicense == null ? "null" : currentLicense.type));

        if (prefs.getBoolean("purchased", false)) {
            // Leaves "sellables_by_store" empty, so the next due alarm requests the market list
            // again instead of querying stores.
            scheduleDailyUpdate();

            prefs.edit().putBoolean("purchased", false).commit();

            SharedPreferences extraPrefs = context.getSharedPreferences("sprtmxtrprmts", 0);
            SharedPreferences.Editor extraPrefsEditor = extraPrefs.edit();
            extraPrefsEditor.remove("market").remove("imsi").commit();
        }

        // keep the comm flow going
        recurringTask.complete(context);
    }

    /**
     * Returns the first active item in list order, or null for an empty list; the list itself must
     * not be null.
     */
    protected Sellable findActivePurchase(List<Sellable> purchases) {
        for (Sellable purchase : purchases) {
            if (purchase.isActive())
                return purchase;
        }

        return null;
    }

    /**
     * Non-object entries and a null array are skipped, so the result may be empty. Missing keys
     * come back from optString as "", so such entries are still added. Example:
     * [{"sku":"a","t":"g"}, 5] gives one PurchaseItem("a", "g").
     */
    private PurchaseItem[] parseSellables(JSONArray jsonArray) {
        List<PurchaseItem> sellables = new ArrayList<PurchaseItem>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject != null) {
                    String sku = jsonObject.optString("sku");
                    String type = jsonObject.optString("t");
                    if (sku != null && type != null) {
                        sellables.add(new PurchaseItem(sku, type));
                    }
                }
            }
        }

        return sellables.toArray(new PurchaseItem[sellables.size()]);
    }

    /**
     * Runs the store queries off the main thread and hands the result to activatePurchase or
     * onPurchaseInactive on the main thread.
     */
    private void queryPurchases() {
        Logger.report(context.getApplicationContext(), 26000, "c - BF: 27/1/2016 (2): CLP");

        new AsyncTask<Void, Void, Sellable>() {
            protected Sellable queryInBackground(Void... params) {
                Sellable activePurchase = null;

                // check purchased items on all stores
                BillingStore store = null;
                JSONObject allSellableItemsJson = null;
                try {
                    // An empty stored string, as left by scheduleDailyUpdate, makes the JSONObject
                    // constructor throw; it is caught here and replaced by an empty object below.
                    allSellableItemsJson = new JSONObject(prefs.getString("sellables_by_store", "{}"));
                } catch (JSONException e) {
                    Logger.logException(e);
                }

                if (allSellableItemsJson == null) {
                    allSellableItemsJson = new JSONObject();
                }

                // the json is a map of store id to list of available sellables

                HashMap<BillingStore.StoreType, List<Sellable>> allSellables = new HashMap<BillingStore.StoreType, List<Sellable>>();

                BillingStore.StoreType[] storeTypes = BillingStore.StoreType.values();
                // Store types are visited in enum order and the loop stops at the first one with
                // an active purchase, so later stores are neither queried nor put into
                // allSellables.
                for (int i = 0; i < storeTypes.length && activePurchase == null; i++) {
                    try {
                        BillingStore.StoreType storeType = storeTypes[i];
                        store = billingFactory.createStore(context, storeType);
                        Logger.report(context.getApplicationContext(), 26000, "c - BF: 27/1/2016 (3): CLP created");

                        // Keys are store letters as strings; a missing key gives null, which
                        // parseSellables turns into an empty array.
                        JSONArray storeJson = allSellableItemsJson.optJSONArray(String.valueOf(storeType.getLetter()));
                        PurchaseItem[] sellableItemsForMarket = parseSellables(storeJson);

                        List<Sellable> purchases = store.queryItems(sellableItemsForMarket);

                        activePurchase = findActivePurchase(purchases);
                        if (activePurchase != null) {
                            Logger.debug("active purchase was found in store: " + storeType.getLetter() + ". Purchase: " + activePurchase.toString());
                        }

                        Logger.report(context.getApplicationContext(), 26000, "c - BF: 7 " + storeType.getName() + " pchse: " + purchases.size() + " act: " + (activePurchase != null));

                        allSellables.put(storeType, purchases);

                    } catch (Exception e) {
                        Logger.logException(e);
                        Logger.report(context.getApplicationContext(), 26000, "c - BF: 4 exc. Message: " + e.toString());
                    } finally {
                        if (store != null) {
                            store.connect();
                        }
                    }
                }

                // update all sku's as bought
                try {
                    BillingConfigurationCache cache = new BillingConfigurationCache(context);
                    // Marks the queried items as bought in the cache. A failure here is only
                    // logged; activePurchase is still returned.
                    cache.updateBoughtFlags(allSellables);
                } catch (Exception exc) {
                    Logger.logException(exc);
                    Logger.report(context.getApplicationContext(), 26000, "c - BF: 27/1/2016(4): upSerJs: Message: " + exc.toString());

                }

                return activePurchase;
            }

            // Runs from onPostExecute on the main thread; exceptions from either branch are caught
            // and reported rather than thrown.
            protected void onPurchaseResult(Sellable purchase) {
                try {
                    if (purchase != null) {
                        activatePurchase(purchase);
                    } else {
                        onPurchaseInactive();
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                    Logger.report(context.getApplicationContext(), 26000, "c - BF: 27/1/2016 (6): exc: " + e.toString());
                }
            }

            @Override
            protected Sellable doInBackground(Void... params) {
                return queryInBackground(params);
            }

            @Override
            protected void onPostExecute(Sellable result) {
                onPurchaseResult(result);
            }
        }.execute();
    }

    /**
     * Stores "" rather than removing the key; both look the same to handleAlarm, since a missing
     * key also reads back as "".
     */
    private void scheduleDailyUpdate() {

        // reset the stored sellables per store
        context.getApplicationContext().getSharedPreferences("billing", 0).edit().putString("sellables_by_store", "").commit();

        Bundle extras = new Bundle();
        extras.putParcelable("__SAH", new Messenger(handler));
        AnalyticsBridge.send(context, 5000, 5003, extras);
        Logger.report(context, 26000, "c - BF: 1 Sec");
    }

    /**
     * Receives the reply to requestMarkets. Only what == 200 carries a JSONObject, which is stored
     * as the per-store sellables; replies such as 304 and 400 carry no data. After any reply, the
     * follow-up send below is made.
     */
    private static class SellablesHandler extends Handler {
        private Context context;

        public SellablesHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 200) {
                JSONObject resultJSON = (JSONObject) msg.obj;

                Logger.debug("all relevant sellables json= " + resultJSON);
                context.getSharedPreferences("billing", 0).edit().putString("sellables_by_store", resultJSON.toString()).commit();
            }

            AnalyticsBridge.send(context, 26000, 26001, null);
        }
    }

    /**
     * Example: after checkAppVersion removes "sellables_by_store", getString returns "", so the
     * market list is requested and store queries wait until a later alarm.
     */
    @Override
    public void handleAlarm(Bundle intent) {
        if (recurringTask.isDue(context, intent)) {

            if (prefs.getString("sellables_by_store", "").equals("")) {
                // The market list sent holds just one store letter.
                String[] markets = { String.valueOf(BillingStore.StoreType.FORTUMO.getLetter()) };
                BillingConfigRequest.requestMarkets(context, markets, new SellablesHandler(context));
            } else {
                queryPurchases();
            }
        }
    }

    @Override
    public void handleStart(Bundle context) {

        // A missing key gives -1, which falls into the default branch.
        int msgType = context.getInt("__SAC2", -1);

        switch (msgType) {
            case 26002:
                Logger.debug("got daily update success message");

                recurringTask.complete(this.context);
                break;
            case 26001:
                Logger.debug("got check-lic-purchase message");
                queryPurchases();
                break;
            default:
                Logger.trace();
                break;
        }
    }

    /**
     * Registers the comm module classes this feature contributes.
     */
    @Override
    public void setTaskTypes(List<Class<? extends Module>> modList) {
        modList.add(BillingConfigRequest.class);
        modList.add(FortumoModule.class);
        modList.add(PurchaseVerifyTask.class);

    }

    @Override
    public void onServiceStarted(boolean isForceStart) {
        // Created here, so handleAlarm and handleStart assume this has run.
        recurringTask = new RecurringTask(context, "billing", intervalMillis, true, false, 26000, true);
        checkAppVersion();

    }

    /**
     * Compares trimmed version names. A change stores the new name and drops the sellables, which
     * forces a fresh market request. Any exception, for example from a null versionName, is only
     * logged.
     */
    private void checkAppVersion() {
        // drop the stored sellables when the application version changes
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName.trim();
            if (!versionName.equals(prefs.getString("appVersion", "").trim())) {
                prefs.edit().putString("appVersion", versionName).remove("sellables_by_store").commit();
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    @Override
    public int getFeatureId() {
        return 26000;
    }

    /**
     * The "ispro" extra is taken from the license passed in; LicenseRefreshHandler passes the
     * current one.
     */
    @Override
    public void onLicenseUpdate(License oldOne, boolean isSilent) {
        Intent intent = new Intent();
        intent.setAction("com.ixvozo.LICENSE_CHANGED");
        intent.putExtra("ispro", oldOne.isPro());
        context.sendBroadcast(intent);
    }

    @Override
    public void onLicenseUpdate(License oldOne) {
    }

    /**
     * The null check covers onDestroy running before onServiceStarted.
     */
    @Override
    public void onDestroy() {
        if (recurringTask != null)
            recurringTask.cancel(context);
    }

    @Override
    public void setServiceCallback(ConfigSnapshot newConfig) {
        newConfig.setDefaults(26000, OemBilling.getOemPrefs(context));

        // Copies the "is_use_fortumo" value for feature 26000 into FortumoPreferences, using true
        // when the snapshot has no value.
        FortumoPreferences preferences = new FortumoPreferences(context);
        preferences.setUseFortumo(newConfig.getBoolean(26000, "is_use_fortumo", true));
    }
}
