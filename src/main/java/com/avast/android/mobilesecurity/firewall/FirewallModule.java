/*
 * Dagger module that supplies one FirewallRulesDao, obtained from DatabaseHelper, as a singleton.
 */
package com.avast.android.mobilesecurity.firewall;

import com.obvivik.tablet.billing.DatabaseHelper;
import com.avast.android.mobilesecurity.firewall.db.dao.FirewallRulesDao;
import com.avast.android.mobilesecurity.firewall.db.model.FirewallRule;

import dagger.Provides;

import java.sql.SQLException;

import javax.inject.Singleton;

@dagger.Module
public class FirewallModule {

	@Provides
	@Singleton
	public FirewallRulesDao provideFirewallRulesDao(DatabaseHelper databaseHelper) {
		// SQLException is checked, so it is wrapped in a RuntimeException and surfaces when the
		// DAO is first requested from the graph.
		try {
			return (FirewallRulesDao) databaseHelper.getDao(FirewallRule.class);
		} catch (SQLException ex) {
			throw new RuntimeException("Can't create FirewallRulesDao.", ex);
		}
	}
}
