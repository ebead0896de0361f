/*
 * Decides whether a prompt is due from PrivacySettings' clear-browsing-history setting, in hours,
 * and the time since the browsing-feature notification date.
 */
package com.obvivik.privacy;

import android.content.Context;

import com.obvivik.PrivacySettings;
import com.ixvozo.toolkit.logging.Logger;

public class TimeframePrompt implements TimeframePolicy {

    @Override
    public boolean shouldPrompt(Context context, boolean withRealTimeNotificationsCheck) {
        boolean result = false;

        // The parameter is reused: checking goes on if the real-time notifications checkbox is on,
        // or if the caller did not ask for that check.
        withRealTimeNotificationsCheck = PrivacySettings.getInstance(context).isRealTimeNotificationsCheckboxState() || !withRealTimeNotificationsCheck;
        if (withRealTimeNotificationsCheck) {
            Logger.log("Checking whether timeframe passed");
            int durationInHOurs = PrivacySettings.getInstance(context).getClearBrowsingHistory();
            // A setting of 0 always prompts, and a negative one never does.
            if (durationInHOurs == 0)
                result = true;
            else if (durationInHOurs > 0) {
                long lastNotificationDateInMilisecs = PrivacySettings.getInstance(context).getBrowsingFeatureNotificationDate();
                long currentDateInMilisecs = System.currentTimeMillis();
                // Integer division gives whole hours. For example, 5 h 59 min since the last
                // notification yields 5, so a setting of 6 returns false.
                long timeFromLastNotif = (currentDateInMilisecs - lastNotificationDateInMilisecs) / (3600 * 1000);

                return (timeFromLastNotif >= durationInHOurs);
            }
        }
        return result;
    }
}
