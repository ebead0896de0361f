/*
 * Implements the billing store on the Android in-app billing service, version 3 of its API. The
 * constructor checks that the service exists, binds through a StoreServiceConnection, blocks until
 * the binding arrives and confirms subscription support, so the other methods start from a bound
 * service. queryItems gathers owned subscriptions and one-time purchases, consuming one-time
 * purchases whose payload expiry has passed, and tags them with billing periods. queryProducts
 * fetches item details, and startPurchase launches the buy flow with a random payload whose expiry
 * period collectInAppPurchases later reads back.
 */
package com.ixvozo.billing.store;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.ixvozo.billing.BillingBaseActivity;
import com.ixvozo.billing.BillingStore;
import com.ixvozo.billing.Sellable;
import com.ixvozo.billing.Sellable2;
import com.ixvozo.billing.app.PurchaseItem;
import com.ixvozo.billing.error.BillingException;
import com.ixvozo.billing.error.StoreConnectionException;
import com.ixvozo.billing.error.StoreNotSupportedException;
import com.ixvozo.toolkit.logger.Logger;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleStore implements BillingStore<BillingBaseActivity>{

	// connection to the service
	private StoreServiceConnection connection;

	// context used to bind to the service
	private Context context;


	public GoogleStore(Context context) throws BillingException{
		this.context = context;

		// Check if the in-app billing service is present
		PackageManager installedPackages = context.getPackageManager();
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		// An empty result means no installed component answers the billing bind action in the
		// store package, so binding is not attempted.
		if(installedPackages.queryIntentServices(serviceIntent,0).isEmpty()){
		    Logger.logEvent(context.getApplicationContext(), 26000, "g - GS: 27/1/2016 (1)  exc: play services not present");
		    throw new StoreNotSupportedException("play services not present");
		}

		connection = new StoreServiceConnection();


		// Bind to Google's in-app billing service
		boolean serviceAvailable = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
		if(!serviceAvailable){
		    Logger.logEvent(context.getApplicationContext(), 26000, "g - GS: 27/1/2016 (2)  exc: unable to bind to play services");
		    throw new StoreConnectionException("unable to bind to play services");
		}
		try{
			// Blocks until onServiceConnected stores the service; Android delivers that callback
			// on the main thread, so this constructor has to run on another thread for the wait to
			// end.
			connection.waitForConnection();
		}
		catch(InterruptedException e){
		    Logger.logEvent(context.getApplicationContext(), 26000, "g - GS: 27/1/2016 (3)  exc: service connection interrupted");
			throw new BillingException("service connection interrupted");
		}

		try{
			// Only response code 0 for subs lets construction finish; any other code ends it with
			// StoreNotSupportedException.
			if(this.connection.getService().isBillingSupported(3, context.getPackageName(), "subs") != 0){
			    Logger.logEvent(context.getApplicationContext(), 26000, "g - GS: 27/1/2016 (4)  exc: store is not supported");
				throw new StoreNotSupportedException("store is not supported");
			}
		}
		catch(RemoteException e){
		    Logger.logEvent(context.getApplicationContext(), 26000, "g - GS: 27/1/2016 (5)  exc: remote exception");
			throw new BillingException(e);
		}

	}

	/**
	 * Generate a developer payload that Google should associate with the current purchase.
	 *
	 * @param sellable the sellable to purchase
	 *
	 * @return string Google should associate with the currently purchased item
	 *
	 * @throws BillingException
	 */
	static String buildDeveloperPayload(Sellable2 sellable) throws BillingException {
		// A 128-bit random number written in base 32 takes at most 26 characters and makes
		// payloads for the same item distinct with overwhelming likelihood.
		String randomDigits = new BigInteger(128,new SecureRandom()).toString(32);
		JSONObject payloadObj = new JSONObject();
		// collectInAppPurchases reads expt back as a number of days; -1 marks a sellable without a
		// quantity.
		int expt = sellable.getQuantity() == null? -1: sellable.getQuantity();
		try {
			payloadObj.put("pver", 1);
			payloadObj.put("rnd", randomDigits);
			payloadObj.put("expt",expt);
		} catch (JSONException e) {
		    Logger.error(e);
			throw new BillingException(e);
		}
		return payloadObj.toString();
	}


	private List<String> querySkuDetails(IInAppBillingService service, String[] skus, String type)
            throws RemoteException{
		Bundle query = new Bundle();
		// All requested ids go into one ITEM_ID_LIST; the service answers in DETAILS_LIST with a
		// JSON string per item of the given type, and queryProducts allows that list to be null.
		query.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(Arrays.asList(skus)));

		return (service.getSkuDetails(3, context.getPackageName(), type,
                query)).getStringArrayList("DETAILS_LIST");
	}
	/**
	 * Returns null instead of throwing for malformed purchase JSON, logging the list size, so
	 * collectSubscriptions can skip just that entry.
	 */
	private JSONObject parseDetails(String purchaseData, final List<String> detailsList) {
		try {
			return new JSONObject(purchaseData);
		} catch (JSONException e) {
		    Logger.logEvent(context.getApplicationContext(), 26000, "g - GS: 7 - bad json object - continue, json: " + purchaseData + " size of list: " + detailsList.size() );
			return null;
		}
	}

	/**
	 * Collect the in app purchases list
	 *
	 * @param service the billing service
	 * @param purchases the purchases list
	 *
     * @throws JSONException
     * @throws RemoteException
	 */
	static void collectInAppPurchases(Context context, IInAppBillingService service,
	                                  ArrayList<Sellable> purchases) throws RemoteException, JSONException {

			// The first request has no token; each page's INAPP_CONTINUATION_TOKEN fetches the
			// next, and the loop ends on a page that carries none.
			String continuationToken = null;
	        do {
    			Bundle purchasedSkus = service.getPurchases(3, context.getPackageName(), "inapp",
    					continuationToken);
    			continuationToken = purchasedSkus.getString("INAPP_CONTINUATION_TOKEN");
    			List<String> detailsList = purchasedSkus.getStringArrayList("INAPP_PURCHASE_DATA_LIST");

    			Logger.logEvent(context.getApplicationContext(), 26000, "g - GS: 5mp  ls " + (detailsList == null ? "null" : detailsList.size()));
    			for (String purchaseData : detailsList) {
    				// Unlike collectSubscriptions, malformed purchase JSON throws here and ends
    				// the whole query, which queryItems then wraps in BillingException.
    				JSONObject purchase = new JSONObject(purchaseData);
    				// Get expt value
    				String developerPayload = purchase.optString("developerPayload");
    				// A payload without expt yields -1; a payload that is not a JSON object,
    				// including a missing one, throws JSONException.
    				int expiredPeriod = new JSONObject(developerPayload).optInt("expt",-1);
    				// Consume the managed purchase once its expiry period has passed
    				if(isExpired(expiredPeriod, purchase.getLong("purchaseTime"))){
    					Logger.log("managed product purchase is expired!");
    					// A response of 0 removes the purchase from later getPurchases results;
    					// whatever the response, the expired purchase is left out of the returned
    					// list.
    					if(service.consumePurchase(3, context.getPackageName(), purchase.getString("purchaseToken")) == 0){
    						Logger.log("consumePurchase succeeded, will not appear in the getPurchases list");
    					}
    					continue;
    				}

    				// A missing orderId becomes "0" while the other fields are required; the
    				// expiry period travels with the purchase.
    				PlaystorePurchase purchased = new PlaystorePurchase(purchase.optString("orderId", "0"),
    						purchase.getString("productId"),
    						purchase.getString("purchaseToken"),
    						purchase.getLong("purchaseTime"),
    						purchase.getInt("purchaseState"), expiredPeriod);
    		        Logger.logEvent(context.getApplicationContext(), 26000, "g - GS: 6 " + purchased.toString());
    				purchases.add(purchased);
	        	}
    		} while (continuationToken != null);
	}

	private void collectSubscriptions(IInAppBillingService service, ArrayList<Sellable> purchases)
	        throws RemoteException, JSONException {

		String continuationToken = null;
		do {

    		Bundle purchasedSkus = service.getPurchases(3, context.getPackageName(), "subs",
    				continuationToken);

    		continuationToken = purchasedSkus.getString("INAPP_CONTINUATION_TOKEN");
    		List<String> detailsList = purchasedSkus.getStringArrayList("INAPP_PURCHASE_DATA_LIST");

    		Logger.logEvent(context.getApplicationContext(), 26000, "g - GS: 4  ls " + (detailsList == null ? "null" : detailsList.size()));

    		for (String purchaseData : detailsList) {
    			// Entries that fail to parse come back null and are skipped, so one bad entry does
    			// not drop the others.
    			JSONObject purchase = parseDetails(purchaseData, detailsList);

    			if (purchase == null)
    				continue;

    			// Subscriptions get no expiry period, since their developer payload is not read
    			// here.
    			PlaystorePurchase purchased = new PlaystorePurchase(purchase.optString("orderId", "0"),
    					purchase.getString("productId"),
    					purchase.getString("purchaseToken"),
    					purchase.getLong("purchaseTime"),
    					purchase.getInt("purchaseState"));
		        Logger.logEvent(context.getApplicationContext(), 26000, "g - GS: 3 " + purchased.toString());
    			purchases.add(purchased);
    		}
		} while (continuationToken != null);
	}

	/**
	 * Set the products' billing periods.
	 *
	 * @param purchases the purchased goods
	 * @param products the requested products from store
	 */
	private void applyProductEntries(ArrayList<Sellable> purchases, PurchaseItem[] products) {
		// Pairs each purchase with the first product whose id equals the purchase title; purchases
		// with no match keep whatever billing cycle they already had.
		for(Sellable purchase: purchases){
			for (PurchaseItem product: products){
				if(purchase.getTitle().equals(product.getProductId())){
					purchase.setBillingCycle(product.getPeriod());
					break;
				}
			}
		}
	}

	static boolean isExpired(int expiredPeriod,long transactionTime) {
		Logger.log("transactionTime= " + transactionTime + ", expiredPeriod= "+ expiredPeriod +", sumInMili="+(transactionTime + expiredPeriod*86400000L) + ", now= " + System.currentTimeMillis());
		// Days are multiplied by 86400000 ms as a long, so large periods do not overflow int: a
		// purchase at time T with expt 30 counts as expired once the clock passes T plus
		// 2592000000 ms.
		return ((transactionTime + expiredPeriod*86400000L)  < System.currentTimeMillis()) ? true:false;
	}

	private String getBillingType(Sellable2 sellable) {
		// Every period other than ONE_TIME is requested as a subscription.
		return (sellable.getPeriod() == Sellable2.BillingPeriod.ONE_TIME) ? "inapp" : "subs";
	}

	public List<Sellable> queryItems(PurchaseItem... products) throws BillingException{
		if(!connection.isConnected()){
		    Logger.logEvent(context.getApplicationContext(), 26000, "g - GS: 1  exc");

			throw new StoreConnectionException("store is not connected");
		}

		try {
			IInAppBillingService service = connection.getService();

			ArrayList<Sellable> purchases = new ArrayList<Sellable>();

			// Subscriptions are collected before one-time purchases, so they come first in the
			// returned list.
			collectSubscriptions(service,purchases);
			collectInAppPurchases(this.context,service,purchases);

			// try setting product entries (billing period) for the returned data
			applyProductEntries(purchases,products);

			return purchases;
		}
		catch (Exception e) {
            // Any failure, including RemoteException or JSONException from the collectors,
            // discards the partial list and surfaces as BillingException.
            Logger.logEvent(context.getApplicationContext(), 26000, "g - GS: 2  exc");
			throw new BillingException(e);
		}
	}

	public List<Sellable2> queryProducts(String... products) throws BillingException{
		if(!connection.isConnected()){
			throw new StoreConnectionException("store is not connected");
		}

		try {
			IInAppBillingService service = connection.getService();

			// The same ids are queried under both types and the answers concatenated,
			// subscriptions first, so one call can mix ids of either type; a null DETAILS_LIST
			// adds nothing.
			List<String> subsDetails = querySkuDetails(service, products, "subs");
			List<String> inappDetails = querySkuDetails(service, products, "inapp");
			List<String> detailsList = new ArrayList<String>();
			if (subsDetails!=null) for (String subDetails: subsDetails) detailsList.add(subDetails);
			if (inappDetails!=null) for (String inappDetail: inappDetails) detailsList.add(inappDetail);
			ArrayList<Sellable2> items = new ArrayList<Sellable2>(detailsList.size());

			for (String thisResponse : detailsList) {
			    Logger.log("billing - GoogleStore response item: " + thisResponse);
			    JSONObject object = new JSONObject(thisResponse);

			    // Each detail needs productId, price, title and description; a missing key throws
			    // and fails the whole query.
			    items.add(new FortumoSellable(object.getString("productId"),
			            object.getString("price"),
			            object.getString("title"),
			            object.getString("description")));
			}

			Logger.log("Receive from store: " + items.toString());
			return items;

		}
		catch (Exception e) {
			throw new BillingException(e);
		}
	}

	/**
	 * Releases the binding made in the constructor, but only while the connection holds a service.
	 */
	public void connect(){
		if(connection.isConnected()){
			this.context.unbindService(connection);
		}
	}

	public void startPurchase(Sellable2 sellable, BillingBaseActivity activityHost) throws BillingException{
	    Logger.log("Google buy: sellable_id= " + sellable.getCurrency() + ", billingCycle= "+sellable.getPeriod());
		if(!connection.isConnected()){
			throw new StoreConnectionException("store is not connected");
		}

		IInAppBillingService service = connection.getService();

		try {
		    // Request the buy intent with a developer payload that Google returns with the purchase
			String type = getBillingType(sellable);
			// The value from getCurrency is passed as the item id to buy, and the type follows the
			// sellable's period.
			Bundle buyIntentBundle = service.getBuyIntent(3, context.getPackageName(),
					sellable.getCurrency(), type, buildDeveloperPayload(sellable));
			PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
			
			// The result reaches the host activity's onActivityResult under request code 1001; a
			// bundle without BUY_INTENT leaves pendingIntent null, and the resulting exception is
			// rethrown as BillingException.
			activityHost.startIntentSenderForResult(pendingIntent.getIntentSender(),
					1001, new Intent(), 0, 0, 0);
		}
		catch (Exception e) {
			throw new BillingException(e);
		}
	}
}
