package com.obvivik.tablet.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.avast.android.sdk.billing.BillingSdkConfig;
import com.avast.android.sdk.billing.internal.model.Feature;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.model.LicenseFactory_Factory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import retrofit.RestAdapter;

/** A licence the SDK is given is stored with its wallet key and is there again after a restart. */
@RunWith(RobolectricTestRunner.class)
public class LicenseCacheTest {

    @Test
    public void licenceAndWalletKeySurviveARestart() {
        Context context = RuntimeEnvironment.getApplication();
        SdkConfigHolder config = new SdkConfigHolder();
        config.setConfig(BillingSdkConfig.newBuilder("guid", "1.0", "ms", "avast", "agent",
                new String[]{"feature.pro"}, RestAdapter.LogLevel.NONE).build());

        LicenseCache cache = newCache(context, config);
        assertNull(cache.getLicense());

        long expires = System.currentTimeMillis() + 86_400_000L;
        License license = LicenseFactory_Factory.newLicenseFactory(config).getLicense("lic-9", "schema-1", "WK-9",
                1000L, Collections.singletonList(new Feature("feature.pro", expires)));
        cache.setLicense(license);

        LicenseCache restarted = newCache(context, config);
        License loaded = restarted.getLicense();
        assertEquals("lic-9", loaded.getLicenseId());
        assertEquals("schema-1", loaded.getSchemaId());
        assertEquals("WK-9", loaded.getWalletKey());
        assertEquals(expires, loaded.getExpiration());
        assertTrue(loaded.hasValidFeature("feature.pro"));
        assertEquals("WK-9", new WalletKeyStore(new LicenseStorage(context,
                LicenseFactory_Factory.newLicenseFactory(config))).getWalletKey());
    }

    private static LicenseCache newCache(Context context, SdkConfigHolder config) {
        LicenseStorage storage = new LicenseStorage(context, LicenseFactory_Factory.newLicenseFactory(config));
        return new LicenseCache(storage, new WalletKeyStore(storage), new FeatureProvider(storage));
    }
}
