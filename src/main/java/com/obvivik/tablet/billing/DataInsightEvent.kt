/*
 * Sends app-insights tracking events under action "data", with the caller's label.
 */
package com.obvivik.tablet.billing

/**
 * User app data insights related event
 */
class DataInsightEvent(label: String) : AppInsightsEvent("data", label) {

    companion object
}
