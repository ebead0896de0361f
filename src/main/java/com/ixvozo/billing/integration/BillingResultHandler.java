package com.ixvozo.billing.integration;

import android.content.Intent;

import com.ixvozo.billing.Sellable;
import com.ixvozo.billing.Subscription;

/**
 * This interface represents a common way to handle result returned from the billing app. 
 */
public interface BillingResultHandler {

	/**
	 * Separates a failed purchase with no communication from one still pending, and from any other
	 * failure.
	 */
	enum PurchaseResult {
		SUCCESS,
		FALED_NO_COMM,
		FAILED_PENDING_COMM,
		UNKNOWN_FAILURE
	}
	
	/**
	 * Query the result of a purchase to check if the purchase was a success
	 * @param resultCode the result code of the purchase, you should pass the original code received by onActivityResult
	 * @param data the Intent passed by onActivityResult
	 * @return true if the purchase was successful
	 */
	public boolean isSuccessful(int resultCode, Intent data);
	
	/**
	 * Query the result of a purchase to check if the transaction is still pending.
	 * @param resultCode the result code of the purchase, you should pass the original code received by onActivityResult
	 * @param data the Intent passed by onActivityResult
	 */
	public boolean isPending(int resultCode, Intent data);
	
	/**
	 * Parses the result of the purchase to get the Receipt.
	 * 
	 * @param sellable 
	 *            the Sellable which was used for this purchase
	 * @throws Exception 
	 */
	public Subscription parsePurchase(Intent data, Sellable sellable) throws Exception;
	
	/**
	 * Returns the API version number of the handler.
	 */
	public int getApiVersion();
	
	
}
