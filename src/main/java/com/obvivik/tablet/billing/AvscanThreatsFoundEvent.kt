/*
 * Defines the avscan_threats_found analytics event in the avscan category for one user; it stays
 * deliverable for 365 days, which is 31,536,000,000 ms.
 */
package com.obvivik.tablet.billing

import java.util.concurrent.TimeUnit

class AvscanThreatsFoundEvent
/**
 * Constructor.
 */
(userId: String?) : AnalyticsEvent("avscan", userId, TIME_TO_LIVE) {

		override fun getEventType(): String {
			return "avscan_threats_found"
		}

		companion object {

			/**
			 * How long (in milliseconds) should we deliver this event.
			 */
			private val TIME_TO_LIVE = TimeUnit.DAYS.toMillis((365).toLong())
		}
	}
