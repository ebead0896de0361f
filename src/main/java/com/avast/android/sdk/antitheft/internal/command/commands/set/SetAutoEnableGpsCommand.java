/*
 * Command that applies a boolean "active" flag from its argument bundle to AntiTheftSdkSettings
 * through setForceGpsEnabled, but only while the device is in lost state. inject() runs the base
 * injection and then lets CommandInjectorHolder fill mSettingsProvider, which execute depends on.
 * The command reports fixed SettingKey and CommandType identifiers. createBundle rebuilds its
 * bundle from an incoming one through CommandBundles.
 */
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

public class SetAutoEnableGpsCommand extends BaseCommand {
    @Inject
    protected AntiTheftSdkSettings mSettingsProvider;

    public SetAutoEnableGpsCommand(CommandOrigin origin, long timestamp, Bundle bundle) {
        super(origin, timestamp, bundle);
    }

    public SetAutoEnableGpsCommand(CommandOrigin origin, String commandId, long timestamp, Bundle bundle) {
        super(origin, commandId, timestamp, bundle);
    }

    @Override
    protected void inject() {
        // The base injection runs before the holder fills this subclass's own field.
        super.inject();
        CommandInjectorHolder.getInstance().inject(this);
    }

    @Override
    public SettingKey getCommandType() {
        return SettingKey.AUTO_ENABLE_GPS;
    }

    @Override
    public OptionKey getEventType() {
        return CommandType.SET_GPS_AUTOENABLE;
    }

    @Override
    public int execute() {
        // When not lost, it returns early without reading the bundle, so the setting stays
        // unchanged.
        if (!isLost()) {
            return RESULT_NOT_LOST;
        }
        Bundle arguments = getBundle();
        // A null bundle or a missing key both count as true, so an empty bundle turns the setting
        // on and only an explicit false turns it off.
        boolean gpsEnabled = arguments != null ? arguments.getBoolean("active", true) : true;

        AntiTheftLog.info("Try to turn " + (gpsEnabled ? "on" : "off") + " GPS");

        mSettingsProvider.setForceGpsEnabled(gpsEnabled);

        // Zero is the success code returned to the caller.
        return 0;
    }

    @Override
    protected Bundle createBundle(Bundle bundle) {
        // getBoolean without a default gives false for a missing key, the opposite of the true
        // default used in execute.
        return CommandBundles.createAutoEnableGpsBundle(bundle.getBoolean("active"));
    }
}
