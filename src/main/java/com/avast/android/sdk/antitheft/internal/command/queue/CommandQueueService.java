package com.avast.android.sdk.antitheft.internal.command.queue;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.avast.android.sdk.antitheft.internal.command.InternalCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.LocateCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.LockCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.LostCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.RebootCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.SirenCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.WipeCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetAutoEnableGpsCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetBlockSettingsCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetBlockUsbDebuggingCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetForceDataCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetFriendCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetLockCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetSendSmsToMyAvastCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetSirenCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetStartCcConfigWhenLostCommand;
import com.avast.android.sdk.antitheft.internal.logging.AntiTheftLog;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.CommandOrigin;

import java.util.Locale;

/**
 * Runs the queued commands, each in the order its start came: builds the command from its keyword
 * and argument and runs it (the command answers an SMS sender itself).
 */
public class CommandQueueService extends Service {

    static final String EXTRA_COMMAND = "command";
    static final String EXTRA_ARGUMENT = "argument";
    static final String EXTRA_ORIGIN = "origin";
    static final String EXTRA_TIMESTAMP = "timestamp";
    static final String EXTRA_SENDER = "sender";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_COMMAND)) {
            AntiTheft.getInstance(this);
            CommandOrigin origin = CommandOrigin.valueOf(intent.getStringExtra(EXTRA_ORIGIN));
            InternalCommand command = createCommand(intent.getStringExtra(EXTRA_COMMAND),
                    intent.getStringExtra(EXTRA_ARGUMENT), origin,
                    intent.getLongExtra(EXTRA_TIMESTAMP, System.currentTimeMillis()));
            if (command == null) {
                AntiTheftLog.warning("Unknown command " + intent.getStringExtra(EXTRA_COMMAND));
            } else {
                command.setSender(intent.getStringExtra(EXTRA_SENDER));
                command.run();
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * The command a keyword names: LOST, FOUND, LOCK, UNLOCK, SIREN [OFF], LOCATE, WIPE, REBOOT, and
     * SET with LOCK, GPS, SETTINGS, USB, DATA, SIREN or SMS followed by ON or OFF, CC with CALLS, SMS, ALL or
     * OFF and a number, or FRIEND and a number.
     *
     * @return null for an unknown keyword
     */
    public static InternalCommand createCommand(String keyword, String argument, CommandOrigin origin, long timestamp) {
        String arg = argument != null ? argument.trim() : "";
        switch (keyword.toUpperCase(Locale.US)) {
            case "LOST":
                return new LostCommand(origin, timestamp, active(true));
            case "FOUND":
                return new LostCommand(origin, timestamp, active(false));
            case "LOCK":
                return new LockCommand(origin, timestamp, active(true));
            case "UNLOCK":
                return new LockCommand(origin, timestamp, active(false));
            case "SIREN":
                return new SirenCommand(origin, timestamp, active(!"OFF".equalsIgnoreCase(arg)));
            case "LOCATE":
                return new LocateCommand(origin, timestamp, new Bundle());
            case "WIPE":
                return new WipeCommand(origin, timestamp, new Bundle());
            case "REBOOT":
                return new RebootCommand(origin, timestamp, new Bundle());
            case "SET":
                return createSetCommand(arg, origin, timestamp);
            default:
                return null;
        }
    }

    private static InternalCommand createSetCommand(String argument, CommandOrigin origin, long timestamp) {
        String[] parts = argument.split("\\s+", 2);
        String value = parts.length > 1 ? parts[1].trim() : "";
        Bundle bundle = active(!"OFF".equalsIgnoreCase(value));
        switch (parts[0].toUpperCase(Locale.US)) {
            case "LOCK":
                return new SetLockCommand(origin, timestamp, bundle);
            case "GPS":
                return new SetAutoEnableGpsCommand(origin, timestamp, bundle);
            case "SETTINGS":
                return new SetBlockSettingsCommand(origin, timestamp, bundle);
            case "USB":
                return new SetBlockUsbDebuggingCommand(origin, timestamp, bundle);
            case "DATA":
                return new SetForceDataCommand(origin, timestamp, bundle);
            case "SIREN":
                return new SetSirenCommand(origin, timestamp, bundle);
            case "SMS":
                return new SetSendSmsToMyAvastCommand(origin, timestamp, bundle);
            case "CC":
                // SET CC CALLS|SMS|ALL|OFF [number]
                String[] cc = value.split("\\s+", 2);
                Bundle forward = new Bundle();
                forward.putBoolean("calls", "CALLS".equalsIgnoreCase(cc[0]) || "ALL".equalsIgnoreCase(cc[0]));
                forward.putBoolean("sms", "SMS".equalsIgnoreCase(cc[0]) || "ALL".equalsIgnoreCase(cc[0]));
                if (cc.length > 1) {
                    forward.putString("phone_number", cc[1].trim());
                }
                return new SetStartCcConfigWhenLostCommand(origin, timestamp, forward);
            case "FRIEND":
                Bundle friend = new Bundle();
                friend.putString("phone_number", value);
                return new SetFriendCommand(origin, timestamp, friend);
            default:
                return null;
        }
    }

    private static Bundle active(boolean active) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("active", active);
        return bundle;
    }
}
