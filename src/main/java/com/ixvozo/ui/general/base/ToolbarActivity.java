/*
 * Shows fragments in a container and sets up a back-arrow toolbar whose navigation click, like the
 * home menu item, calls onBackPressed. launchFragment returns a fragment already registered under
 * the tag; otherwise it replaces the container's content with the given fragment, makes the
 * container visible and records a screen view under the tag.
 */
package com.ixvozo.ui.general.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.AdsResources;

public abstract class ToolbarActivity extends ServiceBoundActivity implements View.OnClickListener
{
	public Fragment launchFragment(Fragment fragment, int containerId, String tag) {
		FragmentManager fm = getSupportFragmentManager();
		// Reuse an existing fragment with this tag, otherwise add the given one
		Fragment top = fm.findFragmentByTag(tag);
		if (top != null) {
			// The passed fragment is dropped and the registered one returned, so no transaction or
			// screen tracking happens.
			fragment = top;
		}
		else {
			try {
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(containerId, fragment, tag);

				findViewById(containerId).setVisibility(View.VISIBLE);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
				ft.commit();
			} catch (Exception e) {
				// A failed transaction is only logged; the screen is still tracked and the passed
				// fragment returned although it was never added.
				Logger.error("Failed to launch " + tag + " Error: " + e.getMessage());
			}
			AnalyticsHelper.trackScreen(this, tag);
		}
		return fragment;
	}

	public void setupToolbar(Toolbar toolbar, int titleId, boolean showUpgradeButton) {
		setupToolbarWithTitle(toolbar, getString(titleId), showUpgradeButton);
	}

	public void setupToolbarWithTitle(Toolbar toolbar, String title, boolean showUpgradeButton) {
		// This activity is the listener, so its onClick handles the arrow.
		toolbar.setNavigationOnClickListener(this);
		toolbar.setNavigationIcon(AdsResources.drawable.abc_ic_ab_back_mtrl_am_alpha);

		((TextView) toolbar.findViewById(AdsResources.id.actionBarUpButton)).setText(title);

		//upgrade button
		toolbar.findViewById(AdsResources.id.upgradeButton).setVisibility((showUpgradeButton) ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		// back button
		onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		int id = item.getItemId();

		if (id == android.R.id.home) {
			onBackPressed();
			handled = true;
		}

		// Any item other than home goes to the superclass.
		return (handled) ? handled : super.onOptionsItemSelected(item);
	}

}
