/*
 * Connects the billing layer to Fortumo carrier billing, using item ids of the form
 * "service|product". fetchSellables prices each item, first from MpUtils' fetched data and then
 * from FortumoPriceFetcher with the SIM's country and network codes. purchase starts a Fortumo
 * payment activity. fetchPurchases reads a cached purchase from FortumoPrefs and asks the server
 * only when nothing is cached, or on alternate calls near the stored end time. Every server fetch
 * rewrites that cache through cachePurchases.
 */
package com.ixvozo.billing.fortumo;

import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ixvozo.billing.BillingBaseActivity;
import com.ixvozo.billing.BillingStore;
import com.ixvozo.billing.R;
import com.ixvozo.billing.Sellable;
import com.ixvozo.billing.Subscription;
import com.ixvozo.billing.app.ProductInfo;
import com.ixvozo.billing.exception.BillingException;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mp.MpUtils;
import mp.PaymentRequest;
import mp.PaymentResponse;

public class FortumoProvider implements BillingStore<BillingBaseActivity>{
	
	private Context context;
	private FortumoHelper helper;

	public FortumoProvider(Context context) throws BillingException {
		this(context, new FortumoHelper());
	}
	

	/**
	 * Takes the helper explicitly; the public constructor passes a new FortumoHelper.
	 */
	protected FortumoProvider(Context context, FortumoHelper helper) throws BillingException {
		this.context = context;
		this.helper=helper;
	}
	
	/**
	 * Splits on a literal '|', since split takes a regex. "abc|def" gives {"abc","def"}, while
	 * "abc", "a|b|c" and null or empty input give null. Java's split drops trailing empty strings,
	 * so "abc|" also gives null, but "|def" passes with an empty first part.
	 */
	private String[] parseItemId(String itemId) {
		String[] split = null;

		if (!TextUtils.isEmpty(itemId)) {
			split = itemId.split("\\|");
			if (split.length != 2){
				// the id must consist of exactly two parts
				Logger.error("more than one | char in the id string");
				split = null;
			}
		}
		return split;
	}

	/**
	 * The cached string decides the path. Null means nothing is cached, so the server is asked.
	 * "{}" means the last fetch found nothing. Any other value is read as a FortumoPurchase's
	 * JSON.
	 */
	@Override
	public List<Subscription> fetchPurchases(ProductInfo... productNames) throws BillingException {
		Logger.debug("getPurchases(..) called");
		FortumoPrefs prefs = new FortumoPrefs(context);
		String currentActiveSubscriptionString = prefs.getActiveSubscription();
		List<Subscription> purchases=null;

		if (currentActiveSubscriptionString == null) {
			Logger.debug("currentActiveSubscriptionString is null");
			purchases = fetchServerPurchases(productNames);
		} else if ("{}".equalsIgnoreCase(currentActiveSubscriptionString)) {
			long lastSubscriptionEndTime = prefs.getLastSubscriptionTime();
			if (System.currentTimeMillis() < lastSubscriptionEndTime) {
				// The server is asked again only when the toggle returns true. Otherwise the
				// cached empty result stands.
				if (prefs.toggleEveryOtherDayFlag() == false) {
					// nothing in prefs, do nothing
					purchases = new ArrayList<Subscription>();
				} else {
					purchases = fetchServerPurchases(productNames);
				}
			} else {
				//if we get here it means that we got "{}" but that we don't have any close-to-future subscription on file, thus there is no active subscription
				Logger.debug("Keeping {} in prefs, timestamp = " + lastSubscriptionEndTime);
				purchases = new ArrayList<Subscription>();
			}
		} else {
			FortumoPurchase activeSubscription = FortumoPurchase
					.fromJson(currentActiveSubscriptionString);
			// Unparseable cached JSON counts as no cache and triggers a server fetch.
			if (activeSubscription == null) {
				purchases = fetchServerPurchases(productNames);
			} else {
				// This is true when the cached purchase's cycle is PERPETUAL, and such purchases
				// skip the near-expiry recheck below.
				boolean PaidWithSubscription = activeSubscription.getBillingCycle() == Sellable.BillingPeriod.PERPETUAL;
				long lastSubscriptionEndTime = prefs.getLastSubscriptionTime();

				// expired once we are within a week of the stored end time
				boolean isRetentionExpired = System.currentTimeMillis() > lastSubscriptionEndTime
						- 1 * 7 * 24 * 60 * 60 * 1000;

				// Only a non-perpetual purchase near its stored end time is rechecked, and then
				// only when the toggle returns true. Otherwise the cached purchase is returned as
				// is.
				if (!PaidWithSubscription && isRetentionExpired) {
					if (prefs.toggleEveryOtherDayFlag() == false)
						purchases = toPurchaseList(activeSubscription);
					else
						purchases = fetchServerPurchases(productNames);
				} else {
					purchases = toPurchaseList(activeSubscription);
				}
			}
		}
		return purchases;
		
	}
	
	private List<Subscription> toPurchaseList(FortumoPurchase purchase){
		ArrayList<Subscription> l = new ArrayList<Subscription>();
		l.add(purchase);
		return l;
	}

	/**
	 * Builds the purchase from the payment code, plan name and payment time in millis. Price
	 * becomes amount and currency joined by a space, e.g. "1.99 EUR". The billing cycle comes from
	 * the plan's config, not from the response.
	 */
	private FortumoPurchase toPurchase(ProductInfo plan,
			PaymentResponse response) {
		FortumoPurchase p = new FortumoPurchase(response.getPaymentCode(),
				plan.getName(), "", response.getDate().getTime(), response.getBillingStatus());

		p.setPrice(response.getPriceAmount() + " " + response.getPriceCurrency());
		p.setBillingCycle(plan.getConfig());
		return p;
	}


	/**
	 * Returns the first response with status 2 in list order, or null if none has it.
	 */
	private PaymentResponse findSuccessfulResponse(
			List<PaymentResponse> responseList) {
		for (int i=0; i<responseList.size(); i++){
			PaymentResponse psc = responseList.get(i);
			// billing status 2 marks a successful payment
			if (psc.getBillingStatus() == 2)
				return psc;
		}
		return null;
	}


	/**
	 * Returns an empty list when Fortumo is disabled in prefs. Otherwise it adds one sellable for
	 * each well-formed id, in input order, and skips malformed ids.
	 */
	@Override
	public List<Sellable> fetchSellables(String... itemIds)
			throws BillingException {
		FortumoPrefs prefs = new FortumoPrefs(context);
		List<Sellable> list = new ArrayList<Sellable>(itemIds.length);
		
		if (prefs.isFortumoEnabled()) {
			for (String item : itemIds) {
				String[] split = parseItemId(item);
				if (split != null){
					
					helper.checkOperatorSupport(context, split[0], split[1], 6000);
					
					// Price data MpUtils has already fetched is tried first. The network fetch
					// below runs only when it is null or empty.
					List priceData = helper.getFetchedPriceData(context, split[0], split[1]);
					
					if (priceData==null || priceData.size()==0){
						
						int mnc = context.getResources().getConfiguration().mnc;
						int mcc = context.getResources().getConfiguration().mcc;

						TelephonyManager manager = (TelephonyManager) context
								.getSystemService(Context.TELEPHONY_SERVICE);

						boolean isInserted = manager.getSimState() == TelephonyManager.SIM_STATE_READY;
						// MNC_ZERO is the Configuration value for an unset network code. Both
						// codes are sent as null unless the SIM state is READY.
						String mncStr = mnc != Configuration.MNC_ZERO && isInserted ? String
								.valueOf(mnc) : null;
						// 65535 means the mcc is not set
						String mccStr = mcc != 65535 && isInserted ? String
								.valueOf(mcc) : null;
						
						priceData = FortumoPriceFetcher.fetchPrices(split[0],
								mncStr, mccStr, 6000);
					}
					
					// The first entry of the price data goes into the sellable next to the full
					// "service|product" id.
					list.add(new FortumoSellable(item, (String) priceData.get(0), "", ""));
				} else{
					Logger.debug("item with ID: " + item + " is not formatted for fortumo");
				}
			}
		}
		return list;
	}

	/**
	 * Registers the payment broadcast under the permission
	 * "<package>.PAYMENT_BROADCAST_PERMISSION". It then sends a Fortumo payment request and waits
	 * for the result on request code 1.
	 */
	@Override
	public void purchase(Sellable sellable, BillingBaseActivity activity)
			throws BillingException {
		MpUtils.enablePaymentBroadcast(activity, activity.getApplicationContext().getPackageName() + ".PAYMENT_BROADCAST_PERMISSION");
		PaymentRequest.PaymentRequestBuilder b = new PaymentRequest.PaymentRequestBuilder();
		// The service and product pair is parsed from the sellable's getPriceText(), and a value
		// without exactly one '|' aborts the purchase.
		String[] split = parseItemId(sellable.getPriceText());
		if (split == null)
			throw new BillingException("Sellable ID is invalid");

		b.setService(split[0], split[1]);
		b.setDisplayString(sellable.getProductId());
		b.setProductName(getProductName());
		b.setType(getPaymentType(sellable));
		b.setIcon(R.drawable.avg_logo);

		// Start payment
		activity.startActivityForResult(b.build().toIntent(context), 1);
		
	}
	
	// 1 by default, 0 for one-time payments, 2 for subscriptions
	private int getPaymentType(Sellable sellable) {
		int type = 1;

		switch (sellable.getPeriod()) {
		case ONE_TIME:
			type = 0;
			break;
		case MONTHLY:
		case ANNUALLY:
		case QUARTERLY:
		case SEMI_ANNUAL:
			type = 2;
			break;
		// Any period not listed above, such as PERPETUAL, keeps the default type 1.
		default:
			break;
		}
		return type;
	}


	@Override
	public void disconnect() {
		//We support no negotiated or hanging connections, so this method is meaningless
	}

	/**
	 * Fortumo's product name is the license vendorId turned into a string.
	 */
	private String getProductName() {
		String name = String.valueOf(ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense().vendorId);
		return name;
	}

	/**
	 * Each plan name is parsed as a Fortumo id and its history is queried with a 5000 ms timeout.
	 * A plan counts only if a status-2 payment exists and isSubscriptionValid() accepts it. The
	 * result is cached even when it is empty.
	 */
	private List<Subscription> fetchServerPurchases(ProductInfo... productNames) {
		Logger.debug("Getting purchases from server");
		List<Subscription> purchases = new ArrayList<Subscription>(productNames.length);
		for(ProductInfo plan: productNames)
		{
			String[] itemId = parseItemId(plan.getName());
			if (itemId != null){
				
				List<PaymentResponse> history = helper.getPurchaseHistory(context, itemId[0], itemId[1], 5000);
				
				if (history != null && history.size()>0){
					PaymentResponse response = findSuccessfulResponse(history);
					if (response != null) {
						FortumoPurchase purchase = toPurchase(plan, response);
						if (purchase.isSubscriptionValid()){
							purchases.add(purchase);
							Logger.debug("Fortumo purchase detected for sellable: " + plan.getName());
						}
					}
				} 
				
				
			}
			else{
				Logger.debug("item with ID: " + plan + " is not formatted for fortumo");
			}
		}
		
		cachePurchases(purchases);
		return purchases;

	}
	
	/**
	 * Caches only the first purchase. Its end time is the purchase time plus one month for
	 * MONTHLY, plus seven days for every cycle. A monthly purchase on day 10 gives day 17 of the
	 * next month. An empty list stores "{}" and leaves the old end time, which fetchPurchases then
	 * compares with the clock.
	 */
	private void cachePurchases(List<Subscription> purchases){
		FortumoPrefs prefs = new FortumoPrefs(context);
		
		String cacheContent = null;
		
		if (purchases.size() > 0){
			// This cast holds because fetchServerPurchases fills the list only with
			// FortumoPurchase objects.
			FortumoPurchase activeSub = (FortumoPurchase) purchases.get(0);
			cacheContent = activeSub.toJson();
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(activeSub.getPurchaseTime());
			if (activeSub.getBillingCycle() == Sellable.BillingPeriod.MONTHLY)
				calendar.add(Calendar.MONTH, 1);
			calendar.add(Calendar.DAY_OF_MONTH, 7);
			Logger.debug("Saving last active subscription, we'll check daily with fortumo server until " + calendar.getTimeInMillis());
			prefs.saveLastSubscriptionTime(calendar.getTimeInMillis());
			
			
		}
		else{
			cacheContent = "{}"; 
		}
		
		prefs.saveActiveSubscription(cacheContent);
		
		Logger.debug("Done asking from fortumo the purchases, Found: " + purchases.size() + " Items. Saving in cache= " + cacheContent);
	}	

}
