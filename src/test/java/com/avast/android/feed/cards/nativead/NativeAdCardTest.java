package com.avast.android.feed.cards.nativead;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.AvastAccountManager;
import com.obvivik.tablet.billing.Brand;
import com.obvivik.tablet.billing.Ffl2Manager;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.events.NativeAdErrorEvent;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.obvivik.tablet.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.FeedServer;

/**
 * The results feed with a native ad card (AdMob, small banner): loading the feed asks AdMob for the card's ad, AdMob
 * gives none here (no Play services ads module), the failure goes on the feed's bus, and the card is not shown while the
 * feed's other cards are.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdCardTest {

    private final List<Object> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onAdError(NativeAdErrorEvent event) {
        events.add(event);
    }

    @Test
    public void nativeAdCardWithoutAnAdIsLeftOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FeedServer server = FeedServer.shared();
        server.setFeed(app.getPackageName() + ".feed-2", "{\"ttl\":3600,\"cards\":["
                + "{\"type\":\"CardNativeAd\",\"analyticsId\":\"results_ad\",\"weight\":9,\"style\":\"smallBanner\","
                + "\"network\":[{\"network\":\"admob\",\"id\":\"ca-app-pub-0000000000000000/0000000000\"}]},"
                + "{\"type\":\"CardImageContent\",\"analyticsId\":\"scan_tip\",\"weight\":5,\"title\":\"Scan often\"}]}");
        // what the start does before any screen (ApplicationInitializer.initLicenseAndAccounts): the feed's load parameters read the account
        AvastAccountManager.getInstance().initialize(AccountConfig.newBuilder().setContext(app)
                .setBrand("avast").setProduct("mobile").setSettings(Ffl2Manager.getInstance()).setTransport(Brand.AVAST).build());
        Feed.getInstance().init(FeedConfig.newBuilder().setContext(app).setServerUrl(server.url()).build());
        EventBus.getDefault().register(this);
        try {
            FeedActivity screen = Robolectric.buildActivity(FeedActivity.class, FeedActivity.createIntent(app, 17)).setup().get();
            RecyclerView list = (RecyclerView) screen.findViewById(R.id.feed_container);
            long end = System.currentTimeMillis() + 10000;
            while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            FeedCardRecyclerAdapter adapter = (FeedCardRecyclerAdapter) list.getAdapter();
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                shown.add(adapter.getItem(i).getAnalyticsId());
            }
            assertEquals("[scan_tip, custom_card_deep_clean]", shown.toString());
            // the ad card's load reached its network, which reported that it had no ad
            end = System.currentTimeMillis() + 10000;
            while (events.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(1, events.size());
            assertEquals("results_ad:admob:ca-app-pub-0000000000000000/0000000000", ((NativeAdErrorEvent) events.get(0)).getCacheKey());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
