package com.avast.android.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.avast.android.billing.tasks.ActivationListener;
import com.avast.android.mobilesecurity.MobileSecurityApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A voucher typed on the purchase screen goes through the app's billing controller to the licence server, which a
 * setting points at this machine, where nothing grants it: the activation fails and the licence stays free. An empty
 * code is refused before any call.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherActivationTest {

    @Test
    public void voucherIsRefusedAndAnEmptyCodeNeverLeavesTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AbstractBillingProviderImpl provider = (AbstractBillingProviderImpl)
                MobileSecurityApplication.from(context).getComponent().getBillingScreenApi().getMenu();
        BillingController controller = provider.mAlphaBilling;

        Result empty = new Result();
        assertNull(controller.activateVoucher("user@example.com", "", empty, 103, null));
        assertEquals("Empty code", empty.failure.get());

        Result refused = new Result();
        assertNotNull(controller.activateVoucher("user@example.com", "ABCD-EFGH-IJKL", refused, 104, provider.mBillingTrackerProvider.get()));
        long end = System.currentTimeMillis() + 20000;
        while (refused.failure.get() == null && refused.success.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(refused.success.get());
        assertNotNull(refused.failure.get());
        assertFalse(provider.isPro());
    }

    private static final class Result implements ActivationListener {
        final AtomicReference<String> failure = new AtomicReference<>();
        final AtomicReference<Integer> success = new AtomicReference<>();

        @Override
        public void onSuccess(int requestId) {
            success.set(requestId);
        }

        @Override
        public void onFailure(String error, int requestId) {
            failure.set(error);
        }
    }
}
