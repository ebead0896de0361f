/*
 * Abstract purchase-item contract with factory methods. create builds a
 * DisplayablePurchaseItemValue from raw fields, fromOffer derives one from a SubscriptionOffer,
 * and typeAdapter supplies the Gson adapter for the JSON form. fromOffer first validates the
 * offer, then splits its localized price into the currency text before and after the number using
 * a small state machine. It converts micros to a float price and tags the item with the device's
 * default locale.
 */
package com.avast.android.campaigns;

import android.text.TextUtils;

import com.obvivik.tablet.billing.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public abstract class PurchaseItem {
    public static TypeAdapter<PurchaseItem> typeAdapter(Gson gson) {
        return new DisplayablePurchaseItemValue.DisplayablePurchaseItemTypeAdapter(gson);
    }

    public static PurchaseItem create(String alphaId, String sku, float price, String name, String localizedPrice, String preCurrency, String postCurrency, String locale) {
        return new DisplayablePurchaseItemValue(alphaId, sku, price, name, localizedPrice, preCurrency, postCurrency, locale);
    }

    /**
     * For example, "US$ 4.99" gives preCurrency "US$ " and postCurrency "", while "4,99 €" gives
     * preCurrency "" and postCurrency " €".
     */
    public static PurchaseItem fromOffer(SubscriptionOffer offer) {
        validate(offer);

        String price = offer.getLocalizedPrice().trim();

        PricePart part = PricePart.none;
        StringBuffer preCurrency = new StringBuffer();
        StringBuffer postCurrency = new StringBuffer();
        StringBuffer tmp = new StringBuffer();

        int len = price.length();
        int i = 0;

        while (i < len) {
            char ch = price.charAt(i);

            // Skips every Unicode space separator, including the no-break space, even inside
            // currency text. So "kr SEK 10" yields the preCurrency "krSEK ".
            if (Character.isSpaceChar(ch)) {   // Skip any spaces.
                i++;
                continue;
            }

            // States only move forward through none, preCurr, price and postCurr, and preCurr can
            // be skipped. A state change leaves i unchanged, so the same character is read again
            // in the new state. Once postCurr is reached, every remaining non-space character,
            // digits included, becomes suffix text.
            switch (part) {
                case none:  // Initial state.
                    part =
                            Character.isDigit(ch) ?
                                    PricePart.price : PricePart.preCurr;
                    break;

                case preCurr:   // Collecting pre-currency chars.
                    if (Character.isDigit(ch)) {
                        part = PricePart.price;
                    } else {
                        preCurrency.append(ch);
                        i++;
                    }
                    break;

                case price: // Collecting price chars.
                    if (Character.isDigit(ch) || (ch == ',') || (ch == '.')) {
                        tmp.append(ch);
                        i++;
                    } else {
                        part = PricePart.postCurr;
                    }
                    break;

                case postCurr:  // Collecting post-currency chars.
                    postCurrency.append(ch);
                    i++;
                    break;
            }
        }

        // A non-empty affix gets one space on the side that faces the number; an empty affix stays
        // empty.
        if (preCurrency.length() != 0) {
            preCurrency.append(" ");
        }

        String preCurrencyStr = preCurrency.toString();

        if (postCurrency.length() != 0) {
            postCurrency.insert(0, " ");
        }

        String postCurrencyStr = postCurrency.toString();

        // The numeric price comes from micros, not from the text: 4990000 becomes 4.99, divided as
        // a double and then narrowed to float. The stored localized price is the whole trimmed
        // string.
        return create(offer.getId(), offer.getSku(), (float) (offer.getPriceMicros().longValue() / 1E06), offer.getName(), price, preCurrencyStr, postCurrencyStr, toLocaleTag(Locale.getDefault().toString()));
    }

    /**
     * Turns a Locale.toString() form such as en_US into en-US.
     */
    private static String toLocaleTag(String storeLocale) {
        return storeLocale.replace('_', '-');
    }

    private enum PricePart {
        none,
        preCurr,
        price,
        postCurr,
    }

    /**
     * Null or empty localized price, id or sku, or a micros price of 0, fail here. The name is not
     * checked, so a null name reaches the constructor and throws NullPointerException there.
     */
    private static void validate(SubscriptionOffer offer) {
        if (TextUtils.isEmpty(offer.getLocalizedPrice())) {
            throw new IllegalArgumentException("Missing localized price.");
        }

        if (offer.getPriceMicros() == 0) {
            throw new IllegalArgumentException("Missing price.");
        }

        if (TextUtils.isEmpty(offer.getId())) {
            throw new IllegalArgumentException("Missing id.");
        }

        if (TextUtils.isEmpty(offer.getSku())) {
            throw new IllegalArgumentException("Missing sku.");
        }
    }

    @SerializedName("id")
    public abstract String getAlphaId();

    @SerializedName("sku")
    public abstract String getSku();

    @SerializedName("price")
    public abstract Float getPrice();

    @SerializedName("name")
    public abstract String getName();

    @SerializedName("lprice")
    public abstract String getLocalizedPrice();

    @SerializedName("prec")
    public abstract String getPreCurrency();

    @SerializedName("postc")
    public abstract String getPostCurrency();

    @SerializedName("locale")
    public abstract String getLocale();

    /**
     * Builds the JSON by string concatenation. Price is written as a bare number and every other
     * value goes through JsonUtils.quote, using the same keys as the type adapter.
     */
    public String toJson() {
        return "{" +
                "\"id\":" + JsonUtils.quote(getAlphaId()) +
                ",\"sku\":" + JsonUtils.quote(getSku()) +
                ",\"name\":" + JsonUtils.quote(getName()) +
                ",\"lprice\":" + JsonUtils.quote(getLocalizedPrice()) +
                ",\"price\":" + getPrice() +
                ",\"prec\":" + JsonUtils.quote(getPreCurrency()) +
                ",\"postc\":" + JsonUtils.quote(getPostCurrency()) +
                ",\"locale\":" + JsonUtils.quote(getLocale()) +
                "}";
    }
}
