/*
 * Command that, while lost, turns blocking of device settings on or off from the bundle's "active"
 * flag. It maps true to ProtectionLevel.DEVICE_SETTINGS and false to ProtectionLevel.OFF, and
 * stores the result through AntiTheftSdkSettings. Injection of mSettingsProvider happens in
 * inject(), after the base injection. createBundle normalizes incoming arguments through
 * CommandBundles.
 */
package com.avast.android.sdk.antitheft.internal.command.commands.set;

import android.os.Bundle;

import com.obvivik.tablet.billing.AntiTheftTypes.CommandType;
import com.obvivik.tablet.billing.AntiTheftTypes.OptionKey;
import com.obvivik.tablet.billing.AntiTheftSdkSettings;
import com.obvivik.tablet.billing.CommandBundles;
import com.obvivik.tablet.billing.CommandOrigin;
import com.obvivik.tablet.billing.ProtectionLevel;
import com.obvivik.tablet.billing.SettingKey;
import com.avast.android.sdk.antitheft.internal.logging.AntiTheftLog;

import javax.inject.Inject;

public class SetBlockSettingsCommand extends BaseCommand {
    @Inject
    protected AntiTheftSdkSettings mSettingsProvider;

    public SetBlockSettingsCommand(CommandOrigin origin, long timestamp, Bundle bundle) {
        super(origin, timestamp, bundle);
    }

    @Override
    protected void inject() {
        super.inject();
        CommandInjectorHolder.getInstance().inject(this);
    }

    @Override
    public SettingKey getCommandType() {
        return SettingKey.BLOCK_SETTINGS;
    }

    @Override
    public OptionKey getEventType() {
        return CommandType.SET_ACCESS_BLOCKING;
    }

    @Override
    public int execute() {
        // Outside lost state, nothing is changed and RESULT_NOT_LOST is returned.
        if (!isLost()) {
            return RESULT_NOT_LOST;
        }
        Bundle arguments = getBundle();
        // Defaults to true when there is no bundle or no "active" key.
        boolean blockingAccess = arguments != null ? arguments.getBoolean("active", true) : true;

        AntiTheftLog.info("Try to turn " + (blockingAccess ? "on" : "off") + " blocking access to device settings");

        // For example, active=false sets ProtectionLevel.OFF, while active=true or an absent flag
        // sets DEVICE_SETTINGS.
        mSettingsProvider.setProtectionLevel(blockingAccess ? ProtectionLevel.DEVICE_SETTINGS : ProtectionLevel.OFF);

        return 0;
    }

    @Override
    protected Bundle createBundle(Bundle bundle) {
        // A missing "active" key becomes false here, because Bundle.getBoolean(key) defaults to
        // false.
        return CommandBundles.createBlockSettingsBundle(bundle.getBoolean("active"));
    }
}
