/*
 * Defines the eulaAcceptedEvent analytics event under a category the caller chooses; every
 * instance gets Long.MAX_VALUE as its time to live.
 */
package com.obvivik.tablet.billing

class EulaAcceptedEvent
/**
 * Constructor.
 */
(category: String, userId: String) : AnalyticsEvent(category, userId, timeToLive) {

		override fun getEventType(): String {
			return "eulaAcceptedEvent"
		}

		companion object {

			private var timeToLive: Long = java.lang.Long.MAX_VALUE
		}
	}
