package com.avast.android.sdk.antitheft.internal.command.commands;

import android.os.Bundle;

import com.avast.android.sdk.antitheft.internal.command.InternalCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.CommandInjectorHolder;
import com.obvivik.tablet.billing.AntiTheftTypes;
import com.obvivik.tablet.billing.AntiTheftTypes.OptionKey;
import com.obvivik.tablet.billing.CommandOrigin;
import com.obvivik.tablet.billing.CommandType;
import com.avast.android.sdk.antitheft.internal.protection.siren.InternalSirenProvider;
import com.obvivik.tablet.billing.ResultCodes;
/**
 * SIREN: sounds the siren (active=false stops it).
 */
public class SirenCommand extends InternalCommand {
    protected InternalSirenProvider mInternalSirenProvider;

    public SirenCommand(CommandOrigin origin, long timestamp, Bundle bundle) {
        super(origin, timestamp, bundle);
    }

    @Override
    protected void inject() {
        super.inject();
        CommandInjectorHolder.getInstance().inject(this);
    }

    @Override
    public CommandType getType() {
        return CommandType.SIREN;
    }

    @Override
    public OptionKey getEventType() {
        return AntiTheftTypes.CommandType.SIREN;
    }

    @Override
    public int execute() {
        if (!getBundle().getBoolean("active", true)) {
            mInternalSirenProvider.stop();
            return RESULT_OK;
        }
        return mInternalSirenProvider.start() ? RESULT_OK : ResultCodes.SystemErrors.UNAVAILABLE.getValue();
    }
}
