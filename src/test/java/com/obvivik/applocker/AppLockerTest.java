package com.obvivik.applocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.obvivik.AvApplication;
import com.obvivik.pincode.PinStorage;
import com.obvivik.res.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Program B's app locker: an app is locked; when it comes to the foreground the watch service puts
 * the lock screen over it, a wrong or empty code leaves it there and the PIN the user created takes it away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class AppLockerTest {

    private static final String LOCKED_APP = "com.example.bank";

    @Test
    public void lockedAppInForegroundGetsTheLockScreenUntilTheRightCode() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        // the user creates the PIN 4711 on the create-PIN screens (entered twice)
        PinStorage.getInstance(app).setPin(""); // no PIN yet (the storage lives for the whole process)
        org.robolectric.android.controller.ActivityController<android.support.v4.app.FragmentActivity> pinScreens =
                Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        android.support.v4.app.FragmentActivity host = pinScreens.get();
        android.support.v4.app.FragmentManager fm = host.getSupportFragmentManager();
        fm.beginTransaction().add(android.R.id.content, com.obvivik.pincode.PinScreenFactory.createAnyScreen(host)).commitNow();
        for (int i = 0; i < 2; i++) {
            fm.executePendingTransactions();
            com.obvivik.pincode.PinKeypadView keypad = keypad(fm.findFragmentById(android.R.id.content).getView());
            for (char digit : "4711".toCharArray()) {
                keypad.pressDigit(digit);
            }
            idle();
        }
        assertEquals("4711", PinStorage.getInstance(app).getPin());
        pinScreens.pause().stop().destroy();

        // the user locks an app: the locked list is saved and the watch service is told
        AppLocker.getInstance().savePackages(app, new HashSet<>(Arrays.asList(LOCKED_APP)));
        Intent start = null;
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            start = i; // the last one: the program's start also started the toolkit service and the watch service
        }
        assertEquals(AppBlockService.class.getName(), start.getComponent().getClassName());
        AppBlockService service = Robolectric.buildService(AppBlockService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        assertTrue(service.isWatching());

        // the locked app comes to the foreground
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage(LOCKED_APP)
                .setTimeStamp(System.currentTimeMillis())
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND)
                .build());
        // the watch service polls every 500 ms of Android's clock until it finds the locked app in front
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        for (int i = 0; i < 10 && windows(wm).isEmpty(); i++) {
            idle();
        }
        List<View> windows = windows(wm);
        assertEquals(1, windows.size());
        View lockScreen = windows.get(0);
        EditText code = (EditText) lockScreen.findViewById(ResourceIds.IdRes.edit_code);
        assertNotNull(code);

        for (String wrong : new String[]{"0000", ""}) {
            code.setText(wrong);
            lockScreen.findViewById(ResourceIds.IdRes.ok_button).performClick();
            idle();
            assertEquals(wrong, 1, windows(wm).size());
        }

        code.setText("4711");
        lockScreen.findViewById(ResourceIds.IdRes.ok_button).performClick();
        idle();
        assertTrue(windows(wm).isEmpty());
        service.onDestroy();
    }

    private static com.obvivik.pincode.PinKeypadView keypad(View view) {
        if (view instanceof com.obvivik.pincode.PinKeypadView) {
            return (com.obvivik.pincode.PinKeypadView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            com.obvivik.pincode.PinKeypadView found = keypad(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<View> windows(WindowManager wm) {
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }
}
