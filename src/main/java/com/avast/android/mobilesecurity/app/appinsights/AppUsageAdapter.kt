/*
 * Feeds a RecyclerView with (package, percentage) pairs and inflates one usage row per item. Each
 * row is bound with the first item's percentage as the reference value. Row clicks arrive as
 * adapter positions and are mapped back to package names before they reach the caller's listener.
 */
package com.avast.android.mobilesecurity.app.appinsights

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvivik.tablet.R

class AppUsageAdapter(context: Context, val listener: (String) -> Unit) : RecyclerView.Adapter<AppUsageViewHolder>() {

    var items: List<Pair<String, Int>> = emptyList()
        set(value) {
            // The first item's percentage becomes the reference, so [(a, 80), (b, 20)] gives 80
            // and an empty list gives 0. It is set before notifyDataSetChanged, so the rebinds it
            // triggers already see it.
            maxPercentage = if (value.isNotEmpty()) value[0].second else 0
            field = value
            notifyDataSetChanged()
        }

    /**
     * Resolves a clicked position against the current items, so it always reports the package
     * shown at that position.
     */
    private val internalListener: (Int) -> Unit = { position ->
        listener(items[position].first)
    }

    // Percentage of the first item, handed to every holder as the reference value.
    private var maxPercentage: Int = 0

    private val layoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: AppUsageViewHolder, position: Int) {
        val (app, percentage) = items[position]
        holder.bindView(app, percentage, maxPercentage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppUsageViewHolder {
        return layoutInflater.inflate(R.layout.list_item_app_insights_usage, parent, false)
            .let { AppUsageViewHolder(it, internalListener) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
