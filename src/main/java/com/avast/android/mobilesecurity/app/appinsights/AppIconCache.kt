/*
 * Keeps app icons by package name for the whole process, using a placeholder drawable when the
 * package's icon can't be obtained; entries are never removed.
 */
package com.avast.android.mobilesecurity.app.appinsights

import android.content.Context
import android.graphics.drawable.Drawable
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.DrawableLoader
import com.avast.android.mobilesecurity.util.PackageUtils

object AppIconCache {

    private val iconCache = mutableMapOf<String, Drawable>()

    /**
     * The placeholder result is stored as well, so that package is not looked up again.
     */
    fun getAppIcon(context: Context, packageName: String): Drawable = iconCache.getOrPut(packageName) { PackageUtils.getAppIcon(context, packageName) ?: DrawableLoader.load(context, R.drawable.ic_placeholder_app)!! }
}
