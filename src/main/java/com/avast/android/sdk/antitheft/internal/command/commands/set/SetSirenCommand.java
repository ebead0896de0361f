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
 * While lost, turns the siren on a lost device on or off from the bundle's "active" flag (true when absent).
 */
public class SetSirenCommand extends BaseCommand {
    @Inject
    protected AntiTheftSdkSettings mSettingsProvider;

    public SetSirenCommand(CommandOrigin origin, long timestamp, Bundle bundle) {
        super(origin, timestamp, bundle);
    }

    @Override
    protected void inject() {
        super.inject();
        CommandInjectorHolder.getInstance().inject(this);
    }

    @Override
    public SettingKey getCommandType() {
        return SettingKey.LOST_SIREN;
    }

    @Override
    public OptionKey getEventType() {
        return CommandType.SET_SIREN;
    }

    @Override
    public int execute() {
        if (!isLost()) {
            return RESULT_NOT_LOST;
        }
        boolean siren = getBundle().getBoolean("active", true);
        AntiTheftLog.info("Try to turn " + (siren ? "on" : "off") + " the siren when lost");
        mSettingsProvider.setSirenEnabled(siren);
        return 0;
    }

    @Override
    protected Bundle createBundle(Bundle bundle) {
        return CommandBundles.createSirenBundle(bundle.getBoolean("active"));
    }
}
