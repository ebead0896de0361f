/*
 * Binds one app row in a usage list: the label and icon come from shared caches, the time is shown
 * in hours and minutes, and a progress bar is scaled against the largest usage. Row clicks report
 * the holder's adapter position to the callback passed in by the adapter.
 */
package com.avast.android.mobilesecurity.app.appinsights

import android.annotation.SuppressLint
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.obvivik.tablet.R

class AppUsageViewHolder(view: View, callback: (position: Int) -> Unit) : RecyclerView.ViewHolder(view) {

    init {
        view.setOnClickListener {
            callback.invoke(adapterPosition)
        }
    }

    /**
     * Resolved once per holder, with the threshold passed as the format argument.
     */
    private val lessThanMinuteLabel: String by lazy {
        view.context.getString(R.string.app_insights_time_less_than_format_pattern, SHOW_LESS_THAN_THRESHOLD)
    }

    @SuppressLint("StringFormatMatches")
    fun bindView(packageName: String, usageMinutes: Int, maxUsage: Int) {

        itemView.findViewById<TextView>(R.id.name).text = AppLabelCache.getAppLabel(itemView.context, packageName)
        itemView.findViewById<ImageView>(R.id.icon).setImageDrawable(AppIconCache.getAppIcon(itemView.context, packageName))

        // With a threshold of 1, only 0 minutes shows the less-than label.
        if (usageMinutes < SHOW_LESS_THAN_THRESHOLD) {
            itemView.findViewById<TextView>(R.id.usage_time).text = lessThanMinuteLabel

        } else {

            // For example, 135 minutes gives hours 2 and minutes 15.
            val (hours, minutes) = usageMinutes / 60 to usageMinutes % 60

            itemView.findViewById<TextView>(R.id.usage_time).text = itemView.context.getString(
                    R.string.app_insights_time_format_pattern, hours, minutes)
        }

        // Scaled so the app with maxUsage fills the bar, for example 30 out of 120 minutes fills a
        // quarter.
        itemView.findViewById<ProgressBar>(R.id.progress).apply {
            max = maxUsage
            progress = usageMinutes
        }
    }

    companion object {

        private const val SHOW_LESS_THAN_THRESHOLD = 1
    }
}
