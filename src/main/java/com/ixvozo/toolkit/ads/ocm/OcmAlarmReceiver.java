package com.ixvozo.toolkit.ads.ocm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.log2.Logger;

/**
 * Receives the overlay campaign alarms and hands each to the overlay feature (27000): a pre-load
 * or show alarm as an overlay load (message 0), the stopped-purchase alarm as an upgrade report
 * (message 5) and the bad-APK alarm as a bad-APK report (message 7).
 */
public class OcmAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String alarmType = intent.getStringExtra("ALARM_TYPE");
        if (TextUtils.isEmpty(alarmType)) {
            return;
        }
        Bundle data = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        int command;
        try {
            switch (BaseOverlayManager.LoadType.valueOf(alarmType)) {
                case PRE_LOAD:
                case SHOW:
                    data.putString("OVERLAY_LOAD_TYPE", alarmType);
                    command = 0;
                    break;
                case BUY_PROCESS_STOPPED_ALARM:
                    data.putInt("REPORT_UPGRADE_PROCESS_SOURCE", 2);
                    command = 5;
                    break;
                case BAD_APK_DETECTED_ALARM:
                    data.putInt("report_bad_apk_detected_action", 20);
                    command = 7;
                    break;
                default:
                    return;
            }
        } catch (IllegalArgumentException e) {
            Logger.error("unknown overlay alarm " + alarmType);
            return;
        }
        ServiceMessenger.sendMessage(context, 27000, command, data);
    }
}
