package com.avast.android.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.avast.android.feed.cards.FeedItemViewHolder;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.server.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class FeedLoadTest {

    private static final String FEED_ID = "com.obvivik.tablet.feed-2";

    @Test
    public void loadedFeedShowsCardsWhoseConditionsHoldAndDropsConsumedOnes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FeedServer server = FeedServer.shared();
        {
            server.setFeed(FEED_ID, "{\"ttl\":3600,\"cards\":["
                    + "{\"type\":\"CardImageContent\",\"analyticsId\":\"vpn_promo\",\"weight\":10,"
                    + "\"title\":\"Protect ${network}\",\"text\":\"Turn on the VPN\",\"color\":\"#FF0000\","
                    + "\"action\":{\"label\":\"Open\",\"uri\":\"https://example.invalid/vpn\"},"
                    + "\"conditions\":[{\"type\":\"consumed\"}]},"
                    + "{\"type\":\"CardImageContent\",\"analyticsId\":\"scan_tip\",\"weight\":20,\"title\":\"Scan often\"},"
                    + "{\"type\":\"CardFromTheFuture\",\"analyticsId\":\"future\"}]}");
            Feed feed = Feed.getInstance();
            if (!feed.isInitialized()) {
                feed.init(FeedConfig.newBuilder().setContext(context).setServerUrl(server.url())
                        .setCardVariables(new FeedParameters(Collections.singletonMap("network", "CafeWiFi"))).build());
            }
            final List<String> status = new ArrayList<>();
            feed.addOnFeedStatusChangeListener(new StatusRecorder(status));
            assertTrue(feed.needsReload(FEED_ID, null));

            feed.load(FEED_ID);
            long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
            while (!status.contains("finished " + FEED_ID) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("finished " + FEED_ID, status.get(status.size() - 1));
            assertTrue(!feed.needsReload(FEED_ID, null));

            // the unknown card type is left out; the heavier card comes first
            FeedData data = feed.getFeedData(FEED_ID, null);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            FeedCardRecyclerAdapter adapter = data.createAdapter(activity);
            assertEquals(2, adapter.getItemCount());
            assertEquals("scan_tip", adapter.getItem(0).getAnalyticsId());

            FrameLayout parent = new FrameLayout(activity);
            FeedItemViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
            adapter.onBindViewHolder(holder, 1);
            assertEquals("Protect CafeWiFi", ((TextView) holder.itemView.findViewById(R.id.feed_card_title)).getText().toString());
            assertEquals("Open", ((TextView) holder.itemView.findViewById(R.id.feed_card_button)).getText().toString());

            // the card's button opens what its action names, and the used card (its "consumed"
            // condition) leaves the feed
            holder.itemView.findViewById(R.id.feed_card_button).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://example.invalid/vpn", opened.getDataString());
            assertEquals(1, feed.getFeedData(FEED_ID, null).createAdapter(activity).getItemCount());

            // a feed the server does not have fails
            feed.load("unknown-feed");
            end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
            while (!status.contains("failed unknown-feed") && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(status.contains("failed unknown-feed"));
        }
    }

    private static class StatusRecorder implements OnFeedStatusChangedListener {
        private final List<String> status;

        StatusRecorder(List<String> status) {
            this.status = status;
        }

        @Override
        public void onLoadFinished(String feedId, boolean fromCache) {
            status.add("finished " + feedId);
        }

        @Override
        public void onLoadFailed(String feedId) {
            status.add("failed " + feedId);
        }

        @Override
        public void onParseFinished(String feedId) {
            status.add("parsed " + feedId);
        }

        @Override
        public void onQueryMediatorFailed(String feedId, String reason) {
        }

        @Override
        public void onNativeAdsCacheRefreshed() {
        }

        @Override
        public void onNativeAdsLoaded(String feedId) {
        }
    }
}
