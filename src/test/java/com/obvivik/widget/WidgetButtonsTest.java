package com.obvivik.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedConfig;
import com.avast.android.mobilesecurity.cleanup.CleanupScanService;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityService;
import com.avast.android.mobilesecurity.scanner.SmartScannerService;
import com.avast.android.mobilesecurity.taskkiller.TaskKillerService;
import com.avast.android.mobilesecurity.util.WidgetUpdater;
import com.obvivik.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.server.FeedServer;

/**
 * Program A's widget buttons: the user places the widget (AvWidgetProvider) and taps a button; its broadcast reaches
 * its receiver through the manifest, which takes its fields from program A's graph, asks the feed server for the
 * job's results feed (and the results popup's feed) and starts the job's service with the widget's origin 3 (its
 * finished dialog then follows).
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetButtonsTest {

    private static final String RESULTS_FEED = "/v1/feed/com.obvivik.tablet.feed-2?key_ams_results_flow=";
    private static final String POPUP_FEED = "/v1/feed/com.obvivik.tablet.feed-10";

    private static FeedServer feedServer(Application app) throws Exception {
        FeedServer server = FeedServer.shared();
        Feed.getInstance().init(FeedConfig.newBuilder().setContext(app).setServerUrl(server.url()).build());
        return server;
    }

    /** The user places the widget on the home screen. */
    private static View placeWidget(Application app) {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        return widgets.getViewFor(widgets.createWidget(AvWidgetProvider.class, R.layout.av_widget_bapp));
    }

    /** A tap on one of the placed widget's buttons. */
    private static void tap(Application app, int button) {
        placeWidget(app).findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent startedService(Application app, Class<?> service) {
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (i.getComponent() != null && service.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** Waits until the feed server got the request (after the first `since` ones, those of earlier tests). */
    private static void awaitRequest(FeedServer server, int since, String request) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!requestsSince(server, since).contains(request) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(server.requests() + " lacks " + request, requestsSince(server, since).contains(request));
    }

    /** A copy: the server's list grows on its own thread while the test reads it. */
    private static List<String> requestsSince(FeedServer server, int since) {
        List<String> requests = new ArrayList<>(server.requests());
        return requests.subList(since, requests.size());
    }

    @Test
    public void smartScanButtonRunsTheSmartScan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FeedServer server = feedServer(app);
        int since = server.requests().size();
        tap(app, R.id.widget_smart_scan_bapp);
        Intent scan = startedService(app, SmartScannerService.class);
        assertNotNull(scan);
        assertEquals(3, scan.getIntExtra("extra_scan_origin", -1));
        assertTrue(scan.getBooleanExtra("extra_start_now", false));
        awaitRequest(server, since, RESULTS_FEED + "avscan&origin=0");
        awaitRequest(server, since, POPUP_FEED);
    }

    @Test
    public void cleanupButtonRunsTheJunkScan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FeedServer server = feedServer(app);
        int since = server.requests().size();
        tap(app, R.id.widget_cleanup_bapp);
        Intent scan = startedService(app, CleanupScanService.class);
        assertNotNull(scan);
        assertEquals(3, scan.getIntExtra("extra_scan_origin", -1));
        awaitRequest(server, since, RESULTS_FEED + "safe_clean&origin=17");
    }

    @Test
    public void taskKillerButtonRunsTheTaskKiller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FeedServer server = feedServer(app);
        int since = server.requests().size();
        tap(app, R.id.widget_task_killer_bapp);
        Intent kill = startedService(app, TaskKillerService.class);
        assertNotNull(kill);
        assertEquals(3, kill.getIntExtra("extra_scan_origin", -1));
        awaitRequest(server, since, RESULTS_FEED + "taskkiller&origin=9");
    }

    @Test
    public void networkScanButtonScansTheConnectedWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FeedServer server = feedServer(app);
        int since = server.requests().size();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        tap(app, R.id.widget_network_scan_bapp);
        Intent scan = startedService(app, NetworkSecurityService.class);
        assertNotNull(scan);
        assertEquals(3, scan.getIntExtra(NetworkSecurityService.EXTRA_ORIGIN, -1));
        awaitRequest(server, since, RESULTS_FEED + "wifiscan&origin=1");
    }

    @Test
    public void popupAdPreloadLoadsTheResultsPopupsFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FeedServer server = feedServer(app);
        int since = server.requests().size();
        placeWidget(app);
        WidgetUpdater.requestWidgetUpdate(app); // program A refreshes its widget (start, job state changes)
        awaitRequest(server, since, POPUP_FEED);
    }
}
