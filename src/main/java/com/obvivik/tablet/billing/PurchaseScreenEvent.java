/*
 * What happened on a campaign purchase screen (impression, upgrade, complete, failed, page error,
 * exit), posted on the campaigns event bus: campaign, messaging, variant and screen, the offers and,
 * for a purchase, its SKU, price, order and licensing schemas. Built through builder().
 */
package com.obvivik.tablet.billing;

public final class PurchaseScreenEvent {

    private final String campaignCategory;
    private final String campaignId;
    private final com.avast.android.campaigns.tracking.Analytics analytics;
    private final String messagingId;
    private final int variantId;
    private final int screenId;
    private final String action;
    private final String category;
    private final java.util.List<String> offerSkus;
    private final String sku;
    private final Float price;
    private final String currencyCode;
    private final String orderId;
    private final String newLicensingSchemaId;
    private final String currentLicensingSchemaId;
    private final String reason;

    private PurchaseScreenEvent(Builder b) {
        this.campaignCategory = b.campaignCategory;
        this.campaignId = b.campaignId;
        this.analytics = b.analytics;
        this.messagingId = b.messagingId;
        this.variantId = b.variantId;
        this.screenId = b.screenId;
        this.action = b.action;
        this.category = b.category;
        this.offerSkus = b.offerSkus;
        this.sku = b.sku;
        this.price = b.price;
        this.currencyCode = b.currencyCode;
        this.orderId = b.orderId;
        this.newLicensingSchemaId = b.newLicensingSchemaId;
        this.currentLicensingSchemaId = b.currentLicensingSchemaId;
        this.reason = b.reason;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getCampaignCategory() {
        return campaignCategory;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public com.avast.android.campaigns.tracking.Analytics getAnalytics() {
        return analytics;
    }

    public String getMessagingId() {
        return messagingId;
    }

    public int getVariantId() {
        return variantId;
    }

    public int getScreenId() {
        return screenId;
    }

    public String getAction() {
        return action;
    }

    public String getCategory() {
        return category;
    }

    public java.util.List<String> getOfferSkus() {
        return offerSkus;
    }

    public String getSku() {
        return sku;
    }

    public Float getPrice() {
        return price;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getNewLicensingSchemaId() {
        return newLicensingSchemaId;
    }

    public String getCurrentLicensingSchemaId() {
        return currentLicensingSchemaId;
    }

    public String getReason() {
        return reason;
    }

    public static final class Builder {

        private String campaignCategory;
        private String campaignId;
        private com.avast.android.campaigns.tracking.Analytics analytics;
        private String messagingId;
        private int variantId;
        private int screenId;
        private String action;
        private String category;
        private java.util.List<String> offerSkus;
        private String sku;
        private Float price;
        private String currencyCode;
        private String orderId;
        private String newLicensingSchemaId;
        private String currentLicensingSchemaId;
        private String reason;

        Builder() {
        }

        public Builder setCampaignCategory(String campaignCategory) {
            this.campaignCategory = campaignCategory;
            return this;
        }

        public Builder setCampaignId(String campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        public Builder setAnalytics(com.avast.android.campaigns.tracking.Analytics analytics) {
            this.analytics = analytics;
            return this;
        }

        public Builder setMessagingId(String messagingId) {
            this.messagingId = messagingId;
            return this;
        }

        public Builder setVariantId(int variantId) {
            this.variantId = variantId;
            return this;
        }

        public Builder setScreenId(int screenId) {
            this.screenId = screenId;
            return this;
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setOfferSkus(java.util.List<String> offerSkus) {
            this.offerSkus = offerSkus;
            return this;
        }

        public Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        public Builder setPrice(Float price) {
            this.price = price;
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setNewLicensingSchemaId(String newLicensingSchemaId) {
            this.newLicensingSchemaId = newLicensingSchemaId;
            return this;
        }

        public Builder setCurrentLicensingSchemaId(String currentLicensingSchemaId) {
            this.currentLicensingSchemaId = currentLicensingSchemaId;
            return this;
        }

        public Builder setReason(String reason) {
            this.reason = reason;
            return this;
        }

        public PurchaseScreenEvent build() {
            return new PurchaseScreenEvent(this);
        }
    }
}
