/*
 * Parses a subscribe request from a web page into a store type, a product type and a unique item
 * id. Parsing happens once in the constructor. An empty string or bad JSON is logged, and any
 * field not set stays null, so callers check isValidUniqueId and isValidProductType before using
 * it.
 */
package com.ixvozo.billing.gms;

import android.text.TextUtils;

import com.ixvozo.billing.BillingStore;
import com.ixvozo.toolkit.log2.Logger;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanJson implements Serializable {
    
    public static final String PRODUCT_TYPE = "productType";
    public static final String SKU = "sku";
    public static final String PLAN_ID = "planId";
    public static final String MARKET = "market";
    
    /**
     * Each label equals its constant's name, and getType matches on it exactly, so the match is
     * case-sensitive.
     */
    public enum ProductType {

        ANDROID("ANDROID"), GMS_PROTECTION(
                "GMS_PROTECTION"), GMS_PERFORMANCE("GMS_PERFORMANCE"), GMS_ULTIMATE(
                "GMS_ULTIMATE");

        private final String label;

        private ProductType(String label) {
            this.label = label;
        }

        /**
         * Returns null for empty input or a label that matches no constant.
         */
        public static ProductType getType(String value) {
            ProductType ret = null;

            if (!TextUtils.isEmpty(value)) {
                for (ProductType mode : ProductType.values()) {
                    if (mode.label.equals(value)) {
                        ret = mode;
                        break;
                    }
                }
            }
            return ret;
        }
    }

    /**
     * Params should look like this: {sku: "item id", productType: "item type",
     * market:"StoreType"}
     * 
     * @param jsonString
     */
    public PlanJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            Logger.error("billing: server returned a bad param on subscribe() method");
        } else {
            try {
                final JSONObject root = new JSONObject(jsonString);
                uniqueId = getUniqueId(root);
                productType = ProductType.getType(root
                        .optString(PRODUCT_TYPE));
                storeType = getStoreType(root);
            } catch (JSONException ex) {
                Logger.error(ex);
            }
        }
    }

    /**
     * Instance initializers run before the constructor body even though they appear after it, so
     * these nulls never overwrite the parsed values.
     */
    private BillingStore.StoreType storeType = null;
    private ProductType productType = null;
    private String uniqueId = null;

    /**
     * Only the first character of "market" is passed to StoreType.fromLetter, and a missing or
     * empty market gives null.
     */
    private BillingStore.StoreType getStoreType(JSONObject itemRoot) {
        final String market = itemRoot.optString(MARKET);
        return TextUtils.isEmpty(market) ? null : BillingStore.StoreType.fromLetter(market
                .charAt(0));
    }

    /**
     * If the market letter maps to a known store type the sku id is used,
     * otherwise the planId. Returns an empty string when no market is given.
     */
    private String getUniqueId(JSONObject itemRoot) {

        String ret = "";

        // optString returns "" for a missing key, so a known market without an "sku" still gives
        // an empty id.
        final String market = itemRoot.optString(MARKET);
        if (!TextUtils.isEmpty(market))
            ret = BillingStore.StoreType.fromLetter(market.charAt(0)) != null ? itemRoot
                    .optString(SKU) : itemRoot.optString(PLAN_ID);

        return ret;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public ProductType getProductType() {
        return productType;
    }

    public BillingStore.StoreType getStoreType() {
        return storeType;
    }

    public boolean isValidUniqueId() {
        return uniqueId != null && !TextUtils.isEmpty(uniqueId);
    }

    public boolean isValidProductType() {
        return productType != null;
    }

}
