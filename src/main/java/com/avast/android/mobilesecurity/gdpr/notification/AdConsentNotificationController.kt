/*
 * Decides when the ad-consent notification may appear and drives the AlarmManager alarm that wakes
 * AdConsentNotificationBroadcastReceiver. shouldShow combines licence state, stored consent, a
 * remote flag, EULA acceptance and the time since the last show. scheduleAlarm and cancelAlarm
 * build the same PendingIntent, so a cancel finds the alarm that a schedule set.
 * dismissNotification removes a shown notification by the identifiers the receiver used.
 */
package com.avast.android.mobilesecurity.gdpr.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.FeatureTags
import com.avast.android.dagger.Application
import com.avast.android.mobilesecurity.shepherd2.getBooleanConfig
import com.avast.android.mobilesecurity.shepherd2.getIntConfig
import com.avast.android.mobilesecurity.subscription.LicenseStatus
import com.avast.android.notification.NotificationCenter
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AdConsentNotificationController @Inject constructor(
    @Application private val context: Context,
    private val licenseCheckHelper: LicenseStatus,
    private val settings: AppSettings,
    private val notificationManager: NotificationCenter
) {

    companion object {
        /**
         * Used only when the stored show time is negative; 5 days is 432,000,000 ms.
         */
        private val DEFAULT_ALARM_DELAY_FROM_EULA_ACCEPTANCE =
            TimeUnit.DAYS.toMillis(5)
    }

    /**
     * A getter, so the remote value is read on every access; the default of 8 days gives
     * 691,200,000 ms.
     */
    private val intervalMillis
        get() = TimeUnit.DAYS.toMillis(
            "AdConsentNotification".getIntConfig("interval_between_ad_consent_notifications", 8).toLong()
        )

    fun shouldShow(): Boolean {
        val now = System.currentTimeMillis()
        // Expired and trial licences both count as the free group that may see the notification.
        val isInTrialOrFree = licenseCheckHelper.isExpired() || licenseCheckHelper.isInTrial()
        val isAdConsentGranted = settings.gdpr().isAdConsentGranted()
        val isAdConsentNotificationAllowed =
            "AdConsentNotification".getBooleanConfig("allow_ad_consent_notification", true)
        val isEulaAccepted = settings.app().isEulaAccepted()
        // A negative stored time makes elapsedTime larger than now, so the interval check passes.
        val elapsedTime = now - settings.gdpr().getLastAdConsentNotificationTime()

        // Checks run in this order, and the first one that fails logs its reason. For example,
        // with the 8-day default and a show 3 days ago, 259,200,000 < 691,200,000, so the result
        // is false.
        return when {
            elapsedTime < intervalMillis -> {
                FeatureTags.common.debug("Ad consent notification won't be shown because of time. $elapsedTime < $intervalMillis")
                false
            }
            !isInTrialOrFree -> {
                FeatureTags.common.debug("Ad consent notification won't be shown because user is not free or trial.")
                false
            }
            isAdConsentGranted -> {
                FeatureTags.common.debug("Ad consent won't be shown because user granted ad consent.")
                false
            }
            !isAdConsentNotificationAllowed -> {
                FeatureTags.common.debug("Ad consent won't be shown because it is not enabled by Shepherd2.")
                false
            }
            !isEulaAccepted -> {
                FeatureTags.common.debug("Ad consent won't be shown because user didn't accepted Eula.")
                false
            }
            else -> {
                FeatureTags.common.debug("Ad consent notification will be shown.")
                true
            }
        }
    }

    /**
     * Called by the start after the EULA and on every licence change: a free or trial user without
     * ad consent gets the alarm (scheduleAlarm's own conditions); anyone else loses a pending alarm
     * and a shown notification.
     */
    fun update() {
        val isInTrialOrFree = licenseCheckHelper.isExpired() || licenseCheckHelper.isInTrial()
        if (isInTrialOrFree && !settings.gdpr().isAdConsentGranted()) {
            scheduleAlarm()
        } else {
            cancelAlarm()
            dismissNotification()
        }
    }

    fun scheduleAlarm() {
        val isInTrialOrFree = licenseCheckHelper.isExpired() || licenseCheckHelper.isInTrial()
        val isAdConsentGranted = settings.gdpr().isAdConsentGranted()

        // No alarm is set for paid users or users who already consented, so the chain ends there.
        if (isInTrialOrFree && !isAdConsentGranted) {
            val systemService = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

            systemService?.let {
                // Reads the last notification time: a negative value picks the 5-day delay, and
                // any other value picks the configured interval.
                val lastDateOfEulaAcceptance = settings.gdpr().getLastAdConsentNotificationTime()
                val alarmDelay =
                    if (lastDateOfEulaAcceptance < 0) DEFAULT_ALARM_DELAY_FROM_EULA_ACCEPTANCE else intervalMillis

                val scheduledTime = System.currentTimeMillis() + alarmDelay
                FeatureTags.common.debug("Ad consent notification is scheduled and will be fired at $scheduledTime")

                // RTC_WAKEUP uses wall-clock time and wakes the device. set replaces any pending
                // alarm with an equal PendingIntent, so repeated calls leave only one alarm.
                it.set(
                    AlarmManager.RTC_WAKEUP,
                    scheduledTime,
                    createPendingIntent()
                )
            }
        }
    }

    fun cancelAlarm() {
        val systemService = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

        systemService?.let {
            FeatureTags.common.debug("Alarm for ad consent notification is cancelled.")
            it.cancel(createPendingIntent())
        }
    }

    fun dismissNotification() {
        notificationManager.cancel(
            4444,
            R.id.notification_ad_consent
        )
    }

    /**
     * Request code 0 and flags 0 on every call give equal PendingIntents, which is what lets
     * cancelAlarm match the alarm that scheduleAlarm set.
     */
    private fun createPendingIntent(): PendingIntent {
        return PendingIntent.getBroadcast(
            context, 0,
            AdConsentNotificationBroadcastReceiver.createIntent(context), 0
        )
    }
}
