package com.avast.android.mobilesecurity.callblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.callfilter.CallFilterActivity;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.activitylog.db.ActivityLogDatabaseHelperFactory;
import com.avast.android.mobilesecurity.activitylog.db.ActivityLogDatabaseModule;
import com.avast.android.mobilesecurity.activitylog.db.ActivityLogEntryDaoFactory;
import com.avast.android.mobilesecurity.callblock.database.model.BlockHistoryEntry;
import com.avast.android.mobilesecurity.migration.CallBlockingMigrationService;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelecomManager;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * A ringing call from a black-listed number is ended, listed and logged, with the service
 * injected from the application's graph.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IncomingCallBlockingTest.EndingTelecomManager.class)
public class IncomingCallBlockingTest {

    /** Robolectric's TelecomManager never ends a call (endCall() is fixed to false); this one does and counts it. */
    @Implements(TelecomManager.class)
    public static class EndingTelecomManager extends ShadowTelecomManager {
        static volatile int endedCalls;

        @Implementation
        @Override
        public boolean endCall() {
            endedCalls++;
            return true;
        }
    }

    /** The contacts provider: one contact, whose lookup key PhoneLookup finds for its number. */
    public static class ContactsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.PhoneLookup.LOOKUP_KEY});
            if (uri.toString().startsWith(ContactsContract.PhoneLookup.CONTENT_FILTER_URI.toString())
                    && "+420603999888".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{"lookup-key-anna"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aCallFromABlacklistedNumberIsEndedListedAndLogged() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // the number put on the black list on the call filter's "add custom number"
        startCallBlocking(app, R.id.callfilter_blacklist_action_add_custom_number);

        CallBlockingService blocking = ring(app, "+420603111222");

        assertEquals(1, EndingTelecomManager.endedCalls);
        List<BlockHistoryEntry> blocked = blocking.mBlockHistoryDao.get().getAllEntries();
        assertEquals(1, blocked.size());
        assertEquals("+420603111222", blocked.get(0).getPhoneNumber());
        assertTrue(ActivityLogEntryDaoFactory.create(new ActivityLogDatabaseModule(),
                ActivityLogDatabaseHelperFactory.create(new Provider<Context>() {
                    @Override
                    public Context get() {
                        return app;
                    }
                })).get().getAll().size() >= 1);
    }

    @Test
    public void aHiddenNumberIsBlockedWhenHiddenNumbersAreBlocked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startCallBlocking(app, R.id.callfilter_blacklist_action_add_hidden);

        CallBlockingService blocking = ring(app, "");

        assertEquals(1, EndingTelecomManager.endedCalls);
        List<BlockHistoryEntry> blocked = blocking.mBlockHistoryDao.get().getAllEntries();
        assertEquals(1, blocked.size());
        assertTrue(android.text.TextUtils.isEmpty(blocked.get(0).getPhoneNumber()));
    }

    @Test
    public void aContactRingsThroughWhenNumbersNotInContactsAreBlocked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        startCallBlocking(app, R.id.callfilter_blacklist_action_add_unknown);
        assertEquals(2, MobileSecurityApplication.getComponent(app).getCallBlockingController().getBlockingFlags());

        CallBlockingService blocking = ring(app, "+420603999888");

        assertEquals(0, EndingTelecomManager.endedCalls);
        assertTrue(blocking.mBlockHistoryDao.get().getAllEntries().isEmpty());
    }

    /**
     * The user opens the call filter from the dashboard's drawer, turns blocking on with its switch and taps the
     * floating menu's action (hidden numbers, numbers not in contacts, or a custom number typed and confirmed).
     */
    private static void startCallBlocking(Application app, int action) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG);
        MainActivityV2 main = com.avast.android.mobilesecurity.FirstStart.acceptEula(app); // the launcher, the EULA accepted
        // the system runs the call filter's migration the start started (the black list waits for it)
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (CallBlockingMigrationService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(CallBlockingMigrationService.class, started).create().startCommand(0, 1);
            }
        }
        for (long end = System.currentTimeMillis() + 10000; !MobileSecurityApplication.getComponent(app).getSettings()
                .getCallFilterSettings().isMigrationDone() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        EndingTelecomManager.endedCalls = 0;
        main.findViewById(R.id.drawer_call_filter).performClick();
        CallFilterActivity filter = Robolectric.buildActivity(CallFilterActivity.class,
                DashboardNavigationTest.next(app, CallFilterActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        filter.findViewById(R.id.callfilter_switch_bar).performClick();
        filter.findViewById(action).performClick();
        ShadowLooper.idleMainLooper();
        if (action == R.id.callfilter_blacklist_action_add_custom_number) {
            DialogFragment entry = (DialogFragment) filter.getSupportFragmentManager()
                    .findFragmentByTag("callblocker_custom_number_entry_dialog");
            ((EditText) entry.getDialog().findViewById(R.id.custom_number)).setText("+420603111222");
            entry.getDialog().findViewById(android.R.id.button1).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /** A call rings: the listener starts the service, which judges the call on the graph's executor. */
    private static CallBlockingService ring(Application app, String number) throws Exception {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !CallBlockingService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService(); // services the start started
        }
        assertNotNull(started);
        assertEquals(CallBlockingService.class.getName(), started.getComponent().getClassName());
        assertEquals(number, started.getStringExtra("phone_number"));

        // the service injects itself from the application's graph on its first start
        ServiceController<CallBlockingService> service = Robolectric.buildService(CallBlockingService.class, started).create();
        CallBlockingService blocking = service.get();
        service.startCommand(0, 1);
        assertNotNull(blocking.mExecutor);

        // wait until the blocking task (end, list, log) on the graph's executor is done
        ThreadPoolExecutor executor = blocking.mExecutor.get();
        executor.shutdown();
        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
        return blocking;
    }
}
