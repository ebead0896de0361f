package com.obvivik.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ListView;

import com.obvivik.pincode.PinStorage;
import com.obvivik.AvApplication;
import com.obvivik.ProgramBService;
import com.obvivik.pincode.flow.PinFlowFragment;
import com.obvivik.lib.R;
import com.obvivik.ui.AntivirusLandingActivity;
import com.ixvozo.ui.general.customviews.ZenDrawer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Program B's settings screen, opened from the landing screen's drawer (the toolbar's drawer button,
 * then the drawer's settings entry) over the main screen, for a new user: each entry opens its screen in the same
 * place (protection, anti-theft (not set up yet: its screen, where it is turned on), security PIN) or the account page
 * in the browser. The privacy entry shows only when the configuration's privacy flag is on (nothing in the build
 * sets it: the old-API PrivacyModule, which registered its preferences for the configuration, stays out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class SettingsScreenTest {

    @After
    public void dropLicence() {
        ProgramBService.dropLicence(); // a test here gives one
    }

    @Test
    public void eachEntryOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ProgramBService.giveFreeLicence(); // the anti-theft screen lists what the licence offers
        ProgramBService.startAndAcceptTerms();
        PinStorage.getInstance(app).setPin("");                    // no PIN yet (the storage lives for the whole process)
        PinStorage.getRecoveryStore(app).setRecoveryToken("");
        PinStorage.getRecoveryStore(app).setPendingRecoveryToken("");
        ResolveInfo browserApp = new ResolveInfo();        // a browser is installed
        browserApp.activityInfo = new ActivityInfo();
        browserApp.activityInfo.packageName = "com.example.browser";
        browserApp.activityInfo.name = "com.example.browser.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com")), browserApp);
        AntivirusLandingActivity landing = Robolectric.buildActivity(AntivirusLandingActivity.class).setup().get();
        // the toolbar's drawer button opens the drawer; its settings entry opens the settings
        Toolbar toolbar = (Toolbar) landing.findViewById(R.id.tool_bar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        ZenDrawer drawer = (ZenDrawer) landing.findViewById(R.id.drawer);
        for (int frame = 0; frame < 100 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));   // the drawer slides in frame by frame
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ListView menu = (ListView) landing.findViewById(R.id.drawer_menu_list);
        assertEquals("Settings", menu.getAdapter().getItem(0));
        menu.performItemClick(menu.getChildAt(0), 0, menu.getAdapter().getItemId(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(landing.getSupportFragmentManager().findFragmentById(landing.getContainerId()) instanceof SettingsFragment);

        List<String> opened = new ArrayList<String>();
        ListView list = (ListView) landing.findViewById(R.id.settingsList);
        int entries = list.getAdapter().getCount();
        for (int position = 0; position < entries; position++) {
            list = (ListView) landing.findViewById(R.id.settingsList);
            list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = landing.getSupportFragmentManager().findFragmentById(landing.getContainerId());
            if (!(shown instanceof SettingsFragment)) {
                // the PIN entry opens a step of the PIN flow (create, or change when a PIN is set)
                opened.add(shown instanceof PinFlowFragment ? "PinFlowFragment" : shown.getClass().getSimpleName());
                landing.getSupportFragmentManager().popBackStack();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://myaccount.vendor.example/my-account-login", browser.getDataString());
        assertEquals("[ProtectionSettingsFragment, AntiTheftFragment, PinFlowFragment]", opened.toString());
        assertEquals(4, entries);
    }
}
