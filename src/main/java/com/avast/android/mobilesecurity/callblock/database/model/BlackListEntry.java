/*
 * One black list row: either a contact (lookup key set, label is its name) or a custom number
 * (phone number set, label is the number). Only active entries block.
 */
package com.avast.android.mobilesecurity.callblock.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "blacklist")
public class BlackListEntry {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_KEY = "key";
    public static final String COLUMN_LABEL = "label";
    public static final String COLUMN_PHONE_NUMBER = "phone_number";
    public static final String COLUMN_ACTIVE = "active";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int id;
    @DatabaseField(columnName = COLUMN_KEY)
    private String key;
    @DatabaseField(columnName = COLUMN_LABEL)
    private String label;
    @DatabaseField(columnName = COLUMN_PHONE_NUMBER)
    private String phoneNumber;
    @DatabaseField(columnName = COLUMN_ACTIVE)
    private boolean active;

    BlackListEntry() {
        // for ORMLite
    }

    public BlackListEntry(String key, String label, String phoneNumber, boolean active) {
        this.key = key;
        this.label = label;
        this.phoneNumber = phoneNumber;
        this.active = active;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isActive() {
        return active;
    }
}
