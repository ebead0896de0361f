/*
 * Implements the store provider on Google Play billing. It forwards purchase and inventory
 * requests to a GplayBillingClient and turns the client's results into store result objects
 * through BillingResultMapper. Only one instance may exist, because the constructor records itself
 * in a static field that the static Play Services helpers rely on. Request methods return results
 * instead of throwing: on success the message is null and the payload is filled, and on failure or
 * a caught exception the message is set and the payload is null.
 */
package com.avast.android.sdk.billing.provider.gplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.billing.BillingResultMapper;
import com.obvivik.tablet.billing.GplayBillingClient;
import com.obvivik.tablet.billing.InventoryResult;
import com.obvivik.tablet.billing.PurchaseResult;
import com.obvivik.tablet.billing.StringCallback;
import com.avast.android.sdk.billing.interfaces.store.OffersInfoRequest;
import com.avast.android.sdk.billing.interfaces.store.PurchaseInfoRequest;
import com.avast.android.sdk.billing.interfaces.store.PurchaseProductRequest;
import com.avast.android.sdk.billing.interfaces.store.StoreDetailsResult;
import com.avast.android.sdk.billing.interfaces.store.StoreProductResult;
import com.avast.android.sdk.billing.interfaces.store.StoreProductsResult;
import com.avast.android.sdk.billing.interfaces.store.StoreProvider;
import com.avast.android.sdk.billing.provider.gplay.internal.activity.PurchaseActivity;
import com.avast.android.sdk.billing.provider.gplay.internal.exception.InitErrorException;
import com.avast.android.sdk.billing.provider.gplay.internal.util.IabHelper;
import com.avast.android.sdk.billing.provider.gplay.internal.util.PlayServicesHelper;

import java.util.concurrent.Semaphore;

public class GooglePlayProvider implements StoreProvider {
    private Context context;

    private PlayServicesHelper playServicesHelper;
    private GplayBillingClient billingHelper;

    /**
     * Only the constructor assigns this field, and nothing here clears it, so a second
     * construction always throws.
     */
    private static volatile GooglePlayProvider instance = null;

    private StringCallback listener;

    public GooglePlayProvider(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Singleton violation. Only one GooglePlayProvider instance is allowed.");
        }
        instance = this;

        this.context = context;
        listener = new StringCallback() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onCancel(String s) {

            }
        };

        this.playServicesHelper = new PlayServicesHelper(this.context);
        // The client gets a listener whose callbacks do nothing. All outcomes this class uses are
        // read from the client's return values.
        this.billingHelper = new GplayBillingClient(this.context, listener);
    }

    /**
     * Static and independent of any instance, so it can run before the provider is constructed. It
     * only hands the app id to BillingResultMapper as the default SKU.
     */
    public static void setConfig(GooglePlayConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("Config must not be null.");
        }

        BillingResultMapper.setDefaultSku(config.getAppId());
    }

    public static boolean isUserRecoverablePlayServicesState() {
        ensureInitialised();

        return instance.playServicesHelper.isUserRecoverableError();
    }

    public static void updatePlayServices() {
        ensureInitialised();

        instance.playServicesHelper.updatePlayServices();
    }

    /**
     * Checks only that an instance was constructed, not the state of its billing client.
     */
    private static void ensureInitialised() {
        if (instance == null) {
            throw new IllegalStateException("GooglePlayProvider is not initialised. Init Billing first.");
        }
    }

    @Override
    public String getName() {
        // Delegates to the static name so that instance and static lookups always agree.
        return GooglePlayProvider.getProviderName();
    }

    @Override
    public StoreProductResult purchaseProduct(PurchaseProductRequest request) {
        // Released once the purchase activity is up and its instance is known
        final Semaphore semaphore = new Semaphore(0);
        // setActivity runs before release, and the release/acquire pair makes the stored activity
        // visible to the thread waiting in purchaseProduct.
        final PurchaseCallback purchaseCallback = new PurchaseCallback() {
            @Override
            public void onActivityCreated(Activity activity) {
                setActivity(activity);
                semaphore.release();
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Forwards the activity's result to the billing client unchanged, so the client
                // sees the outcome of the flow it launched.
                GooglePlayProvider.this.billingHelper.handleActivityResult(requestCode, resultCode, data);
            }

            @Override
            public void onCancelled() {
                // Cancellation is reported as a result that carries the launch request code 11000,
                // result code 0 and no data. It therefore goes through the same client handling as
                // a real activity result.
                GooglePlayProvider.this.billingHelper.handleActivityResult(11000, 0, null);
            }
        };

        // The activity starts asynchronously, and this thread learns of it only through
        // onActivityCreated.
        PurchaseActivity.start(this.context, purchaseCallback);

        // Blocks with no timeout until onActivityCreated runs. Activities are created on the main
        // thread, so this method must be called from another thread or it never returns.
        semaphore.acquireUninterruptibly();

        try {
            // Uses the same request code 11000 that onCancelled reports, so both real and
            // cancellation results match this launch.
            PurchaseResult purchaseProductResult = this.billingHelper.launchSubscriptionReplace(purchaseCallback.getActivity(), request.getSku(), request.getReplacedSku(), 11000);

            // On success the message is null and the purchase is mapped to purchase info. On
            // failure only the code and the client's message are returned.
            if (purchaseProductResult.getResult().isSuccess()) {
                return new StoreProductResult(BillingResultMapper.toBillingResultCode(purchaseProductResult.getResult()), null, BillingResultMapper.toPurchaseInfo(purchaseProductResult.getPurchase()));
            } else {
                return new StoreProductResult(BillingResultMapper.toBillingResultCode(purchaseProductResult.getResult()), purchaseProductResult.getResult().getMessage(), null);
            }
        } catch (IabHelper.IabAsyncInProgressException e) {
            return new StoreProductResult(BillingResultMapper.mapException(e), e.getMessage(), null);
        } catch (InitErrorException e) {
            return new StoreProductResult(BillingResultMapper.mapException(e), e.getMessage(), null);
        } finally {
            // whatever the store answered, the purchase activity closes (a refused launch never
            // reaches its onActivityResult)
            purchaseCallback.getActivity().finish();
        }
    }

    @Override
    public StoreProductsResult getOffersInfo(OffersInfoRequest request) {
        try {
            // The first argument is the details flag (getPurchaseInfo passes the request's flag
            // there), here always true. The inventory is then narrowed to the requested SKUs by
            // toSkuInfoMapForIds.
            InventoryResult inventoryResult = this.billingHelper.queryInventory(true, null, request.getSkus());

            if (inventoryResult.getResult().isSuccess()) {
                // Success. Good to go.
                return new StoreProductsResult(BillingResultMapper.toBillingResultCode(inventoryResult.getResult()), null, BillingResultMapper.toSkuInfoMapForIds(inventoryResult.getInventory(), request.getSkus()));

            } else {
                // Fail.
                return new StoreProductsResult(BillingResultMapper.toBillingResultCode(inventoryResult.getResult()), inventoryResult.getResult().getMessage(), null);
            }

        } catch (IabHelper.IabAsyncInProgressException e) {
            return new StoreProductsResult(BillingResultMapper.mapException(e), e.getMessage(), null);
        } catch (InitErrorException e) {
            return new StoreProductsResult(BillingResultMapper.mapException(e), e.getMessage(), null);
        }
    }

    @Override
    public StoreDetailsResult getPurchaseInfo(PurchaseInfoRequest request) {
        try {
            // Passes the request's details flag and no SKU list. The whole returned inventory is
            // mapped by toPurchaseInfoMap rather than filtered by SKU.
            InventoryResult inventoryResult = this.billingHelper.queryInventory(request.isQueryDetails(), null, null);

            if (inventoryResult.getResult().isSuccess()) {
                // Success. Good to go.
                return new StoreDetailsResult(BillingResultMapper.toBillingResultCode(inventoryResult.getResult()), null, BillingResultMapper.toPurchaseInfoMap(inventoryResult.getInventory()));

            } else {
                // Fail.
                return new StoreDetailsResult(BillingResultMapper.toBillingResultCode(inventoryResult.getResult()), inventoryResult.getResult().getMessage(), null);
            }

        } catch (IabHelper.IabAsyncInProgressException e) {
            return new StoreDetailsResult(BillingResultMapper.mapException(e), e.getMessage(), null);
        } catch (InitErrorException e) {
            return new StoreDetailsResult(BillingResultMapper.mapException(e), e.getMessage(), null);
        }
    }

    @Override
    public String getVersion() {
        return "1.3.7";
    }

    public static String getProviderName() {
        return "GOOGLE_PLAY";
    }

    /**
     * Carries the purchase activity from the listener callback to the thread waiting in
     * purchaseProduct. The abstract listener methods are supplied separately for each purchase.
     */
    abstract static class PurchaseCallback implements PurchaseActivity.PurchaseListener {
        private Activity activity;

        public Activity getActivity() {
            return this.activity;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }
    }
}
