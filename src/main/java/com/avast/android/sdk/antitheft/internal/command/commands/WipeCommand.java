package com.avast.android.sdk.antitheft.internal.command.commands;

import android.os.Bundle;

import com.avast.android.sdk.antitheft.internal.command.InternalCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.CommandInjectorHolder;
import com.obvivik.tablet.billing.AntiTheftTypes;
import com.obvivik.tablet.billing.AntiTheftTypes.OptionKey;
import com.obvivik.tablet.billing.CommandOrigin;
import com.obvivik.tablet.billing.CommandType;
import com.obvivik.tablet.billing.AlarmController;
import com.obvivik.tablet.billing.ResultCodes;
/**
 * WIPE: factory reset through the anti-theft's device admin; refused while the admin is not active.
 */
public class WipeCommand extends InternalCommand {
    protected AlarmController mProtectionProvider;

    public WipeCommand(CommandOrigin origin, long timestamp, Bundle bundle) {
        super(origin, timestamp, bundle);
    }

    @Override
    protected void inject() {
        super.inject();
        CommandInjectorHolder.getInstance().inject(this);
    }

    @Override
    public CommandType getType() {
        return CommandType.WIPE;
    }

    @Override
    public OptionKey getEventType() {
        return AntiTheftTypes.CommandType.WIPE;
    }

    @Override
    public int execute() {
        boolean externalStorage = getBundle().getBoolean("wipe_external_storage", false);
        return mProtectionProvider.wipe(externalStorage) ? RESULT_OK : ResultCodes.SystemErrors.NO_DEVICE_ADMIN.getValue();
    }
}
