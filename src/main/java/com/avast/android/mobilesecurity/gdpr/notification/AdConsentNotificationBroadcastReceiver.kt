/*
 * Broadcast receiver fired by the ad-consent alarm. It injects its dependencies, asks the
 * controller whether the notification is due, and if so shows it, records the show time and
 * schedules the next alarm. A new alarm is set only after a show, so the chain stops once
 * shouldShow returns false.
 */
package com.avast.android.mobilesecurity.gdpr.notification

import android.content.Context
import android.content.Intent
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.FeatureTags
import com.obvivik.tablet.billing.KillSwitchReceiver
import com.avast.android.mobilesecurity.MobileSecurityApplication
import com.avast.android.notification.NotificationCenter
import javax.inject.Inject

class AdConsentNotificationBroadcastReceiver : KillSwitchReceiver() {

    companion object {
        fun createIntent(context: Context) =
            Intent(context, AdConsentNotificationBroadcastReceiver::class.java)
    }

    @Inject
    lateinit var adConsentNotificationController: AdConsentNotificationController

    @Inject
    lateinit var adConsentNotificationFactory: AdConsentNotificationFactory

    @Inject
    lateinit var notificationManager: NotificationCenter

    @Inject
    lateinit var settings: AppSettings

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (!isBlocked) {
            FeatureTags.common.debug("AdConsentNotificationBroadcastReceiver is disabled by killswitch.")
            return
        }

        // The system creates receivers, so the lateinit fields are filled here and must not be
        // touched before this call.
        MobileSecurityApplication
            .from(context)
            .getComponent()
            .inject(this)

        if (adConsentNotificationController.shouldShow()) {
            val notification = adConsentNotificationFactory.createNotification()

            // This 4444 and notification_ad_consent pair is the same one dismissNotification
            // cancels, so the two must stay in step.
            notificationManager.show(
                4444,
                R.id.notification_ad_consent,
                notification
            )

            // scheduleAlarm reads this time. Written first, it is no longer negative, so the next
            // alarm uses the configured interval instead of the 5-day default.
            settings.gdpr().setAdConsentNotificationShown()
            adConsentNotificationController.scheduleAlarm()
        }
    }
}
