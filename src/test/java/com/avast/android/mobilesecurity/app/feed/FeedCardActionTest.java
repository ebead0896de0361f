package com.avast.android.mobilesecurity.app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.FirstStart;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.FeedServer;

/**
 * A card's button opens the feature its action names: the Upgrade button of the results feed's VPN card (action
 * UPGRADE_CARD_1 of the program's package) starts the intent that the manifest routes to the purchase screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedCardActionTest {

    @Test
    public void upgradeCardButtonOpensThePurchaseScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the feed server the program's setting names, with the results feed it ships (feeds.tsv)
        try (FeedServer server = new FeedServer(Uri.parse(app.getString(R.string.feed_server_url)).getPort())) {
            FirstStart.acceptEula(app); // the launcher, the EULA accepted: the start sets up the feed library

            FeedActivity screen = Robolectric.buildActivity(FeedActivity.class, FeedActivity.createIntent(app, 17)).setup().get();
            RecyclerView list = (RecyclerView) screen.findViewById(R.id.feed_container);
            long end = System.currentTimeMillis() + 10000;
            while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 1) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            TextView button = (TextView) list.getChildAt(0).findViewById(R.id.feed_card_button);
            assertEquals("Upgrade", button.getText().toString());

            button.performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertNotNull(opened);
            assertEquals("com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_1", opened.getAction());
            ResolveInfo target = app.getPackageManager().resolveActivity(opened, 0);
            assertEquals(PurchaseActivity.class.getName(), target.activityInfo.name);
        }
    }
}
