package com.avast.android.mobilesecurity.app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.sdk.secureline.model.Location;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ProductInfo;
import com.obvivik.tablet.billing.VpnController;
import com.obvivik.tablet.billing.VpnSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Proxy;

/**
 * The VPN screen once licensed. The licence check stays (the licence server's stand-in refuses; VpnScreenTest shows
 * its purchase gate), so the test begins right behind it: the paid VPN subscription (test code) reaches the VPN
 * helper of the screen, as the screen's connect does once licensed -> connected through the SecureLine stand-in and
 * shown; the location screen (route 78, what the location row opens once licensed) picks Frankfurt -> connected
 * there; the screen's disconnect button -> disconnected and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnLicensedConnectTest {

    @Test
    public void behindTheLicenceCheckTheScreenConnectsToThePickedLocationAndDisconnects() {
        Application app = RuntimeEnvironment.getApplication();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        VpnController controller = component.getVpnController();

        // the location list has its toolbar (with the search), and back closes it
        new ActivityRouter().open(app, 78);
        MainActivityV2 list = Robolectric.buildActivity(MainActivityV2.class, nextStarted(app, MainActivityV2.class.getName())).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS); // a few frames: the toolbar's menu
        View toolbar = list.findViewById(R.id.base_fragment_toolbar);
        assertTrue(toolbar.isShown());
        list.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isFinishing() || !(list.getSupportFragmentManager().findFragmentById(R.id.right_pane_content) instanceof VpnLocationFragment));

        // the connected screen's ring turns without end: frames must not move the clock by themselves
        ShadowChoreographer.setPaused(true);

        new ActivityRouter().open(app, 77);
        VpnMainActivity vpn = Robolectric.buildActivity(VpnMainActivity.class, nextStarted(app, VpnMainActivity.class.getName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        VpnMainFragment screen = (VpnMainFragment) vpn.getSupportFragmentManager().getFragments().get(0);

        // behind the check: the subscription with the VPN reaches the screen's VPN helper
        screen.mVpnHelper.onSubscriptionStarted(paidVpnLicence());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.isConnected());
        assertEquals(app.getString(R.string.vpn_state_connected), stateText(vpn));

        new ActivityRouter().open(app, 78);
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class, nextStarted(app, MainActivityV2.class.getName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment pane = main.getSupportFragmentManager().findFragmentById(R.id.right_pane_content);
        Location frankfurt = null;
        for (Location location : controller.getSessionInfo().getLocations()) {
            if (location.getLocationDetails() != null && "Frankfurt".equals(location.getLocationDetails().getCityName())) {
                frankfurt = location;
            }
        }
        ((VpnLocationFragment) pane).onLocationSelected(frankfurt);
        VpnSession session = controller.getSessionInfo();
        assertEquals(7, session.getState());
        assertEquals(frankfurt.getLocationId(), session.getSelectedLocationId());

        vpn.findViewById(R.id.vpn_disconnect_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.isConnected());
        assertEquals(app.getString(R.string.vpn_state_not_connected), stateText(vpn));
    }

    /** A paid licence with the VPN (test code only: the app's licence comes from the licence server). */
    private static LicenseStatus paidVpnLicence() {
        ProductInfo vpnYear = (ProductInfo) Proxy.newProxyInstance(ProductInfo.class.getClassLoader(), new Class<?>[]{ProductInfo.class},
                (proxy, method, args) -> "getSku".equals(method.getName()) ? "vpn.1y" : "getDescription".equals(method.getName()) ? "VPN 1 year" : null);
        return (LicenseStatus) Proxy.newProxyInstance(LicenseStatus.class.getClassLoader(), new Class<?>[]{LicenseStatus.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLicenseInfo": return vpnYear;
                        case "isSecureVpn": case "hasSecureVpn": case "isLicensed": return true;
                        default: return method.getReturnType() == boolean.class ? (Object) false : null;
                    }
                });
    }

    private static String stateText(VpnMainActivity vpn) {
        return ((TextView) vpn.findViewById(R.id.vpn_state_text)).getText().toString();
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
