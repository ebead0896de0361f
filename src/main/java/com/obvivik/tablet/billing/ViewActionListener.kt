/*
 * Callbacks for a refresh and for views being shown, hidden or clicked.
 */
package com.obvivik.tablet.billing

import android.view.View

interface ViewActionListener {

	fun onRefresh()

	fun onViewShown(view: View)

	fun onViewHidden(view: View)

	fun onViewClicked(view: View)
}
