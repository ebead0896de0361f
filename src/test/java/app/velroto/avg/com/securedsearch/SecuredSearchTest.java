package app.velroto.avg.com.securedsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.velroto.avg.com.securedsearch.onboarding.OnboardingActivity;
import app.velroto.avg.com.securedsearch.settings.SettingsFragment;
import app.velroto.avg.com.securedsearch.sticky.StickyNotificationService;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import stub.securedsearch.SearchServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecuredSearchTest {

    private static SearchServer server;

    /** The search backend stand-in on this machine, reached through the secured search settings. */
    @BeforeClass
    public static void startBackend() throws Exception {
        if (server == null) {
            server = SearchServer.start(0);
            System.setProperty("securedsearch.suggest.url", server.baseUrl());
            System.setProperty("securedsearch.search.url", server.baseUrl() + "search?q=%s&mid=%s&lang=%s&ds=mob&pid=mobile");
        }
    }

    /**
     * The user turns secured search on in its settings, goes through the onboarding (sticky
     * notification), taps the notification, types a query, sees the suggestions of the backend and
     * opens one: the results page of that query loads.
     */
    @Test
    public void onboardingStickyNotificationSearchShowsResults() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SettingsFragment.newInstance()).commitNow();
        SwitchCompat featureSwitch = (SwitchCompat) host.findViewById(R.id.featureSwitch);
        featureSwitch.performClick();

        Intent onboarding = shadowOf(host).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), onboarding.getComponent().getClassName());
        Robolectric.buildActivity(OnboardingActivity.class, onboarding).setup();

        Intent sticky = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(StickyNotificationService.class.getName(), sticky.getComponent().getClassName());
        Robolectric.buildService(StickyNotificationService.class, sticky).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification(StickyNotificationService.NOTIFICATION_ID);
        assertNotNull(notification);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        Intent search = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        EditText field = (EditText) activity.findViewById(R.id.ss_search_field_bapp);
        field.requestFocus();
        field.setText("weather");

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("weather news", ((TextView) second).getText().toString());
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowWebView webView = shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view));
        String loaded = webView.getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.baseUrl() + "search?q=weather+news&"));
        InputStream in = new URL(loaded).openStream();
        String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        assertTrue(page, page.contains("<li>weather news reviews</li>"));
    }
}
