/*
 * Sends app-insights tracking events under action "missing_usage_access", with the caller's label.
 */
package com.obvivik.tablet.billing

/**
 * Events related to the missing app usage access
 */
class MissingUsageAccessEvent(label: String) : AppInsightsEvent("missing_usage_access", label) {

    companion object
}
