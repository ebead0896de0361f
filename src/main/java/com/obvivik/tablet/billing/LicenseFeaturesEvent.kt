/*
 * App event for the campaigns: the licence's feature keys as they are now. The application sends
 * it whenever the keys change, so campaigns can target by what the user owns.
 */
package com.obvivik.tablet.billing

class LicenseFeaturesEvent
(userId: String?, val features: List<String>, timeToLive: Long) : AnalyticsEvent("license", userId, timeToLive) {

		override fun getEventType(): String {
			return "license_features"
		}
	}
