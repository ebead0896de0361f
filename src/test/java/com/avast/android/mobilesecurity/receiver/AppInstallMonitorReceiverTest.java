package com.avast.android.mobilesecurity.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.obvivik.tablet.billing.AppInstalledEvent;
import com.obvivik.tablet.billing.AppUninstalledEvent;
import com.obvivik.tablet.billing.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The system's package broadcasts reach the receiver the start registers: an installed app is posted on the bus (the
 * add-on scan and the shields listen there), a removed one too, but not the removal that is part of an update.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInstallMonitorReceiverTest {

    public static class Listener {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onInstalled(AppInstalledEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onUninstalled(AppUninstalledEvent event) {
            events.add(event);
        }
    }

    @Test
    public void packageBroadcastsArePostedOnTheBus() {
        Application application = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.getComponent(application);
        com.avast.android.mobilesecurity.FirstStart.acceptEula(application); // the launcher, the EULA accepted: the start's first phase registers the receiver
        Listener listener = new Listener();
        component.getBus().register(listener);

        application.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.flashlight")));
        Intent update = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.flashlight"));
        update.putExtra(Intent.EXTRA_REPLACING, true);
        application.sendBroadcast(update);
        application.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.flashlight")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, listener.events.size());
        assertTrue(listener.events.get(0) instanceof AppInstalledEvent);
        assertEquals("com.example.flashlight", ((AppInstalledEvent) listener.events.get(0)).getPackageName());
        assertTrue(listener.events.get(1) instanceof AppUninstalledEvent);
    }
}
