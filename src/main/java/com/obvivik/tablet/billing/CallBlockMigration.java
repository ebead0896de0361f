/*
 * Moves blocked numbers from the legacy CallMessageDB database into BlackListDao. The helper for
 * that database exists only if the file was already present, and run does nothing without it.
 * Otherwise the numbers are read into a set, and the call filter is turned on when the set is
 * non-empty. Each number is then saved as a contact entry when contacts permission is held and a
 * contact matches, or else as a raw-number entry. SQL errors are caught per number inside
 * saveCustomNumber.
 */
package com.obvivik.tablet.billing;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;
import com.avast.android.mobilesecurity.settings.migration.Migration;
import com.avast.android.mobilesecurity.util.PermissionUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Migrates blocked numbers from the old call filter database, if it exists.
 * The check for the existing database is performed with {@link #oldDatabase}.
 * The blocked numbers are read with {@link #readBlockedContacts()}.
 */
public class CallBlockMigration extends Migration {
    private final BlackListDao blackListDao;
    private final EventBus eventBus;
    private final Context context;
    private final AppSettings settings;
    private final ContactsHelper numberFormatter;
    /**
     * Null when the legacy database file was absent at construction; run checks this before any
     * use.
     */
    private final SQLiteOpenHelper oldDatabase;

    @Inject
    public CallBlockMigration(@Application Context context, BlackListDao blackListDao, EventBus eventBus, AppSettings settings,
                              ContactsHelper numberFormatter) {
        this.blackListDao = blackListDao;
        this.eventBus = eventBus;
        this.context = context;
        this.settings = settings;
        this.numberFormatter = numberFormatter;

        /*
         * Created only if the old database exists, so that it is never created here.
         */
        if (context.getDatabasePath("CallMessageDB").exists()) {
            // Version 1 with empty callbacks: the helper only opens the existing file and makes no
            // schema changes.
            oldDatabase = new SQLiteOpenHelper(this.context, "CallMessageDB", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Do nothing.
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // Do nothing.
                }
            };
        } else {
            oldDatabase = null;
        }
    }

    /**
     * Migration is executed only if the old database exists.
     */
    @Override
    @SuppressLint("CheckResult")
    @SuppressFBWarnings(value = "RV_RETURN_VALUE_IGNORED", justification = "Ignored .subscribe() return value.")
    public void run() {
        if (oldDatabase == null) {
            // early termination when no old db was found
            return;
        }

        // loadBlockedContacts, enableContactBlocking and saveCustomNumber are chained in that
        // order, the read moved to the io scheduler.
        Observable.fromCallable(this::loadBlockedContacts)     // Read from old database.
                .subscribeOn(Schedulers.io())
                .flatMap(this::enableContactBlocking) // Enable call filter if needed.
                .subscribe(this::saveCustomNumber); // Save each number.
    }

    private Set<String> loadBlockedContacts() throws Exception {
        return readBlockedContacts();
    }

    private ObservableSource<String> enableContactBlocking(Set<String> contacts) throws Exception {
        // An empty set leaves the call filter setting untouched rather than disabling it.
        if (!contacts.isEmpty()) {
            settings.callFilter().setEnabled(true);
        }

        return Observable.fromIterable(contacts);
    }

    private void saveCustomNumber(String number) throws Exception {
        try {
            List<String> contacts = findContactNumbers(number);

            // findContactNumbers returns null without READ_CONTACTS permission, so that case falls
            // through to the raw-number branch.
            if (contacts != null && !contacts.isEmpty()) {
                // Save the contact and enable blocking for it

                number = contacts.get(0);
                // The first value from findContacts replaces number, and the lookup and any new
                // entry use that value rather than the legacy one.
                BlackListEntry existingCustomNumber = blackListDao.queryForContact(number, true);

                if (existingCustomNumber == null) {
                    // A new contact entry is created active with no raw number. An existing
                    // inactive entry is re-activated, and an active one is left as is.
                    blackListDao.create(new BlackListEntry(number, numberFormatter.format(number), null, true));
                } else if (!existingCustomNumber.isActive()) {
                    blackListDao.setActive(existingCustomNumber.getId(), true);
                }
            } else {
                // unknown number || not in contacts
                BlackListEntry existingCustomNumber = blackListDao.queryForNumber(number);

                if (existingCustomNumber == null) {
                    blackListDao.create(new BlackListEntry(null, number, number, true));
                    // Only newly created raw-number entries produce a CallFilterAddNumberEvent
                    // posted on eventBus; re-activating an existing number sends none.
                    eventBus.post(new CallFilterAddNumberEvent(number));
                } else {
                    // number is present, activate it
                    blackListDao.setActive(existingCustomNumber.getId(), true);
                }
            }
        } catch (SQLException e) {
            // Only SQLException is caught here; any other exception leaves this method.
            FeatureTags.callBlock.a(e, "Unable to save custom number.");
        }
    }

    private Set<String> readBlockedContacts() {
        Set<String> contacts = new HashSet<>();
        Cursor cursor = null;

        try {
            SQLiteDatabase db = oldDatabase.getReadableDatabase();

            if (db != null) {
                // Only rows with call_type 105 are selected, sorted by phone number, and the
                // HashSet drops repeated numbers.
                cursor = db.query("blocked_contacts",
                        new String[]{"phone_number", "message_type", "call_type", "reject_call_message"},
                        "call_type== 105",
                        null,
                        null,
                        null,
                        "phone_number ASC",
                        null);
            }

            if (cursor != null && cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    contacts.add(cursor.getString(cursor.getColumnIndex("phone_number")));
                }
            }
        } catch (Throwable e) {
            // Any failure while opening or querying returns the numbers collected so far, possibly
            // none, instead of failing the migration.
            FeatureTags.callBlock.a("Exception occurred upon querying contact settings");
        } finally {
            CursorUtils.closeQuietly(cursor);
            oldDatabase.close();
        }

        return contacts;
    }

    private List<String> findContactNumbers(String number) {
        if (!PermissionUtils.isPermissionGranted(context.getApplicationContext(), Manifest.permission.READ_CONTACTS)) {
            return null;
        }

        return numberFormatter.findContacts(number);
    }
}
