package com.avast.android.campaigns.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.AvastAccountManager;
import com.avast.android.campaigns.internal.web.MessagingWebView;
import com.avast.android.campaigns.tracking.Analytics;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.subscription.PurchaseOverlayActivity;
import com.avast.android.mobilesecurity.campaign.CampaignRouterActivity;
import com.avast.android.mobilesecurity.shepherd2.ShepherdAppProvider;
import com.avast.android.shepherd2.Shepherd2Client;
import com.avast.android.shepherd2.Shepherd2Config;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.Brand;
import com.obvivik.tablet.billing.Ffl2Manager;
import com.obvivik.tablet.billing.OverlayShownEvent;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.server.CampaignResourceServer;
import standin.server.ConfigServer;

/**
 * A campaign message as an HTML page: the remote configuration names an overlay messaging whose page the campaigns'
 * resource server (a stand-in on this machine) serves as HTML; the library caches it, and the overlay screen
 * (SHOW_OVERLAY -> CampaignRouterActivity -> PurchaseOverlayActivity) shows it in the library's messaging page, which
 * loads the cached page into its web view, shows it once loaded, and opens what the page's action link names.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingPageTest {

    private static final String PAGE = "<html><body><h1>Spring sale</h1>"
            + "<a href=\"campaign-action://action?intent=com.avast.android.campaigns.ACTION_PURCHASE_SCREEN"
            + "&package=com.obvivik.tablet&category=spring&action=buy\">Get it</a></body></html>";

    private final List<Object> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onOverlayShown(OverlayShownEvent event) {
        events.add(event);
    }

    @Test
    public void htmlMessagingLoadsItsCachedPageAndShowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (ConfigServer config = new ConfigServer(); CampaignResourceServer ipm = new CampaignResourceServer()) {
            ipm.setHtmlPage("spring", "default", "spring_page", PAGE);
            config.setConfig("{\"version\":5,\"config\":{\"CampaignDefinitions\":{\"Version\":\"1\",\"IpmServer\":\"" + ipm.url() + "\","
                    + "\"Campaigns\":[{\"campaignId\":\"spring\",\"category\":\"default\",\"messagingId\":\"purchase_screen\"}],"
                    + "\"Messaging\":[{\"messagingId\":\"spring_page\",\"campaignId\":\"spring\",\"category\":\"default\",\"placement\":\"overlay\"}]}}}");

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

            File page = new File(new File(app.getFilesDir(), "campaigns"), "spring_default_spring_page.html");
            long end = System.currentTimeMillis() + 10000;
            while (!page.exists() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertTrue(page.exists());
        }

        Bundle extras = new Bundle();
        extras.putParcelable("com.avast.android.session", Analytics.create());
        extras.putString("com.avast.android.notification.campaign", "spring");
        extras.putString("com.avast.android.notification.campaign_category", "default");
        extras.putString("com.avast.android.campaigns.messaging_id", "spring_page");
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

        EventBus.getDefault().register(this);
        try {
            PurchaseOverlayActivity overlay = Robolectric.buildActivity(PurchaseOverlayActivity.class, overlayIntent).setup().get();
            Fragment shown = null;
            long end = System.currentTimeMillis() + 10000;
            while (shown == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                shown = overlay.getSupportFragmentManager().findFragmentById(R.id.single_pane_content);
                Thread.sleep(20);
            }
            assertTrue(String.valueOf(shown), shown instanceof MessagingFragment);
            shadowOf(Looper.getMainLooper()).idle();

            // the page's web view got the cached page; while it loads, the progress shows and the page is not in the screen
            Field field = MessagingFragment.class.getDeclaredField("webView");
            field.setAccessible(true);
            MessagingWebView webView = (MessagingWebView) field.get(shown);
            assertEquals(PAGE, shadowOf(webView).getLastLoadDataWithBaseURL().data);
            ViewGroup frame = (ViewGroup) overlay.findViewById(R.id.html_page_frame);
            assertEquals(0, frame.getChildCount());
            assertEquals(View.VISIBLE, overlay.findViewById(R.id.html_page_progress_bar).getVisibility());

            // the engine reports the page loaded (Robolectric has none): the page is shown, the progress hidden, tracked once
            shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);
            assertSame(webView, frame.getChildAt(0));
            assertEquals(View.GONE, overlay.findViewById(R.id.html_page_progress_bar).getVisibility());
            assertEquals(1, events.size());

            // the page's link asks for the campaign's purchase screen
            assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                    "campaign-action://action?intent=com.avast.android.campaigns.ACTION_PURCHASE_SCREEN&package=com.obvivik.tablet"
                            + "&category=spring&action=buy"));
            Intent purchase = shadowOf(overlay).getNextStartedActivity();
            assertEquals("com.avast.android.campaigns.ACTION_PURCHASE_SCREEN", purchase.getAction());
            assertEquals("com.obvivik.tablet", purchase.getPackage());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
