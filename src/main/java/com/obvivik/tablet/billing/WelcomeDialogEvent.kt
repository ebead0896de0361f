/*
 * Sends app-insights tracking events under action "welcome_dialog", with the caller's label.
 */
package com.obvivik.tablet.billing

/**
 * Events of the welcome dialog
 */
class WelcomeDialogEvent(label: String) : AppInsightsEvent("welcome_dialog", label) {

    companion object
}
