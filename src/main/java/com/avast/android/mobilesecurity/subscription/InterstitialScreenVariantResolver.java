/*
 * Chooses which first-run promo screen the main activity shows while the ad consent is pending:
 * 0 the remove-ads interstitial, 1 the paginated promo, 2 the emotional promo, 3 the VPN promo.
 * The variant is drawn once, on the first call, and every later call returns the same one.
 */
package com.avast.android.mobilesecurity.subscription;

import java.util.Random;

import javax.inject.Inject;

public class InterstitialScreenVariantResolver {

    static final int VARIANT_COUNT = 4;

    private final Random random = new Random();

    private Integer variant;

    @Inject
    public InterstitialScreenVariantResolver() {
    }

    public synchronized int resolveVariant() {
        if (variant == null) {
            variant = random.nextInt(VARIANT_COUNT);
        }
        return variant;
    }
}
