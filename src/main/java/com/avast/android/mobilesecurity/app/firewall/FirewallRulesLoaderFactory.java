/*
 * Creates FirewallRulesLoader instances and fetches a fresh context, DAO and settings from the
 * providers on every create call. The constructor and create both reject nulls with a
 * NullPointerException that names the 1-based argument index.
 */
package com.avast.android.mobilesecurity.app.firewall;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.firewall.db.dao.FirewallRulesDao;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FirewallRulesLoaderFactory
{
	private final Provider<Context> contextProvider;

	private final Provider<FirewallRulesDao> daoProvider;

	private final Provider<AppSettings> settingsProvider;

	@Inject
	public FirewallRulesLoaderFactory(
			@Application Provider<Context> contextProvider,
			Provider<FirewallRulesDao> daoProvider,
			Provider<AppSettings> settingsProvider)
	{
		this.contextProvider = checkNotNull(contextProvider, 1);
		this.daoProvider = checkNotNull(daoProvider, 2);
		this.settingsProvider = checkNotNull(settingsProvider, 3);
	}

	public FirewallRulesLoader create()
	{
		return new FirewallRulesLoader(
				checkNotNull(contextProvider.get(), 1),
				checkNotNull(daoProvider.get(), 2),
				checkNotNull(settingsProvider.get(), 3));
	}

	/**
	 * Index 1 is the context, 2 the DAO and 3 the settings, in both callers.
	 */
	private static <T> T checkNotNull(T reference, int argumentIndex)
	{
		if (reference == null)
		{
			throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable."
					+ " Argument index: "
					+ argumentIndex);
		}
		return reference;
	}
}
