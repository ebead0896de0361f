/*
 * Defines the cleanup_finished analytics event in the cleanup category for one user; it stays
 * deliverable for 365 days, which is 31,536,000,000 ms.
 */
package com.obvivik.tablet.billing

import java.util.concurrent.TimeUnit

class CleanupFinishedEvent
/**
 * Constructor.
 */
(userId: String?) : AnalyticsEvent("cleanup", userId, TIME_TO_LIVE) {

		override fun getEventType(): String {
			return "cleanup_finished"
		}

		companion object {

			/**
			 * How long (in milliseconds) should we deliver this event.
			 */
			private val TIME_TO_LIVE = TimeUnit.DAYS.toMillis((365).toLong())
		}
	}
