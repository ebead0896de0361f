/*
 * Receives the outcome of a purchase: success, or an error code with a message.
 */
package com.obvivik.tablet.billing;

public interface PurchaseListener extends RestoreLicenseListener {
	void onSuccess();
	void onError(int errorCode, String errorMsg);
}
