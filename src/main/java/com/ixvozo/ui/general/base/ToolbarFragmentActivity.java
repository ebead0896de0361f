/*
 * Toolbar activity built on the service-bound base: it sets up a toolbar whose navigation icon and
 * home item both go back, and swaps fragments into a container by tag, reusing any fragment
 * already registered under that tag.
 */
package com.ixvozo.ui.general.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.general.R;

/**
 * Basic fragment activity that has a toolbar
 */
public abstract class ToolbarFragmentActivity extends ServiceBoundActivity implements View.OnClickListener {

	public void setupToolbar(Toolbar toolbar, String title, boolean showUpgrade) {

		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(this);
		toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
		// The title goes into the toolbar's actionBarUpButton text view; this id and upgradeButton
		// must exist in the toolbar, or the calls below fail with a NullPointerException.
		TextView tv = (TextView) toolbar.findViewById(R.id.actionBarUpButton);
		tv.setText(title);

		View upgradeButton = toolbar.findViewById(R.id.upgradeButton);

		upgradeButton.setVisibility(showUpgrade ? View.VISIBLE : View.GONE);

	}

	public Fragment launchFragment(Fragment f, int containerId, String tag) {

		FragmentManager fm = getSupportFragmentManager();
		// A fragment already found under this tag is returned as is and f is dropped, with no
		// transaction or tracking.
		Fragment fragment = fm.findFragmentByTag(tag);
		if (fragment != null) {
			return fragment;
		}
		try {
			FragmentTransaction transaction = fm.beginTransaction();

			transaction.replace(containerId, f, tag);
			findViewById(containerId).setVisibility(View.VISIBLE);
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

			transaction.commit();
		} catch (Exception e) {
			Logger.error("Failed to launch " + tag + " Error: " + e.getMessage());
		}

		ModuleManager.INSTANCE.getFeatureModule().trackFragment(tag);

		return f;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean rc = true;
		int id = item.getItemId();
		switch (id) {
			case android.R.id.home:
				onBackPressed();
				break;
			default:
				rc = super.onOptionsItemSelected(item);
				break;
		}

		return rc;
	}


	@Override
	public void onClick(View v) {
		// Do up button logic here
		this.onBackPressed();
	}
}
