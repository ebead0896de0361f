/*
 * Receives the outcomes of a purchase flow and SKU selection events.
 */
package com.obvivik.tablet.billing;

public interface PurchaseCallback {
    void onPurchased();

    void onPurchaseFailed(String sku);

    void onCancelled();

    void onSkuSelected(String sku);

}
