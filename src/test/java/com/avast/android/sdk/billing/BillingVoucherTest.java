package com.avast.android.sdk.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import com.avast.android.sdk.billing.exception.BillingVoucherException;
import com.avast.android.sdk.billing.exception.BillingWalletKeyException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit.RestAdapter;
import standin.server.LicenseServer;

/**
 * Redeeming a voucher or a wallet key goes to the licence backends, which refuse: no licence comes
 * of it. An empty wallet key is not sent, and with no wallet key the
 * licence refresh asks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingVoucherTest {

    private LicenseServer server;

    @After
    public void tearDown() {
        System.clearProperty("billing.lqs.url");
        System.clearProperty("billing.vanheim.url");
        System.clearProperty("billing.ald.url");
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void voucherAndWalletKeyAreRefused() throws Exception {
        server = new LicenseServer();
        System.setProperty("billing.lqs.url", server.url());
        System.setProperty("billing.vanheim.url", server.url());
        System.setProperty("billing.ald.url", server.url());
        Application app = RuntimeEnvironment.getApplication();
        Billing.initApp(app);
        Billing.initSdk(BillingSdkConfig.newBuilder("guid-1", "6.0", "free", "mobile", "test",
                new String[]{"feature.pro"}, RestAdapter.LogLevel.NONE).build());
        Billing billing = Billing.getInstance();

        try {
            billing.activateVoucher("AAAA-BBBB-CCCC", null);
            fail("the licence backend refuses every voucher");
        } catch (BillingVoucherException e) {
            assertEquals(BillingVoucherException.ErrorCode.GENERAL_VOUCHER_ERROR, e.getErrorCode());
        }
        try {
            billing.activateWalletKey("WK-1", null);
            fail("the licence backend refuses every wallet key");
        } catch (BillingWalletKeyException e) {
            assertEquals(BillingWalletKeyException.ErrorCode.GENERAL_WALLET_KEY_ERROR, e.getErrorCode());
        }
        assertEquals(2, server.requests().size());

        // an empty wallet key is not sent, and without a wallet key there is nothing to refresh
        assertNull(billing.activateWalletKey("", null));
        assertNull(billing.refreshLicense(null));
        assertEquals(2, server.requests().size());
        assertNull(billing.getLicense());
    }
}
