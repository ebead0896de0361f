/*
 * Describes a purchasable product by its name, id, title, action and subtitle. Instances are
 * created only through the Builder, whose concrete class is ProductInfoValue.Builder. Callers set
 * each field on the builder and then call build.
 */
package com.avast.android.billing;

import com.obvivik.tablet.billing.ProductItem;

public abstract class ProductDetails implements ProductItem {

    public abstract String getName();

    public abstract String getId();

    @Override
    public abstract String getTitle();

    @Override
    public abstract String getAction();

    public abstract String getSubtitle();

    public static ProductDetails.Builder builder() {
        return new ProductInfoValue.Builder();
    }


    public abstract static class Builder {
        public abstract Builder setTitle(String title);
        public abstract Builder setDescription(String description);
        public abstract Builder setSku(String sku);
        public abstract Builder setOrderId(String orderId);
        public abstract Builder setLocalizedPrice(String localizedPrice);
        public abstract ProductDetails build();
    }


}
