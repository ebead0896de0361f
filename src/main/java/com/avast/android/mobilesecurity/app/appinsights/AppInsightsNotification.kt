/*
 * Shows, builds and cancels the single notification that introduces app insights, posted through
 * NotificationCenter under group 6666 with a fixed resource id. Showing is gated only by the
 * welcome-shown flag in settings, which this class reads but never sets. The notification must be
 * delivered, stays ongoing and opens AppInsightsActivity's data intent when tapped. When the usage
 * stats drawable loads, it is tinted and drawn on an accent background as the large icon.
 */
package com.avast.android.mobilesecurity.app.appinsights

import android.content.Context
import android.graphics.Bitmap
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.DrawableLoader
import com.obvivik.tablet.billing.NotificationBitmaps
import com.avast.analytics.proto.blob.notification.NotificationSource
import com.avast.android.dagger.Application
import com.avast.android.mobilesecurity.util.IntentFactory
import com.avast.android.notification.AppNotification
import com.avast.android.notification.NotificationBuilder
import com.avast.android.notification.NotificationCenter
import com.avast.android.notification.safeguard.SafeGuardInfo
import com.avast.android.notification.safeguard.SafeGuardType
import javax.inject.Inject

class AppInsightsNotification @Inject constructor(@Application private val context: Context,
        private val notificationManager: NotificationCenter,
        private val settings: AppSettings) {

    fun showWelcomeNotification() {
        // Only reads the flag, so every call posts the notification again until something else
        // marks the welcome as shown.
        if (shouldShowWelcome()) {
            notificationManager.show(NOTIFICATION_GROUP_APP_INSIGHTS, R.id.notification_app_insights_welcome, buildWelcomeNotification())
        }
    }

    private fun shouldShowWelcome(): Boolean {
        return !settings.appInsightsState.isWelcomeShown
    }

    /**
     * Public and unconditional, so callers can build the notification without the settings check.
     */
    fun buildWelcomeNotification(): AppNotification {
        val launchIntent = AppInsightsActivity.createDataIntent(context)
        // The same tracking string is passed again as the tag of the tap intent below.
        return NotificationBuilder(context, "introducing_app_insights_notification", R.drawable.ic_notification_white,
                SafeGuardInfo(NotificationSource.LOCAL, SafeGuardType.MUST_BE_DELIVERED, true, null, null))
                .apply {
                    setGroup("channel_id_feature_activation")
                    setTickerText(context.getString(R.string.app_insights_notification_title))
                    setTitle(context.getString(R.string.app_insights_notification_title))
                    setSubtitle(context.getString(R.string.app_insights_notification_description))
                    setDisplaySmallIcon(true)
                    setSmallIconResId(R.drawable.ic_notification_white)
                    setSmallIconColor(ContextCompat.getColor(context, R.color.ui_grey_dark))
                    setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.app_insights_notification_description)))
                    setNotificationTapIntent(IntentFactory.createPendingIntent(R.integer.request_code_regular_notification, context, launchIntent), "introducing_app_insights_notification")
                    // Ongoing notifications can't be swiped away, so cancelWelcomeNotification
                    // with the same group and id is how it is removed.
                    setOngoing(true)
                    // A missing icon leaves the notification without a large icon instead of
                    // failing.
                    loadNotificationIcon()?.also {
                        setLargeIcon(it)
                    }
                }
                .build()
    }

    private fun loadNotificationIcon(): Bitmap? {
        // Returns null when the drawable can't be loaded.
        val drawable = DrawableLoader.load(context, R.drawable.ic_usage_stats) ?: return null
        // mutate keeps the white tint off other users of the same drawable's shared state.
        return drawable.mutate().let {
            DrawableCompat.setTint(it, ContextCompat.getColor(context, R.color.ui_white))
            NotificationBitmaps.buildLargeIcon(context, ContextCompat.getColor(context, R.color.main_accent), NotificationBitmaps.drawableToBitmap(it))
        }
    }


    fun cancelWelcomeNotification() {
        notificationManager.cancel(NOTIFICATION_GROUP_APP_INSIGHTS, R.id.notification_app_insights_welcome)
    }

    companion object {
        /**
         * Used together with the R.id value in both show and cancel; the two calls must match to
         * target the same notification.
         */
        const val NOTIFICATION_GROUP_APP_INSIGHTS: Int = 6666
    }
}
