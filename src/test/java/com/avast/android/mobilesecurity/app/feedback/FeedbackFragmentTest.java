package com.avast.android.mobilesecurity.app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.avast.android.mobilesecurity.app.help.HelpActivity;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.obvivik.tablet.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Help & support (drawer route 26, from the dashboard after the EULA) -> five taps on the FAQ header open the support form
 * (route 22, the main activity's right pane: hints, note and a worded submit button); the filled form is sent to the feedback service the streamback.url setting names (this machine).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    @After
    public void tearDown() {
        System.clearProperty("streamback.url");
    }

    @Test
    public void theSupportFormFromHelpSendsTheFeedback() throws Exception {
        List<String> received = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/streamback", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            received.add(body.toString("UTF-8"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("streamback.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/streamback");
            Application app = RuntimeEnvironment.getApplication();
            MainActivityV2 dashboard = DashboardNavigationTest.dashboard();
            // offline: the help screen shows its offline panel and fetches no FAQ
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

            dashboard.findViewById(R.id.drawer_item_support).performClick();
            Intent helpIntent = shadowOf(app).getNextStartedActivity();
            while (!HelpActivity.class.getName().equals(helpIntent.getComponent().getClassName())) {
                helpIntent = shadowOf(app).getNextStartedActivity();
            }
            HelpActivity help = Robolectric.buildActivity(HelpActivity.class, helpIntent).setup().get();
            // the FAQ header hands on to the support form at its fifth tap
            for (int i = 0; i < 5; i++) {
                help.findViewById(R.id.settings_help_header_faqs).performClick();
            }
            // (a free user's help screen also asks for the ad consent: the support form is picked by its component)
            Intent support = shadowOf(app).getNextStartedActivity();
            while (support != null && !MainActivityV2.class.getName().equals(support.getComponent().getClassName())) {
                support = shadowOf(app).getNextStartedActivity();
            }
            assertEquals(22, support.getIntExtra("right_pane_feature", -1));

            MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class, support).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment pane = main.getSupportFragmentManager().findFragmentById(R.id.right_pane_content);
            assertTrue(String.valueOf(pane), pane instanceof FeedbackFragment);

            assertFalse(main.findViewById(R.id.feedback_submit).isEnabled());
            // a user sees what each field is for, what the note says and the submit button's word
            assertEquals(app.getString(R.string.feedback_hint_email), String.valueOf(((EditText) main.findViewById(R.id.feedback_email)).getHint()));
            assertTrue(((TextView) main.findViewById(R.id.feedback_note)).getText().length() > 0);
            assertEquals(app.getString(R.string.feedback_submit), ((TextView) main.findViewById(R.id.feedback_submit)).getText().toString());
            ((EditText) main.findViewById(R.id.feedback_first_name)).setText("Jane");
            ((EditText) main.findViewById(R.id.feedback_last_name)).setText("Doe");
            ((EditText) main.findViewById(R.id.feedback_email)).setText("jane@example.com");
            ((EditText) main.findViewById(R.id.feedback_message)).setText("The scan never ends.");
            assertTrue(main.findViewById(R.id.feedback_submit).isEnabled());
            main.findViewById(R.id.feedback_submit).performClick();

            TextView title = main.findViewById(R.id.feedback_sending_title);
            String thanks = app.getString(R.string.feedback_msg_received);
            for (int i = 0; i < 200 && !thanks.contentEquals(title.getText()); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idleFor(25, TimeUnit.MILLISECONDS);
            }
            assertEquals(thanks, title.getText().toString());
            assertTrue(title.isShown());
            assertTrue(main.findViewById(R.id.feedback_sending_icon).isShown());
            assertEquals(1, received.size());
            assertTrue(received.get(0), received.get(0).contains("\"description\":\"The scan never ends.\""));
            assertTrue(received.get(0), received.get(0).contains("\"email\":\"jane@example.com\""));
        } finally {
            server.stop(0);
        }
    }
}
