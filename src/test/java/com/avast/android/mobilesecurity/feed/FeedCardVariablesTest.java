package com.avast.android.mobilesecurity.feed;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.AvastAccountManager;
import com.obvivik.tablet.billing.Brand;
import com.obvivik.tablet.billing.Ffl2Manager;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.feed.FeedConfig;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

import standin.server.FeedServer;

/**
 * A card text names a card variable ("${wifi_security_description_never_scanned}"): the results feed shows it with the
 * value FeedModule's variable takes from the program's state (the connected Wi-Fi "HomeNet", never scanned by the
 * network security scan), and leaves out the card whose variable has no value ("not scanned recently": no scan at all).
 * The feed library gets the graph's card variables, as FeedInitializer hands them over; the feed server setting points
 * at the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedCardVariablesTest {

    @Test
    public void resultsFeedShowsTheConnectedNeverScannedWifiInItsCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf(wifi).setBSSID("02:00:00:aa:bb:01");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        FeedServer server = FeedServer.shared();
        server.setFeed(app.getPackageName() + ".feed-2", "{\"ttl\":3600,\"cards\":["
                + "{\"type\":\"CardImageContent\",\"analyticsId\":\"wifi_scan_tip\",\"weight\":9,"
                + "\"title\":\"Scan ${wifi_security_description_never_scanned} for threats\"},"
                + "{\"type\":\"CardImageContent\",\"analyticsId\":\"wifi_rescan_tip\",\"weight\":8,"
                + "\"title\":\"${wifi_security_description_not_scanned_recently} was scanned long ago\"}]}");
        // what the start does before any screen (ApplicationInitializer.initLicenseAndAccounts): the feed's load parameters read the account
        AvastAccountManager.getInstance().initialize(AccountConfig.newBuilder().setContext(app)
                .setBrand("avast").setProduct("mobile").setSettings(Ffl2Manager.getInstance()).setTransport(Brand.AVAST).build());
        Feed.getInstance().init(FeedConfig.newBuilder().setContext(app).setServerUrl(server.url())
                .setCardVariables(MobileSecurityApplication.getInstance(app).getComponent().getFeedCardVariables()).build());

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
        assertEquals("[wifi_scan_tip, custom_card_deep_clean]", shown.toString());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        assertEquals(true, texts.contains("Scan HomeNet for threats"));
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
