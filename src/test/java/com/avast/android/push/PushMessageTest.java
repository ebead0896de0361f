package com.avast.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.ffl2.Ffl2Manager;
import com.avast.android.mobilesecurity.ffl2.Ffl2Module;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.BrandedConfig;
import com.obvivik.tablet.billing.LogSink;
import com.obvivik.tablet.billing.TaggedLogger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A push message arrives through the manifest's Firebase messaging service: before program A's start has set up the
 * push library it is dropped; once the start has run the push initializer (and the anti-theft SDK is up) a message
 * no module claims reaches the anti-theft SDK's push handler. The start's second phase then allows the push server
 * registration.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private static final String ANTI_THEFT_RECEIVED = "ams_anti_theft: Received push message passed to Anti-Theft SDK.";

    private final List<String> log = new CopyOnWriteArrayList<>();
    private final LogSink sink = new LogSink() {
        private void add(String tag, String msg) { log.add(tag + ": " + msg); }
        @Override public void verbose(String tag, String msg) { add(tag, msg); }
        @Override public void verbose(String tag, Throwable error, String msg) { add(tag, msg); }
        @Override public void debug(String tag, String msg) { add(tag, msg); }
        @Override public void debug(String tag, Throwable error, String msg) { add(tag, msg); }
        @Override public void info(String tag, String msg) { add(tag, msg); }
        @Override public void info(String tag, Throwable error, String msg) { add(tag, msg); }
        @Override public void warn(String tag, String msg) { add(tag, msg); }
        @Override public void warn(String tag, Throwable error, String msg) { add(tag, msg); }
        @Override public void error(String tag, String msg) { add(tag, msg); }
        @Override public void error(String tag, Throwable error, String msg) { add(tag, msg); }
        @Override public void assertion(String tag, String msg) { add(tag, msg); }
        @Override public void assertion(String tag, Throwable error, String msg) { add(tag, msg); }
    };

    @Before
    public void addSink() {
        TaggedLogger.addSink(sink);
    }

    @After
    public void removeSink() {
        TaggedLogger.removeSink(sink);
    }

    @Test
    public void pushMessageReachesAntiTheftOnceTheStartHasRun() throws Exception {
        // the system makes the app's Firebase instance when the process starts
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.obvivik.tablet.firebaseinitprovider");
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.getComponent(app);

        // the manifest's service for Firebase messages
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(1, services.size());
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(
                Class.forName(services.get(0).serviceInfo.name).asSubclass(FirebaseMessagingService.class)).create().get();
        RemoteMessage message = new RemoteMessage.Builder("100000000001@gcm.googleapis.com").addData("cmd", "sync").build();

        service.onMessageReceived(message);
        assertFalse(log.contains(ANTI_THEFT_RECEIVED));

        // the start: the graph's FFL client (ApplicationInitializer has it injected), the anti-theft SDK and the push
        // library, not yet allowed to register with the push server
        new Ffl2Module().provideFfl2Service(new Ffl2Manager(app, component.getSettings(), component.getBus()));
        AntiTheft.getInstance(app).init(new BrandedConfig.Builder().build(), null);
        component.getPushInitializer().start(false);
        assertFalse(PushManager.getInstance().isRegistrationAllowed());

        service.onMessageReceived(message);
        assertTrue(log.contains(ANTI_THEFT_RECEIVED));

        // the start's phase after the licence
        component.getPushInitializer().setRegistrationEnabled(true);
        assertTrue(PushManager.getInstance().isRegistrationAllowed());
    }
}
