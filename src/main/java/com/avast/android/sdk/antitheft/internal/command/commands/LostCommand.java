package com.avast.android.sdk.antitheft.internal.command.commands;

import android.os.Bundle;

import com.avast.android.sdk.antitheft.internal.command.InternalCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.CommandInjectorHolder;
import com.obvivik.tablet.billing.AntiTheftTypes;
import com.obvivik.tablet.billing.AntiTheftTypes.OptionKey;
import com.obvivik.tablet.billing.CommandOrigin;
import com.obvivik.tablet.billing.CommandType;
import com.avast.android.sdk.antitheft.internal.protection.InternalProtectionProvider;
/**
 * LOST (and FOUND: active=false): marks the device lost or found; a lost device locks itself when
 * its settings ask for it.
 */
public class LostCommand extends InternalCommand {
    protected InternalProtectionProvider mInternalProtectionProvider;

    public LostCommand(CommandOrigin origin, long timestamp, Bundle bundle) {
        super(origin, timestamp, bundle);
    }

    @Override
    protected void inject() {
        super.inject();
        CommandInjectorHolder.getInstance().inject(this);
    }

    @Override
    public CommandType getType() {
        return CommandType.LOST;
    }

    @Override
    public OptionKey getEventType() {
        return AntiTheftTypes.CommandType.LOST;
    }

    @Override
    public int execute() {
        boolean lost = getBundle().getBoolean("active", true);
        mInternalProtectionProvider.setLost(lost);
        return RESULT_OK;
    }
}
