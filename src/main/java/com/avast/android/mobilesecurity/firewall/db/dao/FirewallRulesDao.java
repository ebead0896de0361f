/*
 * Contract for the firewall rule store: reads return every rule as a list or keyed by uid, while
 * block changes and package unblocking are fire-and-forget calls that the implementation runs on a
 * background task.
 */
package com.avast.android.mobilesecurity.firewall.db.dao;

import com.obvivik.tablet.billing.FirewallRuleItem;
import com.avast.android.mobilesecurity.firewall.db.model.FirewallRule;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;

import java.util.List;
import java.util.Map;

public interface FirewallRulesDao extends NotifyingDao<FirewallRule, Integer> {

	public Map<String, FirewallRule> getRulesByUserId();

	public void setRuleBlockAsync(FirewallRuleItem rule);

	public void disableBlockForPackage(String packageName);

	public List<FirewallRule> getAllRules();

}
