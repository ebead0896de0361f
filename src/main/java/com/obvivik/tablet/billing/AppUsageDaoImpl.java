/*
 * Stores app usage events in the "appusage" table: single insert, batch delete, a full read, and a
 * deferred query for the newest event with code 1 to 4. Each write uses an adapter built once in
 * the constructor around the shared db, which binds event fields to the SQL placeholders in column
 * order. Writes run inside a db transaction. Reads walk a cursor and rebuild AppUsageEvent objects
 * field by field, closing the cursor before returning.
 */
package com.obvivik.tablet.billing;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AppUsageDaoImpl implements AppUsageDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    private final SharedSQLiteStatement clearAdapter;

    /**
     * All adapters are created here and reuse the same db handle and SQL text on every call.
     */
    public AppUsageDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<AppUsageEvent>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, AppUsageEvent value) {
                // Indices 1 to 8 follow the column order of the INSERT, so changing that column
                // list means renumbering these writes.
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getTime());
                // Nullable string fields are bound as NULL instead of passing null.
                if (value.getPackageName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPackageName());
                }
                statement.bindLong(4, value.getEvent());
                if (value.getReason() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getReason());
                }
                if (value.getConnectionType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getConnectionType());
                }
                statement.bindLong(7, value.getBatteryStatus());
                statement.bindLong(8, value.getBatteryPercentage());
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an event that has not been stored
                // yet is inserted without an explicit `_id`. OR ABORT makes a conflicting row fail
                // the statement.
                return "INSERT OR ABORT INTO `appusage`(`_id`,`time`,`package_name`,`event`,`reason`,`connection_type`,`battery_status`,`battery_percentage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AppUsageEvent>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, AppUsageEvent value) {
                // Only the id is bound, because the row is matched on `_id` alone.
                stmt.bindLong(1, value.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `appusage` WHERE `_id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppUsageEvent>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, AppUsageEvent value) {
                // Indices 1 to 8 set every column, including `_id` itself, and index 9 binds the
                // id again for the WHERE clause, so the row keeps its id.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getTime());
                if (value.getPackageName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPackageName());
                }
                stmt.bindLong(4, value.getEvent());
                if (value.getReason() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getReason());
                }
                if (value.getConnectionType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getConnectionType());
                }
                stmt.bindLong(7, value.getBatteryStatus());
                stmt.bindLong(8, value.getBatteryPercentage());
                stmt.bindLong(9, value.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `appusage` SET `_id` = ?,`time` = ?,`package_name` = ?,`event` = ?,`reason` = ?,`connection_type` = ?,`battery_status` = ?,`battery_percentage` = ? WHERE `_id` = ?";
            }
        };
        // Clears the whole table with a statement that takes no arguments.
        this.clearAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM appusage";
            }
        };
    }

    @Override
    public long insert(AppUsageEvent event) {
        // The transaction is marked successful only after the insert returns. If the insert
        // throws, endTransaction in finally still runs, but without that mark.
        this.db.beginTransaction();
        try {
            long res = this.insertAdapter.insertAndReturnId(event);
            this.db.setTransactionSuccessful();
            return res;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int delete(List<AppUsageEvent> events) {
        this.db.beginTransaction();
        try {
            // The count comes from handleMultiple over every event in the list, inside one
            // transaction.
            int total = 0 + this.deleteAdapter.handleMultiple(events);
            this.db.setTransactionSuccessful();
            return total;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<AppUsageEvent> getAll() {
        // 0 is the number of bound arguments; this query takes none.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM appusage", 0);
        Cursor c = this.db.query(statement);
        try {
            // Column indices are looked up once before the loop, so a missing column throws before
            // any row is read.
            int columnIndexOrThrow = c.getColumnIndexOrThrow("_id");
            int columnIndexOrThrow2 = c.getColumnIndexOrThrow("time");
            int columnIndexOrThrow3 = c.getColumnIndexOrThrow("package_name");
            int columnIndexOrThrow4 = c.getColumnIndexOrThrow("event");
            int columnIndexOrThrow5 = c.getColumnIndexOrThrow("reason");
            int columnIndexOrThrow6 = c.getColumnIndexOrThrow("connection_type");
            int columnIndexOrThrow7 = c.getColumnIndexOrThrow("battery_status");
            int columnIndexOrThrow8 = c.getColumnIndexOrThrow("battery_percentage");
            // Sized to the row count so the list does not have to grow while it is filled.
            List arrayList = new ArrayList(c.getCount());
            while (true) {
                if (!c.moveToNext()) {
                    break;
                }
                // Each row fills a new event through its setters, in the same field order used for
                // binding.
                AppUsageEvent eventApp = new AppUsageEvent();
                eventApp.setId(c.getInt(columnIndexOrThrow));
                eventApp.setTime(c.getLong(columnIndexOrThrow2));
                eventApp.setPackageName(c.getString(columnIndexOrThrow3));
                eventApp.setEvent(c.getLong(columnIndexOrThrow4));
                eventApp.setReason(c.getString(columnIndexOrThrow5));
                eventApp.setConnectionType(c.getString(columnIndexOrThrow6));
                eventApp.setBatteryStatus(c.getLong(columnIndexOrThrow7));
                eventApp.setBatteryPercentage(c.getInt(columnIndexOrThrow8));
                arrayList.add(eventApp);
            }
            return arrayList;
        } finally {
            // Both the cursor and the query binding are released, even if reading a row throws.
            c.close();
            statement.release();
        }
    }

    @Override
    public Maybe<AppUsageEvent> getLatestEvent() {
        // Selects the single newest row, by highest _id, whose event code is 1, 2, 3 or 4.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM appusage\n                WHERE event IN\n                (1, 2,\n                 3, 4)\n                ORDER BY _id DESC LIMIT 1", 0);
        // The query runs only when the Maybe calls this callable, not when getLatestEvent
        // returns.
        return Maybe.fromCallable(new Callable<AppUsageEvent>() {
            @Override
            public AppUsageEvent call() throws Exception {
                AppUsageEvent appUsageEvent = null;
                Cursor c = AppUsageDaoImpl.this.db.query(statement);
                try {
                    int columnIndexOrThrow = c.getColumnIndexOrThrow("_id");
                    int columnIndexOrThrow2 = c.getColumnIndexOrThrow("time");
                    int columnIndexOrThrow3 = c.getColumnIndexOrThrow("package_name");
                    int columnIndexOrThrow4 = c.getColumnIndexOrThrow("event");
                    int columnIndexOrThrow5 = c.getColumnIndexOrThrow("reason");
                    int columnIndexOrThrow6 = c.getColumnIndexOrThrow("connection_type");
                    int columnIndexOrThrow7 = c.getColumnIndexOrThrow("battery_status");
                    int columnIndexOrThrow8 = c.getColumnIndexOrThrow("battery_percentage");
                    // With no matching row the cursor is empty and the result is null.
                    if (c.moveToFirst()) {
                        appUsageEvent = new AppUsageEvent();
                        appUsageEvent.setId(c.getInt(columnIndexOrThrow));
                        appUsageEvent.setTime(c.getLong(columnIndexOrThrow2));
                        appUsageEvent.setPackageName(c.getString(columnIndexOrThrow3));
                        appUsageEvent.setEvent(c.getLong(columnIndexOrThrow4));
                        appUsageEvent.setReason(c.getString(columnIndexOrThrow5));
                        appUsageEvent.setConnectionType(c.getString(columnIndexOrThrow6));
                        appUsageEvent.setBatteryStatus(c.getLong(columnIndexOrThrow7));
                        appUsageEvent.setBatteryPercentage(c.getInt(columnIndexOrThrow8));
                    }
                    return appUsageEvent;
                } finally {
                    // Only the cursor is closed here; the statement is released in finalize, so it
                    // outlives each call.
                    c.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the query binding once the callable itself is garbage collected.
                statement.release();
            }
        });
    }
}
