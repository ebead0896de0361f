/*
 * Produces BillingPreferences by resolving a Context and a BillingJsonParser from its providers
 * and passing both to SettingsModule.provideSettings. The component supplies the cached Context
 * and the BillingJsonParserFactory instance, and wraps this factory in DoubleCheck so that one
 * preferences object is shared.
 */
package com.avast.android.billing.dagger;

import android.content.Context;

import com.obvivik.tablet.billing.BillingJsonParser;
import com.obvivik.tablet.billing.BillingPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<BillingPreferences> {
	private final SettingsModule module;
	private final Provider<Context> contextProvider;
	private final Provider<BillingJsonParser> configProvider;

	public SettingsFactory(SettingsModule module, Provider<Context> contextProvider, Provider<BillingJsonParser> configProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.configProvider = configProvider;
	}

	@Override
	public BillingPreferences get() {
		return provideSettings();
	}

	/**
	 * The Context is resolved before the parser. A null from the module raises
	 * NullPointerException with the message below, so callers never receive null.
	 */
	public BillingPreferences provideSettings() {
		return Preconditions.checkNotNull(
				module.provideSettings(contextProvider.get(), configProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static SettingsFactory create(SettingsModule module, Provider<Context> contextProvider, Provider<BillingJsonParser> configProvider) {
		return new SettingsFactory(module, contextProvider, configProvider);
	}
}
