/*
 * Immutable value holding the displayable details of one purchasable item: identifiers, numeric
 * price, localized price text with its currency prefix and suffix, and a locale tag. The
 * constructor rejects null for every field except the two currency affixes. Because of that, the
 * getters, equals and hashCode can use the other six fields directly without checks. The
 * @SerializedName keys on the getters are the same strings that the type adapter in
 * DisplayablePurchaseItemValue writes and reads.
 */
package com.avast.android.campaigns;

import com.google.gson.annotations.SerializedName;

abstract class DisplayablePurchaseItem extends PurchaseItem {
    private final String alphaId;
    private final String sku;
    private final Float price;
    private final String name;
    private final String localizedPrice;
    private final String preCurrency;
    private final String postCurrency;
    private final String locale;

    /**
     * Checks run in parameter order, so if several arguments are null the message names the first
     * one. preCurrency and postCurrency are stored without any check and may be null.
     */
    DisplayablePurchaseItem(String alphaId, String sku, Float price, String name, String localizedPrice, String preCurrency, String postCurrency, String locale) {
        if (alphaId == null) {
            throw new NullPointerException("Null alphaId");
        } else {
            this.alphaId = alphaId;
            if (sku == null) {
                throw new NullPointerException("Null sku");
            } else {
                this.sku = sku;
                if (price == null) {
                    throw new NullPointerException("Null price");
                } else {
                    this.price = price;
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    } else {
                        this.name = name;
                        if (localizedPrice == null) {
                            throw new NullPointerException("Null localizedPrice");
                        } else {
                            this.localizedPrice = localizedPrice;
                            this.preCurrency = preCurrency;
                            this.postCurrency = postCurrency;
                            if (locale == null) {
                                throw new NullPointerException("Null locale");
                            } else {
                                this.locale = locale;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The JSON key on each getter repeats the one on the matching abstract getter in PurchaseItem.
     */
    @Override
    @SerializedName("id")
    public String getAlphaId() {
        return this.alphaId;
    }

    @Override
    @SerializedName("sku")
    public String getSku() {
        return this.sku;
    }

    @Override
    @SerializedName("price")
    public Float getPrice() {
        return this.price;
    }

    @Override
    @SerializedName("name")
    public String getName() {
        return this.name;
    }

    @Override
    @SerializedName("lprice")
    public String getLocalizedPrice() {
        return this.localizedPrice;
    }

    @Override
    @SerializedName("prec")
    public String getPreCurrency() {
        return this.preCurrency;
    }

    @Override
    @SerializedName("postc")
    public String getPostCurrency() {
        return this.postCurrency;
    }

    @Override
    @SerializedName("locale")
    public String getLocale() {
        return this.locale;
    }

    @Override
    public String toString() {
        return "DisplayablePurchaseItem{alphaId=" + this.alphaId + ", sku=" + this.sku + ", price=" + this.price + ", name=" + this.name + ", localizedPrice=" + this.localizedPrice + ", preCurrency=" + this.preCurrency + ", postCurrency=" + this.postCurrency + ", locale=" + this.locale + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any PurchaseItem through its getters, not only this class, so another
        // subclass with the same eight values counts as equal. Only the two currency affixes need
        // null-aware comparison, because the constructor allows null only for them.
        if (o instanceof PurchaseItem) {
            PurchaseItem item = (PurchaseItem) o;
            return this.alphaId.equals(item.getAlphaId()) && this.sku.equals(item.getSku())
                    && this.price.equals(item.getPrice()) && this.name.equals(item.getName())
                    && this.localizedPrice.equals(item.getLocalizedPrice())
                    && (this.preCurrency == null ? item.getPreCurrency() == null : this.preCurrency.equals(item.getPreCurrency()))
                    && (this.postCurrency == null ? item.getPostCurrency() == null : this.postCurrency.equals(item.getPostCurrency()))
                    && this.locale.equals(item.getLocale());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals compares them: each step multiplies by
        // 1000003 and XORs in the next field's hash, and a null affix contributes 0. With two
        // fields whose hashes are a and b, the result is ((1*1000003)^a)*1000003^b, and overflow
        // wraps as ordinary int arithmetic.
        int hash = 1;
        hash = hash * 1000003 ^ this.alphaId.hashCode();
        hash = hash * 1000003 ^ this.sku.hashCode();
        hash = hash * 1000003 ^ this.price.hashCode();
        hash = hash * 1000003 ^ this.name.hashCode();
        hash = hash * 1000003 ^ this.localizedPrice.hashCode();
        hash = hash * 1000003 ^ (this.preCurrency == null ? 0 : this.preCurrency.hashCode());
        hash = hash * 1000003 ^ (this.postCurrency == null ? 0 : this.postCurrency.hashCode());
        hash = hash * 1000003 ^ this.locale.hashCode();
        return hash;
    }
}
