package com.avast.android.sdk.billing.internal.core.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.avast.android.sdk.billing.exception.BillingStoreProviderException;
import com.avast.android.sdk.billing.provider.avast.AvastProvider;
import com.obvivik.tablet.billing.OwnedProductsLoader;
import com.obvivik.tablet.billing.OwnedProductsResultCheckerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The billing SDK finds its providers through the app's manifest; owned products are asked only of
 * a store, so an identity provider's name is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderRegistryTest {

    @Test
    public void providersComeFromTheManifestAndOnlyStoresListOwnedProducts() throws Exception {
        MetaDataHelper metaData = new MetaDataHelper();
        metaData.mContext = RuntimeEnvironment.getApplication();
        ProviderRegistry registry = new ProviderRegistry(RuntimeEnvironment.getApplication(), metaData);

        assertNotNull(registry.getProvider("AVAST_ACCOUNT"));
        assertEquals(AvastProvider.class, registry.getProvider("AVAST_ACCOUNT").getClass());

        OwnedProductsLoader loader = new OwnedProductsLoader(registry, new StoreResultValidator(),
                OwnedProductsResultCheckerFactory.getInstance().get());
        try {
            loader.getOwnedProducts("AVAST_ACCOUNT");
            fail("an identity provider is no store");
        } catch (BillingStoreProviderException e) {
            assertEquals(BillingStoreProviderException.ErrorCode.NOT_FOUND_STORE_PROVIDER, e.getErrorCode());
            assertEquals("AVAST_ACCOUNT", e.getMessage());
        }
    }
}
