package com.avast.android.mobilesecurity.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.InitService;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The dashboard after the start: a tile of its matrix card (task killer, through MatrixCardResolver) and a drawer
 * item (network scan, route 4) each open their feature's screen through the router.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardNavigationTest {

    @Test
    public void tileAndDrawerItemOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "com.obvivik.tablet.firebaseinitprovider");
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        component.getSettings().getAppState().setEulaAccepted(true);
        InitService.start(app, true);
        Robolectric.buildIntentService(InitService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment pane = main.getSupportFragmentManager().findFragmentById(R.id.right_pane_content);
        assertTrue(String.valueOf(pane), pane instanceof MainFragment);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the dashboard itself asked for (ad consent, ...)
        }

        // the first tile is the task killer's (route 33)
        main.findViewById(R.id.matrix_card_1).performClick();
        Intent tile = shadowOf(app).getNextStartedActivity();
        assertNotNull(tile);
        assertEquals("com.avast.android.mobilesecurity.app.taskkiller.TaskKillerActivity", tile.getComponent().getClassName());

        main.findViewById(R.id.drawer_network_scan).performClick();
        Intent drawer = shadowOf(app).getNextStartedActivity();
        assertNotNull(drawer);
        assertEquals("com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityActivity", drawer.getComponent().getClassName());
    }
}
