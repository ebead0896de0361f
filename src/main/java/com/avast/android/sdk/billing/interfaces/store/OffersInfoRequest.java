package com.avast.android.sdk.billing.interfaces.store;

import java.util.List;

/**
 * Asks a store for the details (title, price) of the given SKUs.
 */
public class OffersInfoRequest {

    private final List<String> skus;

    public OffersInfoRequest(List<String> skus) {
        this.skus = skus;
    }

    public List<String> getSkus() {
        return skus;
    }
}
