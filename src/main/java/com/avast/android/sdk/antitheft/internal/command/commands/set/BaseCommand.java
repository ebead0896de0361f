package com.avast.android.sdk.antitheft.internal.command.commands.set;

import android.os.Bundle;

import com.avast.android.sdk.antitheft.internal.command.InternalCommand;
import com.obvivik.tablet.billing.CommandOrigin;
import com.obvivik.tablet.billing.CommandType;
import com.obvivik.tablet.billing.SettingKey;

/**
 * A SET command: changes one setting of the anti-theft, named by getCommandType.
 */
public abstract class BaseCommand extends InternalCommand {

    protected BaseCommand(CommandOrigin origin, long timestamp, Bundle bundle) {
        super(origin, timestamp, bundle);
    }

    protected BaseCommand(CommandOrigin origin, String commandId, long timestamp, Bundle bundle) {
        super(origin, commandId, timestamp, bundle);
    }

    public abstract SettingKey getCommandType();

    @Override
    public CommandType getType() {
        return CommandType.SET;
    }

    @Override
    public SettingKey getSettingKey() {
        return getCommandType();
    }
}
