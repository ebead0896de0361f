/*
 * The app permissions list: the apps in the loader's order (highest intrusiveness first, then the
 * apps not scanned yet), each risk band opened by a header row (AppPrivacyViewModel's header text
 * and colour). A tap on an app opens its detail screen (route 11, with its package name). While a
 * scan runs, apps without a score show no "not scanned" header.
 */
package com.avast.android.mobilesecurity.app.privacy

import android.content.res.Resources
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AppItem
import com.obvivik.tablet.billing.AppPrivacyViewModel
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter
import com.avast.android.mobilesecurity.util.AppIconLoader

class AppsAdapter(private val resources: Resources,
                  private val activityRouter: ActivityRouter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Header rows hold the band's risk level, app rows the app. */
    private var rows: List<Any> = emptyList()
    private var apps: List<AppItem> = emptyList()
    private var scanInProgress = false

    private val clickListener = AppItem.OnAppClickListener { view, item ->
        activityRouter.open(view.context, 11, Bundle().apply { putString("package_name", item.packageName) })
    }

    fun setApps(apps: List<AppItem>?) {
        this.apps = apps ?: emptyList()
        buildRows()
    }

    fun setScanInProgress(scanInProgress: Boolean) {
        if (this.scanInProgress != scanInProgress) {
            this.scanInProgress = scanInProgress
            buildRows()
        }
    }

    private fun buildRows() {
        val newRows = mutableListOf<Any>()
        var lastLevel: Int? = null
        apps.forEach { app ->
            val level = riskLevel(app.score)
            if (level != lastLevel && !(level == LEVEL_NOT_SCANNED && scanInProgress)) {
                newRows.add(level)
            }
            lastLevel = level
            app.setListener(clickListener)
            newRows.add(app)
        }
        rows = newRows
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = if (rows[position] is AppItem) TYPE_APP else TYPE_HEADER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_APP) {
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.list_item_apps_privacy, parent, false)) {}
        } else {
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.list_item_apps_privacy_header, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        val view: View = holder.itemView
        if (row is AppItem) {
            val model = AppPrivacyViewModel(resources, riskLevel(row.score), false)
            view.findViewById<TextView>(R.id.apps_privacy_app_name).text = row.name
            view.findViewById<View>(R.id.apps_privacy_app_risk).setBackgroundColor(model.riskColor)
            AppIconLoader.loadAppIcon(view.findViewById<ImageView>(R.id.apps_privacy_app_icon), row.packageName)
            view.setOnClickListener(row.clickListener)
        } else {
            val model = AppPrivacyViewModel(resources, row as Int, true)
            view.findViewById<TextView>(R.id.apps_privacy_header_title).apply {
                setText(model.headerResId)
                setTextColor(model.riskColor)
            }
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_APP = 1
        private const val LEVEL_NOT_SCANNED = 4

        /** AppPrivacyViewModel's levels: 2 high, 1 medium, 0 low (RiskLevel's bands), 4 no score yet. */
        private fun riskLevel(score: Float?): Int = when {
            score == null -> LEVEL_NOT_SCANNED
            RiskLevel.isHighRisk(score) -> 2
            RiskLevel.isMediumRisk(score) -> 1
            else -> 0
        }
    }
}
