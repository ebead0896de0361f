/*
 * Immutable value holder for one purchase offer: sku, title, localized price, month period and
 * price in micros, all nullable. Equality and hashing cover all five fields, so an instance can be
 * compared against any PurchaseOffer.
 */
package com.obvivik.tablet.billing;

final class OfferDescriptor extends PurchaseOffer {

    private final String sku;

    private final String title;

    private final String localizedPrice;

    /**
     * Boxed, so an unknown period or price can be null; equals and hashCode treat two nulls as
     * equal.
     */
    private final Double monthPeriod;

    private final Long priceMicros;

    OfferDescriptor(String sku, String title, String localizedPrice, Double monthPeriod, Long priceMicros) {
        this.sku = sku;
        this.title = title;
        this.localizedPrice = localizedPrice;
        this.monthPeriod = monthPeriod;
        this.priceMicros = priceMicros;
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
    public String getLocalizedPrice() {
        return localizedPrice;
    }

    @Override
    public Double getMonthPeriod() {
        return monthPeriod;
    }

    @Override
    public Long getPriceMicros() {
        return priceMicros;
    }

    @Override
    public String toString() {
        return "OfferDescriptor{" +
                "sku=" + sku +
                ", title=" + title +
                ", localizedPrice=" + localizedPrice +
                ", monthPeriod=" + monthPeriod +
                ", priceMicros=" + priceMicros +
                "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any PurchaseOffer and compares this instance's fields with the other's
        // getters. Each pair matches when both are null or equals holds, so a different
        // implementation with the same five values counts as equal.
        if (obj instanceof PurchaseOffer) {
            PurchaseOffer that = (PurchaseOffer) obj;
            return ((this.sku == null) ? (that.getSku() == null) : this.sku.equals(that.getSku()))
                    && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
                    && ((this.localizedPrice == null) ? (that.getLocalizedPrice() == null) : this.localizedPrice.equals(that.getLocalizedPrice()))
                    && ((this.monthPeriod == null) ? (that.getMonthPeriod() == null) : this.monthPeriod.equals(that.getMonthPeriod()))
                    && ((this.priceMicros == null) ? (that.getPriceMicros() == null) : this.priceMicros.equals(that.getPriceMicros()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each field's hash (0 for null) is XORed in after multiplying by
        // 1000003, and int overflow wraps. For example, with every field null the result is
        // 1000003 to the fifth power cut to 32 bits.
        int h = 1;
        h *= 1000003;
        h ^= (sku == null) ? 0 : sku.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (localizedPrice == null) ? 0 : localizedPrice.hashCode();
        h *= 1000003;
        h ^= (monthPeriod == null) ? 0 : monthPeriod.hashCode();
        h *= 1000003;
        h ^= (priceMicros == null) ? 0 : priceMicros.hashCode();
        return h;
    }

}
