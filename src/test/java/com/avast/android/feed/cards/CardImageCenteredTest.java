package com.avast.android.feed.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.OnFeedStatusChangedListener;
import com.avast.android.feed.view.RibbonDrawable;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.FeedServer;

/**
 * A centred-image card of a loaded feed with a left corner ribbon: the ribbon shows its text on a band of its colour,
 * the right corner (no ribbon given) stays hidden, and the title makes room on the ribbon's side.
 */
@RunWith(RobolectricTestRunner.class)
public class CardImageCenteredTest {

    @Test
    public void centredCardShowsOnlyTheRibbonItHas() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FeedServer server = FeedServer.shared();
        server.setFeed("ribbon-feed", "{\"ttl\":3600,\"cards\":[{\"type\":\"CardImageCentered\",\"analyticsId\":\"new_feature\","
                + "\"title\":\"Photo vault\",\"leftRibbonText\":\"New\",\"leftRibbonColor\":\"#FF0000\"}]}");
        Feed feed = Feed.getInstance();
        feed.init(FeedConfig.newBuilder().setContext(context).setServerUrl(server.url()).build());
        final List<String> finished = new CopyOnWriteArrayList<>();
        feed.addOnFeedStatusChangeListener(new OnFeedStatusChangedListener() {
            @Override
            public void onLoadFinished(String feedId, boolean fromCache) {
                finished.add(feedId);
            }

            @Override
            public void onLoadFailed(String feedId) {
                finished.add(feedId);
            }

            @Override
            public void onParseFinished(String feedId) {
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
        });
        feed.load("ribbon-feed");
        long end = System.currentTimeMillis() + 10000;
        while (finished.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedCardRecyclerAdapter adapter = feed.getFeedData("ribbon-feed", null).createAdapter(activity);
        assertEquals(1, adapter.getItemCount());
        FeedItemViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        View left = holder.itemView.findViewById(R.id.feed_layout_corner_ribbon_left);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals("New", ((TextView) holder.itemView.findViewById(R.id.feed_txt_ribbon_left)).getText().toString());
        assertTrue(((ImageView) holder.itemView.findViewById(R.id.feed_img_ribbon_left)).getDrawable() instanceof RibbonDrawable);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.feed_layout_corner_ribbon_right).getVisibility());
        TextView title = (TextView) holder.itemView.findViewById(R.id.feed_card_title);
        assertEquals("Photo vault", title.getText().toString());
        assertTrue(title.getPaddingLeft() > 0);
        assertEquals(0, title.getPaddingRight());
    }
}
