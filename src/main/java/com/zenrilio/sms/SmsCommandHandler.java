/*
 * Process-wide singleton that recognizes command keywords in SMS text and sends SMS replies.
 * handleIncoming, called from the broadcast receiver, and handleMessage, called from the content
 * observer, both run processMessage under the instance lock, so the shared last-command fields
 * change one message at a time. The same text arriving again within ten seconds is reported as
 * handled without being forwarded again. An accepted command takes a wake lock and is sent as an
 * analytics event carrying the parsed Bundle. handleMessage additionally deletes the stored SMS.
 */
package com.zenrilio.sms;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;

import com.zenrilio.AntiTheftModule;
import com.obvivik.wipe.DataWiper;
import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.log2.Logger;

import java.util.ArrayList;

public class SmsCommandHandler {

    private static final SmsCommandHandler instance = new SmsCommandHandler();
    /**
     * The PendingIntent and the IntentFilter in sendSms share this action, which is how the
     * send-result broadcast reaches the temporary receiver.
     */
    final String sentAction = "SMS_SENT";
    /**
     * The -1 and null values mean no command has been accepted yet; isDuplicate then fails,
     * because equals(null) is false.
     */
    private long lastCommandTime = -1;
    private String lastCommand = null;

    private SmsCommandHandler() {
    }

    private Bundle parseCommand(String address, String smsText) {
        Bundle result = null;
        // The text is trimmed and split on runs of whitespace. For example, " word SN12 more "
        // gives ["word", "SN12", "more"]: the lowercased first word selects the action, the second
        // becomes deviceSN, and the rest is ignored.
        String[] parts = smsText.trim().split("\\s+");
        // With fewer than two words, or an unrecognized first word, the result stays null, which
        // processMessage treats as not a command.
        if (parts.length >= 2) {
            String action = toAction(parts[0].toLowerCase());
            if (action != null) {
                result = new Bundle();
                result.putString("action", action);
                result.putString("deviceSN", parts[1]);
                result.putString("from", address);
                result.putBoolean("fromsms", true);
            }
        }
        return result;
    }

    public static SmsCommandHandler getInstance() {
        return instance;
    }

    private void deleteSms(Context context, long id) {
        Logger.trace();
        try {
            Uri uri = Uri.parse("content://sms/" + id);
            context.getApplicationContext().getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    private boolean isDuplicate(String smsText) {
        // Only the full text is compared, not the sender. If a command is accepted at t=0,
        // identical text at t=9000 ms is a duplicate, while at t=10001 ms it is processed anew.
        if (smsText.equals(lastCommand)) {
            if (System.currentTimeMillis() - lastCommandTime <= 10000) {
                return true;
            }
        }
        return false;
    }

    private boolean processMessage(Context context, String address, String smsText) {
        try {
            // Duplicates return true, so callers still abort the broadcast or delete the SMS even
            // though nothing is forwarded again.
            if (isDuplicate(smsText)) {
                return true;
            }
            Bundle data = parseCommand(address, smsText);
            if (data != null) {
                try {
                    // Time and text are recorded before the wake lock and the event. Even if those
                    // throw, the message still counts as handled and a repeat within ten seconds
                    // is suppressed.
                    lastCommandTime = System.currentTimeMillis();
                    lastCommand = smsText;
                    AntiTheftModule.acquireWakeLock(context);
                    AnalyticsBridge.sendEvent(context, 9000, 9002, data);
                } catch (Exception e) {
                    Logger.exception(e);
                }
                return true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    private String toAction(String command) {
        String result = null;
        // Matching is exact against the word lowercased in parseCommand; any other word leaves the
        // result null.
        switch (command) {
            case "avglock":
                result = "lockmyphone";
                break;
            case "avglocate":
                result = "locatemyphone";
                break;
            case "avgshout":
                result = "screammyphone";
                break;
            case "avgwipe":
                result = "wipemyphone";
                break;
        }
        return result;
    }

    public void sendSms(final Context ctx, final String destination, final String message) {
        Logger.trace();

        Logger.debug("SMS Details: To - " + destination + " Message Body - " + message);

        BroadcastReceiver br = null;
        try {
            // The receiver unregisters itself after the first result. On RESULT_OK it passes
            // destination and message to DataWiper.onSmsSent; otherwise it only logs the code.
            br = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (getResultCode() == Activity.RESULT_OK) {
                        DataWiper reportSender = new DataWiper(ctx);
                        reportSender.onSmsSent(destination, message);
                    } else {
                        Logger.error("SMS send failed, result code " + getResultCode());
                    }
                    ctx.unregisterReceiver(this);
                }
            };
            ctx.registerReceiver(br, new IntentFilter(sentAction));
            ArrayList<PendingIntent> sentPIs = new ArrayList<>();
            PendingIntent sentPI = PendingIntent.getBroadcast(ctx, 0, new Intent(sentAction), 0);
            sentPIs.add(sentPI);
            SmsManager sm = SmsManager.getDefault();
            ArrayList<String> parts = sm.divideMessage(message);
            sm.sendMultipartTextMessage(destination, null, parts, sentPIs, null);
        } catch (Exception e) {
            Logger.error(e.toString());
            // If registering or sending throws, the receiver is removed here. The
            // IllegalArgumentException is swallowed for the case where it was never registered or
            // has already unregistered itself.
            if (br != null) {
                try {
                    ctx.unregisterReceiver(br);
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
    }

    synchronized boolean handleMessage(Context context, long id, String address, String smsText) {
        Logger.trace();
        boolean result = processMessage(context, address, smsText);
        if (result) {
            // The stored SMS is deleted whenever processMessage returns true, which includes
            // duplicates.
            deleteSms(context, id);
        }
        return result;
    }

    synchronized boolean handleIncoming(Context context, String address, String smsText) {
        Logger.trace();
        return processMessage(context, address, smsText);
    }

}
