package com.ixvozo.toolkit.product;

/**
 * The product this install is, under the name some features use; see ProductRegistry.
 */
public class ProductManager extends ProductRegistry {

    public static ProductInfo getCurrent() {
        return getProductInfo();
    }
}
