package com.ixvozo.billing.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.services.ModuleManager;
import com.obvivik.AvApplication;
import com.obvivik.ProgramBService;
import com.obvivik.lib.R;
import com.obvivik.resources.ResourceIds;
import com.obvivik.ui.AntivirusLandingActivity;
import com.obvivik.ui.drawer.BottomDrawer;
import com.obvivik.ui.scan.ScanResultsDrawer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Program B's web store page: the upgrade card of the main screen's results drawer asks the
 * toolkit server (a stand-in on this machine, through the server setting) for the billing
 * configuration; the web store page (AvgBillingActivity) opens on the purchase page the
 * configuration names (the server's offer: a carrier-billing item); leaving it buys nothing and
 * the licence stays free.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class WebStorePageTest {

    private HttpServer server;
    private String pageUrl;
    private final AtomicInteger configRequests = new AtomicInteger();

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        pageUrl = base + "/mobile/inapp/templates/default.jsp?plan=carrier";
        server.createContext("/toolkit", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                configRequests.incrementAndGet();
                String body = "{\"mode\":1,\"cver\":1,\"analytics\":\"web_store\",\"templateUrl\":\"" + pageUrl + "\","
                        + "\"items\":[{\"type\":\"Y\",\"label\":\"Pro, one year\",\"sku\":\"pro.yearly.carrier\",\"lic\":\"PRO\","
                        + "\"market\":\"F\",\"planId\":\"11\",\"price\":\"9.99\"}]}";
                byte[] bytes = body.getBytes("UTF-8");
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        System.setProperty("ixvozo.toolkit.server", base + "/toolkit");
    }

    @After
    public void tearDown() {
        System.clearProperty("ixvozo.toolkit.server");
        server.stop(0);
    }

    @Test
    public void upgradeCardOpensTheWebStorePageAndLeavingItBuysNothing() {
        ProgramBService service = ProgramBService.startAndAcceptTerms();
        service.deliverStartedCommandsExcept(4000);      // the start's own server calls are not this job's
        service.awaitIdle();
        AntivirusLandingActivity landing = Robolectric.buildActivity(AntivirusLandingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the upgrade card of the main screen's results drawer (a free licence)
        Fragment main = landing.getSupportFragmentManager().findFragmentById(landing.getContainerId());
        ScanResultsDrawer results = (ScanResultsDrawer) main.getChildFragmentManager().findFragmentById(R.id.feedContainer);
        BottomDrawer drawer = results.getBottomDrawer();
        View upgradeCard = drawer.getChildAt(1);
        assertEquals(View.VISIBLE, upgradeCard.getVisibility());
        upgradeCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        leaveTheWebStorePage(service, landing);
    }

    /**
     * The main screen's menu "Upgrade" (shown to a free user): the waiting dialog ("Loading offers") stays only until
     * the configuration answer opens the web store page.
     */
    @Test
    public void upgradeMenuShowsTheWaitingDialogUntilTheWebStorePageOpens() {
        ProgramBService service = ProgramBService.startAndAcceptTerms();
        service.deliverStartedCommandsExcept(4000);
        service.awaitIdle();
        AntivirusLandingActivity landing = Robolectric.buildActivity(AntivirusLandingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(landing).clickMenuItem(ResourceIds.IdRes.menuUpgrade));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("Loading offers", landing.getSupportFragmentManager().findFragmentByTag("BillingWaitingDialog"));
        leaveTheWebStorePage(service, landing);
        assertNull(landing.getSupportFragmentManager().findFragmentByTag("BillingWaitingDialog"));
    }

    /**
     * The configuration request (4000/26004) goes to the toolkit service, which asks the server; the web store page
     * opens on the configuration's page; leaving it buys nothing and the licence stays free.
     */
    private void leaveTheWebStorePage(ProgramBService service, AntivirusLandingActivity landing) {
        List<Intent> network = service.deliverStartedCommandsExcept(4000);
        for (Intent command : network) {
            if (command.getIntExtra("__SAC2", -1) == 26004) {
                service.deliver(command);
            }
        }
        Intent page = null;
        long end = System.currentTimeMillis() + 30000;
        while (page == null) {
            if (System.currentTimeMillis() > end) {
                fail("the web store page never opened (configuration requests: " + configRequests.get() + ")");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            while ((started = shadowOf(landing).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && AvgBillingActivity.class.getName().equals(started.getComponent().getClassName())) {
                    page = started;
                }
            }
        }
        assertEquals(1, configRequests.get());

        AvgBillingActivity store = Robolectric.buildActivity(AvgBillingActivity.class, page).setup().get();
        WebView web = (WebView) store.findViewById(R.id.webView);
        assertEquals(pageUrl, shadowOf(web).getLastLoadedUrl());

        store.onBackPressed();
        assertTrue(store.isFinishing());
        assertNull(ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense());
    }
}
