/*
 * Reports a pending in-app purchase to the server and clears it once the server answers 200.
 * enqueue saves the purchase first and sends a message carrying its fields when the feature is
 * enabled. resendPending re-sends a stored purchase the same way. When the job runs, execute fills
 * args from the stored purchase, or handleMessage fills them from the message. shouldRetry then
 * posts the purchase with PurchaseReporter.
 */
package com.ixvozo.libzenclient.c;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.CommClientType;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

public class PurchaseReportJob extends BundleJob {

	@Override
	public int getRetryCount() {
		return 35001;
	}
	
	@Override
	public CommClientType.CommPriority getType() {
		// Overrides the ASAP default from BundleJob with REGULAR priority.
		return CommClientType.CommPriority.REGULAR;
	}

	@Override
	public boolean canRun(Context context) {
		// canRun has a side effect: a true result means args has just been replaced with the
		// stored purchase fields.
		return execute(context);
	}
	
	@Override
	public boolean execute(Context context) {
		boolean ret = false;
		if (ZenGmsAccount.isEnabled(context)) {
			Logger.info("Checking if there are pending reports to ua cloud about in app purchases");

			String productId = ZenGmsAccount.getProductId(context);
			String transactionId = ZenGmsAccount.getTransactionId(context);
			String purchaseToken = ZenGmsAccount.getPurchaseToken(context);
			String iceId = ZenGmsAccount.getIceId(context);

			// iceId is stored in args but is not part of the presence check, so it may be empty.
			if (allPresent(transactionId, productId, purchaseToken)) {
				args = new Bundle();
				args.putString("product_id", productId);
				args.putString("transaction_id", transactionId);
				args.putString("purchase_token", purchaseToken);
				args.putString("ice_id", iceId);
				ret = true;
			}
		}
		return ret;
	}
	
	@Override
	public boolean shouldRetry(Context context) {
		// The endpoint and app key are read from ZenGmsInfo each time this runs.
		PurchaseReporter handler = new PurchaseReporter(context, ZenGmsInfo.endpoint, ZenGmsInfo.appKey);

		HttpResponse resp = null;
		String productId = args.getString("product_id");
		String transactionId = args.getString("transaction_id");
		String purchaseToken = args.getString("purchase_token");
		String iceId = args.getString("ice_id");
		boolean ret = true;
		// When a required field is empty, nothing is sent and the method returns true, the same as
		// after a successful send.
		if (allPresent(transactionId, productId, purchaseToken)) {
			resp = handler.sendPurchase(transactionId, productId, purchaseToken, iceId);
			// Only status 200 clears the stored purchase. A null response or any other code, 201
			// included, returns false and keeps the purchase for resendPending.
			if (resp != null && resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				ZenGmsAccount.clearPendingPurchase(context);
			} else {
				ret = false;
			}
		} 
		return ret;
	}

	public static void enqueue(Context context, Handler resultHandler, String transactionId, String productId, String purchaseTOken, String iceId) {
		// The purchase is saved even when the feature is disabled, so resendPending can report it
		// once the feature is enabled.
		ZenGmsAccount.savePurchase(context, transactionId, productId, purchaseTOken, iceId);
		if (ZenGmsAccount.isEnabled(context)) {
			scheduleReport(context, resultHandler, transactionId, productId, purchaseTOken, iceId);
		}
	}
	
	
	public static void resendPending(Context context) {
		if (ZenGmsAccount.isEnabled(context)) {
			Logger.info("Static checking if there are pending reports to ua cloud about in app purchases");

			String productId = ZenGmsAccount.getProductId(context);
			String transactionId = ZenGmsAccount.getTransactionId(context);
			String purchaseToken = ZenGmsAccount.getPurchaseToken(context);
			String iceId = ZenGmsAccount.getIceId(context);
			if (allPresent(transactionId, productId, purchaseToken)) {
				scheduleReport(context, null, transactionId, productId, purchaseToken, iceId);
			}
		}
	}
	
	/**
	 * The messenger is added only when a handler is given, so a resent report has no one to reply
	 * to.
	 */
	private static void scheduleReport(Context context, Handler resultHandler, String transactionId, String productId, String purchaseTOken, String iceId) {
		Bundle args = new Bundle();
		args.putString("transaction_id", transactionId);
		args.putString("product_id", productId);
		args.putString("purchase_token", purchaseTOken);
		args.putString("ice_id", iceId);
		if (resultHandler != null) {	
			args.putParcelable("messenger", new Messenger(resultHandler));
		}
		// 35001 matches the id returned by getRetryCount()
		ServiceMessenger.sendMessage(context, 4000, 35001, args);
	}
	
	private static boolean allPresent(String transactionId, String productId, String purchaseToken) {
		// Returns false as soon as one of the three values equals the empty string, e.g. ("t1",
		// "", "tok") gives false.
		return !"".equals(transactionId) && !"".equals(productId) && !"".equals(purchaseToken);		
	}
}
