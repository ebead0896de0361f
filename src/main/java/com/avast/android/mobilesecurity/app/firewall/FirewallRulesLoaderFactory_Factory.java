/*
 * Dagger factory that builds a new FirewallRulesLoaderFactory each time it is asked, passing the
 * three providers through unchanged. The static create method builds this factory. Null checks
 * happen only later, in the FirewallRulesLoaderFactory constructor, which throws on a null
 * provider.
 */
package com.avast.android.mobilesecurity.app.firewall;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.firewall.db.dao.FirewallRulesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirewallRulesLoaderFactory_Factory
implements Factory
{
	private final Provider<Context> contextProvider;

	private final Provider<FirewallRulesDao> daoProvider;

	private final Provider<AppSettings> settingsProvider;

	public FirewallRulesLoaderFactory_Factory(
			Provider<Context> contextProvider,
			Provider<FirewallRulesDao> daoProvider,
			Provider<AppSettings> settingsProvider)
	{
		this.contextProvider = contextProvider;
		this.daoProvider = daoProvider;
		this.settingsProvider = settingsProvider;
	}

	@Override
	public Object get()
	{
		// Nothing is cached, so each get returns a separate FirewallRulesLoaderFactory.
		return newInstance();
	}

	public FirewallRulesLoaderFactory newInstance()
	{
		return new FirewallRulesLoaderFactory(contextProvider, daoProvider, settingsProvider);
	}

	public static FirewallRulesLoaderFactory_Factory create(
			Provider<Context> contextProvider,
			Provider<FirewallRulesDao> daoProvider,
			Provider<AppSettings> settingsProvider)
	{
		return new FirewallRulesLoaderFactory_Factory(contextProvider, daoProvider, settingsProvider);
	}
}
