/*
 * Copies call-filter rules from a legacy SQLite database, if its file exists, into the black list
 * DAO and the call blocking flags. migrate opens the file read-only and reads the filterContacts
 * rows that belong to groups applying to incoming calls with a positive days value. Each row is
 * dispatched by its type column: contact lookup keys and raw numbers become black list entries,
 * while two types set blocking flags. It returns how many entries were created; flag rows are not
 * counted.
 */
package com.avast.android.mobilesecurity.callblock;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.ContactsHelper;
import com.obvivik.tablet.billing.CursorUtils;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;

import java.io.File;
import java.sql.SQLException;

import javax.inject.Inject;

/**
 * Migrates black list from legacy database into new {@link BlackListDao}.
 */
public class LegacyBlackListMigrator {

    private final Context context;
    private final AppSettings appSettings;
    private final BlackListDao blackListDao;
    private final ContactsHelper contactsHelper;

    @Inject
    public LegacyBlackListMigrator(@Application Context context, AppSettings appSettings, BlackListDao blackListDao, ContactsHelper contactsHelper) {
        this.context = context;
        this.appSettings = appSettings;
        this.blackListDao = blackListDao;
        this.contactsHelper = contactsHelper;
    }

    /**
     * Migrate data from old database into new one and return number of successfully migrated phone numbers.
     *
     * @return Number of successfully migrated items or 0 if migration wasn't needed or failed.
     */
    public int migrate() {
        // A missing file and a file that cannot be opened both come back as null, which ends the
        // migration with 0.
        SQLiteDatabase db = openLegacyDatabase(context);
        if (db == null || !db.isOpen()) {
            FeatureTags.callBlock.debug("Unable to open AMS 4 database. Skipping call filter's data migration.");
            return 0;
        }

        Cursor c = null;
        int migratedItems = 0;
        try {
            c = db.query("filterContacts", new String[] {
                "lookupKey", "phone", "type"
            }, "groupId IN (SELECT _id FROM filterGroups WHERE incomingCall=1 AND days>0)", null, null, null, null);
            int lookupKeyIndex, phoneIndex, typeIndex;
            // An empty result skips the loop and leaves the count at 0. Column indexes are
            // resolved once for the whole cursor.
            if (c != null && c.moveToFirst()) {
                lookupKeyIndex = c.getColumnIndex("lookupKey");
                phoneIndex = c.getColumnIndex("phone");
                typeIndex = c.getColumnIndex("type");
                do {
                    // Rows with any other type value are ignored.
                    switch (c.getInt(typeIndex)) {
                    case 0:
                        if (migrateContactKey(c.getString(lookupKeyIndex))) {
                            migratedItems++;
                        }
                        break;
                    case 10:
                        if (migrateBlockedNumber(c.getString(phoneIndex))) {
                            migratedItems++;
                        }
                        break;
                    case 22:
                        // block hidden numbers
                        addLegacyFlag(1);
                        break;
                    case 21:
                        // block numbers not found in contacts
                        addLegacyFlag(2);
                        break;
                    }
                }
                while (c.moveToNext());
            }
        } catch (SQLiteException e) {
            FeatureTags.callBlock.debug("AMS 4 database probably doesn't exist.");
        } finally {
            CursorUtils.closeQuietly(c);
        }
        // The cursor is closed in the finally block before the database itself is closed.
        db.close();

        return migratedItems;
    }

    private SQLiteDatabase openLegacyDatabase(Context context) {
        File oldFile = context.getDatabasePath("avast.db");
        if (!oldFile.exists()) {
            FeatureTags.callBlock.debug("Database avast.db for data migration doesn't exist.");
            return null;
        }

        try {
            // The file is opened read-only, so the migration never modifies it.
            return SQLiteDatabase.openDatabase(oldFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteCantOpenDatabaseException e) {
            FeatureTags.callBlock.debug("Unable to open AMS 4 database...");
        }

        return null;
    }

    /**
     * ORs the flag into the stored flags, so earlier settings survive and repeated rows have no
     * further effect.
     */
    private void addLegacyFlag(int blockingFlag) {
        int oldFlags = appSettings.getCallBlockingSettings().getBlockingFlags();
        appSettings.getCallBlockingSettings().setBlockingFlags(oldFlags | blockingFlag);
    }

    /**
     * The raw number is passed as both the second and third constructor arguments, with a null
     * key. A DAO failure is logged and the row is not counted.
     */
    private boolean migrateBlockedNumber(String phoneNumber) {
        try {
            blackListDao.create(new BlackListEntry(null, phoneNumber, phoneNumber, true));
            return true;
        } catch (SQLException e) {
            FeatureTags.callBlock.warn(e, "Unable to migrate AMS 4 black list entry");
        }
        return false;
    }

    /**
     * The label is taken from the contact's current display name for the lookup key.
     */
    private boolean migrateContactKey(String lookupKey) {
        try {
            blackListDao.create(new BlackListEntry(lookupKey, contactsHelper.getDisplayName(lookupKey), null, true));
            return true;
        } catch (SQLException e) {
            FeatureTags.callBlock.warn(e, "Unable to migrate AMS 4 black list entry");
        }
        return false;
    }
}
