/*
 * Sends app-insights tracking events under action "permissions", with the caller's label.
 */
package com.obvivik.tablet.billing

class PermissionsInsightEvent(label: String) : AppInsightsEvent("permissions", label) {

    companion object
}
