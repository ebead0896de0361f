package app.velroto.avg.com.securedsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.velroto.avg.com.securedsearch.onboarding.OnboardingActivity;
import app.velroto.avg.com.securedsearch.search.SearchResultFetcher;
import app.velroto.avg.com.securedsearch.sticky.StickyNotificationService;

import com.obvivik.ProgramBService;
import com.obvivik.widget.AvWidgetProvider;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowWebView;

import stub.securedsearch.SearchServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class SecuredSearchTest {

    private static SearchServer server;

    /** The search backend's stand-in, on the address the secured search's setting names. */
    @BeforeClass
    public static void startBackend() throws Exception {
        ProgramBService.newProcess(); // the start's toolkit modules are this test's
        server = SearchServer.start(URI.create(SearchResultFetcher.AUTO_COMPLETE_BASE_URL).getPort());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /**
     * Program B started, the terms not yet accepted: the user places the widget and taps it, which opens secured
     * search's onboarding (sticky notification); the user taps the notification, types a query, sees the
     * suggestions of the backend and opens one: the results page of that query loads.
     */
    @Test
    public void widgetOnboardingStickyNotificationSearchShowsResults() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProgramBService service = ProgramBService.start();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(AvWidgetProvider.class, com.obvivik.lib.R.layout.av_widget_bapp);
        service.deliverStartedCommands();
        service.awaitIdle();
        widgets.getViewFor(id).findViewById(com.obvivik.lib.R.id.widget_cell_1_bapp).performClick();
        service.deliverStartedCommands();
        service.awaitIdle();

        Intent onboarding = shadowOf(app).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), onboarding.getComponent().getClassName());
        Robolectric.buildActivity(OnboardingActivity.class, onboarding).setup();

        Intent sticky = shadowOf(app).getNextStartedService();
        while (sticky != null && (sticky.getComponent() == null
                || !StickyNotificationService.class.getName().equals(sticky.getComponent().getClassName()))) {
            sticky = shadowOf(app).getNextStartedService(); // the toolkit's own commands
        }
        assertNotNull(sticky);
        Robolectric.buildService(StickyNotificationService.class, sticky).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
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
        assertTrue(loaded, loaded.contains("/search?q=weather+news&"));
        InputStream in = new URL(loaded).openStream();
        String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        assertTrue(page, page.contains("<li>weather news reviews</li>"));
    }
}
