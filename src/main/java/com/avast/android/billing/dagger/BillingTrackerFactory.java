/*
 * Builds a BillingTracker on demand by resolving a Burger and a TrackingConfig from its two
 * providers and handing both to BillingModule.provideBillingTracker. Nothing is cached here, so
 * every get() asks the module again. The component passes this factory unwrapped, which keeps that
 * per-call behaviour for everyone who receives it.
 */
package com.avast.android.billing.dagger;

import com.obvivik.tablet.billing.TrackingConfig;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingTrackerFactory implements Factory<BillingTracker> {
	private final BillingModule module;
	private final Provider<com.avast.android.mobilesecurity.burger.BurgerEventSink> burgerProvider;
	private final Provider<TrackingConfig> eventProvider;

	public BillingTrackerFactory(BillingModule module,
									Provider<com.avast.android.mobilesecurity.burger.BurgerEventSink> burgerProvider,
									Provider<TrackingConfig> eventProvider) {
		this.module = module;
		this.burgerProvider = burgerProvider;
		this.eventProvider = eventProvider;
	}

	@Override
	public BillingTracker get() {
		return provideBillingTracker();
	}

	/**
	 * Both providers are resolved before the module is called; a null result from the module ends
	 * in a NullPointerException with the message below, so callers never receive null.
	 */
	public BillingTracker provideBillingTracker() {
		return Preconditions.checkNotNull(
				module.provideBillingTracker(burgerProvider.get(), eventProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static BillingTrackerFactory create(BillingModule module,
											Provider<com.avast.android.mobilesecurity.burger.BurgerEventSink> burgerProvider,
											Provider<TrackingConfig> eventProvider) {
		return new BillingTrackerFactory(module, burgerProvider, eventProvider);
	}
}
