package com.avast.android.mobilesecurity.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.feed.FeedConfig;
import com.avast.android.mobilesecurity.app.feed.AdUnitLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import standin.server.FeedServer;

/**
 * A progress screen (cleanup, feed position 9) hands its ad slot to FeedProgressAdHelper: the
 * feed of that position comes from the feed server stand-in into the slot, and the screen is told
 * to show it once the minimum delay has passed. (The feed library is set up once per sandbox and
 * keeps its server address; instrumenting its package gives this test a sandbox of its own.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.avast.android.feed")
public class FeedProgressAdHelperTest {

    @Test
    public void progressScreenSlotGetsItsFeedAndShowsItAfterTheDelay() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final Context context = activity.getApplicationContext();
        final FeedIdResolver resolver = new FeedIdResolver(context, null);

        FeedServer server = FeedServer.shared();
        server.setFeed(resolver.getFeedId(9), "{\"ttl\":3600,\"cards\":["
                + "{\"type\":\"CardImageContent\",\"analyticsId\":\"cleanup_tip\",\"weight\":5,\"title\":\"Clean weekly\"},"
                + "{\"type\":\"CardImageContent\",\"analyticsId\":\"vpn_tip\",\"weight\":9,\"title\":\"Use the VPN\"}]}");
        final Feed feed = Feed.getInstance();
        if (!feed.isInitialized()) {
            feed.init(FeedConfig.newBuilder().setContext(context).setServerUrl(server.url()).build());
        }

        FeedLoaderFactory loaderFactory = new FeedLoaderFactory(new Provider<Feed>() {
            @Override
            public Feed get() {
                return feed;
            }
        }, new Provider<FeedIdResolver>() {
            @Override
            public FeedIdResolver get() {
                return resolver;
            }
        });
        final FeedLoaderFactory loaders = loaderFactory;
        FeedProgressAdHelperFactory helpers = new FeedProgressAdHelperFactory(new Provider<Context>() {
            @Override
            public Context get() {
                return context;
            }
        }, new Provider<FeedLoaderFactory>() {
            @Override
            public FeedLoaderFactory get() {
                return loaders;
            }
        });

        RecyclerView adSlot = new RecyclerView(activity);
        final int[] shown = new int[1];
        // the helper holds its callback weakly, as a screen would be held: the test keeps it reachable
        FeedProgressAdHelper.Callback callback = new FeedProgressAdHelper.Callback() {
            @Override
            public void showAd() {
                shown[0]++;
            }

            @Override
            public void onCancelled() {
            }
        };
        FeedProgressAdHelper helper = helpers.create(activity.getLifecycle(), callback, adSlot, 9,
                FeedProgressAdHelper.Delay.SHORT);
        assertTrue(adSlot.getLayoutManager() instanceof AdUnitLayoutManager);

        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
        while (shown[0] == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        FeedCardRecyclerAdapter adapter = (FeedCardRecyclerAdapter) adSlot.getAdapter();
        assertNotNull(adapter);
        assertEquals(2, adapter.getItemCount());
        assertEquals("vpn_tip", adapter.getItem(0).getAnalyticsId());
        assertEquals(1, shown[0]);
        assertTrue(server.requests().contains("/v1/feed/" + resolver.getFeedId(9)));
        assertTrue(!helper.isAdOpened());
        assertNotNull(callback);
    }
}
