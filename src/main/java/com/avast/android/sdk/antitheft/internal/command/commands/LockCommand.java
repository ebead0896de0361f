package com.avast.android.sdk.antitheft.internal.command.commands;

import android.os.Bundle;

import com.avast.android.sdk.antitheft.internal.command.InternalCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.CommandInjectorHolder;
import com.obvivik.tablet.billing.AntiTheftTypes;
import com.obvivik.tablet.billing.AntiTheftTypes.OptionKey;
import com.obvivik.tablet.billing.CommandOrigin;
import com.obvivik.tablet.billing.CommandType;
import com.obvivik.tablet.billing.AlarmController;
import com.obvivik.tablet.billing.AntiTheft;
/**
 * LOCK (and UNLOCK: active=false): locks the device with the anti-theft's lock until the PIN
 * unlocks it; with the device admin active the screen goes off locked at once.
 */
public class LockCommand extends InternalCommand {
    protected AlarmController mAlarmController;

    public void setAlarmController(AlarmController alarmController) {
        mAlarmController = alarmController;
    }

    public LockCommand(CommandOrigin origin, long timestamp, Bundle bundle) {
        super(origin, timestamp, bundle);
    }

    @Override
    protected void inject() {
        super.inject();
        CommandInjectorHolder.getInstance().inject(this);
    }

    @Override
    public CommandType getType() {
        return CommandType.LOCK;
    }

    @Override
    public OptionKey getEventType() {
        return AntiTheftTypes.CommandType.LOCK;
    }

    @Override
    public int execute() {
        AntiTheft antiTheft = AntiTheft.getInstance(mContext);
        if (!getBundle().getBoolean("active", true)) {
            antiTheft.getLockManager().unlock();
            return RESULT_OK;
        }
        antiTheft.getLockManager().lock();
        mAlarmController.lockNow();
        return RESULT_OK;
    }
}
