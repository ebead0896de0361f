/*
 * Hears how one purchase goes: started (with the settings hash of the licence it replaces),
 * successful or failed (with the purchase described by a PurchaseEventBuilder), or cancelled.
 * PurchaseTask reports to it; purchase screens and campaign fragments pass it on.
 */
package com.avast.android.campaigns;

public interface PurchaseListener {

    void onPurchaseStarted(String sku);

    void onPurchaseSuccessful(PurchaseEventBuilder eventBuilder);

    void onPurchaseError(PurchaseEventBuilder eventBuilder, String error);

    void onPurchaseCancelled();

    /**
     * The licensing schema the purchase applies to changed; most listeners ignore it.
     */
    default void onSchemaIdChanged(String schemaId) {
    }

    /**
     * A purchase event (its outcome in the builder), as campaign pages forward them.
     */
    default void onPurchaseEvent(PurchaseEventBuilder eventBuilder) {
    }

    default void onPurchaseEvent(PurchaseEventBuilder eventBuilder, String sku) {
    }
}
