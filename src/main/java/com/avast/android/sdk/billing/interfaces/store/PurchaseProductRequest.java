package com.avast.android.sdk.billing.interfaces.store;

import java.util.Collections;
import java.util.List;

/**
 * Asks a store to buy one SKU, replacing the SKUs the user owns already, if any.
 */
public class PurchaseProductRequest {

    private final String sku;
    private final List<String> replacedSkus;

    public PurchaseProductRequest(String sku) {
        this(sku, Collections.<String>emptyList());
    }

    public PurchaseProductRequest(String sku, List<String> replacedSkus) {
        this.sku = sku;
        this.replacedSkus = replacedSkus;
    }

    public String getSku() {
        return sku;
    }

    public List<String> getReplacedSku() {
        return replacedSkus;
    }
}
