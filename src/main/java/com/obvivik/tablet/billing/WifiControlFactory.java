/*
 * Dagger factory that builds a ToggleControlImpl (Wi-Fi) on the context from its provider.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToggleControlFactory implements Factory<ToggleControlImpl> {
	private final Provider<Context> provider;

	public ToggleControlFactory(Provider<Context> provider) {
		this.provider = provider;
	}

	@Override
	public ToggleControlImpl get() {
		return new ToggleControlImpl(provider.get());
	}

	public static Factory<ToggleControlImpl> create(Provider<Context> provider) {
		return new ToggleControlFactory(provider);
	}
}
