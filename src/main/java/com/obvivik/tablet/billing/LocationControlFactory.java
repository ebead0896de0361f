/*
 * Dagger factory that builds a new LocationControlImpl on every get, using the Context the
 * injected provider returns at that moment.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link LocationControlImpl}
 */
public final class LocationControlFactory implements Factory<LocationControlImpl> {

	private final Provider<Context> provider;

	public LocationControlFactory(Provider<Context> provider) {
		// Assertions run only when they are enabled; otherwise a null provider surfaces as an
		// exception in get.
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public LocationControlImpl get() {
		return new LocationControlImpl(provider.get());
	}

	public static Factory<LocationControlImpl> create(Provider<Context> provider) {
		return new LocationControlFactory(provider);
	}
}
