package com.ixvozo.feed.cards;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.ixvozo.toolkit.ServiceMessenger;
import com.obvivik.AVService;
import com.obvivik.AvApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Program B's result feed gets its cards from the server: the toolkit service (AVService, set up and started as the
 * program does once the terms are accepted) hands the feeds and cards the server sent (message 43001, as the feed's sync
 * client sends it) to its feed feature (43000), which keeps them; the feed's cards are then the server's, in the feed's
 * order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class ServerFeedTest {

    @Test
    public void serverFeedReachesTheFeedFeature() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<AVService> controller = Robolectric.buildService(AVService.class).create();
        AVService service = controller.get();
        service.onStartCommand(ServiceMessenger.createStartIntent(app), 0, 1);
        // the terms accepted: the program starts the service (its features run)
        service.onStartCommand(ServiceMessenger.createIntent(app, 1000, 1002, null), 0, 2);

        Bundle data = new Bundle();
        data.putString("feeds", "[{\"id\":\"scan_results\",\"cards\":[2,1]}]");
        data.putString("cards", "[{\"cid\":1,\"type\":\"APP\",\"name\":\"boost\",\"title\":\"Boost your phone\"},"
                + "{\"cid\":2,\"type\":\"APP\",\"name\":\"clean\",\"title\":\"Clean junk\"}]");
        service.onStartCommand(ServiceMessenger.createIntent(app, 43000, 43001, data), 0, 3);

        List<String> titles = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        while (titles.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            titles.clear();
            for (FeedCard card : FeedManager.create(app).getCardsForFeed("scan_results")) {
                titles.add(card.title);
            }
        }
        assertEquals("[Clean junk, Boost your phone]", titles.toString());
        controller.destroy();
    }
}
