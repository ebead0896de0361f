package com.avast.android.mobilesecurity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;

/**
 * Program A's first start as a new user makes it (DashboardNavigationTest.dashboard: the launcher, the EULA accepted
 * on its screen, the InitService it starts run by the system), with the screens the start opened on its own (ad
 * consent, ...) left unread.
 */
public final class FirstStart {

    private FirstStart() {
    }

    public static MainActivityV2 acceptEula(Application app) {
        MainActivityV2 main = DashboardNavigationTest.dashboard();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened itself
        }
        return main;
    }
}
