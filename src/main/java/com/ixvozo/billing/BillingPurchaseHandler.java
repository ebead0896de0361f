/*
 * This is the default purchase listener. Before payment it saves the chosen sellable and adds its
 * price text to a per-store JSON list. On success it reloads that sellable to send analytics
 * events, record the purchase and broadcast the product id within the app. On failure with an
 * Activity context, it clears the Fortumo subscription state and finishes that Activity. Each
 * final result is reported to the service messenger and stops the buyer process unless the license
 * is PRO. onPurchaseSucceeded depends on the sellable that onPrePurchase saved.
 */
package com.ixvozo.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvozo.billing.app.AvgBillingActivity;
import com.ixvozo.billing.app.PurchaseRecorder;
import com.ixvozo.billing.fortumo.FortumoPrefs;
import com.ixvozo.billing.integration.BillingResult.PurchaseResult;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.billing.integration.DirectBillingChecker;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.analytics.GoogleAnalyticsTracker;
import com.ixvozo.toolkit.analytics.ProductItem;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.License.LicenseType;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillingPurchaseHandler implements BillingEventListener {

	protected Context context;
	private String origin;

	public BillingPurchaseHandler(Context context){
		this.context = context;
	}

	/**
	 * Falls back to the last path segment of the template when the tag is empty. For example, an
	 * empty tag with template "a/b/offer" gives "offer". If there is no path segment, the whole
	 * template is used.
	 */
	private String resolveName(String name, String defaultValue) {
		if (TextUtils.isEmpty(name)) {
			Uri uri = Uri.parse(defaultValue);
			String lps = uri.getLastPathSegment();
			name = (lps != null) ? lps : defaultValue;
		}
		return name;
	}

	/**
	 * payment success
	 */
	@Override
	public void onPurchaseSucceeded(Subscription subscription) {
		Logger.trace();
		
		Logger.report(context,26000, "i - BOBI: 3 onPur");

		BillingPrefs prefs = new BillingPrefs(context);
		ConfigurationSellable currentSellable = prefs.loadSellable();
		String came_from = prefs.getOriginName();
		DirectBillingChecker checker = new DirectBillingChecker();
		boolean isDirect = checker.isDirectBilling(came_from);
		// This uses the same format as getOriginKey in BillingBaseActivity, but builds it from the
		// origin saved in BillingPrefs.
		String comeFromKey = came_from + (isDirect ? "_Direct" : "_IAB");
		String urlTemplate = prefs.getUrlTemplate();
		String tag = prefs.getAnalyticsTag();
		
		if (currentSellable != null)
		{
			String sellableName = resolveName( tag,  urlTemplate);

			AvgBillingActivity.trackSuffixedEvent(context, getOrigin(),  "purchase_ok", sellableName + '_' + currentSellable.getPriceText(), comeFromKey, 0);
			String key;
			key = currentSellable.getStore().getDisplayName() + "_Payment_Accept_Buy";
			AvgBillingActivity.trackEvent(context, "IAB", "tap", key, 0);
			
			//track purchase price
			this.trackPurchasePrice(subscription, currentSellable);
			
		Logger.report(context,26000, "i - BOBI: 4 oPP: li " + Logger.mask(currentSellable.getLicense()));

		PurchaseRecorder purchaseRecorder = new PurchaseRecorder(context.getApplicationContext());
		purchaseRecorder.recordPurchase(currentSellable.getLicense(), currentSellable.getStore());

		Intent intent = new Intent("purchased_subscription");
		intent.putExtra("subscription item", currentSellable.getProductId());
		// setPackage limits the broadcast to receivers in this app.
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	else
	{
		Logger.log("Got null sellable. cannot change license");
		Logger.report(context, 26000, "i - BOBI: 5 oPP: sel null");
	}
}

	/**
	 * pay now
	 */
	@Override
	public void onPrePurchase(Sellable sellable) {

		Logger.report(context,26000, "i - BOBI: 1 onPrePur: " + (sellable == null ? "null" : sellable.getPriceText()));

		BillingPrefs bp = new BillingPrefs(context);
		// The cast requires a ConfigurationSellable; any other Sellable type throws
		// ClassCastException here.
		bp.saveSellable((ConfigurationSellable) sellable);

		SharedPreferences pref = context.getApplicationContext().getSharedPreferences("billing", Context.MODE_PRIVATE);
		String salesForStores = pref.getString("sellables_by_store", "");
		// The per-store list is only updated when the stored JSON is non-empty. Starting from "",
		// nothing is ever added.
		if (!TextUtils.isEmpty(salesForStores)) {
			try {
				String price = sellable.getPriceText();

				JSONObject sales = new JSONObject(salesForStores);
				// Keys are the store's letter, and each value is an array of distinct price texts.
				JSONArray priceList = sales.optJSONArray(String.valueOf(sellable.getStore().getLetter()));
				boolean save = priceList != null;

				if (save) {

					int length = priceList.length();
					int i = 0;
					for (i = 0; i < length; i++) {

						String storedPrice = priceList.optString(i);
						if (storedPrice.equals(price)) {
							break;
						}
					}
					// i reaches length only when no match was found. For example, with the list
					// ["1.99","4.99"] and price "1.99" the loop breaks at 0, so nothing is saved.
					if (i == length) {
						priceList.put(price);

					} else {
						save = false;
					}

				} else {
					priceList = new JSONArray();
					priceList.put(price);
					sales.put(String.valueOf(sellable.getStore().getLetter()), priceList);

					Logger.report(context,26000, "i - BOBI: 2 onPrePur: " + sales.toString());
					save = true;
				}

				if (save) {
					pref.edit().putString("sellables_by_store", sales.toString()).commit();
				}
			} catch (Exception e) {
				// Any parse or write error resets the map to "", which then stops further updates
				// through the emptiness check above.
				pref.edit().putString("sellables_by_store", "").commit();
			}
		}
	}
	
	@Override
	public void onPurchaseResult(PurchaseResult result) {
		
		Bundle bundle = new Bundle();
		bundle.putInt("REPORT_UPGRADE_PROCESS_SOURCE", 1);
		// This message is sent for every result value, success or failure.
		ServiceMessenger.sendMessage(context, 27000, 5, bundle);
		stopBuyerProcessIfNotPro();
	}
	
	private void stopBuyerProcessIfNotPro() {
		LicenseService licensingService = ModuleManager.INSTANCE.getModule(LicenseService.class);
		License l = licensingService.getLicense();
		// The buyer process is only stopped when a notifier module exists.
		BuyerProcessNotifier buyerProcessNotifier = ModuleManager.INSTANCE.getModule(BuyerProcessNotifier.class);
		// No licence loaded (the licence service has none) is not PRO either.
		if (buyerProcessNotifier !=null && (l == null || LicenseType.PRO != l.licenseType)){
			buyerProcessNotifier.notifyStopped(System.currentTimeMillis());
		}
	}

	/**
	 * Payment Failed 
	 */
	@Override
	public void onPurchasePending(Subscription subscription) {
		Logger.log("purchase pending: " + subscription);
	}

	@Override
	public void onPurchaseFailed(Subscription subscription) {
		Logger.trace();
		// The subscription state is cleared and the activity finished only when the handler was
		// built with an Activity. With any other context, nothing happens.
		if (context != null) {
			if (context instanceof Activity) {
				FortumoPrefs prefs =new FortumoPrefs(context);
				prefs.saveActiveSubscription(null);
				prefs.saveLastSubscriptionTime(-1L);
				Activity a = (Activity) context;
				a.finish();
			}
		}
	}

	/**
	 * Tracks the purchase price
	 */
	protected void trackPurchasePrice(Subscription subscription, Sellable sellable) {
		// Takes the first number in the description and reads a comma as a decimal point. For
		// example, "€4,99/month" becomes "€4.99/month" and gives 4.99. A description with no
		// digits makes m.group throw, which is caught and gives 0.
		double priceDouble = 0;
		String price = sellable.getDescription();
		if(!TextUtils.isEmpty(price)){
			try {
				price = price.replaceAll(Pattern.quote(","), ".");
				//price contains numbers and points
				Pattern p = Pattern.compile("[-+]?[0-9]*\\.?[0-9]+");
				Matcher m = p.matcher(price);
				m.find();
				price = m.group(); 
				priceDouble = TextUtils.isEmpty(price) ? 0 : Double.parseDouble(price);	
			} catch (Exception e) {
				Logger.error(e);
				priceDouble = 0;
			}	
		}
		
		Logger.log("price double: "+priceDouble);
		
		ProductItem item = new ProductItem(subscription.getProductId(), sellable.getProductId(), priceDouble, 1, "Upgrade");
		// The currency is sent as "USD" whatever the description contained.
		GoogleAnalyticsTracker.trackPurchase(context, subscription.getOrderId(), priceDouble, "In-app Upgrade",0, 0, "USD", item);
	}

	public void setOrigin(String origin) {
		this.origin  = origin;
	}

	public String getOrigin() {
		return origin;
	}
}
