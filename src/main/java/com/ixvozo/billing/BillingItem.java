package com.ixvozo.billing;

/**
 * One store item of the native in-app billing screen, as the remote config ("storeParams") names
 * it: its license, its store sku and its plan.
 */
public class BillingItem {

    private final String license;
    private final String sku;
    private final String planId;

    public BillingItem(String license, String sku, String planId) {
        this.license = license;
        this.sku = sku;
        this.planId = planId;
    }

    public String getLicense() {
        return license;
    }

    public String getSku() {
        return sku;
    }

    public String getPlanId() {
        return planId;
    }
}
