/*
 * One row of the anti-theft command history: what command came in, from where, when, and whether
 * it switched something on or off.
 */
package com.avast.android.mobilesecurity.antitheft.database;

import android.os.Bundle;

import com.obvivik.tablet.billing.CommandData;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Locale;

@DatabaseTable(tableName = "history", daoClass = HistoryEntryDao.class)
public class HistoryEntryModel {
    /** A command that came to the device. */
    public static final int DIRECTION_RECEIVED = 1;

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String command;
    @DatabaseField
    private String commandSubType;
    @DatabaseField
    private int direction;
    @DatabaseField
    private boolean active;
    @DatabaseField
    private long timestamp;
    @DatabaseField
    private String phoneNumber;
    @DatabaseField
    private String origin;

    HistoryEntryModel() {
        // for ORMLite
    }

    public HistoryEntryModel(CommandData command) {
        Bundle extras = command.getExtras();
        this.command = command.getCommandType() != null ? command.getCommandType().name() : null;
        this.commandSubType = command.getSettingKey() != null ? command.getSettingKey().name() : null;
        this.direction = DIRECTION_RECEIVED;
        this.active = extras == null || extras.getBoolean("active", true);
        this.timestamp = command.getTimestamp();
        this.phoneNumber = extras != null ? extras.getString("phone_number") : null;
        this.origin = command.getOrigin() != null ? command.getOrigin().name().toLowerCase(Locale.US) : null;
    }

    public String getCommand() {
        return command;
    }

    public String getCommandSubType() {
        return commandSubType;
    }

    public int getDirection() {
        return direction;
    }

    public boolean getActive() {
        return active;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getOrigin() {
        return origin;
    }
}
