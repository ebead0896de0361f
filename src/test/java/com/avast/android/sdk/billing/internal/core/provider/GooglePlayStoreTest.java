package com.avast.android.sdk.billing.internal.core.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.OwnedItems;
import com.avast.android.sdk.billing.interfaces.store.OffersInfoRequest;
import com.avast.android.sdk.billing.interfaces.store.PurchaseProductRequest;
import com.avast.android.sdk.billing.interfaces.store.StoreProductResult;
import com.avast.android.sdk.billing.interfaces.store.StoreProductsResult;
import com.avast.android.sdk.billing.interfaces.store.StoreProvider;
import com.avast.android.sdk.billing.model.OwnedProduct;
import com.avast.android.sdk.billing.provider.gplay.GooglePlayProvider;
import com.avast.android.sdk.billing.provider.gplay.internal.activity.PurchaseActivity;
import com.obvivik.tablet.billing.OwnedProductsLoader;
import com.obvivik.tablet.billing.OwnedProductsResultCheckerFactory;
import com.obvivik.tablet.billing.StoreStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * The Play store, found through the manifest's provider registration, answers unpaid: nothing is
 * owned, and a purchase ends without one; owned items appear only when a test gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayStoreTest {

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** The provider allows one instance per process; a billing start in an earlier test made it. */
    @Before
    public void forgetEarlierProvider() throws Exception {
        Field instance = GooglePlayProvider.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        worker.shutdownNow();
        OwnedItems.set("subs", new ArrayList<String>());
    }

    @Test
    public void storeAnswersUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MetaDataHelper metaData = new MetaDataHelper();
        metaData.mContext = app;
        final ProviderRegistry registry = new ProviderRegistry(app, metaData);
        final StoreProvider store = (StoreProvider) registry.getProvider("GOOGLE_PLAY");
        final OwnedProductsLoader loader = new OwnedProductsLoader(registry, new StoreResultValidator(),
                OwnedProductsResultCheckerFactory.getInstance().get());

        // nothing owned, no store details for the asked SKU
        List<OwnedProduct> owned = offMain(new Callable<List<OwnedProduct>>() {
            @Override
            public List<OwnedProduct> call() throws Exception {
                return loader.getOwnedProducts("GOOGLE_PLAY");
            }
        });
        assertTrue(owned.isEmpty());
        StoreProductsResult offers = offMain(new Callable<StoreProductsResult>() {
            @Override
            public StoreProductsResult call() {
                return store.getOffersInfo(new OffersInfoRequest(Collections.singletonList("pro.monthly")));
            }
        });
        assertEquals(StoreStatus.SUCCESS, offers.getStatus());
        assertTrue(offers.getProducts().isEmpty());

        // choosing an offer: the store's purchase screen cannot be started, so no purchase
        StoreProductResult purchase = offMain(new Callable<StoreProductResult>() {
            @Override
            public StoreProductResult call() {
                return store.purchaseProduct(new PurchaseProductRequest("pro.monthly"));
            }
        });
        assertEquals(StoreStatus.BILLING_NOT_AVAILABLE, purchase.getStatus());
        assertEquals(null, purchase.getProduct());

        // only test code can make the store report an owned subscription
        ArrayList<String> data = new ArrayList<>();
        data.add("{\"orderId\":\"GPA.1\",\"productId\":\"pro.yearly\",\"purchaseToken\":\"tok\"}");
        OwnedItems.set("subs", data);
        owned = offMain(new Callable<List<OwnedProduct>>() {
            @Override
            public List<OwnedProduct> call() throws Exception {
                return loader.getOwnedProducts("GOOGLE_PLAY");
            }
        });
        assertEquals(1, owned.size());
        assertEquals("pro.yearly", owned.get(0).getProviderSku());
        assertEquals("GPA.1", owned.get(0).getStoreOrderId());
        assertEquals("GOOGLE_PLAY", owned.get(0).getProviderName());
    }

    /**
     * Runs the store call on a worker, as the app does, while this thread plays the main thread:
     * it runs posted work and creates the purchase activity the store call starts.
     */
    private <T> T offMain(Callable<T> call) throws Exception {
        Future<T> result = worker.submit(call);
        long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20);
        while (!result.isDone()) {
            if (System.currentTimeMillis() > deadline) {
                fail("store call did not finish");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && PurchaseActivity.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildActivity(PurchaseActivity.class, started).create();
            }
            Thread.sleep(5);
        }
        return result.get();
    }
}
