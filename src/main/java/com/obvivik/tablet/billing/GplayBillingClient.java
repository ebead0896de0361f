/*
 * Turns the callback-based IabHelper into blocking calls. Each operation starts the helper's
 * asynchronous work and then waits on a Semaphore that the helper's callback releases. initialize
 * runs setup and keeps its result in setupResult. queryInventory and launchSubscriptionReplace
 * first call checkSetupResult, which goes through initialize again and throws InitErrorException
 * when the result's d() is true. The calling thread blocks with no timeout until the helper calls
 * back.
 */
package com.obvivik.tablet.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.avast.android.sdk.billing.provider.gplay.internal.exception.InitErrorException;
import com.avast.android.sdk.billing.provider.gplay.internal.util.IabHelper;
import com.avast.android.sdk.billing.provider.gplay.internal.util.IabResult;
import com.avast.android.sdk.billing.provider.gplay.internal.util.Inventory;
import com.avast.android.sdk.billing.provider.gplay.internal.util.Purchase;

import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * This class is wrapper for IabHelper to be easier to use
 */
public class GplayBillingClient {

    /**
     * All operations of this client share this one helper, which is created in the constructor.
     */
    private IabHelper helper;

    /**
     * Status of setup, not null only when setup was done sometimes in the past
     */
    private volatile IabResult setupResult;
    /**
     * Also handed to the helper. It receives the success and error messages of replace and
     * inventory callbacks.
     */
    private StringCallback logger;

    public GplayBillingClient(Context context, StringCallback logger) {
        this.logger = logger;
        helper = new IabHelper(context, null, logger);
    }

    /**
     * Initializes billing client, should be run from separated thread when used in activity
     */
    public synchronized IabResult initialize() {
        // if setup was already done
        if (isSetupSuccessful() && !helper.isDisposed()) {
            if (helper.isAsyncOperationFinished()) {
                // setup is done, no need to do anything
                return setupResult;
            }
            // setup successful, but async operation in progress, run setup again and wait for it
        }

        // Both semaphores start at zero, so each acquire blocks until its matching callback
        // releases it. One waits for the setup result and the other waits for an asynchronous
        // operation to end.
        final Semaphore countDownLatch = new Semaphore(0);
        final Semaphore asyncLatch = new Semaphore(0);
        // The callback stores the result in the shared field before it releases the semaphore, so
        // the value read after the acquire is the result of this run.
        helper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                setupResult = result;
                countDownLatch.release();
            }

            @Override
            public void onAsyncOperationFinished() {
                // No async operation in progress now
                asyncLatch.release();
            }
        });

        // Wait for setup result
        countDownLatch.acquireUninterruptibly();

        // The second wait happens only after a successful setup while an async operation is in progress. A
        // failed setup returns straight away.
        if (setupResult.isSuccess() && !helper.isAsyncOperationFinished()) {
            // Setup finished successfully, but async operation in progress, wait for it
            asyncLatch.acquireUninterruptibly();
        }

        return setupResult;
    }

    /**
     * Blocks until the replace callback runs. The returned object always has its result set, and
     * it has a purchase only when the result is a success and info is not null.
     */
    public PurchaseResult launchSubscriptionReplace(final Activity activity, String existingSku, List<String> skuToPurchaseKeys, int requestCode)
            throws IabHelper.IabAsyncInProgressException, InitErrorException {

        final Semaphore latch = new Semaphore(0);
        final PurchaseResult purchaseResult = new PurchaseResult();

        // Runs before the helper call, so a setup failure throws without starting the purchase
        // flow.
        checkSetupResult();

        // The flow is marked as a subscription flow with "subs", and its payload comes from
        // getDeveloperPayload, which a subclass can override.
        helper.launchPurchaseFlow(activity, existingSku, "subs", skuToPurchaseKeys, requestCode, new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result,
                    Purchase info) {

                if (result != null && result.isSuccess() && info != null) {
                    logger.onSuccess("Replace of " + info.getSku() + " finished: " + result);
                    purchaseResult.setPurchase(info);
                } else {
                    logger.onError("Replace failed: " + (result != null ? result.getMessage() : "result null"));
                }

                purchaseResult.setResult(result);

                latch.release();
            }
        }, getDeveloperPayload());

        // Waits, without a timeout, for the callback to release the semaphore.
        latch.acquireUninterruptibly();
        return purchaseResult;
    }

    /**
     * Blocks until the inventory callback runs. The result is always set, and the inventory is set
     * only when the result is a success and inv is not null.
     */
    public InventoryResult queryInventory(boolean queryDetails, List<String> skuKeys, List<String> subscriptionsSkuKeys)
            throws IabHelper.IabAsyncInProgressException, InitErrorException {

        final Semaphore latch = new Semaphore(0);
        final InventoryResult inventoryResult = new InventoryResult();

        checkSetupResult();

        helper.queryInventoryAsync(queryDetails, skuKeys, subscriptionsSkuKeys, new IabHelper.QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(IabResult result,
                    Inventory inv) {
                if (result != null && result.isSuccess() && inv != null) {
                    logger.onSuccess("Inventory check finished: " + result);
                    inventoryResult.setInventory(inv);
                } else {
                    logger.onError("Inventory check failed: " + (result != null ? result.getMessage() : "result null"));
                }

                inventoryResult.setResult(result);

                latch.release();
            }
        });

        latch.acquireUninterruptibly();
        return inventoryResult;
    }

    /**
     * Call this in in onActivityResult in your activity
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Until some setup has succeeded, the helper is never asked to handle the result and false
        // is returned. After that, the helper's own return value is passed back.
        if (!isSetupSuccessful()) {
            return false;
        }
        return helper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Calls initialize every time. initialize returns the cached result when setup is done and the
     * helper is idle, so every operation is guarded without repeating a completed setup.
     */
    private void checkSetupResult() throws InitErrorException {
        IabResult setupResult = initialize();
        if (setupResult.isFailure()) {
            throw new InitErrorException(setupResult);
        }
    }

    private boolean isSetupSuccessful() {
        // True once any setup has reported c(). It changes only when a later setup stores a
        // different result.
        return setupResult != null && setupResult.isSuccess();
    }

    /**
     * Developer payload passed to the purchase flow, empty by default
     */
    public String getDeveloperPayload() {
        // Every replace flow sends this value unless a subclass overrides it.
        return "";
    }
}
