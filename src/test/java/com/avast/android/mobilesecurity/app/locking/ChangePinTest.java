package com.avast.android.mobilesecurity.app.locking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.view.LockView;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Program A's change of the app-lock PIN: the change screen asks for the current PIN, then opens the
 * new-lock screen (route 58), where the new PIN is entered twice; it replaces the old one and the
 * photo vault takes it too.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePinTest {

    @Test
    public void currentPinThenNewPinTwiceReplacesThePin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent graph = MobileSecurityApplication.get(app).getComponent();
        AppSettings settings = graph.getSettings();
        // the program's start as after an earlier EULA acceptance (its vault initializer, the anti-theft SDK)
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "com.obvivik.tablet.firebaseinitprovider");
        graph.getEulaHelper().setEulaAccepted();
        MobileSecurityApplication.get(app).initialize();
        // the user's PIN 4711 on the new-lock screen (route 58), typed twice
        new com.avast.android.mobilesecurity.app.main.routing.ActivityRouter().open(app, 58);
        Intent first = shadowOf(app).getNextStartedActivity();
        while (!SetLockActivity.class.getName().equals(first.getComponent().getClassName())) {
            first = shadowOf(app).getNextStartedActivity(); // screens the start opened
        }
        ActivityController<SetLockActivity> firstPin = Robolectric.buildActivity(SetLockActivity.class, first).setup();
        for (int entry = 0; entry < 2; entry++) {
            type((LockView) firstPin.get().findViewById(R.id.view_applocking_pin), "4711");
            idle(1);
        }
        assertTrue(firstPin.get().isFinishing());

        ActivityController<ChangeLockActivity> change = Robolectric.buildActivity(ChangeLockActivity.class).setup();
        LockView current = (LockView) change.get().findViewById(R.id.view_applocking_pin);
        type(current, "0000");
        idle(3);
        assertFalse(change.get().isFinishing());
        type(current, "4711");
        idle(0);
        assertTrue(change.get().isFinishing());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SetLockActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SetLockActivity> set = Robolectric.buildActivity(SetLockActivity.class, next).setup();
        LockView newPin = (LockView) set.get().findViewById(R.id.view_applocking_pin);
        type(newPin, "1234");
        idle(1);
        type(newPin, "1234");
        idle(0);

        assertTrue(set.get().isFinishing());
        assertTrue(settings.getLockCredentials().checkPin("1234"));
        assertFalse(settings.getLockCredentials().checkPin("4711"));
        // the vault opens with the new PIN (its open runs in the background)
        for (int i = 0; i < 100 && !graph.getVaultManager().isUnlocked(); i++) {
            idle(0);
            sleep();
        }
        assertTrue(graph.getVaultManager().isUnlocked());
        // the vault's own PIN change runs after the open on the same serial background queue: wait for its end
        FutureTask<Void> afterPinChange = new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() {
                return null;
            }
        });
        AsyncTask.SERIAL_EXECUTOR.execute(afterPinChange);
        afterPinChange.get(10, TimeUnit.SECONDS);
        idle(0);
    }

    private static void type(LockView lockView, String pin) {
        int[] keys = {R.id.keyboard_0, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4,
                R.id.keyboard_5, R.id.keyboard_6, R.id.keyboard_7, R.id.keyboard_8, R.id.keyboard_9};
        for (char c : pin.toCharArray()) {
            lockView.findViewById(keys[c - '0']).performClick();
        }
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
