package com.avast.android.billing;

/**
 * Told that the licence may have changed (a purchase, a voucher, a refresh, a change reported by
 * the other program), with the id of the flow that changed it.
 */
public interface PurchaseResultHandler {

    void onLicenseChanged(String flow);
}
