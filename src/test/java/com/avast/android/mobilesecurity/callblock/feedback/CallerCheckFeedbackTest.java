package com.avast.android.mobilesecurity.callblock.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.telephony.TelephonyManager;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionNotificationActivity;
import com.avast.android.mobilesecurity.callblock.database.CallBlockDatabaseHelper;
import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;
import com.avast.android.ui.view.list.CompoundRow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.server.CallerCheckServer;

/**
 * An answered call from a number the caller-check server asks about: when the call ends the user is
 * asked "spam?", and "Spam, block it" puts the number on the black list.
 */
@RunWith(RobolectricTestRunner.class)
public class CallerCheckFeedbackTest {

    private static final String NUMBER = "+420777123456";

    @After
    public void tearDown() {
        System.clearProperty("callercheck.server.url");
    }

    @Test
    public void anAnsweredSuspectedCallAsksForFeedbackAndASpamVoteBlacklistsTheNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE);
        AppComponent component = MobileSecurityApplication.getComponent(app);
        FirstStart.acceptEula(app);
        // the user turns on the feedback dialog in Settings > Notifications (route 68)
        new ActivityRouter().open(app, 68);
        Intent settings = shadowOf(app).getNextStartedActivity();
        CompoundRow feedbackRow = Robolectric.buildActivity(SettingsRealtimeProtectionNotificationActivity.class, settings).setup().get()
                .findViewById(R.id.settings_notifications_phonerep_feedback_dialog);
        feedbackRow.performClick();
        assertTrue(component.getSettings().getCallBlockSettings().isFeedbackEnabled());
        // and call blocking with the call-filter screen's switch (its controller call, permissions granted)
        assertTrue(component.getCallBlockingController().setEnabledWithPermission(null, 1, true));
        while (shadowOf(app).getNextStartedService() != null) {
            // the blocking service the controller starts; not this test's subject
        }

        try (CallerCheckServer server = new CallerCheckServer(NUMBER)) {
            System.setProperty("callercheck.server.url", server.url());

            // the start registers the graph's phone-state receiver
            component.getCallerCheckReceiver().register();

            // the phone rings: the receiver starts the check, which the system runs
            phoneState(app, TelephonyManager.EXTRA_STATE_RINGING);
            // (program B's call receiver hands the same broadcast to its own service too)
            Intent check = shadowOf(app).getNextStartedService();
            while (check != null && (check.getComponent() == null
                    || !CallerCheckIntentService.class.getName().equals(check.getComponent().getClassName()))) {
                check = shadowOf(app).getNextStartedService();
            }
            assertNotNull(check);
            CallerCheckIntentService service = Robolectric.buildService(CallerCheckIntentService.class, check).create().get();
            service.onHandleIntent(check);
            assertEquals(1, server.requests().size());
            assertEquals(NUMBER, server.requests().get(0));

            // answered, then hung up: the feedback dialog is asked for
            phoneState(app, TelephonyManager.EXTRA_STATE_OFFHOOK);
            phoneState(app, TelephonyManager.EXTRA_STATE_IDLE);
        }
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertNotNull(dialog);
        assertEquals(CallerCheckDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(NUMBER, dialog.getStringExtra(CallerCheckIntentService.PHONE_NUMBER_EXTRA));
        assertEquals(CallerCheckAction.ASK_FOR_FEEDBACK, dialog.getSerializableExtra(CallerCheckIntentService.ACTION_MODE_EXTRA));

        // the user votes "Spam, block it"
        ActivityController<CallerCheckDialogActivity> controller = Robolectric.buildActivity(CallerCheckDialogActivity.class, dialog).setup();
        DialogFragment shown = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("spam_suspected_call_dialog");
        assertNotNull(shown);
        shown.getDialog().findViewById(R.id.out_app_dialog_primary_button).performClick();
        ShadowLooper.idleMainLooper();

        BlackListEntry entry = new CallBlockDatabaseHelper(app).getBlackListDao().findByNumber(NUMBER);
        assertNotNull(entry);
        assertTrue(entry.isActive());
        assertTrue(CallerCheckStore.wasAlreadyReplied(app, NUMBER));
        assertTrue(controller.get().isFinishing());
    }

    private static void phoneState(Application app, String state) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, NUMBER);
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }
}
