package com.obvivik.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.ProgramBService;
import com.zenrilio.ui.AntiTheftFragment;
import com.obvivik.lib.R;
import com.obvivik.tuneup.ui.PerformanceFragment;
import com.obvivik.ui.AntivirusLandingActivity;
import com.obvivik.ui.privacy.PrivacyFragment;
import com.obvivik.ui.protection.ProtectionFragment;
import com.obvivik.ui.scan.results.LongScanResultsScreen;
import com.obvivik.ui.scan.scanProgressRedesign.view.ScanProgressView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Program B's main screen as the user reaches it: the program started, the terms accepted, the
 * landing screen shows the main screen; its scan button asks the toolkit service (AVService) for a
 * scan, whose progress and result the screen shows, then the results screen lists the threats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class MainScreenScanTest {

    private static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    private static File write(File file, String content) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("US-ASCII"));
        }
        return file;
    }

    private static void install(Application app, String packageName, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @After
    public void dropLicence() {
        ProgramBService.dropLicence(); // a test here gives one
    }

    @Test
    public void scanButtonRunsTheScanAndShowsItsResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apps = new File(app.getCacheDir(), "apps");
        install(app, "com.example.eicar", write(new File(apps, "eicar.apk"), EICAR));
        install(app, "com.example.clean", write(new File(apps, "clean.apk"), "just an ordinary app"));
        File download = write(new File(Environment.getExternalStorageDirectory(), "Download/eicar.com"), EICAR);

        ProgramBService service = ProgramBService.startAndAcceptTerms();

        AntivirusLandingActivity landing = Robolectric.buildActivity(AntivirusLandingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = landing.getSupportFragmentManager().findFragmentById(R.id.landing_container_bapp);
        assertTrue(String.valueOf(shown), shown instanceof MainScreenFragment);
        ScanProgressView scanView = (ScanProgressView) landing.findViewById(R.id.scanProgressView);
        assertEquals(ScanProgressView.DisplayType.DISPLAY_TYPE_FIRST_SCAN, scanView.getDisplayType());

        scanView.getButton().getCenterButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.deliverStartedCommands();

        long end = System.currentTimeMillis() + 60000;
        while (scanView.getDisplayType() != ScanProgressView.DisplayType.DISPLAY_TYPE_DANGER && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(ScanProgressView.DisplayType.DISPLAY_TYPE_DANGER, scanView.getDisplayType());
        assertEquals("2 threats found", scanView.getStatusLine());

        // A second later the results screen replaces the main screen and lists what was found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Fragment results = landing.getSupportFragmentManager().findFragmentById(R.id.landing_container_bapp);
        assertTrue(String.valueOf(results), results instanceof LongScanResultsScreen);
        TextView summary = (TextView) results.getView().findViewById(R.id.scan_results_summary_bapp);
        assertEquals("2 threats found", summary.getText().toString());
        LinearLayout list = (LinearLayout) results.getView().findViewById(R.id.scan_results_list_bapp);
        assertEquals(2, list.getChildCount());
        String listed = ((TextView) list.getChildAt(0)).getText() + "\n" + ((TextView) list.getChildAt(1)).getText();
        assertTrue(listed, listed.contains("com.example.eicar: EICAR-Test-File [Tst]"));
        assertTrue(listed, listed.contains(download.getAbsolutePath() + ": EICAR-Test-File [Tst]"));
    }

    /**
     * The four navigation buttons are on the screen (laid out above the feed drawer), and each opens its screen; the
     * protection screen tells that no scan has run yet.
     */
    @Test
    public void navigationButtonsAreOnTheScreenAndOpenTheirScreens() {
        ProgramBService.giveFreeLicence(); // the anti-theft screen lists what the licence offers
        ProgramBService.startAndAcceptTerms();
        AntivirusLandingActivity landing = Robolectric.buildActivity(AntivirusLandingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int[] buttons = {R.id.navigationButtonProtection, R.id.navigationButtonPerformance, R.id.navigationButtonAntitheft,
                R.id.navigationButtonPrivacy};
        Class<?>[] screens = {ProtectionFragment.class, PerformanceFragment.class, AntiTheftFragment.class, PrivacyFragment.class};
        int screenHeight = landing.getWindow().getDecorView().getHeight();
        for (int i = 0; i < buttons.length; i++) {
            View button = landing.findViewById(buttons[i]);
            int[] at = new int[2];
            button.getLocationInWindow(at);
            assertTrue(button + " at y " + at[1] + ", " + button.getHeight() + " px high",
                    button.getHeight() > 0 && at[1] + button.getHeight() <= screenHeight);
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = landing.getSupportFragmentManager().findFragmentById(R.id.landing_container_bapp);
            assertTrue(String.valueOf(shown), screens[i].isInstance(shown));
            if (i == 0) {
                TextView text = (TextView) shown.getView().findViewById(R.id.feature_screen_text_bapp);
                assertEquals("No scan has run yet.", text.getText().toString());
            }
            landing.getSupportFragmentManager().popBackStackImmediate();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
