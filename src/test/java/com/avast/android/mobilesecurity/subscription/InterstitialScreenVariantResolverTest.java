package com.avast.android.mobilesecurity.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first-run promo variant the main activity shows: drawn once, then kept. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialScreenVariantResolverTest {

    @Test
    public void variantIsChosenOnceAndKept() {
        InterstitialScreenVariantResolver resolver = InterstitialScreenVariantResolverFactory.create().get();

        int first = resolver.resolveVariant();

        assertTrue("one of the four promo screens", first >= 0 && first < 4);
        for (int i = 0; i < 20; i++) {
            assertEquals(first, resolver.resolveVariant());
        }
    }
}
