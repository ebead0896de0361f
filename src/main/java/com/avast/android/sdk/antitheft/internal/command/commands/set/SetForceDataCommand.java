/*
 * Command that, while lost, reads the "active" flag from its bundle and passes it to
 * AntiTheftSdkSettings through setForceDataEnabled, logging whether the data connection is to be
 * forced. There are two constructors, one of which takes an explicit command id for the base
 * class. inject() chains the base injection with the holder's injection of mSettingsProvider.
 * createBundle re-creates the bundle through CommandBundles.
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

public class SetForceDataCommand extends BaseCommand {
    @Inject
    protected AntiTheftSdkSettings mSettingsProvider;

    public SetForceDataCommand(CommandOrigin origin, long timestamp, Bundle bundle) {
        super(origin, timestamp, bundle);
    }

    public SetForceDataCommand(CommandOrigin origin, String commandId, long timestamp, Bundle bundle) {
        super(origin, commandId, timestamp, bundle);
    }

    @Override
    protected void inject() {
        super.inject();
        // This fills mSettingsProvider; execute dereferences it without a null check.
        CommandInjectorHolder.getInstance().inject(this);
    }

    @Override
    public SettingKey getCommandType() {
        return SettingKey.FORCE_DATA_CONNECTION;
    }

    @Override
    public OptionKey getEventType() {
        return CommandType.SET_FORCE_DATA_WHEN_LOST;
    }

    @Override
    public int execute() {
        // No setting is touched unless the device is lost.
        if (!isLost()) {
            return RESULT_NOT_LOST;
        }
        Bundle arguments = getBundle();
        // An absent bundle or key counts as true, so forcing is the default.
        boolean forceData = arguments != null ? arguments.getBoolean("active", true) : true;

        AntiTheftLog.info("Try to " + (forceData ? "" : "not ") + " force data connection");

        // Zero signals success; no other result is possible past the lost check.
        mSettingsProvider.setForceDataEnabled(forceData);

        return 0;
    }

    @Override
    protected Bundle  createBundle(Bundle bundle) {
        // Uses Bundle.getBoolean(key), which yields false when "active" is absent.
        return CommandBundles.createForceDataBundle(bundle.getBoolean("active"));
    }
}
