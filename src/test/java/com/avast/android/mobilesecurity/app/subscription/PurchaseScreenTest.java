package com.avast.android.mobilesecurity.app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.AvastAccountManager;
import com.avast.android.billing.ui.NativePurchaseActivity;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.InitService;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.Brand;
import com.obvivik.tablet.billing.Ffl2Manager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

/**
 * The purchase action (a feed card, the drawer's upgrade entry) opens the purchase screen: PurchaseActivity hands the
 * screen config to the billing layer, which, with no campaign purchase screen ready, opens the native purchase screen.
 * The offers come from the billing backend, which a setting points at this machine: it gives none, so the screen shows
 * its error dialog, and the licence stays free.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreenTest {

    @Test
    public void purchaseActionOpensTheNativePurchaseScreenAndTheLicenceStaysFree() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(context).getComponent();
        // what the start does: the account library (ApplicationInitializer.initLicenseAndAccounts, after the EULA)
        // and the campaigns library (initializeAfterLicense)
        AvastAccountManager.getInstance().initialize(AccountConfig.newBuilder().setContext(RuntimeEnvironment.getApplication())
                .setBrand("avast").setProduct("mobile").setSettings(Ffl2Manager.getInstance()).setTransport(Brand.AVAST).build());
        component.getCampaignInitializer().initialize();

        ActivityController<PurchaseActivity> purchase = Robolectric.buildActivity(PurchaseActivity.class,
                new Intent("com.avast.android.mobilesecurity.subscription.PURCHASE").setClass(context, PurchaseActivity.class)).setup();

        Intent started = null;
        long end = System.currentTimeMillis() + 10000;
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(purchase.get()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(started);
        assertEquals(NativePurchaseActivity.class.getName(), started.getComponent().getClassName());

        NativePurchaseActivity screen = Robolectric.buildActivity(NativePurchaseActivity.class, started).setup().get();
        assertFalse(screen.isFinishing());

        // The screen refreshes the offers on start; the backend gives none, so it shows its error dialog (request 101).
        Fragment dialog = null;
        end = System.currentTimeMillis() + 20000;
        while (dialog == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = screen.getSupportFragmentManager().findFragmentByTag("simple_dialog");
            if (shown != null && shown.getArguments() != null && shown.getArguments().getInt("request_code") == 101) {
                dialog = shown;
            }
            Thread.sleep(20);
        }
        assertNotNull(dialog);
        assertEquals(screen.getText(R.string.pa_error_dialog_default_content).toString(),
                String.valueOf(dialog.getArguments().getCharSequence("message")));
        assertFalse(component.getLicenseStatus().isLicensed());
    }

    /**
     * From the start: after the EULA the start's campaigns step runs (nothing turns campaigns off), so the feed's
     * remove-ads card action gets through PurchaseActivity to the native purchase screen instead of a null campaigns manager.
     */
    @Test
    public void removeAdsCardOpensThePurchaseScreenAfterTheStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "com.obvivik.tablet.firebaseinitprovider");
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.eula_accept).performClick();
        Intent init = null;
        for (int i = 0; i < 100 && init == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            for (Intent s = shadowOf(app).getNextStartedService(); s != null && init == null; s = shadowOf(app).getNextStartedService()) {
                init = InitService.class.getName().equals(s.getComponent().getClassName()) ? s : null;
            }
        }
        Robolectric.buildIntentService(InitService.class, init).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        Intent card = new Intent("com.avast.android.mobilesecurity.subscription.PURCHASE_FROM_REMOVE_ADS_CARD").setPackage(app.getPackageName());
        ActivityController<PurchaseActivity> screen = Robolectric.buildActivity(PurchaseActivity.class, card.setClass(app, PurchaseActivity.class)).setup();
        Intent started = null;
        for (long end = System.currentTimeMillis() + 10000; started == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(screen.get()).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(NativePurchaseActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Each purchase action of the feed cards and notifications resolves (manifest) to PurchaseActivity and ends on the native purchase screen. */
    @Test
    public void eachPurchaseActionOpensThePurchaseScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(context).getComponent();
        AvastAccountManager.getInstance().initialize(AccountConfig.newBuilder().setContext(RuntimeEnvironment.getApplication())
                .setBrand("avast").setProduct("mobile").setSettings(Ffl2Manager.getInstance()).setTransport(Brand.AVAST).build());
        component.getCampaignInitializer().initialize();

        for (String action : new String[]{"PURCHASE_FROM_APP_LOCK_CARD", "PURCHASE_FROM_REMOVE_ADS_CARD",
                "PURCHASE_FROM_SUPPORT_CARD", "CAMPAIGN_CARD", "IAB_VPN"}) {
            Intent intent = new Intent("com.avast.android.mobilesecurity.subscription." + action).setPackage(context.getPackageName());
            android.content.pm.ResolveInfo target = context.getPackageManager().resolveActivity(intent, 0);
            assertEquals(action, PurchaseActivity.class.getName(), target.activityInfo.name);

            ActivityController<PurchaseActivity> purchase = Robolectric.buildActivity(PurchaseActivity.class,
                    intent.setClass(context, PurchaseActivity.class)).setup();
            Intent started = null;
            long end = System.currentTimeMillis() + 10000;
            while (started == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                started = shadowOf(purchase.get()).getNextStartedActivity();
                Thread.sleep(20);
            }
            assertNotNull(action, started);
            assertEquals(action, NativePurchaseActivity.class.getName(), started.getComponent().getClassName());
            purchase.pause().stop().destroy();
        }
        assertFalse(component.getLicenseStatus().isLicensed());
    }
}
