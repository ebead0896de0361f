package com.avast.android.mobilesecurity.app.locking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.settings.migration.service.AvgSettingsMigrationService;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Program A's app locking list (route 8): its rows are data-bound layouts (the app's generated
 * binding mapper makes their bindings); each launchable app is listed under its section header.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockingListTest {

    @Test
    public void theListShowsTheLaunchableAppsInTheirSections() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent graph = MobileSecurityApplication.get(app).getComponent();
        installLauncherApp(app, "com.example.bank", "Bank");
        FirstStart.acceptEula(app); // the launcher, the EULA accepted, InitService run by the system
        runSettingsMigration(app);
        // the user sets the PIN on the new-lock screen
        new ActivityRouter().open(app, 58);
        SetLockActivity set = Robolectric.buildActivity(SetLockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        for (char digit : "47114711".toCharArray()) {
            set.findViewById(KEYS[digit - '0']).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started before the app locking screen (the ad consent)
        }

        new ActivityRouter().open(app, 8);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AppLockingActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AppLockingActivity> screen = Robolectric.buildActivity(AppLockingActivity.class, intent).setup();

        final RecyclerView list = (RecyclerView) screen.get().findViewById(R.id.applocking_apps);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 200 && !texts.contains("Bank"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(0, TimeUnit.SECONDS);
            Thread.sleep(50);
            texts.clear();
            collectTexts(list, texts);
        }
        assertTrue(texts.toString(), texts.contains("Bank"));
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.locking_section_other)));
    }

    private static final int[] KEYS = {R.id.keyboard_0, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4,
            R.id.keyboard_5, R.id.keyboard_6, R.id.keyboard_7, R.id.keyboard_8, R.id.keyboard_9};

    /** The program's first start started the settings migration (the app locking list waits for it): the system runs it. */
    public static void runSettingsMigration(Application app) {
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (AvgSettingsMigrationService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildIntentService(AvgSettingsMigrationService.class, started).create().startCommand(0, 1);
            }
        }
    }

    /** An app with a launcher entry is installed. */
    public static void installLauncherApp(Application app, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.name = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
