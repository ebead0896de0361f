/*
 * Reads Fortumo payment results out of result intents and passes confirmed payments on toward the
 * server. isSuccessful and isPending both require RESULT_OK and then read the billing status,
 * parsePurchase builds a FortumoPurchase from the same intent, and handlePurchase sends the
 * purchase's order id as a payment code in a Bundle through ServiceMessenger.
 * FortumoPaymentReciver creates one of these for each matched final broadcast and calls
 * handleActivityResult with it.
 */
package com.ixvozo.billing.fortumo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvozo.billing.BillingEventListener;
import com.ixvozo.billing.Sellable;
import com.ixvozo.billing.Subscription;
import com.ixvozo.billing.integration.BaseBillingIntentHandler;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.log2.Logger;

import java.util.Date;

import mp.PaymentResponse;

public class FortumoIntegration extends BaseBillingIntentHandler {


	public FortumoIntegration(Context context, BillingEventListener listener) {
		super(context, listener);
	}

	@Override
	public void handlePurchase(Sellable sellable, Subscription purchase) {
	    String paymentCode = purchase.getOrderId();
	    
	    Logger.debug("sendPaymentCodeToServer: " + paymentCode);
	    Bundle extras = new Bundle();
	    // These bundle keys are the ones FortumoServerSync.handleMessage reads back; the type key
	    // is left out when no type is known.
	    extras.putString(FortumoPrefs.KEY_PAYMENT_CODE, paymentCode);
        String type = getSubscriptionType(sellable);
        if(!TextUtils.isEmpty(type)){
            extras.putString(FortumoPrefs.KEY_SUBSCRIPTION_TYPE, type);
        }
	    
		ServiceMessenger.sendMessage(context, 4000, 26002, extras);
	}
	
	// billing status: 1 = pending, 2 = success
	@Override
	public boolean isSuccessful(int resultCode, Intent data) {
	    // Status 2 means success here and status 1 means pending in isPending, both behind the
	    // same RESULT_OK check, so any other status or result code is neither.
	    PaymentResponse paymentResponse = new PaymentResponse(data);
	    return (resultCode == Activity.RESULT_OK && paymentResponse.getBillingStatus() == 2);
	}
	
	@Override
	public boolean isPending(int resultCode, Intent data) {
	    PaymentResponse paymentResponse = new PaymentResponse(data);
        return (resultCode == Activity.RESULT_OK && paymentResponse.getBillingStatus() == 1);
	}

	@Override
	public int getApiVersion() {
		return 1;
	}
	
	@Override
	public Subscription parsePurchase(Intent data, Sellable sellable) throws Exception {
	    PaymentResponse paymentResponse = new PaymentResponse(data);
	    // A result without a date falls back to the current time, so the expiry later computed in
	    // FortumoPurchase starts from when the result was parsed.
	    Date timestamp = paymentResponse.getDate() == null ? new Date() : paymentResponse.getDate();
	    // When the sellable is a FortumoSellable, getPriceText and getDescription return its
	    // productId and price fields; the token is always empty and the raw billing status becomes
	    // the purchase state.
	    FortumoPurchase purchase = new  FortumoPurchase(paymentResponse.getPaymentCode(), sellable.getPriceText(), "",
	            timestamp.getTime(), paymentResponse.getBillingStatus());
        purchase.setPrice(sellable.getDescription()); 
	    return purchase;
	}

    /**
     * Returns P for PERPETUAL and S for any other period; a null sellable or period gives null, as
     * every FortumoSellable does.
     */
    private String getSubscriptionType(Sellable sellable) {
        String type = null;
        if(sellable != null){
            Sellable.BillingPeriod period = sellable.getPeriod();
            if(period != null){
                type = period == Sellable.BillingPeriod.PERPETUAL ? "P"
                        : "S";
            }
        }
        return type;
    }	
}
