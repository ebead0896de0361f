package com.avast.android.mobilesecurity.app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The VPN screen (drawer route 77) for a user without a paid licence: it shows "not connected", and both connecting
 * and changing the location lead to the purchase screen (origin VPN_ACTIVITY); the VPN stays off.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnScreenTest {

    @Test
    public void withoutAVpnLicenceConnectAndLocationShowThePurchaseGate() {
        Application app = RuntimeEnvironment.getApplication();
        com.avast.android.mobilesecurity.FirstStart.acceptEula(app); // the launcher, the EULA accepted
        AppComponent component = MobileSecurityApplication.from(app).getComponent();

        new ActivityRouter().open(app, 77);
        Intent started = nextStarted(app, VpnMainActivity.class.getName());
        VpnMainActivity vpn = Robolectric.buildActivity(VpnMainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.vpn_state_not_connected),
                ((TextView) vpn.findViewById(R.id.vpn_state_text)).getText().toString());

        vpn.findViewById(R.id.vpn_connect_button).performClick();
        Intent purchase = nextStarted(app, PurchaseActivity.class.getName());
        assertEquals("VPN_ACTIVITY", purchase.getStringExtra("extra_purchase_origin"));

        vpn.findViewById(R.id.vpn_current_location).performClick();
        assertNotNull(nextStarted(app, PurchaseActivity.class.getName()));

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(component.getVpnController().isConnected());
        assertEquals(app.getString(R.string.vpn_state_not_connected),
                ((TextView) vpn.findViewById(R.id.vpn_state_text)).getText().toString());
    }

    /** The next started activity of that class (a free user's screens may also ask for the ad consent). */
    private static Intent nextStarted(Application app, String className) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && !className.equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(className + " not started", intent);
        return intent;
    }
}
