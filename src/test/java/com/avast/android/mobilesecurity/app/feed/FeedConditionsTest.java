package com.avast.android.mobilesecurity.app.feed;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.AvastAccountManager;
import com.obvivik.tablet.billing.Brand;
import com.obvivik.tablet.billing.Ffl2Manager;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.feed.FeedConfig;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.server.FeedServer;

/**
 * The results feed after a cleanup shows only the cards whose conditions hold on the device: the battery is at 15 %,
 * no VPN is connected, the app was installed two days ago.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedConditionsTest {

    @Test
    public void resultsFeedShowsTheCardsWhoseConditionsHoldOnTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 15).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2);
        FeedServer server = FeedServer.shared();
        server.setFeed(app.getPackageName() + ".feed-2", "{\"ttl\":3600,\"cards\":["
                + card("charge_tip", 9, "{\"type\":\"batteryLowerThan\",\"value\":\"20\"}")
                + "," + card("full_battery_tip", 8, "{\"type\":\"batteryLowerThan\",\"op\":\">=\",\"value\":\"90\"}")
                + "," + card("vpn_on_tip", 7, "{\"type\":\"anyVpnConnected\",\"value\":\"true\"}")
                + "," + card("new_user_tip", 6, "{\"type\":\"daysSinceInstall\",\"op\":\"<\",\"value\":\"7\"}")
                + "," + card("loyal_user_tip", 5, "{\"type\":\"daysSinceInstall\",\"op\":\">=\",\"value\":\"30\"}")
                + "," + card("self_installed_tip", 4, "{\"type\":\"installedPackages\",\"op\":\"in\",\"value\":\""
                        + app.getPackageName() + "\"}")
                + "]}");
        // what the start does before any screen (ApplicationInitializer.initLicenseAndAccounts): the feed's load parameters read the account
        AvastAccountManager.getInstance().initialize(AccountConfig.newBuilder().setContext(app)
                .setBrand("avast").setProduct("mobile").setSettings(Ffl2Manager.getInstance()).setTransport(Brand.AVAST).build());
        Feed.getInstance().init(FeedConfig.newBuilder().setContext(app).setServerUrl(server.url()).build());

        Intent intent = FeedActivity.createIntent(app, 17);
        FeedActivity screen = Robolectric.buildActivity(FeedActivity.class, intent).setup().get();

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
        // the screen's own deep-clean card follows the feed's cards
        assertEquals("[charge_tip, new_user_tip, self_installed_tip, custom_card_deep_clean]", shown.toString());
    }

    /**
     * A card shown only while the web shield is off (a condition on the app's parameter key_ams_web_shield_active):
     * the results feed after a cleanup shows it while the shield is off; once the shield is on, the next results feed
     * (the server's feed is not kept: ttl 0) leaves it out.
     */
    @Test
    public void cardShownWhileTheWebShieldIsOffLeavesOnceItIsOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FeedServer server = FeedServer.shared();
        server.setFeed(app.getPackageName() + ".feed-2", "{\"ttl\":0,\"cards\":["
                + card("web_shield_tip", 9, "{\"type\":\"key_ams_web_shield_active\",\"op\":\"==\",\"value\":\"false\"}")
                + "," + card("scan_tip", 5, "{\"type\":\"daysSinceInstall\",\"op\":\">=\",\"value\":\"0\"}")
                + "]}");
        // what the start does before any screen (ApplicationInitializer.initLicenseAndAccounts): the feed's load parameters read the account
        AvastAccountManager.getInstance().initialize(AccountConfig.newBuilder().setContext(app)
                .setBrand("avast").setProduct("mobile").setSettings(Ffl2Manager.getInstance()).setTransport(Brand.AVAST).build());
        Feed.getInstance().init(FeedConfig.newBuilder().setContext(app).setServerUrl(server.url()).build());
        WebShieldController webShield = MobileSecurityApplication.getComponent(app).getWebShieldController();
        webShield.setEnabled(false);

        assertEquals("[web_shield_tip, scan_tip, custom_card_deep_clean]", resultsFeedCards(app).toString());

        webShield.setEnabled(true);
        assertEquals("[scan_tip, custom_card_deep_clean]", resultsFeedCards(app).toString());
    }

    /** The cards of the results feed a cleanup opens (FeedActivity, origin 17: the safe clean). */
    private static List<String> resultsFeedCards(Application app) throws InterruptedException {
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
        return shown;
    }

    private static String card(String id, int weight, String condition) {
        return "{\"type\":\"CardImageContent\",\"analyticsId\":\"" + id + "\",\"weight\":" + weight + ",\"title\":\"" + id
                + "\",\"conditions\":[" + condition + "]}";
    }
}
