package com.obvivik.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.obvivik.pincode.PinStorage;
import com.obvivik.AvApplication;
import com.obvivik.ProgramBService;
import com.obvivik.pincode.flow.PinFlowFragment;
import com.obvivik.lib.R;
import com.obvivik.ui.AntivirusLandingActivity;
import com.zenrilio.AntiTheftPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Program B's settings screen, opened over the main screen (as the main screen's drawer opens it):
 * each entry opens its screen in the same place (protection, anti-theft's settings once anti-theft
 * is set up, security PIN, privacy) or the account page in the browser.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class SettingsScreenTest {

    @Test
    public void eachEntryOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ProgramBService.startAndAcceptTerms();
        PinStorage.getInstance(app).setPin("");                    // no PIN yet (the storage lives for the whole process)
        PinStorage.getRecoveryStore(app).setRecoveryToken("");
        PinStorage.getRecoveryStore(app).setPendingRecoveryToken("");
        new AntiTheftPrefs(app).setRegistered(true);   // anti-theft set up (what its sign-up stores)
        // the configuration's privacy flag (its 90000 preferences, av_privacy_settings) shows the privacy entry
        app.getSharedPreferences("av_privacy_settings", Context.MODE_PRIVATE).edit().putBoolean("show_privacy_settings", true).commit();
        ResolveInfo browserApp = new ResolveInfo();        // a browser is installed
        browserApp.activityInfo = new ActivityInfo();
        browserApp.activityInfo.packageName = "com.example.browser";
        browserApp.activityInfo.name = "com.example.browser.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com")), browserApp);
        AntivirusLandingActivity landing = Robolectric.buildActivity(AntivirusLandingActivity.class).setup().get();
        landing.getSupportFragmentManager().beginTransaction()
                .replace(landing.getContainerId(), new SettingsFragment(), "settings").addToBackStack("settings").commit();
        shadowOf(Looper.getMainLooper()).idle();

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
        assertEquals("[ProtectionSettingsFragment, AntiTheftSettingsFragment, PinFlowFragment, PrivacyFragment]", opened.toString());
        assertEquals(5, entries);
    }
}
