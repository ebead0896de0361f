/*
 * Receives badge alarm broadcasts and rebuilds a BadgeManager from the trigger list carried in the
 * intent. It then either raises the badge or schedules the alarm for the named trigger, in each
 * case only when the stored flag shows it has not already happened.
 */
package com.ixvozo.ui.badge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import com.ixvozo.toolkit.log2.Logger;

public class BadgeAlarmReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {

        String triggerType = intent.getStringExtra("badge_alarm_trigger_type_key");
        @SuppressWarnings("unchecked")
        List<BadgeAlarmTrigger> triggerList = (List<BadgeAlarmTrigger>) intent.getSerializableExtra("badge_alarm_trigger_list_key");

        // BadgeManager's alarm intent sets both extras; a broadcast missing either one is ignored.
        if (triggerType == null || triggerList == null) {
            return;
        }

        // A fresh manager per broadcast is enough because all state lives in the badge prefs.
        BadgeManager manager = new BadgeManager(context, new BadgeProviderFactory().createDefaultProviders(context), triggerList);

        switch (intent.getAction()) {
            case "INCREASE_BADGE_ACTION":
                // Allows one increase per trigger until that trigger is decreased or cleared.
                if (! manager.getBadgeStore().isTriggerActive(triggerType)) {
                    manager.increaseBadge(triggerType);
                }
                else {
                    Logger.logWithTag("app_badge", "Badge was already increased for trigger " + triggerType);
                }
                break;
            case "ACTIVATE_ALARM_ACTION":
                // Skips an alarm that is already pending so its interval is not restarted.
                if (! manager.getBadgeStore().isAlarmSet(triggerType)) {
                    manager.scheduleAlarm(triggerType);
                }
                else {
                    Logger.logWithTag("app_badge", "Alarm was already set for trigger " + triggerType);
                }
                break;
        }
    }
}
