package com.avast.android.billing.ui;

import com.avast.android.billing.api.model.screen.ISkuConfig;

/**
 * The values behind {@link SkuConfig}: what AutoValue generates for it.
 */
abstract class $AutoValue_SkuConfig extends SkuConfig {

    private final String sku;
    private final String title;
    private final Double price;

    $AutoValue_SkuConfig(String sku, String title, Double price) {
        if (sku == null) {
            throw new NullPointerException("Null sku");
        }
        this.sku = sku;
        this.title = title;
        this.price = price;
    }

    @Override
    public String getSku() {
        return sku;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Double getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "SkuConfig{"
                + "sku=" + sku
                + ", title=" + title
                + ", price=" + price
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SkuConfig) {
            SkuConfig that = (SkuConfig) o;
            return this.sku.equals(that.getSku())
                    && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
                    && (this.price == null ? that.getPrice() == null : this.price.equals(that.getPrice()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= sku.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (price == null) ? 0 : price.hashCode();
        return h;
    }

    static final class Builder extends SkuConfig.SkuConfigBuilder {
        private String sku;
        private String title;
        private Double price;

        Builder() {
        }

        @Override
        public SkuConfig.SkuConfigBuilder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        @Override
        public SkuConfig.SkuConfigBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public SkuConfig.SkuConfigBuilder setPrice(Double price) {
            this.price = price;
            return this;
        }

        @Override
        public SkuConfig build() {
            String missing = "";
            if (this.sku == null) {
                missing += " sku";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_SkuConfig(this.sku, this.title, this.price);
        }
    }
}
