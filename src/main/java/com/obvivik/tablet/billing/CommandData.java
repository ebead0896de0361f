/*
 * Read-only view of one command: its type, origin, target setting, timestamp, extra Bundle and
 * validity flag.
 */
package com.obvivik.tablet.billing;

import android.os.Bundle;

public interface CommandData {
    public boolean isValid();

    public CommandType getCommandType();
    public SettingKey getSettingKey();
    public CommandOrigin getOrigin();

    public long getTimestamp();
    public Bundle getExtras();
}
