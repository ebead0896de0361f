package com.ixvozo.billing.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.ixvozo.billing.gms.WebAppInterface;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.services.ModuleManager;
import com.obvivik.AvApplication;
import com.obvivik.ProgramBService;
import com.obvivik.lib.R;
import com.obvivik.resources.ResourceIds;
import com.obvivik.ui.AntivirusLandingActivity;
import com.obvivik.ui.drawer.BottomDrawer;
import com.obvivik.ui.scan.ScanResultsDrawer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import standin.server.ToolkitServer;

/**
 * Program B's web store page: the upgrade card of the main screen's results drawer asks the
 * toolkit server (its stand-in ToolkitServer on this machine, through the server setting) for the billing
 * configuration; the web store page (AvgBillingActivity) opens on the page the configuration names and
 * lists its plans (the stand-in's plans.tsv); leaving it, or picking a plan, buys nothing and the licence stays free.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class WebStorePageTest {

    private ToolkitServer toolkit;

    @Before
    public void setUp() throws IOException {
        toolkit = new ToolkitServer(0);
        System.setProperty("ixvozo.toolkit.server", toolkit.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("ixvozo.toolkit.server");
        toolkit.close();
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
     * the configuration answer opens the web store page; a plan picked there buys nothing.
     */
    @Test
    public void upgradeMenuShowsTheWaitingDialogUntilTheWebStorePageOpens() {
        ProgramBService service = ProgramBService.startAndAcceptTerms();
        service.deliverStartedCommandsExcept(4000);
        service.awaitIdle();
        AntivirusLandingActivity landing = Robolectric.buildActivity(AntivirusLandingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(landing).getOptionsMenu().findItem(ResourceIds.IdRes.menuUpgrade).isVisible());
        assertTrue(shadowOf(landing).clickMenuItem(ResourceIds.IdRes.menuUpgrade));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("Loading offers", landing.getSupportFragmentManager().findFragmentByTag("BillingWaitingDialog"));
        AvgBillingActivity store = openTheWebStorePage(service, landing);
        assertNull(landing.getSupportFragmentManager().findFragmentByTag("BillingWaitingDialog"));

        // a plan picked on the page (its button calls the page's AV interface; the user has let carrier billing read
        // the phone's state) ends unpaid
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        String[] plan = ToolkitServer.plans().get(0);
        WebView web = (WebView) store.findViewById(R.id.webView);
        ((WebAppInterface) shadowOf(web).getJavascriptInterface("AV")).subscribe("{\"sku\":\"" + plan[2] + "\",\"productType\":\"ANDROID\",\"market\":\"" + plan[4] + "\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense());
    }

    /**
     * The configuration request (4000/26004) goes to the toolkit service, which asks the server; the web store page
     * opens on the configuration's page and, once loaded, lists the plans; leaving it buys nothing and the licence stays free.
     */
    private void leaveTheWebStorePage(ProgramBService service, AntivirusLandingActivity landing) {
        AvgBillingActivity store = openTheWebStorePage(service, landing);
        store.onBackPressed();
        assertTrue(store.isFinishing());
        assertNull(ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense());
    }

    private AvgBillingActivity openTheWebStorePage(ProgramBService service, AntivirusLandingActivity landing) {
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
                fail("the web store page never opened (requests: " + toolkit.requests() + ")");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            while ((started = shadowOf(landing).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && AvgBillingActivity.class.getName().equals(started.getComponent().getClassName())) {
                    page = started;
                }
            }
        }
        assertEquals(1, configurationRequests());

        AvgBillingActivity store = Robolectric.buildActivity(AvgBillingActivity.class, page).setup().get();
        WebView web = (WebView) store.findViewById(R.id.webView);
        String pageUrl = toolkit.url() + "/mobile/inapp/templates/default.jsp";
        assertEquals(pageUrl, shadowOf(web).getLastLoadedUrl());
        // the page loaded: it is handed the configuration, whose plans it lists
        shadowOf(web).getWebViewClient().onPageFinished(web, pageUrl);
        String shown = shadowOf(web).getLastLoadedUrl();
        assertTrue(shown, shown.startsWith("javascript:buildUI("));
        for (String[] plan : ToolkitServer.plans()) {
            assertTrue(shown, shown.contains("\"label\":\"" + plan[1] + "\"") && shown.contains("\"sku\":\"" + plan[2] + "\""));
        }
        return store;
    }

    /** The billing configuration requests the toolkit server got ("pver" 4). */
    private int configurationRequests() {
        int n = 0;
        for (String request : toolkit.requests()) {
            n += request.contains("\"pver\":\"4\"") ? 1 : 0;
        }
        return n;
    }
}
