/*
 * A PurchaseListener that is also told the purchase session id as soon as it is known.
 */
package com.avast.android.campaigns;

public interface PurchaseProgressListener extends PurchaseListener {

    void onSessionId(String sessionId);
}
