/*
 * Subscription settings event for a learn-more tap, with the category as detail.
 */
package com.obvivik.tablet.billing;

public class SubscriptionLearnMoreEvent extends TrackingEvent {

	public SubscriptionLearnMoreEvent(String category) {
		super("subs_settings", "learn_more_tapped", category);
	}
}
