package com.avast.android.sdk.antitheft.internal.command.commands;

import android.os.Bundle;

import com.avast.android.sdk.antitheft.internal.command.InternalCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.CommandInjectorHolder;
import com.obvivik.tablet.billing.AntiTheftTypes;
import com.obvivik.tablet.billing.AntiTheftTypes.OptionKey;
import com.obvivik.tablet.billing.CommandOrigin;
import com.obvivik.tablet.billing.CommandType;
import com.obvivik.tablet.billing.RebootProvider;
import com.obvivik.tablet.billing.ResultCodes;
/**
 * REBOOT: restarts the device where the system lets the app do so.
 */
public class RebootCommand extends InternalCommand {
    protected RebootProvider mRebootProvider;

    public RebootCommand(CommandOrigin origin, long timestamp, Bundle bundle) {
        super(origin, timestamp, bundle);
    }

    @Override
    protected void inject() {
        super.inject();
        CommandInjectorHolder.getInstance().inject(this);
    }

    @Override
    public CommandType getType() {
        return CommandType.REBOOT;
    }

    @Override
    public OptionKey getEventType() {
        return AntiTheftTypes.CommandType.REBOOT;
    }

    @Override
    public int execute() {
        return mRebootProvider.reboot() ? RESULT_OK : ResultCodes.SystemErrors.NO_SYSTEM_PRIVILEGE.getValue();
    }
}
