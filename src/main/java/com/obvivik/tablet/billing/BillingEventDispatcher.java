/*
 * Sends every billing event to three trackers in a fixed order: a BurgerEventTracker built from
 * the injected dependency, then EventTracker, then FirebaseEventLogger. Each tracker handles its
 * own event types and ignores the rest. An exception in an earlier tracker stops the later ones.
 */
package com.obvivik.tablet.billing;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BillingEventDispatcher {
	private final BurgerEventTracker burgerTracker;
	private final EventTracker eventTracker;
	private final FirebaseEventLogger analyticsLogger;

	@Inject
	public BillingEventDispatcher(com.avast.android.mobilesecurity.burger.BurgerEventSink burger, EventTracker eventTracker, FirebaseEventLogger analyticsLogger) {
		this.burgerTracker = new BurgerEventTracker(burger);
		this.eventTracker = eventTracker;
		this.analyticsLogger = analyticsLogger;
	}

	public void dispatch(BaseEvent event) {
		burgerTracker.track(event);
		eventTracker.track(event);
		analyticsLogger.log(event);
	}
}
