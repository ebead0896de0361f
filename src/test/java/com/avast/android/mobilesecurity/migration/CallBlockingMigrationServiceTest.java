package com.avast.android.mobilesecurity.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.callfilter.CallFilterActivity;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.callblock.database.CallBlockDatabaseHelper;
import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The first start after the older program: its call filter black list (avast.db) goes over through
 * CallBlockingMigrationService, which the start's Ams4MigrationTask starts, and the black list
 * screen (route 9) lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class CallBlockingMigrationServiceTest {

    @Test
    public void theOlderProgramsBlackListIsMigratedAtTheFirstStartAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG);
        SQLiteDatabase legacy = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("avast.db"), null);
        legacy.execSQL("CREATE TABLE filterGroups (_id INTEGER PRIMARY KEY, incomingCall INTEGER, days INTEGER)");
        legacy.execSQL("CREATE TABLE filterContacts (_id INTEGER PRIMARY KEY, groupId INTEGER, lookupKey TEXT, phone TEXT, type INTEGER)");
        legacy.execSQL("INSERT INTO filterGroups VALUES (1, 1, 127)");
        legacy.execSQL("INSERT INTO filterContacts VALUES (1, 1, NULL, '+420603999888', 10)");
        legacy.close();

        FirstStart.acceptEula(app);
        AppComponent component = MobileSecurityApplication.getComponent(app);

        Intent migration = null;
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (started.getComponent() != null && CallBlockingMigrationService.class.getName().equals(started.getComponent().getClassName())) {
                migration = started;
            }
        }
        assertNotNull("the start started no call filter migration", migration);
        Robolectric.buildService(CallBlockingMigrationService.class, migration).create().startCommand(0, 1);
        for (long end = System.currentTimeMillis() + 10000;
                !component.getSettings().getCallFilterSettings().isMigrationDone() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertTrue(component.getSettings().getCallFilterSettings().isMigrationDone());
        List<BlackListEntry> stored = new CallBlockDatabaseHelper(app).getBlackListDao().queryForAll();
        assertEquals(1, stored.size());
        assertEquals("+420603999888", stored.get(0).getPhoneNumber());

        new ActivityRouter().open(app, 9);
        CallFilterActivity activity = Robolectric.buildActivity(CallFilterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.callfilter_blacklist_recyclerview);
        for (long end = System.currentTimeMillis() + 10000;
                (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
