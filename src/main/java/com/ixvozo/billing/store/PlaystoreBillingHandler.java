/*
 * Handles the result of a Google Play purchase flow for BaseBillingIntentHandler. RESULT_OK counts
 * as success, no result is ever pending, and INAPP_PURCHASE_DATA from the result intent is parsed
 * into a PlaystorePurchase. handlePurchase then sends the purchase details through
 * ServiceMessenger, together with a Google account email found on the device, and reports the
 * order to ReporterWrapper.
 */
package com.ixvozo.billing.store;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;

import com.ixvozo.billing.BillingEventListener;
import com.ixvozo.billing.Sellable;
import com.ixvozo.billing.Subscription;
import com.ixvozo.billing.integration.BaseBillingIntentHandler;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.reporting.ReporterWrapper;
import com.ixvozo.toolkit.services.ModuleManager;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class PlaystoreBillingHandler extends BaseBillingIntentHandler {

	public PlaystoreBillingHandler(Context context, BillingEventListener listener) {
		super(context, listener);
	}

	@Override
	public boolean isSuccessful(int code, Intent intent) {
		return code == Activity.RESULT_OK;
	}

	@Override
	public boolean isPending(int code, Intent intent) {
		return false;
	}


	/**
	 * orderId falls back to "0" when absent. A missing productId, purchaseToken, purchaseTime or
	 * purchaseState throws JSONException. The sellable argument is not used here.
	 */
	@Override
	public Subscription parsePurchase(Intent purchaseDataIntent, Sellable sellable) throws Exception {
		final String json = purchaseDataIntent.getStringExtra("INAPP_PURCHASE_DATA");
		final JSONObject obj = new JSONObject(json);

		PlaystorePurchase purchase = new PlaystorePurchase(
            obj.optString("orderId", "0"),
            obj.getString("productId"),
            obj.getString("purchaseToken"),
            obj.getLong("purchaseTime"),
            obj.getInt("purchaseState"));

		return purchase;
	}

	/**
	 * buildExtras reads the plan id, so the sellable must be a ConfigurationSellable at this
	 * point. The message is sent before the purchase is reported.
	 */
	@Override
	public void handlePurchase(Sellable sellable, Subscription subscription) {
		ServiceMessenger.send(context,
                4000,
                26003,
						buildExtras(subscription, (ConfigurationSellable) sellable));
		recordPurchase(sellable, subscription);
	}

	/**
	 * Reports the order id, product id, token and the sellable's ice id. Sellables of any other
	 * type are not reported.
	 */
	private void recordPurchase(Sellable sellable, Subscription subscription) {
		if (sellable instanceof ConfigurationSellable) {
			ModuleManager.INSTANCE.getModule(ReporterWrapper.class).report(subscription.getOrderId(),
					subscription.getProductId(), subscription.getPurchaseToken(),
					((ConfigurationSellable) sellable).getIceId());
		}
	}

	@Override
	public int getApiVersion() {
		return 1001;
	}

    /**
     * ts is the purchase time in milliseconds. uMail is null when no matching account is found on
     * the device.
     */
    private Bundle buildExtras(Subscription subscription, ConfigurationSellable sellable) {
        Bundle extras = new Bundle();
        extras.putLong("ts", subscription.getPurchaseTime());
        extras.putString("tkn", subscription.getPurchaseToken());
        extras.putString("sid", subscription.getProductId());
        extras.putString("pkg", context.getPackageName());
        extras.putString("uMail", findAccountEmail());
        extras.putString("plId",  sellable.getPlanId());

        return extras;
    }
    
    /**
     * Returns the name of the first account whose type contains "com.google" and whose name
     * matches the email pattern, or null if there is none. String.valueOf turns a null type into
     * "null", so contains does not throw.
     */
    private String findAccountEmail() {
        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccounts();
        String email = null;
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;

        for (Account account : accounts) {
            if (String.valueOf(account.type).contains("com.google") && emailPattern.matcher(account.name).matches()) {
                email = account.name;
                break;
            }
        }

        return email;
    }

}
