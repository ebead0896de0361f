/*
 * Keeps a launcher-icon badge counter and per-trigger alarms that raise it. Counter and flags
 * persist in a BadgeStore, and each counter change is pushed as an absolute count to every
 * provider that supports the current home launcher. Alarms are AlarmManager broadcasts to
 * BadgeAlarmReceiver, which calls increaseBadge when one fires. increaseBadge marks the trigger
 * active and its alarm unset. decreaseBadge and clearBadge deactivate triggers, and clearBadge
 * then reschedules alarms.
 */
package com.ixvozo.ui.badge;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.ixvozo.toolkit.log2.Logger;

public class BadgeManager {

    private BadgeStore badgeStore;

    private final Context appContext;
    /**
     * Holds only the providers whose supportsPackage accepts the current home package. The list is
     * empty when no home activity resolves.
     */
    private List<BadgeProvider> providers;
    /**
     * This list is also serialized into every alarm intent, so the receiver can rebuild an
     * equivalent manager.
     */
    private List<BadgeAlarmTrigger> alarmTriggers;

    public BadgeStore getBadgeStore() {
        return badgeStore;
    }

    public BadgeManager(Context context, List<BadgeProvider> providers, List<BadgeAlarmTrigger> alarmTriggers) {
        this.appContext = context.getApplicationContext();
        this.providers = filterProvidersForHome(providers);
        this.alarmTriggers = alarmTriggers;

        this.badgeStore = new BadgeStore(context);
    }

    /**
     * A manager over the given store with the launcher providers of this device (the landing
     * screen's and the badge feature's manager).
     */
    public BadgeManager(Context context, BadgeStore badgeStore, List<? extends BadgeAlarmTrigger> triggers) {
        // Builds a default store that the next line replaces, and copies the triggers into an
        // ArrayList so the list is Serializable for alarm intents.
        this(context, new BadgeProviderFactory().createDefaultProviders(context), new ArrayList<BadgeAlarmTrigger>(triggers));
        this.badgeStore = badgeStore;
    }

    /** The badge on the launcher icon: shown while the counter is above 0. */
    public BadgeState getState() {
        // Each call returns a new view over the live store, holding no state of its own.
        return new BadgeState();
    }

    public class BadgeState {

        public boolean isVisible() {
            return badgeStore.getCounter() > 0;
        }

        /** Hiding the badge clears its counter (the user has seen what it announced). */
        public void setVisible(boolean visible) {
            if (!visible) {
                // setVisible(true) changes nothing; only the counter makes the badge visible.
                clearBadge();
            }
        }
    }

    // needed for getting the correct badge provider
    private String getHomePackageName() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = appContext.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo == null ? null : resolveInfo.activityInfo.packageName;
    }

    // only relevant providers are added to the providerList
    private List<BadgeProvider> filterProvidersForHome(List<BadgeProvider> providers) {
        String homePackageName = getHomePackageName();
        List<BadgeProvider> res = new ArrayList<>();
        if (homePackageName != null) {
            for (BadgeProvider p : providers) {
                if (p.supportsPackage(homePackageName)) {
                    res.add(p);
                }
            }
        }
        return res;
    }

    private void updateProviders() {
        ComponentName componentName = appContext.getPackageManager()
                .getLaunchIntentForPackage(appContext.getPackageName()).getComponent();

        // Every provider receives the full count; for example, after an increase from 2, all of
        // them receive 3.
        for (BadgeProvider provider : providers) {
            provider.sendBadgeCount(
                    badgeStore.getCounter(),
                    appContext.getPackageName(),
                    componentName.getClassName());
        }
    }

    public void increaseBadge(String triggerType) {
        // The counter is raised before updateProviders so the providers receive the new value.
        badgeStore.incrementCounter();
        updateProviders();
        Logger.logWithTag("app_badge", "Badge counter is increased for trigger: " + triggerType);
        // mark the trigger as active and its alarm as no longer set
        badgeStore.setTriggerState(triggerType, true);
        // The fired alarm is no longer pending. The active flag is what stops the receiver from
        // increasing the badge twice.
        badgeStore.setAlarmState(triggerType, false);
    }

    public void decreaseBadge(String triggerType) {
        // Only a trigger that raised the badge lowers it, so repeated calls decrement at most
        // once.
        if (badgeStore.isTriggerActive(triggerType)) {
            badgeStore.decrementCounter();
            updateProviders();
            Logger.logWithTag("app_badge", "Badge counter is decreased due to trigger: " + triggerType);
            // mark the trigger as no longer active
            badgeStore.setTriggerState(triggerType, false);
        }
    }

    public void cancelAlarm(BadgeAlarmTrigger alarmTrigger) {
        if (alarmTrigger != null) {
            if (badgeStore.isAlarmSet(alarmTrigger.getTriggerId())) {
                badgeStore.setAlarmState(alarmTrigger.getTriggerId(), false);
                Logger.logWithTag("app_badge", "Badge alarm is canceled for trigger: " + alarmTrigger.getTriggerId());
                AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
                // The rebuilt intent has the same action, component and data URI, so it matches
                // the scheduled PendingIntent; extras play no part in the match.
                alarmManager.cancel(createAlarmIntent(alarmTrigger.getTriggerId()));
            }
        }
    }

    public void clearBadge() {

        // With no matching provider, the call leaves the counter, the trigger flags and the alarms
        // untouched.
        if (providers == null || providers.isEmpty())  return;

        badgeStore.clearCounter();

        updateProviders();

        Logger.logWithTag("app_badge", "Badge counter is cleared");

        // Triggers are deactivated before alarms are rescheduled, so each can raise the badge
        // again when its alarm fires.
        resetBadgeState();
        rescheduleAlarms();
    }

    public void scheduleAlarm(String triggerType) {
        BadgeAlarmTrigger alarmTrigger = findTrigger(triggerType);

        if (alarmTrigger == null) {
            Logger.logWithTag("app_badge", "Badge trigger " + triggerType + " is unknown");
            return;
        }

        // When the trigger's server switch is off, no alarm is set and the stored alarm flag is
        // left as it was.
        if (!alarmTrigger.isServerEnabled(appContext)) {
            Logger.logWithTag("app_badge", "Badge alarm is not set due to server configuration. Badge trigger is " + triggerType);
            return;
        }

        PendingIntent pendingIntent = createAlarmIntent(triggerType);
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        // Cancelling first means a repeat call restarts the interval from now.
        alarmManager.cancel(pendingIntent);

        // Uses wall-clock time and wakes the device; an interval of 21,600,000 ms fires six hours
        // from now. The log divides by whole hours, so 90 minutes shows as 1.
        alarmManager.set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + alarmTrigger.getIntervalMillis(appContext),
                pendingIntent);
        Logger.logWithTag("app_badge", "Badge alarm is set to " + alarmTrigger.getIntervalMillis(appContext) / TimeUnit.HOURS.toMillis(1) + " hours from now. Badge trigger is " + triggerType);
        badgeStore.setAlarmState(triggerType, true);
    }

    private PendingIntent createAlarmIntent(String triggerType) {
        Intent intent = new Intent(appContext, BadgeAlarmReceiver.class);
        intent.setAction("INCREASE_BADGE_ACTION");
        // The request code is always 0 and extras do not distinguish PendingIntents. This
        // per-trigger data URI, such as badge:<id>, therefore keeps one alarm per trigger instead
        // of one shared by all.
        intent.setData(Uri.fromParts("badge", triggerType, null));
        intent.putExtra("badge_alarm_trigger_list_key", (Serializable)alarmTriggers);
        intent.putExtra("badge_alarm_trigger_type_key", triggerType);
        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent with the
        // current trigger list.
        return PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private BadgeAlarmTrigger findTrigger(String triggerType) {
        BadgeAlarmTrigger result = null;
        // The first trigger whose id equals triggerType wins; the result is null when none
        // matches.
        for (BadgeAlarmTrigger alarmTrigger : alarmTriggers) {
            if (alarmTrigger.getTriggerId().equals(triggerType)) {
                result = alarmTrigger;
                break;
            }
        }
        return result;
    }

    public void resetBadgeState() {
        badgeStore.setBadgeActivatedIndication(false);
        badgeStore.setBadgeActivatedBottomDrawer(false);

        // Each active trigger is deactivated. Both indication flags end up true only if at least
        // one trigger was active; otherwise they stay false from the lines above.
        boolean wasActivated = false;
        for (BadgeAlarmTrigger alarmTrigger : alarmTriggers) {
            if (badgeStore.isTriggerActive(alarmTrigger.getTriggerId())) {
                badgeStore.setTriggerState(alarmTrigger.getTriggerId(), false);
                wasActivated = true;
            }
        }

        if (wasActivated) {
            // set the flags only if a trigger was active
            badgeStore.setBadgeActivatedIndication(true);
            badgeStore.setBadgeActivatedBottomDrawer(true);
        }
    }

    // reschedule alarms which were already set, schedule the others by condition
    public void rescheduleAlarms() {
        for (BadgeAlarmTrigger alarmTrigger : alarmTriggers) {
            // Pending alarms are restarted from now. Triggers without a pending alarm are
            // scheduled only if their condition holds.
            if (badgeStore.isAlarmSet(alarmTrigger.getTriggerId())) {
                scheduleAlarm(alarmTrigger.getTriggerId());
                Logger.logWithTag("app_badge", "Badge alarm is re-scheduled for trigger: " + alarmTrigger.getTriggerId());
            }
            else {
                scheduleByCondition(alarmTrigger);
            }
        }
    }

    private void scheduleByCondition(BadgeAlarmTrigger alarmTrigger) {
        if (alarmTrigger.isConditionMet(appContext)) {
            scheduleAlarm(alarmTrigger.getTriggerId());
            Logger.logWithTag("app_badge", "Badge alarm is scheduled by condition for trigger: " + alarmTrigger.getTriggerId());
        }
    }

    public void scheduleEligibleAlarms() {
        for (BadgeAlarmTrigger alarmTrigger : alarmTriggers) {
            // Skips triggers that already raised the badge or have a pending alarm, so repeated
            // calls do not restart intervals.
            if (!badgeStore.isTriggerActive(alarmTrigger.getTriggerId()) &&
                    !badgeStore.isAlarmSet(alarmTrigger.getTriggerId())) {
                scheduleByCondition(alarmTrigger);
            }
        }
    }

}
