/*
 * Shows app usage for a chosen interval as either a circle chart or a segmented bar chart, with a
 * five-row legend and a total-time label. The spinner picks the interval, and its listener
 * forwards the position to itemCallback; setData later reads the same position to choose a path.
 * Each path turns the usage list into at most five items (four apps plus one aggregated item)
 * whose rounded percentages sum to 100. In the last callback of its chain, each path binds the
 * legend, feeds its chart, formats the total and flips the ViewSwitcher to the right chart. All
 * views are looked up by id after inflation in init, so the lazy view fields must not be read
 * earlier.
 */
package com.avast.android.mobilesecurity.app.appinsights

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AggregatedUsageStats
import com.avast.android.mobilesecurity.util.PackageUtils
import com.avast.android.mobilesecurity.util.hide
import com.avast.android.mobilesecurity.util.makeInvisible
import com.avast.android.mobilesecurity.util.show
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Expects view_usage_overview to contain the spinner, both chart groups inside chart_switcher,
 * five legend rows and the total-time labels looked up by id below.
 */
class UsageOverviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Built lazily and first read in init, when the spinner gets it; positions in the interval
     * string array are the numbers setData switches on (0, 1, 2).
     */
    private val spinnerAdapter by lazy {
        context.resources.getStringArray(R.array.app_insights_overview_interval)
            .let { ArrayAdapter(context, R.layout.item_spinner_app_usage, android.R.id.text1, it) }
            .apply {
                setDropDownViewResource(R.layout.item_dropdown_app_usage)
            }
    }
    /**
     * One color per legend row and chart slot, indexed by item position, so the array needs at
     * least five entries.
     */
    private val colors by lazy { context.resources.getIntArray(R.array.app_insights_chart_items) }

    /**
     * Five rows of percentage label, bullet and app-name label; row i shows item i, and the views
     * are resolved on first read, which happens after inflate has run.
     */
    private val legendViewsGrouped by lazy {
        arrayOf(
            arrayOf(
                findViewById<View>(R.id.text_percentage0),
                findViewById<View>(R.id.view_bullet0),
                findViewById<View>(R.id.text_app0)
            ),
            arrayOf(
                findViewById<View>(R.id.text_percentage1),
                findViewById<View>(R.id.view_bullet1),
                findViewById<View>(R.id.text_app1)
            ),
            arrayOf(
                findViewById<View>(R.id.text_percentage2),
                findViewById<View>(R.id.view_bullet2),
                findViewById<View>(R.id.text_app2)
            ),
            arrayOf(
                findViewById<View>(R.id.text_percentage3),
                findViewById<View>(R.id.view_bullet3),
                findViewById<View>(R.id.text_app3)
            ),
            arrayOf(
                findViewById<View>(R.id.text_percentage4),
                findViewById<View>(R.id.view_bullet4),
                findViewById<View>(R.id.text_app4)
            )
        )
    }

    /**
     * Converts 32 sp to pixels for the hour and minute digits inside the circle chart; with
     * scaledDensity 2 this is 64 px.
     */
    private val circleChartTimeTextSize by lazy { context.resources.displayMetrics.scaledDensity * 32f }
    /**
     * Smaller 18 sp size for the digits in the label that goes with the segmented bar.
     */
    private val barChartTimeTextSize by lazy { context.resources.displayMetrics.scaledDensity * 18f }
    /**
     * Keyed by Calendar.DAY_OF_WEEK constants, so computeSegmentedData can label each day bar
     * straight from a timestamp.
     */
    private val dayShortNames by lazy {
        mapOf(
            Calendar.MONDAY to context.getString(R.string.app_insights_weekday_short_monday),
            Calendar.TUESDAY to context.getString(R.string.app_insights_weekday_short_tuesday),
            Calendar.WEDNESDAY to context.getString(R.string.app_insights_weekday_short_wednesday),
            Calendar.THURSDAY to context.getString(R.string.app_insights_weekday_short_thursday),
            Calendar.FRIDAY to context.getString(R.string.app_insights_weekday_short_friday),
            Calendar.SATURDAY to context.getString(R.string.app_insights_weekday_short_saturday),
            Calendar.SUNDAY to context.getString(R.string.app_insights_weekday_short_sunday)
        )
    }
    /**
     * Name given to the aggregated item; bindLegend also compares package names against it to spot
     * that row, so it serves as a marker as well as a label.
     */
    private val otherItemName by lazy { context.getString(R.string.app_insights_app_usage_item_other) }

    init {
        // Inflation must come first, because every findViewById in this class, the lazy fields
        // included, depends on the inflated children.
        inflate(context, R.layout.view_usage_overview, this)

        findViewById<Spinner>(R.id.spinner).run {
            adapter = spinnerAdapter

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Only forwards the position; the redraw happens when the caller calls
                    // setData, which re-reads the spinner. A selection reported while itemCallback
                    // is still null is dropped.
                    itemCallback?.invoke(position)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) = Unit
            }
        }
    }

    /**
     * Receives the spinner position, 0, 1 or 2 for the three intervals.
     */
    var itemCallback: ((interval: Int) -> Unit)? = null

    /**
     * Read live from the spinner each time, so it always matches the position setData switches on.
     */
    val selectedInterval: Int
        get() = findViewById<Spinner>(R.id.spinner).selectedItemPosition

    /**
     * data holds per-day usage keyed by timestamp and is used only by the position-1 path;
     * appsByUsage drives every path. An empty appsByUsage, not a zero total, is what triggers the
     * no-data branch.
     */
    fun setData(
        data: Map<Long, List<AggregatedUsageStats>>,
        appsByUsage: List<AppUsageTime>
    ) {
        if (appsByUsage.isNotEmpty()) {
            findViewById<TextView>(R.id.no_data_available_label).hide()

            // It is a normal data visualization; the position is the selected interval (today, week, month)
            when (findViewById<Spinner>(R.id.spinner).selectedItemPosition) {
                0 -> setDataForToday(appsByUsage)
                1 -> setDataForSegmentedBar(data, appsByUsage)
                // Any other position matches no branch and leaves the views as they were.
                2 -> setDataForMonth(appsByUsage)
            }
        } else {
            // No data are available - instead of displaying a zeroed data visualization clear all the text labels and show text saying no data available
            legendViewsGrouped.flatten().forEach { view: View ->
                view.makeInvisible()
            }

            // An empty value array clears the circle chart; the circle group is then shown so the
            // zero total sits inside it.
            findViewById<CircleChartView>(R.id.circle_chart).values = floatArrayOf()
            // Zero millis formats as 0 hours and 0 minutes.
            formatTotalTime(
                0L,
                findViewById(R.id.circle_chart_total_time),
                circleChartTimeTextSize
            )
            showChart(findViewById<FrameLayout>(R.id.circle_chart_group).id)

            findViewById<TextView>(R.id.no_data_available_label).show()
        }
    }

    @SuppressLint("CheckResult")
    private fun setDataForToday(data: List<AppUsageTime>) {
        // The compute lambda builds the result Triple, and the last callback destructures it into
        // legend items, chart values and total before touching any view.
        Single.fromCallable { computeTodayData(data) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (items, chartValues, totalUsageTime) ->
                // Set legend
                bindLegend(items)

                // Set chart
                findViewById<CircleChartView>(R.id.circle_chart).values = chartValues

                // Set total time
                formatTotalTime(
                    totalUsageTime,
                    findViewById(R.id.circle_chart_total_time),
                    circleChartTimeTextSize
                )

                showChart(findViewById<FrameLayout>(R.id.circle_chart_group).id)
            }
    }

    /**
     * Chart values are fractions of the total per item; for example, 30 and 10 minutes give 0.75
     * and 0.25. When all usage is zero, buildUsageItems returns an empty list, so the map runs
     * over nothing and no division by zero happens.
     */
    private fun computeTodayData(data: List<AppUsageTime>): Triple<List<TopAppsHolder>, FloatArray, Long> {
        // Construct top four items + one for other apps
        val items = data.buildUsageItems()
        // The aggregated item already holds the tail's usage, so folding the items gives the total
        // of the whole input list.
        val totalUsageTime = items.fold(0L) { total, item -> total + item.usageTime }
        val chartValues = items.map { item -> item.usageTime / totalUsageTime.toFloat() }.toFloatArray()

        return Triple(items, chartValues, totalUsageTime)
    }

    @SuppressLint("CheckResult")
    private fun setDataForSegmentedBar(
        appUsageDaily: Map<Long, List<AggregatedUsageStats>>,
        data: List<AppUsageTime>
    ) {
        // Works like the circle paths, but the chart values are per-day arrays and the total label
        // is wrapped in a prefix string.
        Single.fromCallable { computeSegmentedData(appUsageDaily, data) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (items, chartValues, totalUsageTime) ->
                // Set legend
                bindLegend(items)

                // Set chart
                findViewById<SegmentedBarChartView>(R.id.segmented_bar_chart).values = chartValues

                // Set total time
                formatTotalTime(
                    totalUsageTime,
                    findViewById(R.id.segmented_bar_chart_total_time_label),
                    barChartTimeTextSize,
                    R.string.app_insights_app_time_in_total_format
                )

                showChart(findViewById<LinearLayout>(R.id.segmented_bar_chart_group).id)
            }
    }

    private fun computeSegmentedData(
        appUsageData: Map<Long, List<AggregatedUsageStats>>,
        data: List<AppUsageTime>
    ): Triple<List<TopAppsHolder>, Array<Pair<String, LongArray>>, Long> {
        // Construct top four items + one for other apps
        val items = data.buildUsageItems()
        val totalUsageTime = items.fold(0L) { total, item -> total + item.usageTime }
        // Only real apps get their own slots. With more than four apps, the fifth item is the
        // aggregated one, which take(4) drops. With fewer items, the unused slots stay zero.
        val trimmedTopFour = items.take(4)

        // Create the chart data
        val calendar = Calendar.getInstance()
        // Placeholders with an empty label and empty array; the loop below overwrites each one,
        // one per map entry.
        val chartValues = Array(appUsageData.size) { Pair("", LongArray(0)) }

        // Sorting by timestamp makes the bars run from oldest to newest day, whatever the map's
        // own order.
        appUsageData.toList().sortedBy { (timestamp) -> timestamp }.forEachIndexed { index: Int, (timestamp, usage) ->
            val usageMap = usage.associate { it.packageName to it.usageTime }.toMutableMap()
            val data = LongArray(5) // Length 5 - top four + other items

            // This lambda's index is the app slot and shadows the day index, which is used again
            // after the loop.
            trimmedTopFour.forEachIndexed { index, item ->
                data[index] = usageMap.remove(item.packageName) ?: 0L
            }
            // Whatever was not removed becomes the other slot. Example: with items A and B, a day
            // holding A=10, B=5, C=3 gives [10, 5, 0, 0, 3].
            data[4] = usageMap.values.sum()

            // The day name follows the default time zone of Calendar.getInstance; a day value
            // missing from the map yields an empty label.
            calendar.timeInMillis = timestamp
            chartValues[index] = Pair(dayShortNames[calendar.get(Calendar.DAY_OF_WEEK)] ?: "", data)
        }

        return Triple(items, chartValues, totalUsageTime)
    }

    @SuppressLint("CheckResult")
    private fun setDataForMonth(data: List<AppUsageTime>) {
        // Same flow and same circle views as the today path, fed by computeMonthData.
        Single.fromCallable { computeMonthData(data) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (items, chartValues, totalUsageTime) ->
                // Set legend
                bindLegend(items)

                // Set chart
                findViewById<CircleChartView>(R.id.circle_chart).values = chartValues

                // Set total time
                formatTotalTime(
                    totalUsageTime,
                    findViewById(R.id.circle_chart_total_time),
                    circleChartTimeTextSize
                )

                showChart(findViewById<FrameLayout>(R.id.circle_chart_group).id)
            }
    }

    /**
     * Same computation as computeTodayData: per-item fractions of the total, with an empty result
     * when all usage is zero.
     */
    private fun computeMonthData(data: List<AppUsageTime>): Triple<List<TopAppsHolder>, FloatArray, Long> {
        // Construct top four items + one for other apps
        val items = data.buildUsageItems()
        val totalUsageTime = items.fold(0L) { total, item -> total + item.usageTime }
        val chartValues = items.map { item -> item.usageTime / totalUsageTime.toFloat() }.toFloatArray()

        return Triple(items, chartValues, totalUsageTime)
    }

    /**
     * chart_switcher is a ViewSwitcher, which holds two children, so showNext flips to the other
     * one. It is called only when the wanted chart is not current, so repeated calls keep the same
     * chart.
     */
    private fun showChart(chartId: Int) {
        if (findViewById<ViewSwitcher>(R.id.chart_switcher).currentView.id != chartId) {
            findViewById<ViewSwitcher>(R.id.chart_switcher).showNext()
        }
    }

    /**
     * Keeps the first four items and groups all the following ones into a single item named [otherItemName],
     * then computes the percentage of each item. Returns an empty list when the total usage is zero.
     */
    private fun List<AppUsageTime>.buildUsageItems(): List<TopAppsHolder> {
        // A copy, because subList below is a view of the receiver and the removal must not touch
        // the caller's list.
        val buildData = ArrayList<AppUsageTime>(this)

        // Glue all of the other items together if there are more than top four
        if (size > 4) {
            // The tail past the first four by position, so the caller's ordering decides which
            // apps count as top. Example: 50, 20, 10, 10, 5, 5 minutes gives an aggregated usage
            // of 10.
            val otherApps = subList(4, size)
            val otherAppsUsage = otherApps.fold(0L) { total, (_, usageTime) -> total + usageTime }

            // Remove smaller items as they have been glued together
            buildData.removeAll(otherApps)
            // Appended last, so the aggregated item always takes slot and color index 4.
            buildData.add(AppUsageTime(otherItemName, otherAppsUsage))
        }

        // Total usage of all items
        val totalUsage = buildData.fold(0L) { total, (_, usageTime) -> total + usageTime }.toFloat()

        // normalizePercentages reads element 0 when the sum falls short of 100, so this early
        // return also keeps it from ever getting an empty list.
        if (totalUsage == 0F) {
            // It is edge case when the data set is all of zeroed
            return emptyList()
        }

        // Rounded percentages of the items; their sum might be different than 100
        val percentages = buildData.map { (packageName, usageTime) -> TopAppsHolder(packageName, Math.round(usageTime / totalUsage * 100), usageTime) }

        // Adjust the percentages so that their sum is 100
        return percentages
            .normalizePercentages()
    }

    /**
     * Example: usage 1, 1, 1 rounds to 33 each, diff 1, and the first item becomes 34. Usage 3, 3,
     * 1, 1 rounds to 38, 38, 13, 13 because Math.round rounds halves up; diff is -2, and the last
     * item drops to 11.
     */
    private fun List<TopAppsHolder>.normalizePercentages(): List<TopAppsHolder> {
        val sum = sumBy { (_, percentage) -> percentage }
        val diff = 100 - sum

        // Already exact, so the receiver is returned unchanged.
        if (diff == 0) return this

        var unrolledList = ArrayList<TopAppsHolder>(this)

        // The whole surplus goes to the first item.
        if (diff > 0) {
            // Since diff is positive, we need to increase the percentage of the first item
            unrolledList[0] = unrolledList[0].let { (packageName, percentage, usageTime) ->
                TopAppsHolder(packageName, percentage + diff, usageTime)
            }
        } else {
            var absDiff = abs(diff)

            // Since diff is negative, decrease the items from the end of the list until the difference is covered
            for (index in unrolledList.size - 1 downTo 0) {
                // Walking from the end, the first item that can absorb the remaining difference
                // takes all of it, and the loop stops.
                if (unrolledList[index].percentage >= absDiff) {
                    unrolledList[index] = unrolledList[index].let { (packageName, percentage, usageTime) ->
                        TopAppsHolder(packageName, percentage - absDiff, usageTime)
                    }
                    break
                } else {
                    // An item too small to absorb the rest is set to zero, and its percentage
                    // comes off the remainder; for example, a last item of 1 with absDiff 2
                    // becomes 0 and leaves 1 for the item before it.
                    val removedPercentage = unrolledList[index].percentage
                    unrolledList[index] = unrolledList[index].let { (packageName, percentage, usageTime) ->
                        TopAppsHolder(packageName, 0, usageTime)
                    }

                    absDiff -= removedPercentage
                }
            }
        }

        // Returns a read-only copy of the adjusted list.
        return unrolledList.toList()
    }

    @SuppressLint("StringFormatMatches")
    private fun bindLegend(items: List<TopAppsHolder>) {
        // The item index picks both the legend row and the color; buildUsageItems returns at most
        // five items, which keeps it within both arrays.
        items.forEachIndexed { index, item ->
            val percentageLabel = legendViewsGrouped[index][0] as TextView
            val bulletLabel = legendViewsGrouped[index][1]
            val appNameLabel = legendViewsGrouped[index][2] as TextView

            legendViewsGrouped[index].forEach(View::show)
            val chartColor = colors[index]
            percentageLabel.setTextColor(chartColor)
            percentageLabel.text = context.getString(R.string.app_insights_percentage_format_pattern, item.percentage)
            bulletLabel.setBackgroundColor(chartColor)
            appNameLabel.setTextColor(chartColor)
            // The aggregated row is recognized by its name. Every other name is treated as a
            // package and resolved, with the uninstalled-app string passed as the fallback
            // argument.
            appNameLabel.text = if (item.packageName != otherItemName) {
                PackageUtils.getAppLabelOrDefault(context, item.packageName, context.getString(R.string.app_insights_uninstalled_app_name))
            } else {
                otherItemName
            }
        }

        // Hide next views based on data size
        if (items.size < 5) {
            (items.size..4).forEach { index -> legendViewsGrouped[index].forEach(View::makeInvisible) }
        }
    }

    /**
     * Sets the total time to the [targetLabel], optionally wrapped in the [prefixLabelStringRes] format.
     * The hour and minute values are rendered with the [labelSize] text size.
     */
    @SuppressLint("StringFormatMatches")
    private fun formatTotalTime(timeInMillis: Long, targetLabel: TextView, labelSize: Float, prefixLabelStringRes: Int? = null) {
        // Compute time values from the given time
        val timeToMinutes = TimeUnit.MILLISECONDS.toMinutes(timeInMillis)
        // Example: 5,580,000 ms is 93 minutes, which gives 1 hour and 33 minutes; leftover seconds
        // are truncated by toMinutes.
        val privateHours = timeToMinutes / 60
        val privateMinutes = timeToMinutes % 60

        // The segmented path passes a prefix resource that wraps the formatted time; the circle
        // path shows the time on its own.
        val baseLabel = when {
            // The label is not inside the chart -> prefix the total time label
            prefixLabelStringRes != null ->
                context.getString(
                    prefixLabelStringRes,
                    context.getString(R.string.app_insights_time_format_pattern, privateHours, privateMinutes)
                )
            else ->
                // The label is inside the chart and OK to be one line
                context.getString(R.string.app_insights_time_format_pattern, privateHours, privateMinutes)
        }

        // Construct a styled time label
        targetLabel.text = SpannableString(baseLabel)
            .apply {
                // The numbers are rendered again to find them in the label for styling; minutes
                // use two digits, so 5 minutes is searched as 05.
                val hours = String.format("%d", privateHours)
                val minutes = String.format("%02d", privateMinutes)

                // Start indexes of hours and minute values in the string
                val hoursValueIndex = baseLabel.indexOf(hours)
                // Hours are searched from the start and minutes from the end. So when both read
                // 12, the two spans land on different occurrences, provided hours come first in
                // the label.
                val minutesValueIndex = baseLabel.lastIndexOf(minutes)

                // Resize the hour and minute values
                setSpan(AbsoluteSizeSpan(labelSize.toInt()), hoursValueIndex, hoursValueIndex + hours.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at a span's start take the larger
                // size, while text added at its end does not.
                setSpan(AbsoluteSizeSpan(labelSize.toInt()), minutesValueIndex, minutesValueIndex + minutes.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
    }

    companion object
}
