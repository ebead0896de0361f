/*
 * Command that, while lost, takes the "active" flag from its bundle and hands it to
 * AntiTheftSdkSettings through setLockScreen, logging whether the device should lock when lost.
 * inject() runs the base injection and then fills mSettingsProvider through CommandInjectorHolder.
 * Its SettingKey and CommandType are fixed values. createBundle rebuilds arguments through
 * CommandBundles.createLockBundle.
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

public class SetLockCommand extends BaseCommand {
    @Inject
    protected AntiTheftSdkSettings mSettingsProvider;

    public SetLockCommand(CommandOrigin origin, long timestamp, Bundle bundle) {
        super(origin, timestamp, bundle);
    }

    public SetLockCommand(CommandOrigin origin, String commandId, long timestamp, Bundle bundle) {
        super(origin, commandId, timestamp, bundle);
    }

    @Override
    protected void inject() {
        super.inject();
        CommandInjectorHolder.getInstance().inject(this);
    }

    @Override
    public SettingKey getCommandType() {
        return SettingKey.LOST_LOCK;
    }

    @Override
    public OptionKey getEventType() {
        return CommandType.SET_LOST_LOCK;
    }

    @Override
    public int execute() {
        // Returns RESULT_NOT_LOST and leaves the setting alone when the device is not lost.
        if (!isLost()) {
            return RESULT_NOT_LOST;
        }
        Bundle arguments = getBundle();
        // True is assumed unless the bundle explicitly holds "active"=false.
        boolean lock = arguments != null ? arguments.getBoolean("active", true) : true;

        AntiTheftLog.info("Try to " + (lock ? "" : "not ") + " lock when lost");

        // Zero is returned right after this write as the success code.
        mSettingsProvider.setLockScreen(lock);

        return 0;
    }

    @Override
    protected Bundle createBundle(Bundle bundle) {
        // Bundle.getBoolean(key) returns false when "active" is missing, in contrast to the true
        // default in execute.
        return CommandBundles.createLockBundle(bundle.getBoolean("active"));
    }
}
