package com.ixvozo.toolkit.product;

import android.content.Context;

import com.ixvozo.toolkit.uid.UidUtils;

/**
 * The product this install is, as the servers know it: the licence's product id, the product's
 * entry id and service id (config 8000), and the install's UID. Filled by the toolkit service's
 * product feature (com.ixvozo.toolkit.products.ProductRegistry); until then there is no product.
 */
public class ProductRegistry {

    /** One product: its entry id and its licence product id. */
    public static class ProductInfo {
        private final int id;
        private final int productId;

        public ProductInfo(int id, int productId) {
            this.id = id;
            this.productId = productId;
        }

        public int getId() {
            return id;
        }

        public int getProductId() {
            return productId;
        }
    }

    private static final ProductRegistry INSTANCE = new ProductRegistry();

    private Context context;
    private ProductInfo current;
    private String sid = "";

    public static ProductRegistry getInstance() {
        return INSTANCE;
    }

    public static synchronized void setProduct(Context context, ProductInfo info, String sid) {
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        INSTANCE.current = info;
        INSTANCE.sid = sid != null ? sid : "";
    }

    public static ProductInfo getProductInfo() {
        return INSTANCE.current;
    }

    public static ProductInfo getProduct() {
        return getProductInfo();
    }

    public int getProductId() {
        return current != null ? current.getProductId() : 0;
    }

    public String getSid() {
        return sid;
    }

    public String getUid() {
        return context != null ? UidUtils.getUid(context) : null;
    }
}
