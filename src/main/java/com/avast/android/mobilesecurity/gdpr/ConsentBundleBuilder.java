/*
 * Turns a ConsentState into the Bundle held by its BundleProducer base, writing only the entries
 * whose value has changed since the last bundle. Product mode and partner id are compared by
 * value. The license is replaced only when a non-null, different one arrives. The consents entry
 * is rewritten on every call.
 */
package com.avast.android.mobilesecurity.gdpr;

import android.os.Bundle;

import com.obvivik.tablet.billing.BundleProducer;
import com.avast.android.my.ProductLicense;

public class ConsentBundleBuilder extends BundleProducer {

    /**
     * Bridge from the untyped base hook: value must be a ConsentState, or the cast throws
     * ClassCastException.
     */
    @Override
    protected Bundle buildBundle(Object value) {
        return toBundle((ConsentState) value);
    }

    protected Bundle toBundle(ConsentState value) {
        // Edits the bundle returned by getLastBundle and hands back that same object rather than a
        // new one.
        Bundle bundle = getLastBundle();

        final String newProductMode = value.getProductMode();
        final String currentProductMode = bundle.getString("productMode", null);

        // getProductMode must not return null, because equals is called on it. A missing stored
        // entry reads as null and counts as a change; for example, a stored "FREE" with a new
        // "PAID" is overwritten.
        if (!newProductMode.equals(currentProductMode)) {
            bundle.putString("productMode", newProductMode);
        }

        // always send value
        bundle.putParcelable("myConsents", value.getMyConsents());


        final ProductLicense currentProductLicense = bundle.getParcelable("productLicense");
        final ProductLicense newProductLicense = value.getProductLicense();

        // A null new license never clears a stored one, so the earlier license stays in the
        // bundle.
        if (newProductLicense != null && !newProductLicense.equals(currentProductLicense)) {
            bundle.putParcelable("productLicense", newProductLicense);
        }


        final String currentPartnerId = bundle.getString("partnerId", null);
        final String newPartnerId = value.getPartnerId();

        // As with product mode, getPartnerId must be non-null here or equals throws.
        if (!newPartnerId.equals(currentPartnerId)) {
            bundle.putString("partnerId", newPartnerId);
        }

        return bundle;
    }
}
