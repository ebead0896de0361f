/*
 * Supplies the call filter screen's two pages: the blacklist at position 0 and blocked calls at
 * position 1. Titles come from string resources, and CachedFragmentPagerAdapter calls
 * createFragment to build each page.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.CachedFragmentPagerAdapter;

public class CallFilterPagerAdapter extends CachedFragmentPagerAdapter
{

	private final Resources resources;

	public CallFilterPagerAdapter(FragmentManager fragmentManager, Resources resources)
	{
		super(fragmentManager);
		this.resources = resources;
	}

	@Override
	protected Fragment createFragment(int position)
	{
		switch (position) {
			case 0:
				return new CallFilterBlacklistFragment();
			case 1:
				return new CallFilterBlockedCallsFragment();
		}
		// Positions other than 0 and 1 give null, and getCount of 2 keeps the pager from asking
		// for them.
		return null;
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		switch (position) {
			case 0:
				return resources.getString(R.string.call_filter_blacklist_title);
			case 1:
				return resources.getString(R.string.call_filter_blocked_calls_title);
		}

		// Any position outside 0 and 1 gets an empty title.
		return "";
	}

	@Override
	public int getCount()
	{
		return 2;
	}
}
