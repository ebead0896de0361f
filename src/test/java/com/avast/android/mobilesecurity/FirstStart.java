package com.avast.android.mobilesecurity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.obvivik.tablet.R;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;

/**
 * Program A's first start as a new user makes it (MainActivityV2Test shows each step): the process starts (Firebase's
 * provider), the launcher opens the first screen, the user accepts the EULA, and the system runs the InitService that
 * the EULA screen starts (both start phases). The screens the start opened itself are left unread.
 */
public final class FirstStart {

    private FirstStart() {
    }

    public static MainActivityV2 acceptEula(Application app) {
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "com.obvivik.tablet.firebaseinitprovider");
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.eula_accept).performClick();
        Intent init = null;
        for (int i = 0; i < 100 && init == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            for (Intent next = shadowOf(app).getNextStartedService(); next != null && init == null; next = shadowOf(app).getNextStartedService()) {
                if (next.getComponent() != null && InitService.class.getName().equals(next.getComponent().getClassName())) {
                    init = next;
                }
            }
        }
        Robolectric.buildIntentService(InitService.class, init).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened itself
        }
        return main;
    }
}
