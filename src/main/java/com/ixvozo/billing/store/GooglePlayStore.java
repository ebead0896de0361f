/*
 * Talks to the Google Play in-app billing service, API version 3, over a bound connection, to list
 * products, read owned purchases and start a purchase flow. The constructor binds and blocks until
 * ServiceConnectionHandler holds the service, then checks subscription support. Every public
 * method afterwards first rejects calls once the service has dropped. fetchPurchases pages through
 * owned subscriptions and in-app items, consumes in-app items whose payload expiry has passed,
 * then attaches billing cycles from the caller's ProductInfo list. purchase embeds a payload from
 * buildDeveloperPayload, and that payload's "expt" field is what loadInAppPurchases later reads to
 * decide expiry.
 */
package com.ixvozo.billing.store;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.ixvozo.billing.BillingBaseActivity;
import com.ixvozo.billing.BillingStore;
import com.ixvozo.billing.Sellable;
import com.ixvozo.billing.Subscription;
import com.ixvozo.billing.exception.BillingException;
import com.ixvozo.billing.exception.StoreConnectionException;
import com.ixvozo.billing.exception.StoreNotSupportedException;
import com.ixvozo.billing.app.ProductInfo;
import com.ixvozo.toolkit.log2.Logger;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePlayStore implements BillingStore<BillingBaseActivity> {

	/**
	 * Set once in the constructor. Its service becomes null if Play disconnects, which is why each
	 * public method checks isConnected before use.
	 */
	private ServiceConnectionHandler connection;
	private Context context;

	/**
	 * The steps run in a fixed order. Resolving the intent first gives StoreNotSupportedException
	 * on devices without the Play Store. Binding must precede the wait or the callback never
	 * arrives. The subs check needs the service object. Connection callbacks are delivered on the
	 * main thread, so this constructor must run off the main thread, or awaitConnection never
	 * returns.
	 */
	public GooglePlayStore(Context context) throws BillingException {
		this.context = context;
		PackageManager pm = context.getPackageManager();
		Intent serviceIntent =
				new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// Pinning the package limits the bind to the Play Store app instead of any app that
		// declares this action.
		serviceIntent.setPackage("com.android.vending");
		List<ResolveInfo> services =
				pm == null ? null : pm.queryIntentServices(serviceIntent, 0);
		boolean playStoreAvailable = !(services == null || services.isEmpty());
		if (!playStoreAvailable) {
			Logger.log(context.getApplicationContext(), 26000,
					"g - GS: 27/1/2016 (1)  exc: play services not present");
			throw new StoreNotSupportedException("play services not present");
		}
		connection = new ServiceConnectionHandler();
		if (!context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)) {
			Logger.log(context.getApplicationContext(), 26000,
					"g - GS: 27/1/2016 (2)  exc: unable to bind to play services");
			throw new StoreConnectionException("unable to bind to play services");
		}
		try {
			// Blocks until onServiceConnected stores the service. An interrupt while waiting
			// becomes BillingException.
			connection.awaitConnection();
		} catch (InterruptedException e) {
			Logger.log(context.getApplicationContext(), 26000,
					"g - GS: 27/1/2016 (3)  exc: service connection interrupted");
			throw new BillingException("service connection interrupted");
		}
		try {
			// Any response other than 0, which means OK, rejects the store, because subscriptions
			// cannot be sold through it.
			int response = connection.getService().isBillingSupported(3,
					context.getPackageName(), "subs");
			if (response != 0) {
				Logger.log(context.getApplicationContext(), 26000,
						"g - GS: 27/1/2016 (4)  exc: store is not supported, result number: "+response);
				throw new StoreNotSupportedException("store is not supported");
			}
		} catch (RemoteException e) {
			Logger.log(context.getApplicationContext(), 26000,
					"g - GS: 27/1/2016 (5)  exc: remote exception");
			throw new BillingException(e);
		}
	}

	/**
	 * Subscriptions are loaded before in-app items, so they come first in the result. Any
	 * exception from the service or from JSON parsing fails the whole call as BillingException,
	 * and no partial list is returned.
	 */
	@Override
	public List<Subscription> fetchPurchases(ProductInfo... skuDetails) throws BillingException {
		if (!connection.isConnected()) {
			Logger.log(context.getApplicationContext(), 26000,
					"g - GS: 1  exc");
			throw new StoreConnectionException("store is not connected");
		}

		try {
			IInAppBillingService service = connection.getService();
			ArrayList<Subscription> result = new ArrayList<Subscription>();

			loadSubscriptions(service, result);

			loadInAppPurchases(context, service, result);

			applySkuDetails(result, skuDetails);

			return result;

		} catch (Exception e) {
			Logger.log(context.getApplicationContext(), 26000,
					"g - GS: 2  exc");
			throw new BillingException(e);
		}
	}

    /**
     * For each purchase, the first ProductInfo whose name equals the product id supplies the
     * billing cycle. Purchases without a match keep their current cycle, and an empty skuDetails
     * changes nothing. The cost is purchases times products.
     */
    private void applySkuDetails(ArrayList<Subscription> result, ProductInfo[] skuDetails) {
        for (Subscription subscription : result) {
            for (ProductInfo product : skuDetails) {
                if (subscription.getProductId().equals(product.getName())) {
                    subscription.setBillingCycle(product.getConfig());
                    break;
                }
            }
        }
    }

	/**
	 * Pages through owned managed products: each page's continuation token goes into the next
	 * getPurchases call until none comes back. Purchases whose payload expiry has passed are
	 * consumed and left out of the result. The others become PlaystorePurchase objects that keep
	 * their expt day count.
	 */
	static void loadInAppPurchases(Context context, IInAppBillingService service,
			ArrayList<Subscription> result) throws RemoteException, JSONException {
		String continuationToken = null;
		do {
			Bundle purchases = service.getPurchases(3,
					context.getPackageName(), "inapp", continuationToken);
			// A null token marks the last page and ends the do-while loop.
			continuationToken = purchases.getString("INAPP_CONTINUATION_TOKEN");
			List<String> ls = purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
			Logger.log(context.getApplicationContext(), 26000,
					"g - GS: 5mp  ls " + (ls == null ? "null" : ls.size()));
			for (String json : ls) {
				JSONObject obj = new JSONObject(json);
				String devPayload = obj.optString("developerPayload");
				// The developerPayload must itself be a JSON object. If it is not, this throws
				// JSONException, which aborts the fetch for every entry, not just this one.
				JSONObject obj1 = new JSONObject(devPayload);
				// expt is the day count written by buildDeveloperPayload, and -1 is used when the
				// field is absent.
				int expiredPeriod = obj1.optInt("expt", -1);
				long transactionTime = obj.getLong("purchaseTime");
				if (isExpired(expiredPeriod, transactionTime)) {
					Logger.debug(
							"managed product purchase is expired!");
					// Consuming removes the item from later getPurchases results. A nonzero
					// response is only left unlogged, and the entry is skipped either way.
					int response = service.consumePurchase(
							3, context.getPackageName(),
							obj.getString("purchaseToken"));
					if (response == 0)
						Logger.debug(
								"consumePurchase succeeded, will not appear in the getPurchases list");
					continue;
				}
				PlaystorePurchase subscription = new PlaystorePurchase(
						obj.optString("orderId", "0"),
						obj.getString("productId"),
						obj.getString("purchaseToken"),
						obj.getLong("purchaseTime"),
						obj.getInt("purchaseState"),
						expiredPeriod);
				Logger.log(context.getApplicationContext(), 26000,
						"g - GS: 6 "+subscription.toString());
				result.add(subscription);
			}
		} while (continuationToken != null);
	}

	// expiredPeriod is in days, transactionTime in milliseconds
	static boolean isExpired(int expiredPeriod, long transactionTime) {
		Logger.debug("transactionTime= " + transactionTime + ", expiredPeriod= " + expiredPeriod
				+ ", sumInMili=" + ((long) expiredPeriod * 1000 * 60 * 60 * 24 + transactionTime)
				+ ", now= " + System.currentTimeMillis());
		// The long cast keeps the multiplication from overflowing int: 30 days alone is
		// 2,592,000,000 ms. Example: a purchase at 1,000,000,000,000 ms with 7 days expires at
		// 1,000,604,800,000 and counts as expired once the clock passes that value.
		return (long) expiredPeriod * 1000 * 60 * 60 * 24 + transactionTime < System
				.currentTimeMillis();
	}

	/**
	 * Uses the same paging as loadInAppPurchases. Entries that are not valid JSON are skipped
	 * through parsePurchaseJson instead of failing, and no expiry check or consumption applies.
	 * Subscriptions get the default expiredPeriod of -1.
	 */
	private void loadSubscriptions(IInAppBillingService service,
			ArrayList<Subscription> result) throws RemoteException, JSONException {
		String continuationToken = null;
		do {
			Bundle subs = service.getPurchases(3,
					context.getPackageName(), "subs", continuationToken);
			continuationToken = subs.getString("INAPP_CONTINUATION_TOKEN");
            List<String> ls = subs.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
			Logger.log(context.getApplicationContext(), 26000,
					"g - GS: 4  ls " + (ls == null ? "null" : ls.size()));
			for (String json : ls) {
                JSONObject obj = parsePurchaseJson(json, ls);
                if (obj != null) {
                    Subscription subscription =
                            new PlaystorePurchase(
                                    obj.optString("orderId", "0"),
                                    obj.getString("productId"),
                                    obj.getString("purchaseToken"),
                                    obj.getLong("purchaseTime"),
                                    obj.getInt("purchaseState"));
                    Logger.log(context.getApplicationContext(), 26000,
                            "g - GS: 3 "+subscription.toString());
                    result.add(subscription);
                }
			}
		} while (continuationToken != null);
	}

    /**
     * Returns null instead of throwing, so one malformed entry does not abort the page. ls is used
     * only for the log message.
     */
    private JSONObject parsePurchaseJson(String json, List<String> ls) {
        JSONObject obj;
        try {
            obj = new JSONObject(json);
        } catch (JSONException e) {
            Logger.log(context.getApplicationContext(), 26000,
                    "g - GS: 7 - bad json object - continue, json: "+json+
                    " size of list: "+ls.size());
            obj = null;
        }
        return obj;
    }

	/**
	 * Queries the same ids once as subscriptions and once as in-app products, then merges the
	 * detail entries with subscriptions first. Each entry must have productId, price, title and
	 * description, or the whole call fails as BillingException.
	 */
	@Override
	public List<Sellable> fetchSellables(String... ids) throws BillingException {
		if (!connection.isConnected()) {
			throw new StoreConnectionException("store is not connected");
		}

		try {
			IInAppBillingService service = connection.getService();

			List<String> subs = querySkuDetails(service, ids, "subs");
			List<String> inapps = querySkuDetails(service, ids, "inapp");
			List<String> response = new ArrayList<String>();

			// Either query can return null when the response has no DETAILS_LIST. A null list adds
			// nothing to the merged response.
			if (subs != null) {
				for (String string : subs) {
					response.add(string);
				}
			}

			if (inapps != null) {
				for (String string : inapps) {
					response.add(string);
				}
			}

			List<Sellable> sellables = new ArrayList<Sellable>(response.size());
			for (String object : response) {
				Logger.debug("billing - GoogleStore response item: " + object);
				JSONObject obj = new JSONObject(object);
				sellables.add(new FortumoSellable(obj.getString("productId"), obj.getString("price"),
						obj.getString("title"), obj.getString("description")));
			}
			Logger.debug("Receive from store: " + sellables.toString());

			return sellables;
		} catch (Exception e) {
			throw new BillingException(e);
		}
	}

	/**
	 * The ids are copied into an ArrayList because putStringArrayList needs one. The result is
	 * null when the response carries no DETAILS_LIST.
	 */
	private List<String> querySkuDetails(IInAppBillingService service, String[] ids, String type)
			throws RemoteException {
		ArrayList<String> skuList = new ArrayList<String>(Arrays.asList(ids));
		Bundle querySkus = new Bundle();
		querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
		Bundle response = service.getSkuDetails(3,
				context.getPackageName(), type, querySkus);
		return response.getStringArrayList("DETAILS_LIST");
	}

	/**
	 * Requests a buy intent for the product with a fresh developer payload, then launches it with
	 * request code 1001, so the outcome arrives in the activity's onActivityResult. A missing
	 * BUY_INTENT or a failed launch surfaces as BillingException.
	 */
	@Override
	public void purchase(Sellable sellable, BillingBaseActivity activity) throws BillingException {
		Logger.debug("Google buy: sellable_id= " + sellable.getProductId() + ", billingCycle= "
				+ sellable.getPeriod());

		if (!connection.isConnected()) {
			throw new StoreConnectionException("store is not connected");
		}
		IInAppBillingService service = connection.getService();
		Bundle buyIntentBundle = null;

		try {
			String itemType = getItemType(sellable);
			buyIntentBundle = service.getBuyIntent(3,
					context.getPackageName(), sellable.getProductId(), itemType,
					buildDeveloperPayload(sellable));
			PendingIntent purchaseIntent = buyIntentBundle
					.getParcelable("BUY_INTENT");
			activity.startIntentSenderForResult(purchaseIntent.getIntentSender(),
					1001, new Intent(), 0, 0, 0);
		} catch (Exception e) {
			throw new BillingException(e);
		}
	}

	/**
	 * Only a ONE_TIME period maps to "inapp". Any other period, null included, maps to "subs".
	 */
	private String getItemType(Sellable sellable) {
		return (sellable.getPeriod() == Sellable.BillingPeriod.ONE_TIME) ? "inapp" : "subs";
	}

	/**
	 * Unbinds only while the service object is present. After the service has disconnected, this
	 * call does nothing.
	 */
	@Override
	public void disconnect() {
		if (connection.isConnected()) {
			context.unbindService(connection);
		}
	}

	/**
	 * A 128-bit random number printed in base 32 has at most 26 characters, since 128 / 5 rounds
	 * up to 26. The expt value written here is what loadInAppPurchases reads back to decide when a
	 * managed product gets consumed.
	 */
	static String buildDeveloperPayload(Sellable sellable) throws BillingException{
		// Generate a random nonce to identify this purchase.
		String payload = new BigInteger(128, new SecureRandom()).toString(32);
		JSONObject devPayloadObj = new JSONObject();
		int trialDays = sellable.getTrialDays() == null ? -1 : sellable.getTrialDays();
		try {
			devPayloadObj.put("pver", 1); // payload version
			devPayloadObj.put("rnd", payload);
			devPayloadObj.put("expt", trialDays); // expired time in days, -1 for non-trial subscriptions
		} catch (JSONException e) {
			Logger.error(e);
			throw new BillingException(e);
		}
		return devPayloadObj.toString();
	}

}
