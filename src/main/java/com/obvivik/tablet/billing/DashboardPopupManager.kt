/*
 * Decides when dashboard popups may appear, keeping all state in the DashboardPopupSettings taken
 * from AppSettings. shouldShowDashboardPopup is the shared gate: it weighs stored timestamps and a
 * daily counter against remote config limits. The rating and cross-promo checks call that gate
 * first and then apply their own per-type interval in days. The mark and getter methods pass
 * straight through to settings.
 */
package com.obvivik.tablet.billing

import android.content.Context
import com.obvivik.tablet.R
import com.avast.android.dagger.Application
import com.avast.android.mobilesecurity.shepherd2.getBooleanConfig
import com.avast.android.mobilesecurity.shepherd2.getLongConfig
import com.avast.android.mobilesecurity.util.Clock
import com.avast.android.shepherd2.Shepherd2Client
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DashboardPopupManager @Inject constructor(@Application private val context: Context, appSettings: AppSettings) {

    private val settings: AppSettings.DashboardPopupSettings

    init {
        settings = appSettings.getDashboardPopupSettings()
    }

    fun markPopupShown() {
        settings.markPopupShown()
    }

    fun getLastPopupTime(): Long {
        return settings.getLastPopupTime()
    }

    fun markRatingShown() {
        settings.markRatingShown()
    }

    fun markCrossPromoShown() {
        settings.markCrossPromoShown()
    }

    fun markRatingDismissed() {
        settings.markRatingDismissed()
    }

    fun markCrossPromoDismissed() {
        settings.markCrossPromoDismissed()
    }

    /**
     * This call has a side effect: when the stored popup day is before local midnight today, it
     * writes the daily counter back to 0 before reading it.
     */
    fun shouldShowDashboardPopup(): Boolean {
        val lastPopup = settings.getLastPopupTime()
        val lastPopupDay = settings.getLastPopupDay()

        // get beginning of a day as "today"
        val todayCalendar = Calendar.getInstance()
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
        todayCalendar.set(Calendar.MINUTE, 0)
        todayCalendar.set(Calendar.SECOND, 0)
        todayCalendar.set(Calendar.MILLISECOND, 0)
        if (lastPopupDay < todayCalendar.timeInMillis) {
            // lastPopupDay is older than beginning of this day, so reset the counter
            settings.setPopupsShownToday(0)
        }

        val numberOfPopups = settings.getPopupsShownToday()

        // Remote config sets the daily cap, which defaults to 1, and the gap in minutes, which
        // defaults to 10. A stored last time of -1 always blocks the popup. Example with the
        // defaults: the last popup was 25 hours ago, which exceeds 86,400,000 ms, and none have
        // been counted today. The gate is then open if the stored day value is also more than 10 ×
        // 60,000 = 600,000 ms old.
        val configClient = Shepherd2Client.getConfig()
        val popupsPerDay = configClient.getInt("common", "dashboard_count_of_popups_per_day", 1)
        val delayBetweenPopups = configClient.getInt("common", "dashboard_delay_between_popups", 10)
        val now = Clock.now()

        // check if last popup was set, there is at least one day difference between now and last popup, we can still show popup today and we are not showing them too often
        return lastPopup != -1L &&
                now - lastPopup >= 86400000L &&
                numberOfPopups < popupsPerDay &&
                now - lastPopupDay > delayBetweenPopups * 60000L
    }

    /**
     * Gated first by the dashboard_popup_rating_enabled resource and then by the shared check. An
     * interval of 0 or less turns rating popups off. The default of 60 days means 5,184,000,000 ms
     * after the last rating popup, and a stored -1 passes straight away.
     */
    fun shouldShowRatingPopup(): Boolean {
        val ratingEnabled = context.resources.getBoolean(R.bool.dashboard_popup_rating_enabled)
        if (!ratingEnabled || !shouldShowDashboardPopup()) {
            return false
        }

        val interval = Shepherd2Client.getConfig().getInt("common", "dashboard_popup_rating_popup_interval_days", 60)
        if (interval <= 0) {
            return false
        }
        val lastRatingPopup = settings.getLastRatingPopupTime()
        return lastRatingPopup == -1L || Clock.now() >= lastRatingPopup + TimeUnit.DAYS.toMillis(interval.toLong())
    }

    /**
     * Follows the same scheme as the rating check but has no resource flag; the default of 7 days
     * is 604,800,000 ms.
     */
    fun shouldShowCrossPromoPopup(): Boolean {
        if (!shouldShowDashboardPopup()) {
            return false
        }
        val interval = Shepherd2Client.getConfig().getInt("common", "dashboard_popup_cross_promo_popup_interval_days", 7)
        if (interval <= 0) {
            return false
        }
        val lastCrossPromoPopup = settings.getLastCrossPromoPopupTime()
        return lastCrossPromoPopup == -1L || Clock.now() >= lastCrossPromoPopup + TimeUnit.DAYS.toMillis(interval.toLong())
    }

    /**
     * Runs the shared gate, so it can also reset the daily counter.
     */
    fun canShowPopup(): Boolean {
        return shouldShowDashboardPopup()
    }

    /**
     * A non-positive or absent config value falls back to 10000.
     */
    fun getPopupTimeout(): Long {
        val timeout = "common".getLongConfig("show_dashboard_popup_timeout", 0L)
        return if (timeout > 0) timeout else 10000L
    }

    /**
     * Called by the start's version migration (a new install or an update): the popup clock starts
     * now, so the first dashboard popup comes a day later, and today's count starts at 0.
     */
    fun reset() {
        settings.markPopupShown()
        settings.setPopupsShownToday(0)
    }

    fun isResultsFeedPopupEnabled(): Boolean {
        return "common".getBooleanConfig("results_feed_popup_enabled", false)
    }

}
