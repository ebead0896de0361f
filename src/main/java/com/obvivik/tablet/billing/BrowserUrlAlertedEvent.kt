/*
 * Defines the browser_url_alerted analytics event, filed under the avscan category for one user;
 * it stays deliverable for 365 days, which is 31,536,000,000 ms.
 */
package com.obvivik.tablet.billing

import java.util.concurrent.TimeUnit

class BrowserUrlAlertedEvent
/**
 * Constructor.
 */
(userId: String?) : AnalyticsEvent("avscan", userId, TIME_TO_LIVE) {

		override fun getEventType(): String {
			return "browser_url_alerted"
		}

		companion object {

			/**
			 * How long (in milliseconds) should we deliver this event.
			 */
			private val TIME_TO_LIVE = TimeUnit.DAYS.toMillis((365).toLong())
		}
	}
