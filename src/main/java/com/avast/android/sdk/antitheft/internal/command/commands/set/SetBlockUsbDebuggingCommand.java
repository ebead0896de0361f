/*
 * Command that, while lost, applies the "active" flag for blocking USB debugging. It injects both
 * AntiTheftSdkSettings and UsbDebuggingProvider, the second of which is used only to check
 * permission. Turning blocking on requires that permission, and without it the command fails with
 * a system-error code instead of changing settings. When the check passes, the flag is written
 * through mSettingsProvider.
 */
package com.avast.android.sdk.antitheft.internal.command.commands.set;

import android.os.Bundle;

import com.obvivik.tablet.billing.AntiTheftTypes.CommandType;
import com.obvivik.tablet.billing.AntiTheftTypes.OptionKey;
import com.obvivik.tablet.billing.AntiTheftSdkSettings;
import com.obvivik.tablet.billing.CommandBundles;
import com.obvivik.tablet.billing.CommandOrigin;
import com.obvivik.tablet.billing.ResultCodes;
import com.obvivik.tablet.billing.SettingKey;
import com.obvivik.tablet.billing.UsbDebuggingProvider;
import com.avast.android.sdk.antitheft.internal.logging.AntiTheftLog;

import javax.inject.Inject;

public class SetBlockUsbDebuggingCommand extends BaseCommand {
    @Inject
    protected AntiTheftSdkSettings mSettingsProvider;

    @Inject
    protected UsbDebuggingProvider mUsbDebuggingProvider;

    public SetBlockUsbDebuggingCommand(CommandOrigin origin, long timestamp, Bundle bundle) {
        super(origin, timestamp, bundle);
    }

    @Override
    protected void inject() {
        super.inject();
        CommandInjectorHolder.getInstance().inject(this);
    }

    @Override
    public SettingKey getCommandType() {
        return SettingKey.BLOCK_USB_DEBUGGING;
    }

    @Override
    public OptionKey getEventType() {
        return CommandType.SET_USB_DEBUGGING;
    }

    @Override
    public int execute() {
        // This check comes before the permission check, so a device that is not lost gets
        // RESULT_NOT_LOST even without the permission.
        if (!isLost()) {
            return RESULT_NOT_LOST;
        }
        Bundle arguments = getBundle();
        // A null bundle or a missing key means true, which is the case that needs the permission.
        boolean blockingAccess = arguments != null ? arguments.getBoolean("active", true) : true;

        AntiTheftLog.info("Try to turn " + (blockingAccess ? "on" : "off") + " blocking USB debugging");

        // Only enabling is gated: active=true without permission returns NO_SYSTEM_PRIVILEGE's
        // value and leaves settings untouched, while active=false proceeds regardless of
        // permission.
        if (blockingAccess && !mUsbDebuggingProvider.hasPermission()) {
            AntiTheftLog.warning("Cannot set USB debugging when lost, no permission");
            return ResultCodes.SystemErrors.NO_SYSTEM_PRIVILEGE.getValue();
        }

        // This line is reached only when the flag is false or the permission is held.
        mSettingsProvider.setUsbDebuggingProtectionEnabled(blockingAccess);

        return 0;
    }

    @Override
    protected Bundle createBundle(Bundle bundle) {
        // A missing key is treated as false here, unlike in execute.
        return CommandBundles.createBlockUsbDebuggingBundle(bundle.getBoolean("active"));
    }
}
