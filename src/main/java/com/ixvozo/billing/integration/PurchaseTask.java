/*
 * Runs one purchase for a sellable on an AsyncTask background thread and reports a billing failure
 * back on the UI thread. runPurchase uses an injected store or creates one from the factory for
 * the sellable's store type. It then calls the listener's onPrePurchase, then purchase. Any
 * BillingException is kept in a field and handed to the subclass's onError from onPostExecute.
 */
package com.ixvozo.billing.integration;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvozo.billing.BillingEventListener;
import com.ixvozo.billing.BillingStore;
import com.ixvozo.billing.Sellable;
import com.ixvozo.billing.StoreFactory;
import com.ixvozo.billing.exception.BillingException;
import com.ixvozo.toolkit.log2.Logger;

public abstract class PurchaseTask<O extends BillingEventListener> extends AsyncTask<Sellable, Void , Void> {

	private Context context;
	private O item;
	private BillingStore<O> store;
	private StoreFactory storeManager;

	/**
	 * Set on the background thread and read in onResult after the task completes. Null means no
	 * billing failure occurred.
	 */
	private BillingException error;

	
	public PurchaseTask(Context context, O item, StoreFactory storeManager) {
		this(context, item, null, storeManager);
	}
	
	protected PurchaseTask(Context context, O item, BillingStore<O> store, StoreFactory storeManager) {
		this.context = context;
		this.item = item;
		this.store = store;
		this.storeManager = storeManager;
	}


	@Override
	protected Void doInBackground(Sellable... arg0) {
		return runPurchase(arg0);
	}
	
	protected Void runPurchase(Sellable... params) {
		boolean manageDisconnect = false;
		Logger.info(this.context, 26000, "h - BT: 0 sel");
		// Only the first sellable is used, and a call with no sellables does nothing.
		if (params.length > 0) {
			try {
				Sellable sellable = params[0];
				Logger.info(this.context, 26000, "h - BT: 1 sel"+ (sellable == null ? "null" : sellable.getPriceText()));
				if (this.store == null){
					// a store created here is disconnected when the purchase ends
					this.store = (BillingStore<O>) (BillingStore) storeManager.createStore(this.context, sellable.getStore());
					// The flag is set only after creation succeeds, so a failed createStore never
					// leads to disconnect on a null store.
					manageDisconnect = true;
				}
				item.onPrePurchase(sellable);
				this.store.purchase(sellable, this.item);
			} catch (BillingException be){
				error = be;
			} finally {
				if (manageDisconnect){
					this.store.disconnect();
				}
			}
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		onResult(result);
	}
	
	protected void onResult(Void result) {
		// When there is no error, nothing is reported here.
		if (error != null) {
			onError(error);
		}
	}
	
	protected abstract void onError(BillingException error);

	
}
