package com.obvivik.tablet.billing

/**
 * Generic wrapper for analytics events related to app insights features
 */
abstract class AppInsightsEvent(action: String, label: String) : TrackingEvent("app_insights", action, label)
