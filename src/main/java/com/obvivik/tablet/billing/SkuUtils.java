/*
 * Sorts a store SKU into the item category a purchase is tracked under: the SKU text up to its
 * billing period ("pro_monthly" and "pro_annual" are both "pro"), or the whole SKU when it names
 * no period.
 */
package com.obvivik.tablet.billing;

public final class SkuUtils {

    private SkuUtils() {
    }

    public static String toCategory(String sku) {
        if (sku == null) {
            return null;
        }
        for (String period : new String[]{"_monthly", "_annual"}) {
            int index = sku.indexOf(period);
            if (index > 0) {
                return sku.substring(0, index);
            }
        }
        return sku;
    }
}
