package com.avast.android.mobilesecurity.app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.results.SmartScannerFinishedDialogActivity;
import com.obvivik.tablet.R;
import com.obvivik.widget.AvWidgetProvider;

import com.avast.android.mobilesecurity.scanner.SmartScannerService;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseHelper;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseModule;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.server.FeedServer;

/**
 * The scan the user starts from the dashboard's scan button: the scanner screen binds SmartScannerService, whose
 * smart scan checks the installed apps with the shipped definitions; the app carrying the test
 * signature is stored as a threat and the screen moves on to the results screen, while the clean
 * app is not listed. On the results the user uninstalls the app (the system's uninstaller answers) and ignores
 * each risk left; with nothing left the results feed opens, with the cards the feed server ships.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityScanTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application context;

    @Test
    public void theScanFindsTheInfectedAppAndOpensTheResults() throws Exception {
        context = RuntimeEnvironment.getApplication();
        install("com.example.eicar", "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*");
        install("com.example.clean", "an ordinary app");
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the system binds the screen to the service it names
        SmartScannerService service = Robolectric.buildService(SmartScannerService.class).create().get();
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName(context, SmartScannerService.class),
                service.onBind(new Intent(context, SmartScannerService.class)));

        // the launcher, the EULA accepted, then the dashboard's scan button
        MainActivityV2 main = DashboardNavigationTest.dashboard();
        main.findViewById(R.id.dashboard_scan_status).findViewById(R.id.main_progress_button_button).performClick();
        Robolectric.buildActivity(ScannerActivity.class, DashboardNavigationTest.next(context, ScannerActivity.class)).setup();

        Intent next = null;
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(context).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && ScannerResultsActivity.class.getName().equals(started.getComponent().getClassName())) {
                next = started;
            }
            Thread.sleep(20);
        }
        assertNotNull(next);
        List<VirusScannerResult> threats = new ScannerDatabaseModule()
                .provideVirusScannerResultDao(new ScannerDatabaseHelper(context)).queryForAll();
        assertEquals(1, threats.size());
        assertEquals("com.example.eicar", threats.get(0).getPackageName());

        // the results: uninstall the app (the system's uninstaller answers), ignore every risk left
        ActivityController<ScannerResultsActivity> results = Robolectric.buildActivity(ScannerResultsActivity.class, next).setup();
        idle(200);
        View list = results.get().findViewById(R.id.scanner_results_recycler);
        assertTrue(click(list, context.getString(R.string.scanner_results_action_uninstall)));
        Intent uninstall = shadowOf(results.get()).getNextStartedActivityForResult().intent;
        assertEquals("package:com.example.eicar", uninstall.getDataString());
        shadowOf(context.getPackageManager()).deletePackage("com.example.eicar");
        shadowOf(results.get()).receiveResult(uninstall, Activity.RESULT_OK, null);
        idle(200);
        while (click(list, context.getString(R.string.scanner_results_action_ignore))) {
            idle(200);
        }
        // nothing left: once the list is loaded again (on the loader's thread) the header says so and the results feed
        // (route 23) follows
        Intent feed = null;
        for (end = System.currentTimeMillis() + 30000; feed == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle(100);
            for (Intent started; (started = shadowOf(context).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && FeedActivity.class.getName().equals(started.getComponent().getClassName())) {
                    feed = started;
                }
            }
        }
        assertNotNull(feed);
        // it lists the cards of the results feed the feed server ships
        try (FeedServer server = new FeedServer(Uri.parse(context.getString(R.string.feed_server_url)).getPort())) {
            RecyclerView cards = Robolectric.buildActivity(FeedActivity.class, feed).setup().get().findViewById(R.id.feed_container);
            for (int i = 0; i < 500 && (cards.getAdapter() == null || cards.getAdapter().getItemCount() < 2); i++) {
                idle(20);
                Thread.sleep(20);
            }
            assertEquals("vpn_tip", ((FeedCardRecyclerAdapter) cards.getAdapter()).getItem(0).getAnalyticsId());
            assertEquals("cleanup_tip", ((FeedCardRecyclerAdapter) cards.getAdapter()).getItem(1).getAnalyticsId());
        }
    }

    /**
     * The smart scan of the placed widget's button (origin 3) ends while the screen is on and the app is in the background:
     * its result dialog opens, and its primary button opens the results screen.
     */
    @Test
    public void aWidgetScanEndsInItsResultDialog() throws Exception {
        context = RuntimeEnvironment.getApplication();
        install("com.example.eicar", "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*");
        MainActivityV2 dashboard = com.avast.android.mobilesecurity.FirstStart.acceptEula(RuntimeEnvironment.getApplication());
        new android.app.Instrumentation().callActivityOnPause(dashboard); // the user goes to the home screen
        new android.app.Instrumentation().callActivityOnStop(dashboard);
        while (shadowOf(context).getNextStartedService() != null) {
            // what the start started itself
        }
        // the user places the widget on the home screen and taps its smart scan button
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        widgets.getViewFor(widgets.createWidget(AvWidgetProvider.class, com.obvivik.lib.R.layout.av_widget_bapp))
                .findViewById(com.obvivik.lib.R.id.widget_smart_scan_bapp).performClick();
        idle(0);
        Intent scan = shadowOf(context).getNextStartedService();
        while (scan.getComponent() == null || !SmartScannerService.class.getName().equals(scan.getComponent().getClassName())) {
            scan = shadowOf(context).getNextStartedService();
        }
        Robolectric.buildService(SmartScannerService.class, scan).create().startCommand(0, 1);
        Intent dialog = null;
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
        while (dialog == null && System.currentTimeMillis() < end) {
            idle(20);
            Intent started = shadowOf(context).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && SmartScannerFinishedDialogActivity.class.getName().equals(started.getComponent().getClassName())) {
                dialog = started;
            }
            Thread.sleep(20);
        }
        assertNotNull(dialog);
        Robolectric.buildActivity(SmartScannerFinishedDialogActivity.class, dialog).setup().get().onPositiveButtonClicked(0);
        boolean results = false;
        for (Intent started; (started = shadowOf(context).getNextStartedActivity()) != null; ) {
            results |= started.getComponent() != null && ScannerResultsActivity.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue(results);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Clicks the first shown view with that text (a row's button); false when there is none. */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With "scan complete popup" switched on in the notification settings, a scan the user leaves
     * running (the screen goes to the background) ends with the results dialog over other apps.
     */
    @Test
    public void aScanLeftRunningEndsWithTheResultsDialogWhenSwitchedOn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        install("com.example.clean", "an ordinary app");
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.avast.android.mobilesecurity.FirstStart.acceptEula(RuntimeEnvironment.getApplication()); // the launcher, the EULA accepted, InitService run by the system
        new com.avast.android.mobilesecurity.app.main.routing.ActivityRouter().open(context, 68);
        org.robolectric.android.controller.ActivityController<?> settings = Robolectric.buildActivity(
                com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionNotificationActivity.class,
                shadowOf(context).getNextStartedActivity()).setup();
        settings.get().findViewById(com.obvivik.tablet.R.id.settings_notifications_scan_complete_popup).performClick();
        settings.pause().stop().destroy();
        SmartScannerService service = Robolectric.buildService(SmartScannerService.class).create().get();
        SmartScannerService.ScannerBinder binder = (SmartScannerService.ScannerBinder) service.onBind(new Intent(context, SmartScannerService.class));
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName(context, SmartScannerService.class), binder);

        org.robolectric.android.controller.ActivityController<ScannerActivity> scanner =
                Robolectric.buildActivity(ScannerActivity.class, ScannerActivity.createScanIntent(context, 0, null)).setup();
        for (int i = 0; i < 100 && !binder.isScanning(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        scanner.pause().stop(); // the user leaves it running

        Intent dialog = null;
        for (long end = System.currentTimeMillis() + 30000; dialog == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(context).getNextStartedActivity();
            if (started != null && started.getComponent() != null && started.getComponent().getClassName()
                    .equals(com.avast.android.mobilesecurity.app.results.SmartScannerFinishedDialogActivity.class.getName())) {
                dialog = started;
            }
        }
        assertNotNull(dialog);
    }

    private void install(String packageName, String apkContent) throws Exception {
        File apk = tmp.newFile(packageName + ".apk");
        Files.write(apk.toPath(), apkContent.getBytes(StandardCharsets.ISO_8859_1));
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        app.applicationInfo.sourceDir = apk.getPath();
        shadowOf(context.getPackageManager()).installPackage(app);
    }
}
