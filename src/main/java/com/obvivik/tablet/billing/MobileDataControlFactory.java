/*
 * Dagger factory that builds a new MobileDataControlImpl on every get, using the Context the
 * injected provider returns at that moment.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link MobileDataControlImpl}
 */
public final class MobileDataControlFactory implements Factory<MobileDataControlImpl> {
	private final Provider<Context> provider;

	public MobileDataControlFactory(Provider<Context> provider) {
		// Assertions run only when they are enabled; otherwise a null provider surfaces as an
		// exception in get.
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public MobileDataControlImpl get() {
		return new MobileDataControlImpl(provider.get());
	}

	public static Factory<MobileDataControlImpl> create(Provider<Context> provider) {
		return new MobileDataControlFactory(provider);
	}

}
