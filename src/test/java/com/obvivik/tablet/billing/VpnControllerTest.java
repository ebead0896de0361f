package com.obvivik.tablet.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.avast.android.mobilesecurity.vpn.SecureLineEventSender;
import com.avast.android.sdk.secureline.model.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Connecting and disconnecting the VPN through the controller (SecureLine is a stand-in here):
 * nothing connects before a VPN subscription reached SecureLine; a started subscription connects,
 * a picked location is used, and disconnecting ends the connection.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnControllerTest {

    @Test
    public void theVpnConnectsOnlyWithASubscriptionToTheChosenLocationAndDisconnects() {
        VpnControllerImpl controller = new VpnControllerImpl();
        final List<VpnSession> sessions = new ArrayList<>();
        controller.addStateListener(sessions::add);

        Location frankfurt = null;
        for (Location location : sessions.get(0).getLocations()) {
            if (location.getLocationDetails() != null && "Frankfurt".equals(location.getLocationDetails().getCityName())) {
                frankfurt = location;
            }
        }

        // no subscription yet: nothing happens
        controller.connect(frankfurt);
        assertFalse(controller.isConnected());
        assertEquals(0, controller.getConnectionInfo().getState());

        // a subscription with the VPN started
        new SecureLineEventSender(controller, true).send("VPN 1 year", "vpn.1y", "SecureVpn/securevpn", null);
        assertTrue(controller.isConnected());
        assertEquals(0L, controller.getSessionInfo().getSelectedLocationId());

        // the user picks a location
        controller.connect(frankfurt);
        assertTrue(controller.isConnected());
        VpnSession last = sessions.get(sessions.size() - 1);
        assertEquals(7, last.getState());
        assertEquals(frankfurt.getLocationId(), last.getSelectedLocationId());
        assertEquals("Frankfurt", last.getLocation(last.getSelectedLocationId()).getLocationDetails().getCityName());

        controller.disconnect();
        assertFalse(controller.isConnected());
        assertEquals(0, sessions.get(sessions.size() - 1).getState());
    }
}
