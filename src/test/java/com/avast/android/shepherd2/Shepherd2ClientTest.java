package com.avast.android.shepherd2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.avast.android.mobilesecurity.shepherd2.Shepherd2ExtensionsKtKt;
import com.avast.android.listener.BundleCallback;
import com.avast.android.mobilesecurity.burger.BurgerSettings;
import com.avast.android.mobilesecurity.shepherd2.ShepherdAppProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import standin.server.ConfigServer;

/** The remote configuration is fetched at start, and a changed value reaches its readers. */
@RunWith(RobolectricTestRunner.class)
public class Shepherd2ClientTest {

    @Test
    public void configIsFetchedAtStartAndChangesReachTheReaders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final BlockingQueue<Object> results = new LinkedBlockingQueue<>();
        Shepherd2Config.addOnConfigChangedListener(new Shepherd2Config.OnConfigChangedListener() {
            @Override
            public void onConfigChanged(Shepherd2Config config) {
                results.add(config);
            }

            @Override
            public void onConfigFailed(Exception e, String message) {
                results.add(message);
            }
        });
        // the telemetry client reads the configuration through its settings dispatcher
        final BlockingQueue<Bundle> burgerBundles = new LinkedBlockingQueue<>();
        BurgerSettings burgerSettings = new BurgerSettings() {
            @Override
            public void setAppVariant(int newAppVariant) {
            }

            @Override
            public void setVpnName(String vpnName) {
            }
        };
        burgerSettings.setListener(new BundleCallback() {
            @Override
            public void onResult(Bundle bundle) {
                burgerBundles.add(bundle);
            }
        });
        try (ConfigServer server = new ConfigServer()) {
            server.setConfig("{\"version\":3,\"groups\":[\"beta\",\"eu\"],\"tests\":{\"Onboarding\":\"B\"},"
                    + "\"config\":{\"Burger\":{\"QueueCapacity\":120,\"SendingInterval\":3600000}}}");
            Bundle params = new Bundle();
            params.putString("intent.extra.internal.SHEPHERD2_SERVER", server.url());
            params.putString("intent.extra.common.PARTNER_ID", "default");

            Shepherd2Client.initialize(new OkHttpClient(), ShepherdAppProvider.INSTANCE.getShepherdApp(app), app,
                    params, true, true);

            Shepherd2Config first = (Shepherd2Config) results.poll(10, TimeUnit.SECONDS);
            assertEquals(3, first.getVersion());
            assertEquals("beta,eu", first.getGroups());
            assertEquals("Onboarding:B", first.getActiveTests());
            assertEquals(120, Shepherd2ExtensionsKtKt.getIntConfig("Burger", "QueueCapacity", 500, Shepherd2Client.getConfig()));
            assertEquals(3600000L, Shepherd2ExtensionsKtKt.getLongConfig("Burger", "SendingInterval", 0L, Shepherd2Client.getConfig()));
            assertTrue(server.requests().get(0).contains("\"intent.extra.common.PARTNER_ID\":\"default\""));
            Bundle burger = burgerBundles.poll(10, TimeUnit.SECONDS);
            assertEquals(3L, burger.getLong("configVersion"));
            assertEquals(120, burger.getInt("burgerQueueCapacity"));
            assertEquals(3600000L, burger.getLong("burgerSendingInterval"));
            assertTrue(!burger.containsKey("burgerEnvelopeCapacity"));

            server.setConfig("{\"version\":4,\"config\":{\"Burger\":{\"QueueCapacity\":80}}}");
            Shepherd2Client.forceUpdate();
            results.poll(10, TimeUnit.SECONDS);
            assertEquals(80, Shepherd2ExtensionsKtKt.getIntConfig("Burger", "QueueCapacity", 500, Shepherd2Client.getConfig()));
            assertEquals(80, burgerBundles.poll(10, TimeUnit.SECONDS).getInt("burgerQueueCapacity"));
            // a key the configuration lacks reads as its default
            assertEquals(500, Shepherd2ExtensionsKtKt.getIntConfig("Burger", "EnvelopeCapacity", 500, Shepherd2Client.getConfig()));
        }

        // with the server gone the download fails and the last configuration stays
        Shepherd2Client.forceUpdate();
        assertEquals("Download failed", results.poll(10, TimeUnit.SECONDS));
        assertEquals(4, Shepherd2Client.getConfig().getVersion());
    }
}
