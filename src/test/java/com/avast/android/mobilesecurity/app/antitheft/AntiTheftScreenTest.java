package com.avast.android.mobilesecurity.app.antitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandQueueService;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.CommandOrigin;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avast.android.mobilesecurity.MobileSecurityApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The anti-theft screen as the drawer's anti-theft item routes to it (screen 40): its "lock when
 * lost" switch writes the setting the SDK's LOST command reads.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiTheftScreenTest {

    @Test
    public void lockWhenLostSwitchDecidesWhetherTheLostCommandLocks() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = activated(app);

        ActivityController<AntiTheftActivity> controller = Robolectric.buildActivity(AntiTheftActivity.class, started).setup();
        AntiTheftActivity activity = controller.get();
        AntiTheft antiTheft = AntiTheft.getInstance(activity);
        assertFalse(antiTheft.getSettings().isLockScreen());

        activity.findViewById(R.id.antitheft_settings_lock).performClick();

        assertTrue(antiTheft.getSettings().isLockScreen());
        assertEquals(0, CommandQueueService.createCommand("LOST", null, CommandOrigin.MY_AVAST, System.currentTimeMillis()).run());
        assertTrue(antiTheft.isStolen());
        assertTrue(antiTheft.getLockManager().isLocked());
    }

    @Test
    public void commandHistoryRowShowsTheReceivedCommands() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the program's start as after an earlier EULA acceptance: the anti-theft SDK records every command in the history
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "com.obvivik.tablet.firebaseinitprovider");
        MobileSecurityApplication.getComponent(app).getEulaHelper().setEulaAccepted();
        MobileSecurityApplication.get(app).initialize();
        // a LOCK command from the account (web control)
        CommandQueueService.createCommand("LOCK", null, CommandOrigin.MY_AVAST, System.currentTimeMillis()).run();

        AntiTheftActivity antiTheftScreen = Robolectric.buildActivity(AntiTheftActivity.class, activated(app)).setup().get();
        antiTheftScreen.findViewById(R.id.antitheft_settings_command_history).performClick();
        Intent history = shadowOf(antiTheftScreen).getNextStartedActivity();
        assertEquals(CommandHistoryActivity.class.getName(), history.getComponent().getClassName());

        CommandHistoryActivity historyScreen = Robolectric.buildActivity(CommandHistoryActivity.class, history).setup().get();
        RecyclerView list = historyScreen.findViewById(R.id.antitheft_command_history_recycler);
        long deadline = System.currentTimeMillis() + 10000;
        while (list.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, historyScreen.findViewById(R.id.antitheft_command_history_empty).getVisibility());
    }

    @Test
    public void accountConnectedScreenContinuesToTheActivation() {
        Application app = RuntimeEnvironment.getApplication();
        new ActivityRouter().open(app, 54);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthSuccessActivity.class.getName(), started.getComponent().getClassName());
        AuthSuccessActivity screen = Robolectric.buildActivity(AuthSuccessActivity.class, started).setup().get();

        screen.findViewById(R.id.btn_continue).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(next.getExtras()), 2, next.getIntExtra("task", -1));
    }

    @Test
    public void cloudUploadRowOffersTheCloudServicesOfTheAccount() {
        Application app = RuntimeEnvironment.getApplication();
        // the start (EULA accepted): InitService's phases set up the anti-theft SDK and its cloud upload settings
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "com.obvivik.tablet.firebaseinitprovider");
        MobileSecurityApplication.getComponent(app).getSettings().getAppState().setEulaAccepted(true);
        com.avast.android.mobilesecurity.InitService.start(app, true);
        Intent init = shadowOf(app).getNextStartedService();
        while (!com.avast.android.mobilesecurity.InitService.class.getName().equals(init.getComponent().getClassName())) {
            init = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildIntentService(com.avast.android.mobilesecurity.InitService.class, init).create().startCommand(0, 1);

        AntiTheftActivity screen = Robolectric.buildActivity(AntiTheftActivity.class, activated(app)).setup().get();

        screen.findViewById(R.id.antitheft_settings_cloud_upload).performClick();
        ShadowLooper.idleMainLooper();

        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(com.avast.android.mobilesecurity.app.antitheft.dialog.CloudUploadSettingsDialog.class.getName());
        assertTrue(dialog.getDialog().isShowing());
        // the account's cloud cannot be reached: no service is offered, "None" is chosen
        android.widget.RadioGroup services = dialog.getDialog().findViewById(R.id.cloud_services_list);
        assertEquals(1, services.getChildCount());
        android.widget.RadioButton none = (android.widget.RadioButton) services.getChildAt(0);
        assertEquals(app.getString(R.string.none), none.getText().toString());
        assertTrue(none.isChecked());
    }

    /** The next screen started of the given type (the ad-consent check may start one first). */
    private static Intent next(Application app, Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * The activation's last step as the permissions screen opens it once all is granted (task 3):
     * the protection goes on and the anti-theft screen opens. Returns the anti-theft screen's intent.
     */
    static Intent activated(Application app) {
        new ActivityRouter().open(app, 41, ActivationActivity.buildArguments(3));
        Robolectric.buildActivity(ActivationActivity.class, next(app, ActivationActivity.class)).setup().get()
                .findViewById(R.id.at_activation_button).performClick();
        return next(app, AntiTheftActivity.class);
    }

    @Test
    public void activationAsksForThePinThenThePermissionsThenTurnsTheProtectionOn() {
        Application app = RuntimeEnvironment.getApplication();
        // the program's start as after an earlier EULA acceptance (it sets the anti-theft SDK up)
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "com.obvivik.tablet.firebaseinitprovider");
        MobileSecurityApplication.getComponent(app).getEulaHelper().setEulaAccepted();
        MobileSecurityApplication.get(app).initialize();
        AntiTheft antiTheft = AntiTheft.getInstance(app);

        // the anti-theft screen, not set up yet, starts the activation from its beginning (task 0)
        new ActivityRouter().open(app, 40);
        Robolectric.buildActivity(AntiTheftActivity.class, next(app, AntiTheftActivity.class)).setup();
        Intent start = next(app, ActivationActivity.class);
        assertEquals(-1, start.getIntExtra("task", -1));
        ActivationActivity step = Robolectric.buildActivity(ActivationActivity.class, start).setup().get();

        // no PIN yet: the PIN setup (route 58), which goes on to the permissions (route 42)
        step.findViewById(R.id.at_activation_button).performClick();
        Intent pin = next(app, com.avast.android.mobilesecurity.app.locking.SetLockActivity.class);
        assertTrue(pin.getBooleanExtra("antitheft_return_to_activation", false));
        android.app.Activity set = Robolectric.buildActivity(com.avast.android.mobilesecurity.app.locking.SetLockActivity.class, pin).setup().get();
        for (int key : new int[]{R.id.keyboard_4, R.id.keyboard_7, R.id.keyboard_1, R.id.keyboard_1, R.id.keyboard_4, R.id.keyboard_7, R.id.keyboard_1, R.id.keyboard_1}) {
            set.findViewById(key).performClick();
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertEquals("4711", antiTheft.getSettings().getPin());

        // the permissions step shows the first one missing (drawing over other apps)
        RequestPermissionsActivity permissions = Robolectric.buildActivity(RequestPermissionsActivity.class,
                next(app, RequestPermissionsActivity.class)).setup().get();
        com.avast.android.mobilesecurity.app.appinsights.ActionStateView action = permissions.findViewById(R.id.action_view);
        assertTrue(action.isShown());
        assertFalse(antiTheft.isActivated());

        // the permissions screen comes back with task 3: the protection goes on, the anti-theft screen opens
        assertTrue(activated(app) != null);
        assertTrue(antiTheft.isActivated());
        assertTrue(antiTheft.isEnabled());
    }

    @Test
    public void lockScreenMessageRowSavesTheTextOfTheLockScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AntiTheftActivity screen = Robolectric.buildActivity(AntiTheftActivity.class, activated(app)).setup().get();

        screen.findViewById(R.id.antitheft_settings_lock_screen_message).performClick();
        ShadowLooper.idleMainLooper();
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("lockscreen_message");
        android.widget.EditText input = dialog.getDialog().findViewById(R.id.lockscreen_message_input);
        input.setText("Please call +15550101");
        ((android.support.v7.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Please call +15550101", AntiTheft.getInstance(app).getSettings().getLockScreenText());
    }
}
