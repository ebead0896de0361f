/*
 * Keeps app labels by package name for the whole process, using the uninstalled-app string when no
 * label is found.
 */
package com.avast.android.mobilesecurity.app.appinsights

import android.content.Context
import com.obvivik.tablet.R
import com.avast.android.mobilesecurity.util.PackageUtils

object AppLabelCache {

    private val labelCache = mutableMapOf<String, String>()

    /**
     * The first label found is stored and returned on every later call.
     */
    fun getAppLabel(context: Context, packageName: String): String = labelCache.getOrPut(packageName) { PackageUtils.getAppLabelOrDefault(context, packageName, context.getString(R.string.app_insights_uninstalled_app_name))!! }
}
