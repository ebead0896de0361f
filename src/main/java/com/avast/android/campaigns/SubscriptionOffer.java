package com.avast.android.campaigns;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One subscription offer as the purchase screens and campaigns show it: the offer's id and store
 * SKU, the store it is sold through, its type, its period as a multiple of one month, the price
 * catalogue's texts and the store's title, description, localized price, price in micros and
 * currency.
 */
public class SubscriptionOffer implements Parcelable {

    private final String id;
    private final String sku;
    private final String providerName;
    private final Integer type;
    private final Double periodMultiplier;
    private final String prcatTitle;
    private final String prcatDescription;
    private final String prcatLocalizedPrice;
    private final String name;
    private final String description;
    private final String localizedPrice;
    private final Long priceMicros;
    private final String currencyCode;

    private SubscriptionOffer(Builder b) {
        id = b.id;
        sku = b.sku;
        providerName = b.providerName;
        type = b.type;
        periodMultiplier = b.periodMultiplier;
        prcatTitle = b.prcatTitle;
        prcatDescription = b.prcatDescription;
        prcatLocalizedPrice = b.prcatLocalizedPrice;
        name = b.name;
        description = b.description;
        localizedPrice = b.localizedPrice;
        priceMicros = b.priceMicros;
        currencyCode = b.currencyCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getSku() {
        return sku;
    }

    public String getProviderName() {
        return providerName;
    }

    public Integer getType() {
        return type;
    }

    public Double getPeriodMultiplier() {
        return periodMultiplier;
    }

    public String getPrcatTitle() {
        return prcatTitle;
    }

    public String getPrcatDescription() {
        return prcatDescription;
    }

    public String getPrcatLocalizedPrice() {
        return prcatLocalizedPrice;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLocalizedPrice() {
        return localizedPrice;
    }

    public Long getPriceMicros() {
        return priceMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public String toString() {
        return "SubscriptionOffer{id=" + id + ", sku=" + sku + ", providerName=" + providerName
                + ", localizedPrice=" + localizedPrice + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sku);
        dest.writeString(providerName);
        dest.writeValue(type);
        dest.writeValue(periodMultiplier);
        dest.writeString(prcatTitle);
        dest.writeString(prcatDescription);
        dest.writeString(prcatLocalizedPrice);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(localizedPrice);
        dest.writeValue(priceMicros);
        dest.writeString(currencyCode);
    }

    public static final Creator<SubscriptionOffer> CREATOR = new Creator<SubscriptionOffer>() {
        @Override
        public SubscriptionOffer createFromParcel(Parcel in) {
            ClassLoader loader = SubscriptionOffer.class.getClassLoader();
            return builder()
                    .setId(in.readString())
                    .setSku(in.readString())
                    .setProviderName(in.readString())
                    .setType((Integer) in.readValue(loader))
                    .setPeriodMultiplier((Double) in.readValue(loader))
                    .setPrcatTitle(in.readString())
                    .setPrcatDescription(in.readString())
                    .setPrcatLocalizedPrice(in.readString())
                    .setName(in.readString())
                    .setDescription(in.readString())
                    .setLocalizedPrice(in.readString())
                    .setPriceMicros((Long) in.readValue(loader))
                    .setCurrencyCode(in.readString())
                    .build();
        }

        @Override
        public SubscriptionOffer[] newArray(int size) {
            return new SubscriptionOffer[size];
        }
    };

    public static final class Builder {
        private String id;
        private String sku;
        private String providerName;
        private Integer type;
        private Double periodMultiplier;
        private String prcatTitle;
        private String prcatDescription;
        private String prcatLocalizedPrice;
        private String name;
        private String description;
        private String localizedPrice;
        private Long priceMicros;
        private String currencyCode;

        Builder() {
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        public Builder setProviderName(String providerName) {
            this.providerName = providerName;
            return this;
        }

        public Builder setType(Integer type) {
            this.type = type;
            return this;
        }

        public Builder setPeriodMultiplier(Double periodMultiplier) {
            this.periodMultiplier = periodMultiplier;
            return this;
        }

        public Builder setPrcatTitle(String prcatTitle) {
            this.prcatTitle = prcatTitle;
            return this;
        }

        public Builder setPrcatDescription(String prcatDescription) {
            this.prcatDescription = prcatDescription;
            return this;
        }

        public Builder setPrcatLocalizedPrice(String prcatLocalizedPrice) {
            this.prcatLocalizedPrice = prcatLocalizedPrice;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setLocalizedPrice(String localizedPrice) {
            this.localizedPrice = localizedPrice;
            return this;
        }

        public Builder setPriceMicros(Long priceMicros) {
            this.priceMicros = priceMicros;
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public SubscriptionOffer build() {
            return new SubscriptionOffer(this);
        }
    }
}
