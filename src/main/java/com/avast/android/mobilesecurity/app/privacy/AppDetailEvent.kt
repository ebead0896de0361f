/*
 * Tracking event that files a caller-given label under the fixed "app_details" category.
 */
package com.avast.android.mobilesecurity.app.privacy

import com.obvivik.tablet.billing.AppInsightsEvent

class AppDetailEvent(label: String)
    : AppInsightsEvent(CATEGORY, label) {

    companion object {
        private const val CATEGORY = "app_details"
    }
}
