package com.avast.android.mobilesecurity.ffl2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.eula.EulaHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Program A's FFL client behind its manager: on a fresh install (EULA not accepted) the first use
 * sets the client up with accounts off, and accepting the EULA on the app's bus turns accounts on.
 */
@RunWith(RobolectricTestRunner.class)
public class Ffl2ManagerTest {

    @Test
    public void accountsAreAllowedOnlyOnceTheEulaIsAccepted() throws Exception {
        MobileSecurityApplication app = (MobileSecurityApplication) RuntimeEnvironment.getApplication();
        final AppComponent component = MobileSecurityApplication.getComponent(app);
        EulaHelper eula = component.getEulaHelper();
        assertFalse(eula.isEulaAccepted());

        Ffl2Manager manager = Ffl2ManagerFactory.create(component::getContext, component::getSettings, component::getBus).get();
        com.obvivik.tablet.billing.Ffl2Manager client = manager.getFfl2Client();
        assertSame(client, manager.getFfl2Client());
        assertFalse(client.isAccountsAllowed());

        eula.setEulaAccepted();
        eula.postEulaAcceptedEvent();

        // accounts are allowed on a background thread
        long end = System.currentTimeMillis() + 10000;
        while (!client.isAccountsAllowed() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(client.isAccountsAllowed());
    }
}
