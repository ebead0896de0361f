/*
 * Builds the ad-consent notification that the receiver passes to NotificationCenter.show. It wraps
 * the delivery settings in a SafeGuardInfo and starts a StandardNotification.Builder with an icon
 * and the "limited_protection_ad_consent" string. It then fills in channel, texts, tap action and
 * colour from resources and returns the built object. Each call builds a fresh notification and
 * keeps no state.
 */
package com.avast.android.mobilesecurity.gdpr.notification

import android.app.PendingIntent
import android.content.Context
import android.support.v4.content.ContextCompat
import com.obvivik.tablet.R
import com.avast.analytics.proto.blob.notification.NotificationSource
import com.avast.android.dagger.Application
import com.avast.android.mobilesecurity.app.main.MainActivityV2
import com.avast.android.notification.StandardNotification
import com.avast.android.notification.safeguard.SafeGuardType
import com.avast.android.notification.safeguard.SafeGuardInfo
import javax.inject.Inject

class AdConsentNotificationFactory @Inject constructor(
    @Application private val context: Context
) {

    companion object

    fun createNotification(): StandardNotification {
        // Marks the notification as locally sourced, with MUST_BE_DELIVERED priority.
        val safeguardInfo = SafeGuardInfo(
            NotificationSource.LOCAL,
            SafeGuardType.MUST_BE_DELIVERED,
            true,
            null,
            null
        )

        val notificationBuilder = StandardNotification.Builder(
            R.drawable.ic_notification_white,
            "limited_protection_ad_consent",
            safeguardInfo
        )

        notificationBuilder.setChannelId("channel_id_privacy")
        notificationBuilder.setTicker(context.getString(R.string.ad_consent_notification_title))
        notificationBuilder.setTitle(context.getString(R.string.ad_consent_notification_title))
        notificationBuilder.setText(context.getString(R.string.ad_consent_notification_body))
        // Tapping both opens the main screen and removes the notification.
        notificationBuilder.setAutoCancel(true)
        // FLAG_CANCEL_CURRENT discards any earlier PendingIntent with request code 0 for this
        // activity intent, so each build gets a fresh one.
        notificationBuilder.setContentIntent(
            PendingIntent.getActivity(
                context, 0, MainActivityV2.createIntent(context),
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        )
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.ui_red))

        return notificationBuilder.build()
    }

}
