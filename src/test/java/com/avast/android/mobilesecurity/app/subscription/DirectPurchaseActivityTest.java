package com.avast.android.mobilesecurity.app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.AvastAccountManager;
import com.avast.android.billing.ui.NativePurchaseActivity;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.obvivik.tablet.billing.Brand;
import com.obvivik.tablet.billing.Ffl2Manager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * An upgrade card's direct purchase (action UPGRADE_CARD_DIRECT_1M_1): the system resolves the action to
 * DirectPurchaseActivity, which hands the purchase screen config to the billing layer and closes; the native purchase
 * screen opens, and the licence stays free.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectPurchaseActivityTest {

    @Test
    public void directUpgradeActionOpensThePurchaseScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(context).getComponent();
        // what the start does: the account library (ApplicationInitializer.initLicenseAndAccounts, after the EULA)
        // and the campaigns library (initializeAfterLicense)
        AvastAccountManager.getInstance().initialize(AccountConfig.newBuilder().setContext(RuntimeEnvironment.getApplication())
                .setBrand("avast").setProduct("mobile").setSettings(Ffl2Manager.getInstance()).setTransport(Brand.AVAST).build());
        component.getCampaignInitializer().initialize();

        Intent card = new Intent("com.avast.android.mobilesecurity.UPGRADE_CARD_DIRECT_1M_1").setPackage(context.getPackageName());
        ResolveInfo target = context.getPackageManager().resolveActivity(card, 0);
        assertNotNull(target);
        assertEquals(DirectPurchaseActivity.class.getName(), target.activityInfo.name);

        ActivityController<DirectPurchaseActivity> direct = Robolectric.buildActivity(DirectPurchaseActivity.class,
                card.setClassName(context, target.activityInfo.name)).setup();

        Intent started = null;
        long end = System.currentTimeMillis() + 10000;
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(direct.get()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(started);
        assertEquals(NativePurchaseActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(direct.get().isFinishing());
        assertFalse(component.getLicenseStatus().isLicensed());
    }
}
