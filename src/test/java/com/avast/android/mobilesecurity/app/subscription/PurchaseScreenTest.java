package com.avast.android.mobilesecurity.app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avast.android.billing.ui.NativeExitOverlayActivity;
import com.avast.android.billing.ui.NativePurchaseActivity;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.obvivik.tablet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.LicenseServer;

/**
 * The dashboard's upgrade button and the purchase actions (feed cards, notifications, the drawer's upgrade entry) open
 * the purchase screen: PurchaseActivity hands the screen config to the billing layer, which opens the native purchase
 * screen. Its offers come from the billing back end (a stand-in on this machine, through the billing settings: the offers
 * of its data file, every licence refused) and their prices from the store (the Play store's stand-in, unpaid). Choosing
 * one ends unpaid with a message and the store's activity closed; restore asks the store and the back end and says
 * nothing was found; an empty code, a voucher and a wallet key are refused, and no progress is left; leaving the screen
 * without acting shows the exit overlay with its offer. The licence stays free throughout.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreenTest {

    private Application app;
    private AppComponent component;
    private LicenseServer server;
    private MainActivityV2 main;

    @Before
    public void startTheProgram() throws Exception {
        server = new LicenseServer();
        System.setProperty("billing.lqs.url", server.url());
        System.setProperty("billing.vanheim.url", server.url());
        System.setProperty("billing.ald.url", server.url());
        // the program's start: the user accepts the EULA on the first screen, which starts InitService (the start's
        // phases, the campaigns library among them); the dashboard
        app = RuntimeEnvironment.getApplication();
        component = MobileSecurityApplication.get(app).getComponent();
        main = DashboardNavigationTest.dashboard();
    }

    @After
    public void tearDown() {
        System.clearProperty("billing.lqs.url");
        System.clearProperty("billing.vanheim.url");
        System.clearProperty("billing.ald.url");
        server.close();
    }

    @Test
    public void theScreenListsTheOffersWithTheirPricesAndABuyEndsUnpaid() throws Exception {
        NativePurchaseActivity screen = openPurchaseScreen();
        assertEquals(app.getString(R.string.upgrade), String.valueOf(screen.getSupportActionBar().getTitle()));
        List<String> offers = texts(screen.getWindow().getDecorView(), R.id.option_title, R.id.option_subtitle);
        assertEquals("offers " + offers + ", back end asked " + server.requests().size() + " times", 8, offers.size());
        assertEquals(app.getString(R.string.native_billing_annual_subscription_title), offers.get(0));
        assertEquals("$19.99", offers.get(1));
        assertEquals(app.getString(R.string.native_billing_monthly_subscription_title), offers.get(2));
        assertEquals("$1.99", offers.get(3));

        // "upgrade now" buys the checked offer: the store's purchase screen can't be started, so the screen says so
        // and the store's (translucent) activity closes
        screen.findViewById(R.id.header_offers_button).performClick();
        Activity store = null;
        long end = System.currentTimeMillis() + 20000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().endsWith("gplay.internal.activity.PurchaseActivity")) {
                store = Robolectric.buildActivity(com.avast.android.sdk.billing.provider.gplay.internal.activity.PurchaseActivity.class, started).create().get();
            }
            Thread.sleep(20);
        }
        assertEquals(app.getString(R.string.pa_error_dialog_default_content), ShadowToast.getTextOfLatestToast());
        assertNull("no progress left", screen.getSupportFragmentManager().findFragmentByTag("ps.billingProgressDialog"));
        assertTrue("the store's activity closes", store.isFinishing());
        assertFalse(component.getLicenseStatus().isLicensed());
    }

    /** Each purchase action of the feed cards and notifications resolves (manifest) to PurchaseActivity and ends on the native purchase screen. */
    @Test
    public void eachPurchaseActionOpensThePurchaseScreen() throws Exception {
        for (String action : new String[]{"PURCHASE_FROM_APP_LOCK_CARD", "PURCHASE_FROM_REMOVE_ADS_CARD",
                "PURCHASE_FROM_SUPPORT_CARD", "CAMPAIGN_CARD", "IAB_VPN"}) {
            Intent intent = new Intent("com.avast.android.mobilesecurity.subscription." + action).setPackage(app.getPackageName());
            android.content.pm.ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
            assertEquals(action, PurchaseActivity.class.getName(), target.activityInfo.name);
            assertNotNull(action, purchaseScreenIntent(intent));
        }
        assertFalse(component.getLicenseStatus().isLicensed());
    }

    @Test
    public void restoreAsksTheStoreAndTheBackEndAndSaysNothingWasFound() throws Exception {
        NativePurchaseActivity screen = openPurchaseScreen();
        int asked = server.requests().size();
        shadowOf(screen).clickMenuItem(R.id.pa_restore_license);
        Fragment dialog = awaitDialog(screen, 101);
        assertEquals(app.getString(R.string.pa_voucher_dialog_restore_failure), String.valueOf(dialog.getArguments().getCharSequence("message")));
        assertTrue("the back end was asked", server.requests().size() > asked);
        assertFalse(component.getLicenseStatus().isLicensed());
    }

    @Test
    public void anEmptyCodeAVoucherAndAWalletKeyAreTypedAndRefused() throws Exception {
        NativePurchaseActivity screen = openPurchaseScreen();
        int asked = server.requests().size();
        shadowOf(screen).clickMenuItem(R.id.pa_use_voucher);
        int shown = 103;
        // an empty code (refused at once), then (in the dialog that refused it) a made-up voucher, then a wallet key
        for (String code : new String[]{"", "ABCD-EFGH-IJKL", "ABCDEF-GHJKLM-NPQRST"}) {
            AlertDialog dialog = (AlertDialog) ((DialogFragment) awaitDialog(screen, shown)).getDialog();
            TextView field = dialog.findViewById(R.id.edit);
            assertTrue("the code field has room", field.getWidth() > 0);
            field.setText(code);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // refused: the dialog again, saying so, and no progress left behind
            Fragment again = awaitDialog(screen, 104);
            assertEquals(app.getString(R.string.pa_voucher_dialog_error),
                    ((TextView) ((DialogFragment) again).getDialog().findViewById(R.id.message)).getText().toString());
            assertNull(screen.getSupportFragmentManager().findFragmentByTag("ps.billingProgressDialog"));
            shown = 104;
        }
        assertEquals("the voucher and the wallet key went to the back end", asked + 2, server.requests().size());
        // Cancel on the last refusal: no dialog and no progress left, the screen stays
        ((AlertDialog) ((DialogFragment) awaitDialog(screen, 104)).getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("simple_dialog"));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("ps.billingProgressDialog"));
        assertFalse(screen.isFinishing());
        assertFalse(component.getLicenseStatus().isLicensed());
    }

    @Test
    public void leavingTheScreenShowsTheExitOverlayWithItsOffer() throws Exception {
        NativePurchaseActivity screen = openPurchaseScreen();
        screen.onBackPressed();
        Intent overlay = null;
        long end = System.currentTimeMillis() + 10000;
        while (overlay == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().endsWith("ExitOverlayActivity")) {
                overlay = started;
            }
            Thread.sleep(20);
        }
        assertNotNull("the exit overlay", overlay);
        assertEquals(NativeExitOverlayActivity.class.getName(), overlay.getComponent().getClassName());
        NativeExitOverlayActivity shown = Robolectric.buildActivity(NativeExitOverlayActivity.class, overlay).setup().get();
        end = System.currentTimeMillis() + 20000;
        while (shown.findViewById(R.id.plan_name) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isFinishing());
        assertEquals(app.getString(R.string.avast_native_iab_screen_offer_pro_title),
                ((TextView) shown.findViewById(R.id.plan_name)).getText().toString());
        assertEquals(app.getString(R.string.exit_overlay_free_users_button_text),
                ((TextView) shown.findViewById(R.id.button)).getText().toString());
        assertFalse(component.getLicenseStatus().isLicensed());
    }

    /** The native purchase screen that the dashboard's upgrade button opens, once its offers are shown (or after 20 s). */
    private NativePurchaseActivity openPurchaseScreen() throws Exception {
        main.findViewById(R.id.menu_upgrade_button).performClick();
        Intent started = purchaseScreenIntent(DashboardNavigationTest.next(app, PurchaseActivity.class));
        NativePurchaseActivity screen = Robolectric.buildActivity(NativePurchaseActivity.class, started).setup().get();
        long end = System.currentTimeMillis() + 20000;
        while (!texts(screen.getWindow().getDecorView(), R.id.option_subtitle).contains("$19.99") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return screen;
    }

    private Intent purchaseScreenIntent(Intent action) throws Exception {
        ActivityController<PurchaseActivity> purchase = Robolectric.buildActivity(PurchaseActivity.class,
                action.setClass(app, PurchaseActivity.class)).setup();
        Intent started = null;
        long end = System.currentTimeMillis() + 10000;
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(purchase.get()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(started);
        assertEquals(NativePurchaseActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private static Fragment awaitDialog(NativePurchaseActivity screen, int requestCode) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = screen.getSupportFragmentManager().findFragmentByTag("simple_dialog");
            if (shown != null && shown.getArguments() != null && shown.getArguments().getInt("request_code") == requestCode) {
                return shown;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog " + requestCode);
    }

    /** The texts of the shown views with these ids, in screen order. */
    private static List<String> texts(View view, int... ids) {
        List<String> found = new ArrayList<>();
        if (view.isShown() && view instanceof TextView) {
            for (int id : ids) {
                if (view.getId() == id) {
                    found.add(((TextView) view).getText().toString());
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i), ids));
            }
        }
        return found;
    }
}
