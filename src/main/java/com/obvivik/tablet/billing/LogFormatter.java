/*
 * Turns billing model objects and collections into short, null-tolerant strings for log messages.
 * The single-item describe methods print a fixed text for null, and the collection methods join
 * their results with comma separators.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.model.Offer;
import com.avast.android.sdk.billing.model.OwnedProduct;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;

/**
 * Helper class used by loggers.
 */
public class LogFormatter {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * Gives only the element count, so a three-item list logs as 3 and a null list as the word
     * null.
     */
    public static String describeList(List<?> list) {
        if (list == null) {
            return "null";
        } else {
            return list.size() + "";
        }
    }

    public static String describeLicense(License license) {
        return license == null ? "License: null" : "License id: " + license.getLicenseId();
    }

    /**
     * The separator is added only once something has been written, so two licenses give "License
     * id: A, License id: B", an empty collection gives an empty string, and null entries log as
     * "License: null".
     */
    public static String describeLicenses(Collection<License> licenses) {
        StringBuilder licensesSB = new StringBuilder();

        for (License license : licenses) {
            if (licensesSB.length() > 0) {
                licensesSB.append(", ");
            }
            licensesSB.append(describeLicense(license));
        }

        return licensesSB.toString();
    }

    public static String describeOffer(Offer offer) {
        return offer == null ? "Offer: null" : "Offer title: " + offer.getTitle();
    }

    public static String describeOwnedProduct(OwnedProduct ownedProduct) {
        return ownedProduct == null
                ? "Owned product: null"
                : "Owned product title: " + ownedProduct.getStoreTitle();
    }

    /**
     * Unlike describeLicenses, a null or empty collection is named explicitly, as "Owned products:
     * null" or "Owned products: empty".
     */
    public static String describeOwnedProducts(Collection<OwnedProduct> ownedProducts) {
        StringBuilder sb = new StringBuilder("Owned products: ");

        if (ownedProducts == null) {
            return sb.append("null").toString();
        }

        if (ownedProducts.isEmpty()) {
            return sb.append("empty").toString();
        }

        boolean isFirst = true;

        for (OwnedProduct product : ownedProducts) {
            if (!isFirst) {
                sb.append(", ");
            }
            sb.append(describeOwnedProduct(product));
            isFirst = false;
        }

        return sb.toString();
    }

}
