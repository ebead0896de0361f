package com.avast.android.mobilesecurity.app.callfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.callblock.database.CallBlockDatabaseHelper;
import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;
import com.avast.android.mobilesecurity.migration.CallBlockingMigrationService;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Black-listing a number as the user does it: after the start (whose call filter migration
 * service marks the migration done), the call filter screen (route 9), "add custom number", type it, confirm: the
 * number is stored on the black list and the black list tab lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class CallFilterBlacklistTest {

    @Test
    public void aTypedNumberIsBlacklistedAndListed() throws Exception {
        Application app = startWithMigrationDone();
        new ActivityRouter().open(app, 9);
        Intent screen = shadowOf(app).getNextStartedActivity();
        CallFilterActivity activity = Robolectric.buildActivity(CallFilterActivity.class, screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.callfilter_blacklist_action_add_custom_number).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment entry = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("callblocker_custom_number_entry_dialog");
        assertNotNull("no number entry dialog", entry);
        ((EditText) entry.getDialog().findViewById(R.id.custom_number)).setText("+420603111222");
        entry.getDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<BlackListEntry> stored = new CallBlockDatabaseHelper(app).getBlackListDao().queryForAll();
        assertEquals(1, stored.size());
        assertEquals("+420603111222", stored.get(0).getPhoneNumber());

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.callfilter_blacklist_recyclerview);
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * The device rotates while the number entry dialog is open: the recreated screen's confirm
     * still stores the number and closes the dialog (it crashed on the old screen's dialog field).
     */
    @Test
    public void aNumberIsBlacklistedAfterRotatingTheEntryDialog() throws Exception {
        Application app = startWithMigrationDone();
        new ActivityRouter().open(app, 9);
        Intent screen = shadowOf(app).getNextStartedActivity();
        ActivityController<CallFilterActivity> controller = Robolectric.buildActivity(CallFilterActivity.class, screen).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().findViewById(R.id.callfilter_blacklist_action_add_custom_number).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no number entry dialog", controller.get().getSupportFragmentManager()
                .findFragmentByTag("callblocker_custom_number_entry_dialog"));

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        CallFilterActivity activity = controller.get();
        DialogFragment entry = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("callblocker_custom_number_entry_dialog");
        assertNotNull("no number entry dialog after rotation", entry);
        ((EditText) entry.getDialog().findViewById(R.id.custom_number)).setText("+420603111333");
        entry.getDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<BlackListEntry> stored = new CallBlockDatabaseHelper(app).getBlackListDao().queryForAll();
        assertEquals(1, stored.size());
        assertEquals("+420603111333", stored.get(0).getPhoneNumber());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("callblocker_custom_number_entry_dialog"));
    }

    /** The start with the phone and contacts permissions granted, up to the call filter migration being done. */
    private static Application startWithMigrationDone() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG);
        FirstStart.acceptEula(app);
        AppComponent component = MobileSecurityApplication.getComponent(app);
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (started.getComponent() != null && CallBlockingMigrationService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(CallBlockingMigrationService.class, started).create().startCommand(0, 1);
            }
        }
        for (long end = System.currentTimeMillis() + 10000;
                !component.getSettings().getCallFilterSettings().isMigrationDone() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertTrue(component.getSettings().getCallFilterSettings().isMigrationDone());
        return app;
    }
}
