package com.avast.android.sdk.billing.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.avast.android.sdk.billing.BillingSdkConfig;
import com.avast.android.sdk.billing.internal.model.Feature;
import com.obvivik.tablet.billing.SdkConfigHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import retrofit.RestAdapter;

/** The licence's state: it runs until its earliest own feature ends, and grants only unexpired features. */
@RunWith(RobolectricTestRunner.class)
public class LicenseFactoryTest {

    private static final long HOUR = 3600_000L;
    private SdkConfigHolder config;
    private LicenseFactory factory;

    @Before
    public void setUp() {
        config = new SdkConfigHolder();
        config.setConfig(BillingSdkConfig.newBuilder("guid", "1.0", "ms", "avast", "agent",
                new String[]{"feature.pro", "feature.trial"}, RestAdapter.LogLevel.NONE).build());
        factory = new LicenseFactory(config);
    }

    @Test
    public void expirationIsTheEarliestOfTheAppsOwnFeatures() {
        long now = System.currentTimeMillis();
        License license = factory.getLicense("lic-1", "schema", "WK-1", now, Arrays.asList(
                new Feature("feature.pro", now + 5 * HOUR),
                new Feature("feature.trial", now + 3 * HOUR),
                new Feature("feature.vpn", now + HOUR)));

        assertEquals(now + 3 * HOUR, license.getExpiration());
        assertTrue(license.hasValidFeature("feature.pro"));
        assertTrue(license.hasValidFeature(new String[]{"feature.other", "feature.trial"}));
    }

    @Test
    public void licenceWithOnlyForeignOrExpiredFeaturesGrantsNothing() {
        long now = System.currentTimeMillis();
        License license = factory.getLicense("lic-2", "schema", "WK-2", now, Arrays.asList(
                new Feature("feature.vpn", now + HOUR),
                new Feature("feature.pro", now - HOUR)));

        assertEquals(now - HOUR, license.getExpiration());
        assertFalse(license.hasValidFeature("feature.pro"));
        assertFalse(license.hasValidFeature(new String[]{"feature.trial"}));

        License foreignOnly = factory.getLicense("lic-3", "schema", "WK-3", now,
                Arrays.asList(new Feature("feature.vpn", now + HOUR)));
        assertEquals(0L, foreignOnly.getExpiration());
    }
}
