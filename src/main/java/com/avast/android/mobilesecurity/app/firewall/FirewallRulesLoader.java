/*
 * Builds the firewall rule list in the background from installed packages and saved rules. Each
 * package without a sharedUserId becomes one app item keyed by its numeric uid. Packages that
 * share a sharedUserId merge into a single group item with joined labels and package names, keyed
 * by the shared id string. Blocking flags come from the DAO's map under those same keys, and items
 * with no saved entry start unblocked. addGroupToggles, which the adapter also calls after an
 * edit, adds or removes the section toggles and the divider and sorts the result.
 */
package com.avast.android.mobilesecurity.app.firewall;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DatabaseLoader;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.FirewallRuleItem;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.firewall.db.dao.FirewallRulesDao;
import com.avast.android.mobilesecurity.firewall.db.model.FirewallRule;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
@AutoFactory
public class FirewallRulesLoader extends DatabaseLoader
{
	/**
	 * Accumulator for one shared user id; label and packageNames are ", "-joined strings and
	 * appCount counts the labels joined.
	 */
	private static class SharedUidGroup {
		public String sharedUserId, label, packageNames;
		public int appCount;
	}

	private final Context context;
	private final FirewallRulesDao rulesDao;
	private final AppSettings settings;

	public FirewallRulesLoader(@Application @Provided Context context, @Provided FirewallRulesDao rulesDao, @Provided AppSettings settings)
	{
		super(context);

		this.context = context;
		this.rulesDao = rulesDao;
		this.settings = settings;
	}

	@Override
	protected NotifyingDao[] getObservedDaos()
	{
		return null;
	}

	@Override
	public Object loadInBackground()
	{
		return loadRules();
	}

	public List<FirewallRuleItem> loadRules()
	{
		// Read once, and the same premium flag goes into every item built below.
		boolean isPremium = settings.getLicenseSettings().isPremium();

		List<FirewallRuleItem> rules = new ArrayList<>();


		FeatureTags.firewall.debug("FirewallRulesLoader: Starting to load firewall rules...");

		// get saved rules from the database, keyed by user id
		Map<String, FirewallRule> dbRules = rulesDao.getRulesByUserId();

		List<SharedUidGroup> groups = new ArrayList<>();
		Map<String, SharedUidGroup> groupMap = new HashMap<>();
		FirewallRule savedRule;

		List<PackageInfo> packages = PackageUtils.getInstalledPackages(context);
		// A null result is treated as no installed packages.
		if (packages == null) packages = Collections.emptyList();

		// Parse all packages and divide them into lists by UID shared user group and single app
		for (int i = 0, size = packages.size(); i < size; i++)
		{
			PackageInfo packageInfo = packages.get(i);

			// If the app belongs to shared user, create a group; otherwise create a single app item
			if (packageInfo.sharedUserId != null)
			{
				if (groupMap.containsKey(packageInfo.sharedUserId))
				{
					// Some apps belonging to this group already encountered, just increase the app count of the group
					SharedUidGroup group = groupMap.get(packageInfo.sharedUserId);

					// For later members of a group, a null or blank label skips the app entirely,
					// so it adds neither a name nor a count. The first member is always counted,
					// with "" when it has no label.
					String label = PackageUtils.getApplicationLabel(context, packageInfo.packageName);
					if (label != null)
					{
						label = label.trim();
						if (label.equals("")) continue;

						if (group.label == null) { group.label = label; }
						else { group.label += ", " + label; }
						group.packageNames += ", " + packageInfo.packageName.trim();
						group.appCount++;
					}
				}
				else
				{
					// This is the first app belonging to this group. Create a new SharedUidGroup item.
					SharedUidGroup group = new SharedUidGroup();
					String label = PackageUtils.getApplicationLabel(context, packageInfo.packageName);
					if (label != null) { group.label = label.trim(); }
					else { group.label = ""; }
					group.packageNames = packageInfo.packageName.trim();
					group.appCount = 1;
					group.sharedUserId = packageInfo.sharedUserId;
					groupMap.put(packageInfo.sharedUserId, group);
				}
			}
			else if (packageInfo.applicationInfo.uid >= 0)
			{
				// Saved rule - if exists
				String userId = String.valueOf(packageInfo.applicationInfo.uid);
				// Saved rules are keyed by the uid as a decimal string, for example uid 10123
				// looks up "10123".
				savedRule = (dbRules == null || !dbRules.containsKey(userId)) ? null : dbRules.get(userId);
				rules.add(new FirewallRuleItem(context, packageInfo.applicationInfo.uid,
						packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString().trim(),
						packageInfo.packageName, isPremium,
						(savedRule != null && savedRule.isBlockWifi()),
						(savedRule != null && savedRule.isBlockMobileData()),
						(savedRule != null && savedRule.isBlockRoaming())));
			}
		}

		// sorting list of apps
		FeatureTags.firewall.debug("FirewallRulesLoader: Sorting grouped apps...");

		// Collect all groups
		for (SharedUidGroup group : groupMap.values())
		{
			// If group has more than 1 app, we need to sort the app labels
			if (group.appCount > 1)
			{
				// Sorting works on the ", "-split pieces, so a label that itself contains ", " is
				// split and sorted as separate parts. Example: "Maps, Drive" becomes "Drive,
				// Maps".
				String split[] = group.label.split(", ");
				List<String> labels = new ArrayList<>(Arrays.asList(split));
				Collections.sort(labels);

				StringBuilder sb = new StringBuilder(labels.get(0));
				for (int i = 1; i < labels.size(); i++)
				{
					sb.append(", ");
					sb.append(labels.get(i));
				}
				group.label = sb.toString();
			}

			groups.add(group);
		}


		// filling applist
		FeatureTags.firewall.debug("FirewallRulesLoader: Building list of firewall rules...");

		// Add the groups to the rule list
		for (int i = 0; i < groups.size(); i++)
		{
			SharedUidGroup group = groups.get(i);
			// A one-app group keeps its plain label; larger groups get a counted title prefix.
			String label = (group.appCount > 1) ? formatSharedUidTitle(group.appCount, group.label) : group.label;

			// Group items use the sharedUserId string as their key, where single apps use the uid.
			if (dbRules != null && dbRules.containsKey(group.sharedUserId))
			{
				savedRule = dbRules.get(group.sharedUserId);
				rules.add(new FirewallRuleItem(context, savedRule.getUserId(), label, group.packageNames, group.appCount, isPremium,
						savedRule.isBlockWifi(), savedRule.isBlockMobileData(), savedRule.isBlockRoaming()));
			}
			else
			{
				rules.add(new FirewallRuleItem(context, group.sharedUserId, label, group.packageNames, group.appCount, isPremium,
						false, false, false));
			}
		}

		// Add group toggles and divider into the list and sort it
		return addGroupToggles(rules);
	}

	private String formatSharedUidTitle(int appCount, String appLabels)
	{
		// appCount is passed twice: once to choose the plural form and once as the format
		// argument. The result reads "<title>: Drive, Maps".
		return context.getResources().getQuantityString(R.plurals.firewall_rule_shared_uid_item_title, appCount, appCount) + ": " + appLabels;
	}

	/**
	 * Returns a sorted copy of the rule list with the group toggles and the divider added or removed:
	 * 1. Detect which app rules, group toggles and divider the list contains
	 * 2. Add a group toggle for each section that has app rules but no toggle
	 * 3. Add the divider if there are app rules in both the blocked and unblocked section
	 * 4. Remove the blocked toggle and the divider if there are no blocked app rules
	 */
	public static List<FirewallRuleItem> addGroupToggles(List<FirewallRuleItem> rules)
	{
		boolean hasDeselectedOnes = false;
		boolean hasSelectedOnes = false;
		boolean hasDivider = false;
		boolean hasCheckedToggle = false;
		boolean hasUncheckedToggle = false;
		// Defaults to the first item's license. A blocked toggle found in the scan overrides it,
		// and the unblocked toggle keeps its own value.
		boolean isLicensed = !rules.isEmpty() && rules.get(0).isLicensed();
		boolean isUncheckedToggleLicensed = isLicensed;

		// Step 1: Detect which kinds of rules the list contains
		for (FirewallRuleItem rule : rules)
		{
			if (rule.isApp() && rule.isBlocked())
			{
				hasSelectedOnes = true;
			}
			if (rule.isApp() && !rule.isBlocked())
			{
				hasDeselectedOnes = true;
			}
			if (rule.isGroup() && rule.isBlocked())
			{
				hasCheckedToggle = true;
				isLicensed = rule.isLicensed();
			}
			if (rule.isGroup() && !rule.isBlocked())
			{
				hasUncheckedToggle = true;
				isUncheckedToggleLicensed = rule.isLicensed();
			}
			if (rule.isDivider())
			{
				hasDivider = true;
			}
		}

		// Step 2: Create another array
		List<FirewallRuleItem> result = new ArrayList<>();
		// The result is a copy, so the caller's list is unchanged; the adapter relies on this to
		// compare old and new lists.
		result.addAll(rules);

		// Step 3: Add or remove items into the list
		// Add a group toggle if there's some app rule and no group toggle for given section
		if (hasSelectedOnes && !hasCheckedToggle)                                    // blocked apps without toggle, add toggle with checked status
			result.add(FirewallRuleItem.createToggle(true, isLicensed));
		// The unblocked toggle is only ever added here, never removed, even when no unblocked apps
		// remain.
		if (hasDeselectedOnes && !hasUncheckedToggle)                                // unblocked apps without toggle, add toggle with unchecked status
			result.add(FirewallRuleItem.createToggle(false, isUncheckedToggleLicensed));
		if (hasSelectedOnes && hasDeselectedOnes && !hasDivider)                    // there are items in both sections, add divider
			result.add(FirewallRuleItem.createDivider());

		// Remove the blocked group toggle and the divider if there are no blocked apps
		if (!hasSelectedOnes && hasCheckedToggle)
			result.remove(FirewallRuleItem.createToggle(true, isLicensed));
		if (!hasSelectedOnes && hasDivider) result.remove(FirewallRuleItem.createDivider());        // no blocked apps means no divider

		// Step 4: Sort the list again
		FeatureTags.firewall.debug("Sorting list of firewall rules...");
		// FirewallRuleItem's natural ordering decides where the toggles, the divider and the apps
		// end up.
		Collections.sort(result);

		return result;
	}
}
