package com.avast.android.mobilesecurity.app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.subscription.emotionalpromo.EmotionalPromoActivity;
import com.avast.android.mobilesecurity.app.subscription.paginatedpromo.PaginatedPromoMainActivity;
import com.avast.android.mobilesecurity.app.subscription.vpnpromo.VpnPromoActivity;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The first-run promo: after the start, a free user whose ad consent is pending gets one promo screen from the main
 * activity (the variant the resolver draws); each of the four promo screens' upgrade button opens the purchase screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoScreensTest {

    private static final List<Class<? extends Activity>> PROMOS = Arrays.asList(InterstitialRemoveAdsActivity.class,
            PaginatedPromoMainActivity.class, EmotionalPromoActivity.class, VpnPromoActivity.class);

    @Test
    public void theMainActivityShowsAPromoAndEachPromoLeadsToThePurchaseScreen() {
        Application app = RuntimeEnvironment.getApplication();
        com.avast.android.mobilesecurity.app.main.DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted
        AppComponent component = MobileSecurityApplication.from(app).getComponent();

        Robolectric.buildActivity(MainActivityV2.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent promo = null;
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null && promo == null;
                started = shadowOf(app).getNextStartedActivity()) {
            for (Class<? extends Activity> screen : PROMOS) {
                if (screen.getName().equals(started.getComponent().getClassName())) {
                    promo = started;
                }
            }
        }
        assertNotNull("no promo screen", promo);

        for (Class<? extends Activity> screen : PROMOS) {
            Activity shown = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
            shown.findViewById(R.id.btn_interstitial_remove_ads).performClick();
            Intent purchase = shadowOf(app).getNextStartedActivity();
            while (purchase != null && !PurchaseActivity.class.getName().equals(purchase.getComponent().getClassName())) {
                purchase = shadowOf(app).getNextStartedActivity();
            }
            assertNotNull(screen.getSimpleName() + ": no purchase screen", purchase);
            assertTrue(purchase.hasExtra("extra_purchase_origin"));
        }
        assertEquals(false, component.getLicenseStatus().isLicensed());
    }
}
