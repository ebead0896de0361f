/*
 * Records the steps of the first-run promo (shown, privacy policy, continue, upgrade tapped) that
 * lead a user towards a purchase. The steps go to the interstitial log.
 */
package com.obvivik.tablet.billing;

import javax.inject.Inject;

public class PurchaseHelper {

    @Inject
    public PurchaseHelper() {
    }

    public void track(String promoStep) {
        FeatureTags.interstitial.d("Promo step: " + promoStep);
    }
}
