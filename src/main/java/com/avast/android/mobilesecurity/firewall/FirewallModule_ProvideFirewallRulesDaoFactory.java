/*
 * Dagger factory that wraps FirewallModule.provideFirewallRulesDao. Each get() fetches the
 * DatabaseHelper from its provider and calls the module method.
 */
package com.avast.android.mobilesecurity.firewall;

import com.obvivik.tablet.billing.DatabaseHelper;
import com.avast.android.mobilesecurity.firewall.db.dao.FirewallRulesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirewallModule_ProvideFirewallRulesDaoFactory implements Factory {

	private final FirewallModule module;
	private final Provider<DatabaseHelper> helperProvider;

	@Override
	public Object get() {
		return getFirewallRulesDao();
	}

	public FirewallModule_ProvideFirewallRulesDaoFactory(FirewallModule module, Provider<DatabaseHelper> helperProvider) {
		this.module = module;
		this.helperProvider = helperProvider;
	}

	public FirewallRulesDao getFirewallRulesDao() {
		FirewallRulesDao result = module.provideFirewallRulesDao(helperProvider.get());
		// A null DAO is rejected with this message. A SQLException has already become a
		// RuntimeException inside the module.
		return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * create does the same as calling the constructor with both arguments.
	 */
	public static FirewallModule_ProvideFirewallRulesDaoFactory create(FirewallModule module, Provider<DatabaseHelper> helperProvider) {
		return new FirewallModule_ProvideFirewallRulesDaoFactory(module, helperProvider);
	}

}
