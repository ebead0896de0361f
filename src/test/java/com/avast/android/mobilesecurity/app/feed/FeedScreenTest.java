package com.avast.android.mobilesecurity.app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.mobilesecurity.FirstStart;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.server.FeedServer;

/**
 * After a cleanup the user opens its results (the finished dialog's intent, origin 17): the results feed screen gets its
 * feed through the graph (the feed library of the program's FeedInitializer, the results feed id of FeedIdResolver),
 * loads it from the feed server and lists its cards, the heavier first. (The feed library is set up once per sandbox
 * and keeps its server address; instrumenting its package gives this test a sandbox of its own, whose feed server
 * setting points at the stand-in.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.avast.android.feed")
public class FeedScreenTest {

    @Test
    public void resultsScreenListsTheCardsOfTheResultsFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the feed server the program's setting names, with the results feed it ships (feeds.tsv)
        try (FeedServer server = new FeedServer(Uri.parse(app.getString(R.string.feed_server_url)).getPort())) {
            FirstStart.acceptEula(app); // the launcher, the EULA accepted: the start sets up the feed library

            // what the cleanup's finished dialog opens

            Intent intent = FeedActivity.createIntent(app, 17);
            ActivityController<FeedActivity> screen = Robolectric.buildActivity(FeedActivity.class, intent).setup();

            RecyclerView list = (RecyclerView) screen.get().findViewById(R.id.feed_container);
            long end = System.currentTimeMillis() + 10000;
            while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // the results feed of a cleanup (origin 17) was asked for
            boolean asked = false;
            for (String request : server.requests()) {
                asked |= request.startsWith("/v1/feed/" + app.getPackageName() + ".feed-2?") && request.contains("origin=17");
            }
            assertTrue(server.requests().toString(), asked);
            // its two cards, the heavier first, then the screen's own deep-clean card
            FeedCardRecyclerAdapter adapter = (FeedCardRecyclerAdapter) list.getAdapter();
            assertEquals(3, adapter.getItemCount());
            assertEquals("vpn_tip", adapter.getItem(0).getAnalyticsId());
            assertEquals("cleanup_tip", adapter.getItem(1).getAnalyticsId());
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            List<String> texts = new ArrayList<>();
            collect(list, texts);
            assertTrue(texts.toString(), texts.indexOf("Use the VPN") >= 0 && texts.indexOf("Use the VPN") < texts.indexOf("Clean weekly"));
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
