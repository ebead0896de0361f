/*
 * Converts results and data objects from the IabHelper layer into this package's billing types.
 * Numeric response codes and exceptions become StoreStatus values, and purchase and SKU
 * objects become PurchaseDetails, PurchaseReceipt and maps of them. A process-wide default SKU set
 * through setDefaultSku replaces empty SKUs in every purchase conversion. All methods are static,
 * and that default is the only state.
 */
package com.obvivik.tablet.billing;

import android.text.TextUtils;

import com.avast.android.sdk.billing.provider.gplay.internal.exception.InitErrorException;
import com.avast.android.sdk.billing.provider.gplay.internal.util.IabHelper;
import com.avast.android.sdk.billing.provider.gplay.internal.util.IabResult;
import com.avast.android.sdk.billing.provider.gplay.internal.util.Inventory;
import com.avast.android.sdk.billing.provider.gplay.internal.util.Purchase;
import com.avast.android.sdk.billing.provider.gplay.internal.util.SkuDetails;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mapper of iab* to billing* beans
 */
public class BillingResultMapper {

    /**
     * Declared volatile so that a value set on one thread is seen by conversions on other threads.
     * A null or empty value means no replacement is made.
     */
    private static volatile String defaultSku;

    /**
     * Sets the SKU used when a purchase reports an empty SKU.
     *
     * @param defaultSku The name of the default SKU.
     */
    public static void setDefaultSku(String defaultSku) {
        BillingResultMapper.defaultSku = defaultSku;
    }

    public static StoreStatus toBillingResultCode(IabResult result) {

        // A missing result becomes an unknown error instead of throwing.
        if (result == null) {
            return StoreStatus.UNKNOWN_ERROR;
        }
        // response codes reported by IabHelper
        switch (result.getResponse()) {
            // Each listed code maps to one value. Codes 5 and 6 share KNOWN_ERROR, and -1005
            // counts as a user cancel, the same as 1.
            case 3:
                return StoreStatus.BILLING_NOT_AVAILABLE;
            case 1:
                return StoreStatus.USER_CANCELLED;
            case 4:
                return StoreStatus.ITEM_NOT_AVAILABLE;
            case 7:
                return StoreStatus.ITEM_ALREADY_OWNED;
            case 8:
                return StoreStatus.ITEM_NOT_OWNED;
            case 5:
            case 6:
                return StoreStatus.KNOWN_ERROR;
            case 2:
                return StoreStatus.SERVICE_NOT_AVAILABLE;
            case 0:
                return StoreStatus.SUCCESS;
            case -1005:
                return StoreStatus.USER_CANCELLED;
        }
        // Used for codes not listed above: any negative code is KNOWN_ERROR and any other is
        // UNKNOWN_ERROR. So -1002 gives KNOWN_ERROR and 9 gives UNKNOWN_ERROR.
        if (result.getResponse() < 0) {
            return StoreStatus.KNOWN_ERROR;
        } else {
            return StoreStatus.UNKNOWN_ERROR;
        }
    }

    /**
     * An InitErrorException carries the failed setup result, which is mapped like any other
     * result. The async-in-progress exception has its own code. Every other exception, including
     * null, becomes UNKNOWN_ERROR.
     */
    public static StoreStatus mapException(Exception e) {
        if (e instanceof InitErrorException) {
            InitErrorException errorException = (InitErrorException) e;
            IabResult result = errorException.getIabResult();
            return BillingResultMapper.toBillingResultCode(result);
        } else if (e instanceof IabHelper.IabAsyncInProgressException) {
            return StoreStatus.ASYNC_IN_PROGRESS;
        }
        return StoreStatus.UNKNOWN_ERROR;
    }

    /**
     * Builds PurchaseDetails with no SKU receipt and passes the sku through resolveSku. purchase
     * is dereferenced, so it must not be null.
     */
    public static PurchaseDetails toPurchaseInfo(Purchase purchase) {

        return new PurchaseDetails(
                resolveSku(purchase.getDeveloperPayload()), purchase.getOrderId(), purchase.getSignature(), null, purchase.getToken(), purchase.getOriginalJson()
        );
    }

    /**
     * Returns new map with SkuInfo for each sku in skuList found in the inventory
     *
     * @return new map with SkuInfo for each sku in skuList
     */
    public static Map<String, PurchaseReceipt> toSkuInfoMapForIds(Inventory inventory, List<String> skuList) {

        // SKUs missing from the inventory are skipped, so the map can have fewer entries than
        // skuList. Keys come from the details object, not from the requested string.
        Map<String, PurchaseReceipt> skus = new HashMap<String, PurchaseReceipt>();
        for (String s : skuList) {

            SkuDetails skuDetails = inventory.getSkuDetails(s);
            if (skuDetails == null) {
                continue;
            }
            PurchaseReceipt skuInfo = toSkuInfo(skuDetails);
            skus.put(skuDetails.getSku(), skuInfo);
        }

        return skus;
    }

    /**
     * Returns new map with PurchaseDetails for each purchase in the inventory
     *
     * @return new map with PurchaseDetails for each purchase in the inventory
     */
    public static Map<String, PurchaseDetails> toPurchaseInfoMap(Inventory inventory) {
        Map<String, PurchaseDetails> purchases = new HashMap<String, PurchaseDetails>();
        // Each purchase is paired with the inventory details found under its SKU. Purchases
        // that share a key overwrite one another, so the last one stays.
        for (Purchase p : inventory.getAllPurchases()) {

            PurchaseDetails purchase = toPurchaseInfoWithSku(p, inventory.getSkuDetails(p.getSku()));
            purchases.put(p.getSku(), purchase);
        }

        return purchases;
    }

    private static PurchaseReceipt toSkuInfo(SkuDetails skuDetails) {

        if (skuDetails == null) {
            return null;
        }
        return new PurchaseReceipt(skuDetails.getSku(), skuDetails.getPrice(), skuDetails.getTitle(), skuDetails.getDescription(), skuDetails.getPriceAmountMicros(), skuDetails.getPriceCurrencyCode());
    }

    private static PurchaseReceipt toSkuInfoOrPlaceholder(SkuDetails skuDetails,
            Purchase purchase) {

        // If the inventory has no details for the purchase, a receipt is built with only
        // the purchase's SKU and zero or null in the other fields. This way every entry from
        // toPurchaseInfoMap carries a receipt.
        if (skuDetails == null) {
            return new PurchaseReceipt(purchase.getSku(), null, null, null, 0L, null);
        } else {
            return new PurchaseReceipt(skuDetails.getSku(), skuDetails.getPrice(), skuDetails.getTitle(), skuDetails.getDescription(), skuDetails.getPriceAmountMicros(), skuDetails.getPriceCurrencyCode());
        }
    }

    private static PurchaseDetails toPurchaseInfoWithSku(Purchase purchase,
            SkuDetails skuDetails) {

        return new PurchaseDetails(
                resolveSku(purchase.getDeveloperPayload()), purchase.getOrderId(), purchase.getSignature(), toSkuInfoOrPlaceholder(skuDetails, purchase), purchase.getToken(), purchase.getOriginalJson()
        );
    }

    /**
     * Uses the purchase's own sku if it is not empty, then a non-empty default, and otherwise the
     * original value, which may be null or empty. An sku of "" with the default "pro" gives "pro".
     */
    private static String resolveSku(String sku) {
        if (!TextUtils.isEmpty(sku)) {
            return sku;
        }
        if (!TextUtils.isEmpty(defaultSku)) {
            return defaultSku;
        }
        return sku;
    }
}
