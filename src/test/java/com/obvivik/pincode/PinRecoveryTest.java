package com.obvivik.pincode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixvozo.toolkit.request.ServerConfig;
import com.obvivik.pincode.flow.MailSentDialog;
import com.obvivik.pincode.flow.PinFlowFragment;
import com.obvivik.pincode.verify.SecondaryPinFragment;
import com.sun.net.httpserver.HttpServer;

import com.obvivik.AvApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Program B: "Forgot PIN?" on the app locker's PIN screen sends the recovery request (recovery
 * e-mail and token) to the toolkit server the settings point at, and says the mail went out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class PinRecoveryTest {

    @Test
    public void forgottenPinIsSentToTheRecoveryAddressThroughTheServer() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        PinStorage.getInstance(activity).setPin(""); // no PIN on this device (the storage lives for the whole process)
        PinStorage.getInstance(activity).setRecoveryEmail("owner@example.com");
        PinStorage.getRecoveryStore(activity).setRecoveryToken("RC-1234");

        URL address = new URL(new ServerConfig(activity).getServerUrl());
        final List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        server.createContext(address.getPath(), exchange -> {
            requests.add(read(exchange.getRequestBody()));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            PinFlowFragment screen = PinScreenFactory.createAppLockerScreen(activity);
            assertTrue(screen instanceof SecondaryPinFragment);
            fm.beginTransaction().add(android.R.id.content, screen).commitNow();

            findButton(screen.getView(), activity.getString(com.obvivik.resources.R.string.forgot_pin)).performClick();

            Fragment dialog = null;
            for (int i = 0; i < 200 && dialog == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                dialog = fm.findFragmentByTag(MailSentDialog.class.getName());
            }
            assertNotNull(dialog);
            assertEquals(1, requests.size());
            assertTrue(requests.get(0).contains("owner@example.com"));
            assertTrue(requests.get(0).contains("RC-1234"));
        } finally {
            server.stop(0);
            // the PIN storage lives for the whole process: no recovery state for the next test
            PinStorage.getRecoveryStore(activity).setRecoveryToken("");
            PinStorage.getRecoveryStore(activity).setPendingRecoveryToken("");
            PinStorage.getInstance(activity).setRecoveryEmail("");
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
