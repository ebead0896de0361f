/*
 * Immutable product-details value assembled from store data through its Builder. Each of its five
 * string fields is returned by one ProductDetails getter. equals, hashCode and toString cover the
 * same five fields, so two values whose fields match compare equal and hash alike.
 */
package com.avast.android.billing;

final class ProductInfoValue extends ProductDetails {

    private final String title;

    private final String description;

    private final String sku;

    private final String orderId;

    private final String localizedPrice;

    private ProductInfoValue(String title,
                             String description,
                             String sku,
                             String orderId,
                             String localizedPrice) {
        this.title = title;
        this.description = description;
        this.sku = sku;
        this.orderId = orderId;
        this.localizedPrice = localizedPrice;
    }

    /**
     * The getters map fields to differently named accessors: getId returns title, getTitle returns
     * description, getSubtitle returns sku, getAction returns orderId and getName returns
     * localizedPrice. equals relies on this same pairing.
     */
    @Override
    public String getId() {
        return title;
    }

    @Override
    public String getTitle() {
        return description;
    }

    @Override
    public String getSubtitle() {
        return sku;
    }

    @Override
    public String getAction() {
        return orderId;
    }

    @Override
    public String getName() {
        return localizedPrice;
    }

    /**
     * The labels use the field names, not the getter names.
     */
    @Override
    public String toString() {
        return "ProductInfo{"
                + "title=" + title + ", "
                + "description=" + description + ", "
                + "sku=" + sku + ", "
                + "orderId=" + orderId + ", "
                + "localizedPrice=" + localizedPrice
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ProductDetails, not only this class, and compares each field with the
        // matching getter of the other object; two nulls count as equal.
        if (o instanceof ProductDetails) {
            ProductDetails that = (ProductDetails) o;
            return ((this.title == null) ? (that.getId() == null) : this.title.equals(that.getId()))
                    && ((this.description == null) ? (that.getTitle() == null) : this.description.equals(that.getTitle()))
                    && ((this.sku == null) ? (that.getSubtitle() == null) : this.sku.equals(that.getSubtitle()))
                    && ((this.orderId == null) ? (that.getAction() == null) : this.orderId.equals(that.getAction()))
                    && ((this.localizedPrice == null) ? (that.getName() == null) : this.localizedPrice.equals(that.getName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in order, multiplies by 1000003 and XORs in that field's
        // hash, with null contributing 0. Integer overflow simply wraps, and because equals uses
        // the same five fields, equal values always hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : title.hashCode();
        h$ *= 1000003;
        h$ ^= (description == null) ? 0 : description.hashCode();
        h$ *= 1000003;
        h$ ^= (sku == null) ? 0 : sku.hashCode();
        h$ *= 1000003;
        h$ ^= (orderId == null) ? 0 : orderId.hashCode();
        h$ *= 1000003;
        h$ ^= (localizedPrice == null) ? 0 : localizedPrice.hashCode();
        return h$;
    }

    /**
     * Every setter accepts null and build checks nothing, so an unset field ends up null in the
     * built value.
     */
    static final class Builder extends ProductDetails.Builder {
        private String title;
        private String description;
        private String sku;
        private String orderId;
        private String localizedPrice;

        @Override
        public ProductDetails.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public ProductDetails.Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        @Override
        public ProductDetails.Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        @Override
        public ProductDetails.Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        @Override
        public ProductDetails.Builder setLocalizedPrice(String localizedPrice) {
            this.localizedPrice = localizedPrice;
            return this;
        }

        /**
         * Returns a new value on each call; setter calls made on this builder afterwards do not
         * change values already built.
         */
        @Override
        public ProductDetails build() {
            return new ProductInfoValue(
                    this.title,
                    this.description,
                    this.sku,
                    this.orderId,
                    this.localizedPrice);
        }
    }

}
