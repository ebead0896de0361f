package com.avast.android.sdk.antitheft.internal.command.sms;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.sdk.antitheft.internal.command.queue.CommandQueue;
import com.avast.android.sdk.antitheft.internal.logging.AntiTheftLog;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.CommandOrigin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Reads an SMS as a command: "&lt;PIN&gt; &lt;COMMAND&gt; [argument]". With the anti-theft on and
 * the right PIN the command is queued (origin SMS_WITH_PIN); a wrong PIN is refused.
 */
public class SmsCommandHandler {

    private static final Set<String> COMMANDS = new HashSet<>(Arrays.asList(
            "LOST", "FOUND", "LOCK", "UNLOCK", "SIREN", "LOCATE", "WIPE", "REBOOT", "SET"));

    private final Context mContext;
    private final CommandQueue mCommandQueue;

    public SmsCommandHandler(Context context, CommandQueue commandQueue) {
        mContext = context.getApplicationContext();
        mCommandQueue = commandQueue;
    }

    /**
     * @return true when the SMS was a command with the right PIN and is queued
     */
    public boolean handle(String sender, String body, long timestamp) {
        if (body == null) {
            return false;
        }
        String[] parts = body.trim().split("\\s+", 3);
        if (parts.length < 2 || !COMMANDS.contains(parts[1].toUpperCase(Locale.US))) {
            return false;
        }
        AntiTheft antiTheft = AntiTheft.getInstance(mContext);
        if (!antiTheft.isEnabled()) {
            AntiTheftLog.info("SMS command ignored, anti-theft is off");
            return false;
        }
        String pin = antiTheft.getSettings().getPin();
        if (TextUtils.isEmpty(pin) || !pin.equals(parts[0])) {
            AntiTheftLog.warning("SMS command refused, wrong PIN");
            return false;
        }
        mCommandQueue.add(parts[1], parts.length > 2 ? parts[2] : null, CommandOrigin.SMS_WITH_PIN, timestamp, sender);
        return true;
    }
}
