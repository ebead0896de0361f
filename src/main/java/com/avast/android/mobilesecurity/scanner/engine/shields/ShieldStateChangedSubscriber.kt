/*
 * Turns shield state change events from the event bus into vulnerability scanner results. Each
 * result goes through VulnerabilityScannerResultProcessor and is then posted again on the same bus
 * as a VulnerabilityStatusChangedEvent. Each of the four subscriber methods logs the incoming
 * state and hands off to a private handler. That handler builds a VulnerabilityScannerResult from
 * its own fixed first argument (2, 3, 4 or 5), a boolean flag and null. Publishing happens only
 * after processResult returns, so a result that fails processing is logged and never reaches other
 * listeners.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields

import com.obvivik.tablet.billing.AppInstallShieldStateChangedEvent
import com.obvivik.tablet.billing.EventBus
import com.obvivik.tablet.billing.FeatureTags
import com.obvivik.tablet.billing.FileShieldStateChangedEvent
import com.obvivik.tablet.billing.Subscribe
import com.obvivik.tablet.billing.VulnerabilityStatusChangedEvent
import com.obvivik.tablet.billing.WebShieldBrowserSupportStateChangedEvent
import com.obvivik.tablet.billing.WebShieldStateChangedEvent
import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult
import com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityScannerResultProcessor
import com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityScannerResultProcessorException

import javax.inject.Inject

class ShieldStateChangedSubscriber @Inject constructor(
    private val bus: EventBus,
    private val vulnerabilityScannerResultProcessor: VulnerabilityScannerResultProcessor
) {

    @Subscribe
    fun onAppInstallShieldStateChanged(event: AppInstallShieldStateChangedEvent) {
        FeatureTags.shield.debug("ShieldStateChangedSubscriber received AppInstallShieldStateChangedEvent; enabled: ${event.isEnabled}")
        handleAppInstallShieldChange(event)
    }

    @Subscribe
    fun onFileShieldStateChanged(event: FileShieldStateChangedEvent) {
        FeatureTags.shield.debug("ShieldStateChangedSubscriber received FileShieldStateChangedEvent; enabled: ${event.isEnabled}")
        handleFileShieldChange(event)
    }

    @Subscribe
    fun onWebShieldStateChanged(event: WebShieldStateChangedEvent) {
        FeatureTags.shield.debug("ShieldStateChangedSubscriber received WebShieldStateChangedEvent; enabled: ${event.isEnabled}")
        handleWebShieldChange(event)
    }

    @Subscribe
    fun onWebShieldChromeSupportStateChanged(event: WebShieldBrowserSupportStateChangedEvent) {
        FeatureTags.shield.debug("ShieldStateChangedSubscriber received WebShieldBrowserSupportStateChangedEvent;vulnerable: ${event.vulnerable}")
        handleWebShieldChromeChange(event)
    }

    /**
     * The flag is the negation of event.isEnabled: a disabled App Install shield yields
     * VulnerabilityScannerResult(2, true, null), and an enabled one yields (2, false, null). Only
     * VulnerabilityScannerResultProcessorException is caught, so any other exception from
     * processing or posting leaves this method and reaches the bus caller.
     */
    private fun handleAppInstallShieldChange(event: AppInstallShieldStateChangedEvent) {
        try {
            // Transform event to result
            val result = VulnerabilityScannerResult(2, !event.isEnabled, null)

            vulnerabilityScannerResultProcessor.processResult(result)

            // Publish the result for others
            publishResult(result)
        } catch (e: VulnerabilityScannerResultProcessorException) {
            // Just log and continue execution
            FeatureTags.shield.error(e, "Unable to process App Install shield status change.")
        }
    }

    /**
     * Same steps as the App Install handler with first argument 3, so a disabled File shield
     * becomes (3, true, null).
     */
    private fun handleFileShieldChange(event: FileShieldStateChangedEvent) {
        try {
            // Transform event to result
            val result = VulnerabilityScannerResult(3, !event.isEnabled, null)

            vulnerabilityScannerResultProcessor.processResult(result)

            // Publish the result for others
            publishResult(result)
        } catch (e: VulnerabilityScannerResultProcessorException) {
            // Just log and continue execution
            FeatureTags.shield.error(e, "Unable to process File shield status change.")
        }
    }

    /**
     * Uses first argument 4 and the same inverted enabled flag, and publishResult runs only when
     * processResult did not throw.
     */
    private fun handleWebShieldChange(event: WebShieldStateChangedEvent) {
        try {
            // Transform event to result
            val result = VulnerabilityScannerResult(4, !event.isEnabled, null)

            vulnerabilityScannerResultProcessor.processResult(result)

            // Publish the result for others
            publishResult(result)
        } catch (e: VulnerabilityScannerResultProcessorException) {
            // Just log and continue execution
            FeatureTags.shield.error(e, "Unable to process Web shield status change.")
        }
    }

    /**
     * Unlike the shield handlers, the flag is taken straight from event.vulnerable without
     * negation, so vulnerable = true becomes VulnerabilityScannerResult(5, true, null).
     */
    private fun handleWebShieldChromeChange(event: WebShieldBrowserSupportStateChangedEvent) {
        try {
            // Transform event to result
            val result = VulnerabilityScannerResult(5, event.vulnerable, null)

            vulnerabilityScannerResultProcessor.processResult(result)

            // Publish the result for others
            publishResult(result)
        } catch (e: VulnerabilityScannerResultProcessorException) {
            // Just log and continue execution
            FeatureTags.shield.error(e, "Unable to process Web shield (w/ Chrome) status change.")
        }
    }

    /**
     * Wraps the processed result unchanged in a VulnerabilityStatusChangedEvent, so listeners
     * receive the same instance that was passed to processResult.
     */
    private fun publishResult(result: VulnerabilityScannerResult) {
        val event = VulnerabilityStatusChangedEvent(result)
        bus.post(event)
    }
}
