/*
 * Receives SMS broadcasts and rebuilds each PDU in the "pdus" extra into an SmsMessage. It hands
 * the sender and body to the shared SmsCommandHandler. When the handler accepts a message, the
 * ordered broadcast is aborted so lower-priority receivers do not get it.
 */
package com.zenrilio.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.ixvozo.toolkit.log2.Logger;

public class IncomingSmsReceiver extends BroadcastReceiver {

    public IncomingSmsReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.trace();
        try {
            SmsCommandHandler commandHandler = SmsCommandHandler.getInstance();
            Bundle extras = intent.getExtras();
            Object[] pdus = (Object[]) extras.get("pdus");
            if (pdus != null) {
                for (int i = 0; i < pdus.length; i++) {
                    if (pdus[i] != null) {
                        // Each PDU is parsed on its own, so a message split across several PDUs
                        // reaches the handler as separate fragments.
                        SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        String smsAddress = sms.getOriginatingAddress();
                        String smsText = sms.getMessageBody();
                        if (commandHandler.handleIncoming(context, smsAddress, smsText)) {
                            abortBroadcast();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures, such as missing extras or a malformed PDU, are only logged, so no
            // exception leaves onReceive.
            Logger.exception(e);
        }
    }

}
