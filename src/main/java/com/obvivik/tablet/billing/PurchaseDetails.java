package com.obvivik.tablet.billing;

/**
 * One purchase a store reports: the app SKU it was made for, the store's order id, the signature,
 * the SKU's store details, the purchase token and the signed purchase data.
 */
public class PurchaseDetails {

    private final String appSku;
    private final String orderId;
    private final String signature;
    private final PurchaseReceipt skuDetails;
    private final String token;
    private final String originalJson;

    public PurchaseDetails(String appSku, String orderId, String signature, PurchaseReceipt skuDetails,
                           String token, String originalJson) {
        this.appSku = appSku;
        this.orderId = orderId;
        this.signature = signature;
        this.skuDetails = skuDetails;
        this.token = token;
        this.originalJson = originalJson;
    }

    public String getAppSku() {
        return appSku;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSignature() {
        return signature;
    }

    public PurchaseReceipt getSkuDetails() {
        return skuDetails;
    }

    public String getToken() {
        return token;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
