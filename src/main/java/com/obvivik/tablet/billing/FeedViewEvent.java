/*
 * Tracks a feed view under "feed_wrapper", with the screen name as detail.
 */
package com.obvivik.tablet.billing;

public class FeedViewEvent extends TrackingEvent {

	public FeedViewEvent(String screen) {
		super("feed_wrapper", "feed_view", screen);
	}
}
