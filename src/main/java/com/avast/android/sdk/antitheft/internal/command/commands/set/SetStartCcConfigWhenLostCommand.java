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
 * While lost, sets which of calls and SMS are forwarded ("calls", "sms") and to which "phone_number".
 */
public class SetStartCcConfigWhenLostCommand extends BaseCommand {
    @Inject
    protected AntiTheftSdkSettings mSettingsProvider;

    public SetStartCcConfigWhenLostCommand(CommandOrigin origin, long timestamp, Bundle bundle) {
        super(origin, timestamp, bundle);
    }

    @Override
    protected void inject() {
        super.inject();
        CommandInjectorHolder.getInstance().inject(this);
    }

    @Override
    public SettingKey getCommandType() {
        return SettingKey.LOST_CC_CONFIG;
    }

    @Override
    public OptionKey getEventType() {
        return CommandType.SET_LOST_CC;
    }

    @Override
    public int execute() {
        if (!isLost()) {
            return RESULT_NOT_LOST;
        }
        Bundle arguments = getBundle();
        boolean calls = arguments.getBoolean("calls", false);
        boolean sms = arguments.getBoolean("sms", false);
        AntiTheftLog.info("Try to forward " + (calls ? "calls " : "") + (sms ? "SMS" : "") + " when lost");
        mSettingsProvider.setLostCcConfig(calls, sms, arguments.getString("phone_number"));
        return 0;
    }

    @Override
    protected Bundle createBundle(Bundle bundle) {
        return CommandBundles.createCcModeBundleWithPhone(bundle.getBoolean("calls"), bundle.getBoolean("sms"),
                bundle.getString("phone_number"));
    }
}
