/*
 * What the consent service is told at one sync: the product mode (subscription type), the user's
 * consents, the product licence (may be null) and the partner id.
 */
package com.avast.android.mobilesecurity.gdpr;

import com.avast.android.my.MyAvastConsents;
import com.avast.android.my.ProductLicense;

public class ConsentState {

    private final String productMode;
    private final MyAvastConsents myConsents;
    private final ProductLicense productLicense;
    private final String partnerId;

    public ConsentState(String productMode, MyAvastConsents myConsents, ProductLicense productLicense, String partnerId) {
        this.productMode = productMode;
        this.myConsents = myConsents;
        this.productLicense = productLicense;
        this.partnerId = partnerId;
    }

    public String getProductMode() {
        return productMode;
    }

    public MyAvastConsents getMyConsents() {
        return myConsents;
    }

    public ProductLicense getProductLicense() {
        return productLicense;
    }

    public String getPartnerId() {
        return partnerId;
    }
}
