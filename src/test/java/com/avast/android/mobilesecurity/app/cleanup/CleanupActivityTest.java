package com.avast.android.mobilesecurity.app.cleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.cleanup.CleanupScanService;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import standin.server.FeedServer;

/**
 * Safe clean's scan as the user starts it: from the dashboard's Clean junk tile the Cleanup screen (route 28) binds
 * CleanupScanService and starts it; 12 MB left in an installed app's cache folder on the shared storage are found as
 * junk, kept as the junk size, and the screen shows the size found. Then the screen opens the results feed (route 23,
 * origin 17): the cards of the results feed the feed server ships, then the safe clean card, which names its
 * options; its clean button cleans the junk and the card is consumed.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanupActivityTest {

    @Test
    public void theCleanupScreenFindsTheJunkInAnAppsCacheFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.PACKAGE_USAGE_STATS);
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/cache");
        assertTrue(cache.mkdirs() || cache.isDirectory());
        try (RandomAccessFile junk = new RandomAccessFile(new File(cache, "junk.bin"), "rw")) {
            junk.setLength(12L * 1024 * 1024);
        }
        // the feed server the program's setting names, with the feeds it ships
        try (FeedServer server = new FeedServer(Uri.parse(app.getString(R.string.feed_server_url)).getPort())) {
            // the system creates the bound service (BIND_AUTO_CREATE) and hands its binder to the screen
            Intent bind = new Intent(app, CleanupScanService.class);
            IBinder binder = Robolectric.buildService(CleanupScanService.class, bind).create().get().onBind(bind);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, CleanupScanService.class), binder);

            // the launcher, the EULA accepted, then the dashboard's Clean junk tile
            MainActivityV2 main = DashboardNavigationTest.dashboard();
            main.findViewById(R.id.matrix_card_2).performClick();
            ActivityController<CleanupActivity> screen = Robolectric.buildActivity(CleanupActivity.class,
                    DashboardNavigationTest.next(app, CleanupActivity.class)).setup();

            long junkSize = 0;
            for (int i = 0; i < 1000 && junkSize == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                junkSize = MobileSecurityApplication.getComponent(app).getSettings().getCleanupSettings().getJunkSize();
                if (junkSize == 0) {
                    Thread.sleep(10);
                }
            }
            assertEquals(12L * 1024 * 1024, junkSize);
            shadowOf(Looper.getMainLooper()).idle();
            TextView result = (TextView) screen.get().findViewById(R.id.scan_progress_result);
            assertEquals(View.VISIBLE, result.getVisibility());
            assertTrue(result.getText().toString(), result.getText().toString().contains("12"));

            // the results feed the screen opens once the scan's result has been shown
            Intent feedIntent = null;
            for (int i = 0; i < 100 && feedIntent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                    feedIntent = FeedActivity.class.getName().equals(started.getComponent().getClassName()) ? started : feedIntent;
                }
            }
            assertNotNull(feedIntent);
            FeedActivity feed = Robolectric.buildActivity(FeedActivity.class, feedIntent).setup().get();
            RecyclerView list = (RecyclerView) feed.findViewById(R.id.feed_container);
            for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 1); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // the cards of the results feed the server ships, then the safe clean card
            FeedCardRecyclerAdapter adapter = (FeedCardRecyclerAdapter) list.getAdapter();
            assertEquals("vpn_tip", adapter.getItem(0).getAnalyticsId());
            assertEquals("cleanup_tip", adapter.getItem(1).getAnalyticsId());
            assertEquals("custom_card_safe_clean", adapter.getItem(2).getAnalyticsId());
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            View card = list.getChildAt(2);
            String texts = texts(card);
            assertTrue(texts, texts.contains("Safe clean|") && texts.contains("Temporary data|")
                    && texts.contains("Shared folders|") && texts.contains("Used install files|"));

            card.findViewById(R.id.safe_clean_action).performClick();
            File junkFile = new File(cache, "junk.bin");
            for (int i = 0; i < 500 && !Feed.getInstance().getConsumedCardsManager().exists("custom_card_safe_clean"); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertFalse(junkFile.exists());
            assertTrue(Feed.getInstance().getConsumedCardsManager().exists("custom_card_safe_clean"));
        }
    }

    private static String texts(View view) {
        String result = view instanceof TextView ? ((TextView) view).getText() + "|" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            result += texts(((ViewGroup) view).getChildAt(i));
        }
        return result;
    }
}
