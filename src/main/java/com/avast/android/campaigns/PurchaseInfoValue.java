/*
 * Immutable record of one purchase: SKU, price, currency code, two licensing schema ids and an
 * order id. It can only be built through the nested Builder, because the constructor is private.
 * The builder's setters reject null for the three required fields, and build() reports any of
 * those three that were never set before it creates the value. EventBusCampaignTracker reads these
 * getters to fill purchase events.
 */
package com.avast.android.campaigns;

final class PurchaseInfoValue extends PurchaseEventBuilder {
    private final String sku;
    private final Float price;
    private final String currencyCode;
    private final String newLicensingSchemaId;
    private final String currentLicensingSchemaId;
    private final String orderId;

    /**
     * Performs no null checks itself; it relies on the Builder having made sure that sku, price
     * and currencyCode are non-null.
     */
    private PurchaseInfoValue(String sku, Float price, String currencyCode, String newLicensingSchemaId, String currentLicensingSchemaId, String orderId) {
        this.sku = sku;
        this.price = price;
        this.currencyCode = currencyCode;
        this.newLicensingSchemaId = newLicensingSchemaId;
        this.currentLicensingSchemaId = currentLicensingSchemaId;
        this.orderId = orderId;
    }

    @Override
    public String getSku() {
        return this.sku;
    }

    @Override
    public Float getPrice() {
        return this.price;
    }

    @Override
    public String getCurrencyCode() {
        return this.currencyCode;
    }

    @Override
    public String getNewLicensingSchemaId() {
        return this.newLicensingSchemaId;
    }

    @Override
    public String getCurrentLicensingSchemaId() {
        return this.currentLicensingSchemaId;
    }

    @Override
    public String getOrderId() {
        return this.orderId;
    }

    @Override
    public String toString() {
        return "PurchaseInfo{sku=" + this.sku + ", price=" + this.price + ", currencyCode=" + this.currencyCode + ", newLicensingSchemaId=" + this.newLicensingSchemaId + ", currentLicensingSchemaId=" + this.currentLicensingSchemaId + ", orderId=" + this.orderId + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PurchaseEventBuilder and compares through its getters. Only the three
        // optional ids use null-aware checks, because the builder never lets the first three be
        // null.
        if (o instanceof PurchaseEventBuilder) {
            PurchaseEventBuilder other = (PurchaseEventBuilder) o;
            return this.sku.equals(other.getSku()) && this.price.equals(other.getPrice())
                    && this.currencyCode.equals(other.getCurrencyCode())
                    && (this.newLicensingSchemaId == null ? other.getNewLicensingSchemaId() == null : this.newLicensingSchemaId.equals(other.getNewLicensingSchemaId()))
                    && (this.currentLicensingSchemaId == null ? other.getCurrentLicensingSchemaId() == null : this.currentLicensingSchemaId.equals(other.getCurrentLicensingSchemaId()))
                    && (this.orderId == null ? other.getOrderId() == null : this.orderId.equals(other.getOrderId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-by-1000003 and XOR fold as the other value classes, over the fields in the
        // order equals compares them; a null optional id contributes 0.
        int hash = 1;
        hash = hash * 1000003 ^ this.sku.hashCode();
        hash = hash * 1000003 ^ this.price.hashCode();
        hash = hash * 1000003 ^ this.currencyCode.hashCode();
        hash = hash * 1000003 ^ (this.newLicensingSchemaId == null ? 0 : this.newLicensingSchemaId.hashCode());
        hash = hash * 1000003 ^ (this.currentLicensingSchemaId == null ? 0 : this.currentLicensingSchemaId.hashCode());
        hash = hash * 1000003 ^ (this.orderId == null ? 0 : this.orderId.hashCode());
        return hash;
    }

    /**
     * Mutable and unsynchronized. One instance collects fields through chained setters, and
     * build() can be called more than once; each call creates a new value from the fields as they
     * are at that moment.
     */
    static final class Builder extends PurchaseEventBuilder.PurchaseInfoBuilder {
        private String sku;
        private Float price;
        private String currencyCode;
        private String newLicensingSchemaId;
        private String currentLicensingSchemaId;
        private String orderId;

        Builder() {
        }

        /**
         * Throws at once on null, so the error surfaces in the caller that passed it, not later in
         * build().
         */
        @Override
        public PurchaseInfoBuilder setSku(String sku) {
            if (sku == null) {
                throw new NullPointerException("Null sku");
            } else {
                this.sku = sku;
                return this;
            }
        }

        @Override
        public PurchaseInfoBuilder setPrice(Float price) {
            if (price == null) {
                throw new NullPointerException("Null price");
            } else {
                this.price = price;
                return this;
            }
        }

        @Override
        public PurchaseInfoBuilder setCurrencyCode(String currencyCode) {
            if (currencyCode == null) {
                throw new NullPointerException("Null currencyCode");
            } else {
                this.currencyCode = currencyCode;
                return this;
            }
        }

        /**
         * The three optional ids accept null, which clears any value set earlier.
         */
        @Override
        public PurchaseInfoBuilder setNewLicensingSchemaId(String newLicensingSchemaId) {
            this.newLicensingSchemaId = newLicensingSchemaId;
            return this;
        }

        @Override
        public PurchaseInfoBuilder setCurrentLicensingSchemaId(String currentLicensingSchemaId) {
            this.currentLicensingSchemaId = currentLicensingSchemaId;
            return this;
        }

        @Override
        public PurchaseInfoBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        @Override
        public PurchaseEventBuilder build() {
            // Collects every unset required field into one message instead of stopping at the
            // first. For example, with only price set, the exception reads "Missing required
            // properties: sku currencyCode".
            String missing = "";
            if (this.sku == null) {
                missing = missing + " sku";
            }

            if (this.price == null) {
                missing = missing + " price";
            }

            if (this.currencyCode == null) {
                missing = missing + " currencyCode";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new PurchaseInfoValue(this.sku, this.price, this.currencyCode, this.newLicensingSchemaId, this.currentLicensingSchemaId, this.orderId);
            }
        }
    }
}
