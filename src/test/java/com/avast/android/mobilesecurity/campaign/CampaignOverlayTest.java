package com.avast.android.mobilesecurity.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.AvastAccountManager;
import com.avast.android.campaigns.fragment.SingleButtonOverlayFragment;
import com.avast.android.campaigns.tracking.Analytics;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.subscription.PurchaseOverlayActivity;
import com.avast.android.mobilesecurity.shepherd2.ShepherdAppProvider;
import com.avast.android.shepherd2.Shepherd2Client;
import com.avast.android.shepherd2.Shepherd2Config;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.Brand;
import com.obvivik.tablet.billing.Ffl2Manager;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.server.CampaignResourceServer;
import standin.server.ConfigServer;

/**
 * A campaign message: the remote configuration names a campaign with an overlay messaging and the
 * campaigns' resource server; the campaigns library (started by the program) fetches the overlay's
 * page from that server (a stand-in on this machine). The library's SHOW_OVERLAY action then goes
 * through CampaignRouterActivity to PurchaseOverlayActivity, which shows the overlay as a native
 * overlay page (SingleButtonOverlayFragment); its button asks for the campaign's purchase screen.
 * For a campaign without an overlay the overlay screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignOverlayTest {

    @Test
    public void aConfiguredOverlayOpensThroughTheRouterAndLeadsToThePurchaseScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (ConfigServer config = new ConfigServer(); CampaignResourceServer ipm = new CampaignResourceServer()) {
            ipm.setOverlay("spring", "default", "spring_overlay",
                    "{\"title\":\"Spring sale\",\"textPrimary\":\"Half price\",\"primaryButton\":\"Get it\",\"sku\":\"sku.spring\","
                            + "\"background\":{\"color\":-16777216}}");
            config.setConfig("{\"version\":5,\"config\":{\"CampaignDefinitions\":{\"Version\":\"1\",\"IpmServer\":\"" + ipm.url() + "\","
                    + "\"Campaigns\":[{\"campaignId\":\"spring\",\"category\":\"default\",\"messagingId\":\"purchase_screen\"}],"
                    + "\"Messaging\":[{\"messagingId\":\"spring_overlay\",\"campaignId\":\"spring\",\"category\":\"default\",\"placement\":\"overlay\"}]}}}");

            // what the start does: the remote configuration, then the account and campaigns libraries
            final BlockingQueue<Object> configs = new LinkedBlockingQueue<>();
            Shepherd2Config.addOnConfigChangedListener(new Shepherd2Config.OnConfigChangedListener() {
                @Override
                public void onConfigChanged(Shepherd2Config c) {
                    configs.add(c);
                }

                @Override
                public void onConfigFailed(Exception e, String message) {
                    configs.add(message);
                }
            });
            Bundle params = new Bundle();
            params.putString("intent.extra.internal.SHEPHERD2_SERVER", config.url());
            params.putString("intent.extra.common.PARTNER_ID", "default");
            Shepherd2Client.initialize(new OkHttpClient(), ShepherdAppProvider.INSTANCE.getShepherdApp(app), app, params, true, true);
            assertTrue(configs.poll(10, TimeUnit.SECONDS) instanceof Shepherd2Config);

            AppComponent component = MobileSecurityApplication.from(app).getComponent();
            AvastAccountManager.getInstance().initialize(AccountConfig.newBuilder().setContext(app)
                    .setBrand("avast").setProduct("mobile").setSettings(Ffl2Manager.getInstance()).setTransport(Brand.AVAST).build());
            component.getCampaignInitializer().initialize();

            // the library fetched the overlay's page into its cache
            File page = new File(new File(app.getFilesDir(), "campaigns"), "spring_default_spring_overlay.json");
            long end = System.currentTimeMillis() + 10000;
            while (!page.exists() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertTrue(page.exists());
            assertEquals("spring/default/spring_overlay", ipm.requests().get(0));
        }

        Bundle extras = new Bundle();
        extras.putParcelable("com.avast.android.session", Analytics.create());
        extras.putString("com.avast.android.notification.campaign", "spring");
        extras.putString("com.avast.android.notification.campaign_category", "default");
        extras.putString("com.avast.android.campaigns.messaging_id", "spring_overlay");
        extras.putString("com.avast.android.origin", "notification");
        extras.putInt("com.avast.android.origin_type", 2);
        Intent show = new Intent("com.avast.android.campaigns.action.SHOW_OVERLAY").setPackage(app.getPackageName()).putExtras(extras);
        CampaignRouterActivity router = Robolectric.buildActivity(CampaignRouterActivity.class,
                new Intent(show).setClass(app, CampaignRouterActivity.class)).setup().get();
        Intent overlayIntent = null;
        Intent next;
        while ((next = shadowOf(router).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && PurchaseOverlayActivity.class.getName().equals(next.getComponent().getClassName())) {
                overlayIntent = next;
            }
        }
        assertNotNull(overlayIntent);

        PurchaseOverlayActivity overlay = Robolectric.buildActivity(PurchaseOverlayActivity.class, overlayIntent).setup().get();
        Fragment shown = null;
        long end = System.currentTimeMillis() + 10000;
        while (shown == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = overlay.getSupportFragmentManager().findFragmentById(R.id.single_pane_content);
            Thread.sleep(20);
        }
        assertTrue(shown instanceof SingleButtonOverlayFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Spring sale", ((TextView) overlay.findViewById(R.id.overlay_title)).getText().toString());
        assertEquals("Get it", ((TextView) overlay.findViewById(R.id.overlay_primary_button_text)).getText().toString());

        overlay.findViewById(R.id.overlay_primary_button_frame).performClick();
        Intent purchase = shadowOf(overlay).getNextStartedActivity();
        assertEquals("com.avast.android.campaigns.ACTION_PURCHASE_SCREEN", purchase.getAction());
        assertEquals("spring", purchase.getStringExtra("com.avast.android.notification.campaign"));
        assertEquals("sku.spring", purchase.getStringExtra("overlay_sku"));

        // a campaign the library has no overlay for: the overlay screen closes instead of staying empty
        extras.putString("com.avast.android.notification.campaign", "autumn");
        extras.putString("com.avast.android.campaigns.messaging_id", "autumn_overlay");
        router = Robolectric.buildActivity(CampaignRouterActivity.class,
                new Intent(show).replaceExtras(extras).setClass(app, CampaignRouterActivity.class)).setup().get();
        overlayIntent = null;
        while ((next = shadowOf(router).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && PurchaseOverlayActivity.class.getName().equals(next.getComponent().getClassName())) {
                overlayIntent = next;
            }
        }
        PurchaseOverlayActivity empty = Robolectric.buildActivity(PurchaseOverlayActivity.class, overlayIntent).setup().get();
        end = System.currentTimeMillis() + 10000;
        while (!empty.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(empty.isFinishing());
        assertEquals(null, empty.getSupportFragmentManager().findFragmentById(R.id.single_pane_content));
    }
}
