package com.avast.android.mobilesecurity.app.clipboardcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerService;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardReminderTest;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import standin.server.FeedServer;

/**
 * Cleaning the clipboard as the user does it: after the first start, text is copied; the reminder's alarm fires and
 * the clipboard notification shows; its tap opens the clipboard cleaner screen (route 30), which binds
 * ClipboardCleanerService and runs the clean: the copied text is gone, and the screen opens the results feed (feed
 * server stand-in, getFeedId(2)) with the clipboard cleaner's header. (Own sandbox for the feed library, as in
 * FeedScreenTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.avast.android.feed")
public class ClipboardCleanerActivityTest {

    @Test
    public void theReminderTappedCleansTheClipboardAndShowsTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("earlier", "a shopping list"));
        try (FeedServer server = new FeedServer(Uri.parse(app.getString(R.string.feed_server_url)).getPort())) {
            FirstStart.acceptEula(app);
            clipboard.setPrimaryClip(ClipData.newPlainText("copied", "my secret password"));
            shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(ClipboardReminderTest.reminder(app));
            shadowOf(Looper.getMainLooper()).idle();
            Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                    .getNotification(null, R.id.notification_clipboard_cleaner);
            assertNotNull(reminder);
            // the system creates the bound service (BIND_AUTO_CREATE) and hands its binder to the screen
            Intent bind = new Intent(app, ClipboardCleanerService.class);
            IBinder binder = Robolectric.buildService(ClipboardCleanerService.class, bind).create().get().onBind(bind);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, ClipboardCleanerService.class), binder);

            reminder.contentIntent.send(); // the user taps the reminder
            shadowOf(Looper.getMainLooper()).idle();
            Robolectric.buildActivity(ClipboardCleanerActivity.class,
                    DashboardNavigationTest.next(app, ClipboardCleanerActivity.class)).setup();

            // the run takes about 1.5 s on the graph's worker pool and clears the clipboard on the main thread at its end
            for (int i = 0; i < 500 && !" ".equals(String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText())); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(" ", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));

            // the finish sequence, then the results feed
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
            FeedActivity feed = Robolectric.buildActivity(FeedActivity.class, DashboardNavigationTest.next(app, FeedActivity.class)).setup().get();
            RecyclerView list = (RecyclerView) feed.findViewById(R.id.feed_container);
            for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 1); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("vpn_tip", ((FeedCardRecyclerAdapter) list.getAdapter()).getItem(0).getAnalyticsId());
            String texts = texts(feed.getWindow().getDecorView());
            assertTrue(texts, texts.contains(app.getString(R.string.feature_clipboard_cleaner_feed_header_title) + "|"));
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
