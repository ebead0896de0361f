package com.obvivik.ui.privacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;

import com.obvivik.AvApplication;
import com.obvivik.CallLogCleaner;
import com.obvivik.PrivacySettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Program B's scheduled call log deletion, reached as its alarm reaches it (the broadcast
 * "privacy_notification_delete_call_log_action" to PrivacyAlarmReceiver): with the deletion due
 * every day, real-time notifications on, the call log writable and 30 calls in it, the call log is
 * emptied.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class CallLogAlarmTest {

    @Test
    public void theDueAlarmEmptiesTheCallLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG);
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        for (int i = 0; i < 30; i++) {
            ContentValues call = new ContentValues();
            call.put(CallLog.Calls.NUMBER, "+1555010" + i);
            app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        }
        CallLogCleaner cleaner = new CallLogCleaner(app);
        assertEquals(30, cleaner.countCallLogs());
        // the privacy settings as the remote configuration sets them: delete every day
        ReflectionHelpers.setStaticField(PrivacySettings.class, "instance", null);
        PrivacySettings.getPreferences(app).edit().putInt("delete_call_log", 0).commit();
        PrivacySettings.getInstance(app).setRealTimeNotificationsCheckboxState(true);

        app.sendBroadcast(new Intent(app, PrivacyAlarmReceiver.class).setAction("privacy_notification_delete_call_log_action"));
        for (long end = System.currentTimeMillis() + 20_000; cleaner.countCallLogs() > 0 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(0, cleaner.countCallLogs());
    }

    /** The system's call log: one table of calls. */
    public static class CallLogProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return db.query("calls", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("calls", null, values)));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return db.delete("calls", selection, selectionArgs);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
