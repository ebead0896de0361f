/*
 * One blocked call: the blocking flags in force, the black list entry that matched (-1 when a
 * flag blocked the call), the number and when it was blocked.
 */
package com.avast.android.mobilesecurity.callblock.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "block_history")
public class BlockHistoryEntry {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_BLOCKING_FLAGS = "blocking_flags";
    public static final String COLUMN_BLACKLIST_ID = "blacklist_id";
    public static final String COLUMN_PHONE_NUMBER = "phone_number";
    public static final String COLUMN_TIMESTAMP = "timestamp";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int id;
    @DatabaseField(columnName = COLUMN_BLOCKING_FLAGS)
    private int blockingFlags;
    @DatabaseField(columnName = COLUMN_BLACKLIST_ID)
    private int blackListId;
    @DatabaseField(columnName = COLUMN_PHONE_NUMBER)
    private String phoneNumber;
    @DatabaseField(columnName = COLUMN_TIMESTAMP)
    private long timestamp;

    BlockHistoryEntry() {
        // for ORMLite
    }

    public BlockHistoryEntry(int blockingFlags, int blackListId, String phoneNumber, long timestamp) {
        this.blockingFlags = blockingFlags;
        this.blackListId = blackListId;
        this.phoneNumber = phoneNumber;
        this.timestamp = timestamp;
    }

    public int getId() {
        return id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
