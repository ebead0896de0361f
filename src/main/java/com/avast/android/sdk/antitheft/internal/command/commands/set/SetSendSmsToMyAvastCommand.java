package com.avast.android.sdk.antitheft.internal.command.commands.set;

import android.os.Bundle;

import com.obvivik.tablet.billing.AntiTheftTypes.CommandType;
import com.obvivik.tablet.billing.AntiTheftTypes.OptionKey;
import com.obvivik.tablet.billing.AntiTheftSdkSettings;
import com.obvivik.tablet.billing.CommandBundles;
import com.obvivik.tablet.billing.CommandOrigin;
import com.obvivik.tablet.billing.SettingKey;
import com.avast.android.sdk.antitheft.internal.logging.AntiTheftLog;

import javax.inject.Inject;

/**
 * While lost, allows or forbids the device to send its reports by SMS (the "active" flag, true when absent).
 */
public class SetSendSmsToMyAvastCommand extends BaseCommand {
    @Inject
    protected AntiTheftSdkSettings mSettingsProvider;

    public SetSendSmsToMyAvastCommand(CommandOrigin origin, long timestamp, Bundle bundle) {
        super(origin, timestamp, bundle);
    }

    @Override
    protected void inject() {
        super.inject();
        CommandInjectorHolder.getInstance().inject(this);
    }

    @Override
    public SettingKey getCommandType() {
        return SettingKey.SMS_SENDING_ALLOWED;
    }

    @Override
    public OptionKey getEventType() {
        return CommandType.SET_SMS_MYAVAST;
    }

    @Override
    public int execute() {
        if (!isLost()) {
            return RESULT_NOT_LOST;
        }
        boolean allowed = getBundle().getBoolean("active", true);
        AntiTheftLog.info("Try to " + (allowed ? "allow" : "forbid") + " sending SMS");
        mSettingsProvider.setSmsSendingAllowed(allowed);
        return 0;
    }

    @Override
    protected Bundle createBundle(Bundle bundle) {
        return CommandBundles.createSmsSendingAllowedBundle(bundle.getBoolean("active"));
    }
}
