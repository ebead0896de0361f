/*
 * Dagger factory that builds a WifiControlImpl on the context from its provider.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiControlFactory implements Factory<WifiControlImpl> {
	private final Provider<Context> provider;

	public WifiControlFactory(Provider<Context> provider) {
		this.provider = provider;
	}

	@Override
	public WifiControlImpl get() {
		return new WifiControlImpl(provider.get());
	}

	public static Factory<WifiControlImpl> create(Provider<Context> provider) {
		return new WifiControlFactory(provider);
	}
}
