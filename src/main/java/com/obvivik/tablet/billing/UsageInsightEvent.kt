/*
 * Sends app-insights tracking events under action "usage", with the caller's label.
 */
package com.obvivik.tablet.billing

/**
 * User app usage insights events
 */
class UsageInsightEvent(label: String) : AppInsightsEvent("usage", label) {

    companion object
}
