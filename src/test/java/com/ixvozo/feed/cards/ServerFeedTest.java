package com.ixvozo.feed.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseResult;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.services.Dispatcher;
import com.ixvozo.toolkit.services.ModuleManager;
import com.obvivik.AvApplication;
import com.obvivik.ProgramBService;
import com.obvivik.lib.R;
import com.obvivik.ui.AntivirusLandingActivity;
import com.obvivik.ui.drawer.BottomDrawer;
import com.obvivik.ui.scan.ScanResultsDrawer;
import com.obvivik.ui.scan.results.LongScanResultsScreen;
import com.obvivik.ui.scan.scanProgressRedesign.view.ScanProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.ToolkitServer;

/**
 * Program B's result feed: with a licence (the FREE one a free install loads at start, given from here: no key files
 * here), the feed feature asks the toolkit server (the stand-in, through the server setting) for its feeds and cards
 * (4000/43002); the comm module posts the feed's sync request and hands the answer to it, which gives the feeds and
 * cards to the feed feature (43001). After a scan (and its results screen), the main screen's results drawer (opened
 * by its trigger) lists the server's cards of its feed, in the feed's order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class ServerFeedTest {

    @Test
    public void resultsDrawerShowsTheServersCardsAfterAScan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (ToolkitServer server = new ToolkitServer(0)) {
            server.feed("[{\"id\":\"main_bottom_drawer_feed\",\"cards\":[2,1]}]",
                    "[{\"cid\":1,\"type\":\"APP\",\"name\":\"boost\",\"title\":\"Boost your phone\"},"
                            + "{\"cid\":2,\"type\":\"APP\",\"name\":\"clean\",\"title\":\"Clean junk\"}]");
            System.setProperty("ixvozo.toolkit.server", server.url());
            ProgramBService service = ProgramBService.startAndAcceptTerms();

            LicenseService licenses = ModuleManager.INSTANCE.getModule(LicenseService.class);
            License free = new License(0, 0, "device", Integer.MAX_VALUE, 0, License.LicenseType.FREE, "", 0L, null, null);
            Field field = LicenseService.class.getDeclaredField("license");
            field.setAccessible(true);
            field.set(licenses, free);
            Method dispatch = Dispatcher.class.getDeclaredMethod("dispatch", Object.class);
            dispatch.setAccessible(true);
            dispatch.invoke(licenses, new LicenseResult(free, true));

            long end = System.currentTimeMillis() + 30000;
            while (FeedManager.create(app).getCardsForFeed("main_bottom_drawer_feed").size() < 2 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                service.deliverStartedCommands();
                service.awaitIdle();
                Thread.sleep(20);
            }

            AntivirusLandingActivity landing = Robolectric.buildActivity(AntivirusLandingActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ScanProgressView scanView = (ScanProgressView) landing.findViewById(R.id.scanProgressView);
            scanView.getButton().getCenterButton().performClick();
            shadowOf(Looper.getMainLooper()).idle();
            service.deliverStartedCommands();
            end = System.currentTimeMillis() + 60000;
            while (!"No threats found".equals(scanView.getStatusLine()) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Fragment results = landing.getSupportFragmentManager().findFragmentById(landing.getContainerId());
            assertTrue(String.valueOf(results), results instanceof LongScanResultsScreen);

            // back on the main screen, the user opens its results drawer
            landing.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            landing.findViewById(R.id.trigger).performClick();
            Fragment main = landing.getSupportFragmentManager().findFragmentById(landing.getContainerId());
            BottomDrawer drawer = ((ScanResultsDrawer) main.getChildFragmentManager().findFragmentById(R.id.feedContainer)).getBottomDrawer();
            assertEquals(android.view.View.VISIBLE, landing.findViewById(R.id.feedContainer).getVisibility());
            List<String> shown = new ArrayList<>();
            for (int i = 2; i < drawer.getChildCount(); i++) {
                shown.add(((TextView) drawer.getChildAt(i)).getText().toString());
            }
            assertEquals("[Clean junk, Boost your phone]", shown.toString());
        } finally {
            System.clearProperty("ixvozo.toolkit.server");
        }
    }
}
