package com.avast.android.mobilesecurity.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.scanner.engine.update.OneTimeVirusDatabaseUpdateService;
import com.avast.android.sdk.engine.EngineConfig;
import com.avast.android.sdk.engine.EngineFacade;
import com.avast.android.sdk.engine.stub.VpsUpdateServerStub;
import com.avast.android.ui.view.list.CompoundRow;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

/** Settings > Updates (route 21): "update over Wi-Fi only" turned on is kept and shown on the next visit. */
@RunWith(RobolectricTestRunner.class)
public class SettingsUpdateActivityTest {

    @Test
    public void wifiOnlyUpdatesAreKept() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted

        new ActivityRouter().open(app, 21);
        Intent started = DashboardNavigationTest.next(app, SettingsUpdateActivity.class);
        assertEquals(SettingsUpdateActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<SettingsUpdateActivity> screen = Robolectric.buildActivity(SettingsUpdateActivity.class, started).setup();
        CompoundRow wifiOnly = screen.get().findViewById(R.id.settings_updates_virus_db_update_wifi_only);
        assertFalse(wifiOnly.isChecked());
        wifiOnly.performClick();
        assertTrue(component.getSettings().getUpdateSettings().isVirusDbUpdateWifiOnly());
        screen.pause().stop().destroy();

        SettingsUpdateActivity again = Robolectric.buildActivity(SettingsUpdateActivity.class, started).setup().get();
        assertTrue(((CompoundRow) again.findViewById(R.id.settings_updates_virus_db_update_wifi_only)).isChecked());
    }

    /**
     * "Check for updates" (a labelled button): with the update server (the vps_update_server setting, this machine)
     * down the screen says the connection failed; once it answers, the newer definitions are installed, shown, and
     * the screen says they are up to date.
     */
    @Test
    public void checkForUpdatesSaysWhatTheUpdateBrought() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted (the start initializes the engine)
        String path = Uri.parse(app.getString(R.string.vps_update_server)).getPath();
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort(); // the setting's server, on a port no other build on this machine holds
        }
        EngineFacade.updateConfig(app, EngineConfig.builder(EngineFacade.getConfig())
                .setCustomVpsServer(Uri.parse("http://localhost:" + port + path)).build());

        new ActivityRouter().open(app, 21);
        SettingsUpdateActivity screen = Robolectric.buildActivity(SettingsUpdateActivity.class, DashboardNavigationTest.next(app, SettingsUpdateActivity.class)).setup().get();
        TextView check = screen.findViewById(R.id.settings_updates_virus_definition_check_for_updates);
        assertEquals(app.getString(R.string.settings_updates_virus_definition_check_for_updates), check.getText().toString());

        check.performClick();
        runUpdate(app);
        assertEquals(app.getString(R.string.settings_virus_definition_update_failed_connection_toast), ShadowToast.getTextOfLatestToast());

        VpsUpdateServerStub server = new VpsUpdateServerStub(port, path);
        server.start();
        try {
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS); // the button comes back
            check.performClick();
            runUpdate(app);
            assertEquals(app.getString(R.string.settings_virus_definition_up_to_date_toast), ShadowToast.getTextOfLatestToast());
            TextView version = screen.findViewById(R.id.settings_updates_virus_definition_version);
            assertTrue(version.getText().toString().startsWith(VpsUpdateServerStub.NEWER_VERSION));
        } finally {
            server.stop();
        }
    }

    /** The system runs the update service the screen started. */
    private static void runUpdate(Application app) {
        Intent update = shadowOf(app).getNextStartedService();
        while (!OneTimeVirusDatabaseUpdateService.class.getName().equals(update.getComponent().getClassName())) {
            update = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildIntentService(OneTimeVirusDatabaseUpdateService.class, update).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
