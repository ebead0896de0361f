package com.avast.android.mobilesecurity.app.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import standin.server.FaqServer;

/** Help opens from the drawer after the EULA, lists the FAQ topics the FAQ server (its stand-in, on the address the setting names) sends in the device's language, and a topic opens its FAQ page. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void helpListsTheFaqTopics() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the FAQ server's stand-in, on the address the help_and_feedback_help_faq_url setting names
        FaqServer server = new FaqServer(Uri.parse(app.getString(R.string.help_and_feedback_help_faq_url)).getPort());
        server.addTopic("en", "How do I scan?", "Tap Scan.");
        server.addTopic("en", "What is the firewall?", "Rules.");
        server.addTopic("de", "Wie scanne ich?", "Tippe auf Scannen.");
        try {
            // the launcher's first screen: the user accepts the EULA, the system runs the init service; the dashboard
            MainActivityV2 main = DashboardNavigationTest.dashboard();
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            while (shadowOf(app).getNextStartedActivity() != null) {
                // screens the dashboard itself asked for (ad consent, ...)
            }

            // the drawer's "help & support" entry
            main.findViewById(R.id.drawer_item_support).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(HelpActivity.class.getName(), started.getComponent().getClassName());

            HelpActivity help = Robolectric.buildActivity(HelpActivity.class, started).setup().get();
            ExpandableListView topics = help.findViewById(R.id.settings_help_topics);
            for (int i = 0; i < 100 && topics.getExpandableListAdapter() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            }
            ExpandableListAdapter adapter = topics.getExpandableListAdapter();
            assertNotNull(adapter);
            assertEquals(2, adapter.getGroupCount());   // the topics in the device's language

            // the first topic's "read more" opens its FAQ page (route 27) in the help web view
            topics.expandGroup(0);
            android.view.View topic = adapter.getChildView(0, 0, true, null, topics);
            topic.findViewById(R.id.help_topic_details_action).performClick();
            Intent page = shadowOf(help).getNextStartedActivity();
            assertEquals(HelpWebViewActivity.class.getName(), page.getComponent().getClassName());
            HelpWebViewActivity web = Robolectric.buildActivity(HelpWebViewActivity.class, page).setup().get();
            android.webkit.WebView view = findWebView(web.getWindow().getDecorView());
            assertEquals(server.url() + "/faq/0", shadowOf(view).getLastLoadedUrl());
        } finally {
            server.close();
        }
    }

    private static android.webkit.WebView findWebView(android.view.View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.webkit.WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
