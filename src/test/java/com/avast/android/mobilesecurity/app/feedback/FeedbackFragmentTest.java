package com.avast.android.mobilesecurity.app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.avast.android.mobilesecurity.app.help.HelpActivity;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.server.FeedbackServer;

/**
 * Help & support (drawer route 26, from the dashboard after the EULA) -> five taps on the FAQ header open the support form
 * (route 22, the main activity's right pane: hints, note and a worded submit button); the filled form is sent to the feedback service the streamback.url setting names (this machine: its stand-in FeedbackServer).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    @Test
    public void theSupportFormFromHelpSendsTheFeedback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the feedback service's stand-in, on the address the program's setting names
        FeedbackServer server = new FeedbackServer(Uri.parse(app.getString(R.string.help_and_feedback_feedback_streamback_url)).getPort());
        try {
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
            assertFalse("an empty message keeps Send disabled", main.findViewById(R.id.feedback_submit).isEnabled());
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
            List<String> received = server.payloads();
            assertEquals(1, received.size());
            assertTrue(received.get(0), received.get(0).contains("\"description\":\"The scan never ends.\""));
            assertTrue(received.get(0), received.get(0).contains("\"email\":\"jane@example.com\""));
        } finally {
            server.close();
        }
    }
}
