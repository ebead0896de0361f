package com.avast.android.mobilesecurity.app.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.obvivik.tablet.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** Help opens from its route, lists the FAQ topics the FAQ server (on this machine, the setting's port 8095) sends, and a topic opens its FAQ page. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    private static final String FAQ = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>FAQ</title>"
            + "<item><title>How do I scan?</title><link>http://127.0.0.1:8095/scan</link><description>Tap Scan.</description></item>"
            + "<item><title>What is the firewall?</title><link>http://127.0.0.1:8095/firewall</link><description>Rules.</description></item>"
            + "</channel></rss>";

    @Test
    public void helpListsTheFaqTopics() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 8095), 0);
        server.createContext("/faq", exchange -> {
            byte[] body = FAQ.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            MobileSecurityApplication.from(app).getComponent().getEulaHelper().setEulaAccepted();

            // the drawer's "help & support" entry
            new ActivityRouter().open(app, 26);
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
            assertEquals(2, adapter.getGroupCount());

            // the first topic's "read more" opens its FAQ page (route 27) in the help web view
            topics.expandGroup(0);
            android.view.View topic = adapter.getChildView(0, 0, true, null, topics);
            topic.findViewById(R.id.help_topic_details_action).performClick();
            Intent page = shadowOf(help).getNextStartedActivity();
            assertEquals(HelpWebViewActivity.class.getName(), page.getComponent().getClassName());
            HelpWebViewActivity web = Robolectric.buildActivity(HelpWebViewActivity.class, page).setup().get();
            android.webkit.WebView view = findWebView(web.getWindow().getDecorView());
            assertEquals("http://127.0.0.1:8095/scan", shadowOf(view).getLastLoadedUrl());
        } finally {
            server.stop(0);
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
