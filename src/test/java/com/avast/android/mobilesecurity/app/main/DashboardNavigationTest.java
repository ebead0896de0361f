package com.avast.android.mobilesecurity.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.avast.android.mobilesecurity.InitService;
import com.obvivik.tablet.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The dashboard after the start (launcher, EULA accepted by a tap): its toolbar with the title, the upgrade menu
 * and the drawer toggle, a readable main button and status; each tile of its matrix card (through MatrixCardResolver)
 * and a drawer item (network scan, route 4) open their feature's screen through the router.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardNavigationTest {

    /** Program A from the launcher: the user accepts the EULA, the system runs the init service; the dashboard. */
    public static MainActivityV2 dashboard() {
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "com.obvivik.tablet.firebaseinitprovider");
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.eula_accept).performClick();
        Intent init = null;
        for (int i = 0; i < 100 && init == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            init = MainActivityV2Test.startedService(InitService.class);
        }
        Robolectric.buildIntentService(InitService.class, init).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !(MainActivityV2Test.rightPane(main) instanceof MainFragment); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(MainActivityV2Test.rightPane(main) instanceof MainFragment);
        return main;
    }

    /** The next screen started (skipping the ones the dashboard asked for on its own) must be the given one. */
    public static Intent next(Application app, Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null && !screen.getName().equals(intent.getComponent().getClassName())) {
            // ad consent, ...
        }
        assertNotNull(screen.getName(), intent);
        return intent;
    }

    @Test
    public void toolbarMainButtonAndStatusShow() {
        MainActivityV2 main = dashboard();

        Toolbar toolbar = main.findViewById(R.id.base_fragment_toolbar);
        assertNotNull(toolbar);
        assertTrue(toolbar.isShown());
        assertEquals(main.getString(R.string.app_name_short), String.valueOf(toolbar.getTitle()));
        assertNotNull(toolbar.getMenu().findItem(R.id.action_main_upgrade));
        // the drawer's toggle (ActionBarDrawerToggle on the toolbar's navigation button)
        assertNotNull(toolbar.getNavigationIcon());
        assertEquals(main.getString(R.string.a11y_drawer_open), String.valueOf(toolbar.getNavigationContentDescription()));

        TextView button = main.findViewById(R.id.main_progress_button_button);
        assertTrue(button.getText().length() > 1);
        assertTrue("lines: " + button.getLineCount(), button.getLineCount() <= 2);
        TextView status = main.findViewById(R.id.main_status_title);
        assertTrue(status.isShown());
        int background = ((ColorDrawable) ((View) main.findViewById(R.id.dashboard_scan_status).getParent()).getBackground()).getColor();
        assertNotEquals(background, status.getCurrentTextColor());
    }

    @Test
    public void tilesAndDrawerItemOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivityV2 main = dashboard();

        // the tiles: Boost RAM (task killer, route 33), Clean junk, Wi-Fi security, Wi-Fi speed; each screen opens
        int[] tiles = {R.id.matrix_card_1, R.id.matrix_card_2, R.id.matrix_card_3, R.id.matrix_card_4};
        for (int tileId : tiles) {
            while (shadowOf(app).getNextStartedActivity() != null) {
                // screens asked for on their own (ad consent, a screen's permission request, ...)
            }
            main.findViewById(tileId).performClick();
            Intent tile = shadowOf(app).getNextStartedActivity();
            assertNotNull(tile);
            if (tileId == R.id.matrix_card_1) {
                assertEquals("com.avast.android.mobilesecurity.app.taskkiller.TaskKillerActivity", tile.getComponent().getClassName());
            }
            Robolectric.buildActivity(Class.forName(tile.getComponent().getClassName()).asSubclass(Activity.class), tile).setup();
            shadowOf(Looper.getMainLooper()).idle();
        }

        main.findViewById(R.id.drawer_network_scan).performClick();
        next(app, com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityActivity.class);
    }
}
