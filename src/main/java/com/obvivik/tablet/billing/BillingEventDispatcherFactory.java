/*
 * Dependency-injection factory for BillingEventDispatcher, holding one provider for each
 * constructor argument. Each get or create call builds a new dispatcher. Whether the dependencies
 * are shared therefore depends on what the providers return.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingEventDispatcherFactory implements Factory<BillingEventDispatcher> {
	private final Provider<com.avast.android.mobilesecurity.burger.BurgerEventSink> burgerProvider;
	private final Provider<EventTracker> eventTrackerProvider;
	private final Provider<FirebaseEventLogger> analyticsLoggerProvider;

	@Override
	public BillingEventDispatcher get() {
		return create();
	}

	public BillingEventDispatcherFactory(Provider<com.avast.android.mobilesecurity.burger.BurgerEventSink> burgerProvider, Provider<EventTracker> eventTrackerProvider, Provider<FirebaseEventLogger> analyticsLoggerProvider) {
		this.burgerProvider = burgerProvider;
		this.eventTrackerProvider = eventTrackerProvider;
		this.analyticsLoggerProvider = analyticsLoggerProvider;
	}

	/**
	 * The providers are asked for their values on every call, in constructor argument order.
	 */
	public BillingEventDispatcher create() {
		return new BillingEventDispatcher(burgerProvider.get(), eventTrackerProvider.get(), analyticsLoggerProvider.get());
	}

	public static BillingEventDispatcherFactory newInstance(Provider<com.avast.android.mobilesecurity.burger.BurgerEventSink> burgerProvider, Provider<EventTracker> eventTrackerProvider, Provider<FirebaseEventLogger> analyticsLoggerProvider) {
		return new BillingEventDispatcherFactory(burgerProvider, eventTrackerProvider, analyticsLoggerProvider);
	}
}
