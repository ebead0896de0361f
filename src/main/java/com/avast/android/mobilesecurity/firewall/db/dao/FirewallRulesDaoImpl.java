/*
 * Stores per-app firewall blocking rules in the ORMLite table mapped to FirewallRule, building on
 * BaseNotifyingDao for the basic queries and writes. Block changes arrive in two ways: as a
 * FirewallRule through setRuleBlockAsync, which runs storeRuleBlock on a BackgroundTask, or as a
 * package name through disableBlockForPackage, which finds the stored rule and passes it to
 * saveRule. Every write path holds the monitor of the FirewallRulesDaoImpl class, so a lookup and
 * the create, update or delete that follows it never interleave with another write. Read methods
 * log SQL failures rather than throwing them.
 */
package com.avast.android.mobilesecurity.firewall.db.dao;

import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.FirewallRuleItem;
import com.avast.android.mobilesecurity.firewall.db.model.FirewallRule;
import com.avast.android.mobilesecurity.ormlite.dao.BaseNotifyingDao;
import com.avast.android.utils.async.BackgroundTask;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirewallRulesDaoImpl extends BaseNotifyingDao<FirewallRule, Integer> implements FirewallRulesDao {

	public FirewallRulesDaoImpl(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, FirewallRule.class);
	}

	@Override
	public Map<String, FirewallRule> getRulesByUserId() {
		// The map is keyed by the uid column, which is unique, so each row gets its own key; if
		// the query throws, the map is returned empty.
		Map<String, FirewallRule> allFirewallRules = new HashMap<String, FirewallRule>();
		try {
			List<FirewallRule> firewallRules = queryForAll();
			for (int i = 0; i < firewallRules.size(); i++) {
				allFirewallRules.put(firewallRules.get(i).getUserId(), firewallRules.get(i));
			}
		} catch (SQLException e) {
			FeatureTags.database.e(e, "Unable to load FirewallRule's");
		}
		return allFirewallRules;
	}

	@Override
	public List<FirewallRule> getAllRules() {
		// Stays null if queryForAll throws, so on a database error callers get null rather than an
		// empty list.
		List<FirewallRule> result = null;
		try {
			result = queryForAll();
		} catch (SQLException e) {
			FeatureTags.database.e(e, "Unable to load FirewallRule's");
		}
		return result;
	}

	/**
	 * Upsert-or-delete keyed on uid: if any block flag is set, the matching row's flags are
	 * updated or a new row is created; if every flag is false, the matching row is deleted instead
	 * of being stored.
	 */
	public void storeRuleBlock(FirewallRuleItem firewallRule) {
		synchronized (FirewallRulesDaoImpl.class) {

			// check if provided firewall rule has valid values
			if (!firewallRule.isValid()) {
				FeatureTags.firewall.e("Provided object is an invalid FirewallRule to be stored in DB! "
					+ firewallRule);
				return;
			}

			try {
				Where<FirewallRule, Integer> where = queryBuilder().where();
				where.eq(FirewallRule.COLUMN_UID, new SelectArg(firewallRule.getUid()));
				FirewallRule rule = where.queryForFirst();

				if (firewallRule.isBlocked()) {
					if (rule != null) {
						rule.setBlock(firewallRule.isWifiBlocked(), firewallRule.isMobileBlocked(),
							firewallRule.isRoamingBlocked());
						update(rule);
					} else {
						create(new FirewallRule(firewallRule.getUid(), firewallRule.getPackageName(),
							firewallRule.isWifiBlocked(), firewallRule.isMobileBlocked(),
							firewallRule.isRoamingBlocked()));
					}
				} else {
					if (rule != null) {
						delete(rule);
					}
				}
			} catch (SQLException e) {
				FeatureTags.database.e(e, "Can't set block for rule " + firewallRule);
			}
		}
	}

	/**
	 * Same steps as storeRuleBlock, but it reads an existing FirewallRule; Java monitors are
	 * reentrant, so disableBlockForPackage can call this while it already holds the class lock.
	 */
	public void saveRule(FirewallRule firewallRule) {
		synchronized (FirewallRulesDaoImpl.class) {
			try {
				Where<FirewallRule, Integer> where = queryBuilder().where();
				where.eq(FirewallRule.COLUMN_UID, new SelectArg(firewallRule.getUserId()));
				FirewallRule rule = where.queryForFirst();

				if (firewallRule.isBlocking()) {
					if (rule != null) {
						rule.setBlock(firewallRule.isBlockWifi(), firewallRule.isBlockMobileData(),
							firewallRule.isBlockRoaming());
						update(rule);
					} else {
						create(new FirewallRule(firewallRule.getUserId(), firewallRule.getPackageName(),
							firewallRule.isBlockWifi(), firewallRule.isBlockMobileData(),
							firewallRule.isBlockRoaming()));
					}
				} else {
					if (rule != null) {
						delete(rule);
					}
				}
			} catch (SQLException e) {
				FeatureTags.database.e(e, "Can't set block for rule " + firewallRule);
			}
		}
	}

	@Override
	public void setRuleBlockAsync(final FirewallRuleItem rule) {
		new BackgroundTask() {

			@Override
			public void performWork() {
				storeRuleBlock(rule);
			}
		}.executeAsync();
	}

	@Override
	public void disableBlockForPackage(final String packageName) {
		new BackgroundTask() {
			@Override
			public void performWork() {
				synchronized (FirewallRulesDaoImpl.class) {
					// A null or empty package name skips the lookup entirely.
					if (packageName == null || packageName.isEmpty()) {
						return;
					}
					try {
						FirewallRule rule;

						// if there is an existing rule for the app, drop it
						Where<FirewallRule, Integer> where = queryBuilder().where();
						where.eq(FirewallRule.COLUMN_PACKAGE_NAME, new SelectArg(packageName));
						rule = where.queryForFirst();
						if (rule != null) {
							// With all three flags cleared, isBlocking is false, so saveRule finds
							// the row by its uid and deletes it.
							rule.setBlock(false, false, false);
							saveRule(rule);
						}
					} catch (SQLException e) {
						FeatureTags.database.e(e, "Can't get firewall rule for app with packageName: "
							+ packageName);
					}
				}
			}
		}.executeAsync();
	}
}
