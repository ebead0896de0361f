package com.avast.android.mobilesecurity.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.evernote.android.job.JobManager;
import com.obvivik.tablet.billing.AbstractBillingProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Program A's licence state: the graph's billing screen API starts the billing library once (config from the
 * app's settings, licence loaded from the billing SDK, whose store answers unpaid) and answers from it.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingScreenApiTest {

    @Test
    public void licenceStateFromTheBillingProviderIsFreeWhileTheStoreAnswersUnpaid() {
        Context context = RuntimeEnvironment.getApplication();
        BillingScreenApi api = MobileSecurityApplication.from(context).getComponent().getBillingScreenApi();

        AbstractBillingProvider<?, ?, ?, ?, ?> provider = api.getMenu();
        assertNotNull(provider);
        assertFalse(provider.isPro());
        assertFalse(provider.isTrial());
        assertNull(provider.findFeature("feature.pro"));
        // The provider scheduled the licence refresh through the billing library's job creator.
        assertFalse(JobManager.instance().getAllJobRequestsForTag("abiLicenseRefreshJob").isEmpty());

        // The app's licence state (LicenseCheckHelperModule's helper) answers from that provider.
        LicenseStatus status = MobileSecurityApplication.from(context).getComponent().getLicenseStatus();
        assertFalse(status.isLicensed());
        assertFalse(status.isInTrial());
    }
}
