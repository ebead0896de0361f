/*
 * Picks the current promotional campaign from today's date and maps it to a first-run key and an
 * upgrade icon. getCampaignIndex is the single source that both other public methods read, so each
 * call checks the clock again instead of caching a result.
 */
package com.avast.android.mobilesecurity.campaign

import com.obvivik.tablet.R
import java.util.Calendar

object FirstRunCampaign {

    @JvmStatic
    fun getCampaignIndex() = with(Calendar.getInstance()) {
        when {
            isInRange(this, Triple(1, 0/*Calendar.JANUARY*/, 2019), Triple(9, 0/*Calendar.JANUARY*/, 2019)) -> NEW_YEAR
            isInRange(this, Triple(19, 9/*October*/, 2018), Triple(25, 9/*October*/, 2018)) -> HALLOWEEN
            isInRange(this, Triple(21, 10/*November*/, 2018), Triple(29, 10/*November*/, 2018)) -> BLACKFRIDAY
            isInRange(this, Triple(15, 11/*December*/, 2018), Triple(29, 11/*December*/, 2018)) -> CHRISTMAS
            else -> DEFAULT
        }
    }

    @JvmStatic
    fun getFirstRunKey(): String = when (getCampaignIndex()) {
        HALLOWEEN -> "first_run_halloween"
        BLACKFRIDAY -> "first_run_black_friday"
        CHRISTMAS -> "first_run_christmas"
        NEW_YEAR -> "first_run_new_year"
        else -> "first_run_ads_consent_01"
    }


    @JvmStatic
    fun getIconResId(dark: Boolean): Int {
        val map = if (dark) darkIcons else whiteIcons
        // DEFAULT has no entry in either map, so outside every window this returns -1 rather than
        // a drawable id.
        return map[getCampaignIndex()] ?: -1
    }

    /**
     * Both bounds are strict: the current time must be after 00:00:00 on the start day and before
     * 23:59:59 on the end day, and fields not set here are taken from the current time.
     */
    private fun isInRange(
        currentCalendar: Calendar,
        startDate: Triple<Int, Int, Int>,
        endDate: Triple<Int, Int, Int>
    ): Boolean {
        val startCalendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, startDate.first)
            set(Calendar.MONTH, startDate.second)
            set(Calendar.YEAR, startDate.third)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        val endCalendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, endDate.first)
            set(Calendar.MONTH, endDate.second)
            set(Calendar.YEAR, endDate.third)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        return currentCalendar.after(startCalendar) && currentCalendar.before(endCalendar)
    }

    private val whiteIcons: Map<Int, Int> by lazy {
        mapOf(
            NEW_YEAR to R.drawable.ic_upgrade_new_year_white,
            HALLOWEEN to R.drawable.ic_upgrade_halloween_white,
            BLACKFRIDAY to R.drawable.ic_upgrade_blackfriday_white,
            CHRISTMAS to R.drawable.ic_upgrade_xmas_white
        )
    }

    private val darkIcons: Map<Int, Int> by lazy {
        mapOf(
            NEW_YEAR to R.drawable.ic_upgrade_new_year_dark,
            HALLOWEEN to R.drawable.ic_upgrade_halloween_dark,
            BLACKFRIDAY to R.drawable.ic_upgrade_blackfriday_dark,
            CHRISTMAS to R.drawable.ic_upgrade_xmas_dark
        )
    }

    /**
     * Campaign ids used as keys in the icon maps and in the when branches; DEFAULT is never a map
     * key.
     */
    private const val DEFAULT = 0
    private const val HALLOWEEN = 1
    private const val BLACKFRIDAY = 2
    private const val CHRISTMAS = 3
    private const val NEW_YEAR = 4
}
