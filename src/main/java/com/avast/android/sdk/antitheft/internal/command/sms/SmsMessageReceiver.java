package com.avast.android.sdk.antitheft.internal.command.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.avast.android.sdk.antitheft.internal.command.queue.CommandQueueService;
import com.avast.android.sdk.antitheft.internal.command.queue.ServiceCommandQueue;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Takes each received SMS (its parts joined per sender) to the SMS command handler.
 */
public class SmsMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        Map<String, StringBuilder> bodies = new LinkedHashMap<>();
        long timestamp = System.currentTimeMillis();
        for (SmsMessage message : messages) {
            if (message == null || message.getOriginatingAddress() == null) {
                continue;
            }
            StringBuilder body = bodies.get(message.getOriginatingAddress());
            if (body == null) {
                body = new StringBuilder();
                bodies.put(message.getOriginatingAddress(), body);
            }
            body.append(message.getMessageBody());
            timestamp = message.getTimestampMillis();
        }
        SmsCommandHandler handler = new SmsCommandHandler(context,
                new ServiceCommandQueue(context, CommandQueueService.class));
        for (Map.Entry<String, StringBuilder> entry : bodies.entrySet()) {
            handler.handle(entry.getKey(), entry.getValue().toString(), timestamp);
        }
    }
}
