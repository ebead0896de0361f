package com.ixvozo.ui.general.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager adapter that uses an array of tab descriptors to initiate itself and its
 * fragments.
 */
public abstract class TabPagerAdapter<Tabs extends TabPagerAdapter.TabDescriptor> extends FragmentPagerAdapter {

	/*
	 ************************************************************************************************
	 * TYPES
	 ************************************************************************************************
	 */
	/**
	 * Defines a tab descriptor.
	 */
	public interface TabDescriptor {
		/**
		 * @return The tab title resource ID, also used as the tab's item ID.
		 */
		int getTitleResId();
	}

	/*
	 ************************************************************************************************
	 * MEMBERS
	 ************************************************************************************************
	 */
	private Context			 appContext	= null;
	/**
	 * Array index is the pager position, so createTabs() must return tabs in display order.
	 */
	private Tabs[]			 tabs		= null;
	/**
	 * Keyed by position; holds only fragments that went through instantiateFragment().
	 */
	private SparseArray<Fragment>	fragments	= null;

	/*
	 ************************************************************************************************
	 * CODE
	 ************************************************************************************************
	 */
	public TabPagerAdapter(FragmentManager fm, Context context) {
		// createTabs() runs inside this constructor, before any subclass field initializers.
		// Implementations must not rely on subclass fields.
		super(fm);
		appContext = context.getApplicationContext();
		// Must come before the next line, since getCount() reads tabs.length and would throw on a null
		// array.
		tabs = createTabs();
		// Initial capacity equals the tab count.
		fragments = new SparseArray<Fragment>(getCount());
	}

	/*
	 ************************************************************************************************
	 * PARENT METHODS
	 ************************************************************************************************
	 */
	@Override
	public Fragment getItem(int pos) {
		// Builds a new fragment on every call; nothing is cached here.
		return createFragment(tabs[pos]);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// A view belongs to a page only if it is that fragment's root view.
		return (((Fragment) object).getView() == view);
	}

	@Override
	public int getCount() {
		return tabs.length;
	}

	@Override
	public long getItemId(int position) {
		// The title resource ID doubles as the item ID, so two tabs with the same title resource
		// get the same ID.
		return tabs[position].getTitleResId();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return instantiateFragment(container, position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return appContext.getString(tabs[position].getTitleResId());
	}

	/*
	 ************************************************************************************************
	 * PUBLIC METHODS
	 ************************************************************************************************
	 */

	/**
	 * @param position The position of the tab.
	 * @return The fragment instantiated by this adapter for the tab, or a newly created one if
	 *         there is none.
	 */
	public Fragment getFragment(int position) {
		// A cache miss returns a fresh fragment that is not stored. Repeated misses for one
		// position yield distinct instances.
		Fragment fragment = fragments.get(position);
		if (fragment == null) fragment = getItem(position);
		return fragment;
	}

	/**
	 * @return The adapter's array of tab descriptors.
	 */
	public final Tabs[] getTabs() {
		return tabs;
	}

	/**
	 * Implement to create a tab descriptor for each tab that should be visible in the adapter.
	 * 
	 * @return The tab descriptors, ordered by their position in the holding view pager.
	 */
	protected abstract Tabs[] createTabs();

	/**
	 * Implement to create a fragment to be contained in the tab.
	 * 
	 * @param tabs The descriptor of the tab.
	 * @return The fragment that belongs to the tab.
	 */
	protected abstract Fragment createFragment(Tabs tabs);

	/*
	 ************************************************************************************************
	 * INTERNAL METHODS
	 ************************************************************************************************
	 */
	public Fragment instantiateFragment(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		// A null result is not stored. A later call for the same position replaces the earlier
		// entry.
		if (fragment != null) fragments.put(position, fragment);
		return fragment;
	}

	/**
	 * @return The application's context.
	 */
	protected Context getAppContext() {
		return appContext;
	}
}
