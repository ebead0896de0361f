package com.avast.android.mobilesecurity.callblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.avast.android.mobilesecurity.callblock.database.CallBlockDatabaseHelper;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.ContactsSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LegacyBlackListMigratorTest {

    @Test
    public void migratesIncomingCallNumbersAndHiddenNumberFlag() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File legacy = context.getDatabasePath("avast.db");
        legacy.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(legacy, null);
        db.execSQL("CREATE TABLE filterGroups (_id INTEGER PRIMARY KEY, incomingCall INTEGER, days INTEGER)");
        db.execSQL("CREATE TABLE filterContacts (groupId INTEGER, lookupKey TEXT, phone TEXT, type INTEGER)");
        db.execSQL("INSERT INTO filterGroups VALUES (1, 1, 127)");
        db.execSQL("INSERT INTO filterGroups VALUES (2, 0, 127)");
        db.execSQL("INSERT INTO filterContacts VALUES (1, NULL, '+420603111222', 10)");
        db.execSQL("INSERT INTO filterContacts VALUES (1, NULL, NULL, 22)");
        // a group that does not apply to incoming calls is skipped
        db.execSQL("INSERT INTO filterContacts VALUES (2, NULL, '+420603999999', 10)");
        db.close();

        AppSettings settings = new AppSettings(context);
        BlackListDao dao = new CallBlockDatabaseHelper(context).getBlackListDao();
        LegacyBlackListMigrator migrator = new LegacyBlackListMigrator(context, settings, dao, new ContactsSource(context));

        assertEquals(1, migrator.migrate());

        List<BlackListEntry> entries = dao.getAll();
        assertEquals(1, entries.size());
        assertEquals("+420603111222", entries.get(0).getPhoneNumber());
        assertNull(entries.get(0).getKey());
        assertEquals(1, settings.getCallBlockingSettings().getBlockingFlags());
    }
}
