package com.ixvozo.billing.integration;

import android.content.Intent;

import com.ixvozo.billing.Sellable;
import com.ixvozo.billing.Sellable2;

import org.json.JSONException;

/**
 * Interprets a store's activity result for a purchase that was passed to it.
 */
public interface PurchaseResultHandler2 {

	int getPeriod();

	/**
	 * FALED_NO_COMM is spelled as it stands; renaming it changes every reference to it.
	 */
	public static enum Result {
		SUCCESS, 
		FALED_NO_COMM, 
		FAILED_PENDING_COMM, 
		UNKNOWN_FAILURE
	}
	
	/**
	 * check if this handler should handle the current activity result
	 */
	public boolean acceptsResult(int requestCode, Intent data);
	
	
	/**
	 * parse the intent result from Google's onActivityResult
	 * 
	 * @param data the intent that was passed back in onActivityResult
	 * @param sellable the sellable that was passed to Google with the purchase request
	 * @return the purchased sellable if everything went fine or null if result is failed
	 */
	public Sellable parseResult(Intent data, Sellable2 sellable) throws JSONException;

	/**
	 * check if a failiure in onActivityResult might be recovered by checking google later (check for purchases)
	 *
	 * @return true if we might be able to query for purchases later
     */
	boolean isRecoverable(int requestCode, Intent data);

}
