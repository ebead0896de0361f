package com.avast.android.mobilesecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.avast.android.mobilesecurity.eula.PostEulaInitEvent;
import com.avast.android.mobilesecurity.service.KeepAliveService;
import com.avast.android.sdk.secureline.SecureLine;
import com.evernote.android.job.JobManager;
import com.obvivik.tablet.billing.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The user accepts the EULA: the EULA screen starts InitService, which runs program A's start, the phase after the
 * EULA (receivers registered, the VPN SDK set up) and the phase after the licence (KeepAliveService started, jobs
 * scheduled), ending with PostEulaInitEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    public static class Listener {
        final List<PostEulaInitEvent> events = new ArrayList<>();

        @Subscribe
        public void onPostEulaInit(PostEulaInitEvent event) {
            events.add(event);
        }
    }

    @Test
    public void acceptedEulaRunsBothStartPhases() {
        Application application = RuntimeEnvironment.getApplication();
        MobileSecurityApplication app = MobileSecurityApplication.from(application);
        Listener listener = new Listener();
        app.getComponent().getBus().register(listener);

        FirstStart.acceptEula(application); // the launcher, the EULA accepted, InitService run by the system

        assertTrue(app.getInitializer().getFullyInitialized());
        assertEquals(1, listener.events.size());
        boolean connectivityReceiver = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(application).getRegisteredReceivers()) {
            connectivityReceiver |= wrapper.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }
        assertTrue(connectivityReceiver);
        assertFalse(JobManager.instance().getAllJobRequestsForTag("UnignoreNetworkSecurityScanResultsJob").isEmpty());
        boolean keepAlive = false;
        for (Intent service : shadowOf(application).getAllStartedServices()) {
            keepAlive |= KeepAliveService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue(keepAlive);
        assertTrue(SecureLine.getInstance().isInitialized());
    }
}
