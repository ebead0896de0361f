/*
 * Supplies the task killer tabs to a ViewPager. The tab set depends on the platform: before
 * Lollipop it is Tasks then Processes, from Lollipop on only Processes. Each fragment the pager
 * instantiates is remembered by position and given the shared ItemCountListener, and getFragmentAt
 * returns that cached fragment so the parent fragment can reach the tab on screen.
 */
package com.ixvozo.tuneup.taskkiller;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.ixvozo.ui.general.components.ItemCountListener;

public class TaskKillerPagerAdapter extends FragmentPagerAdapter {

	private TaskKillerTab[] tabs;
	/**
	 * Filled only by instantiateFragment; positions the pager has not instantiated yet have no
	 * entry.
	 */
	private SparseArray<Fragment> fragments = null;
	private Context context;
	private ItemCountListener listener;

	public TaskKillerPagerAdapter(FragmentManager fm, Context context, ItemCountListener listener) {
		super(fm);
		// The application context keeps this adapter from holding a reference to the activity.
		this.context = context.getApplicationContext();
		tabs = selectTabs();
		fragments = new SparseArray<Fragment>(getCount());
		this.listener = listener;
	}

	private Fragment createFragment(TaskKillerTab tab) {
		Fragment result = null;
		switch (tab) {
		
		case Processes:
			result = new ProcessesFragment();
			break;
			
		case Tasks:
			result = new TasksFragment();
			break;

		default:
			break;
		}

		return result;
	}
	
	private TaskKillerTab[] selectTabs() {
		TaskKillerTab[] result;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			result = legacyTabs();
		} else {
			result = modernTabs();
		}

		return result;
	}
	
	private TaskKillerTab[] legacyTabs() {
		return new TaskKillerTab[]{TaskKillerTab.Tasks, TaskKillerTab.Processes};
	}
	
	private TaskKillerTab[] modernTabs() {
		return new TaskKillerTab[]{TaskKillerTab.Processes};
	}

	@Override
	public Fragment getItem(int position) {
		Fragment result = null;
		result = createFragment(tabs[position]);
		return result;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return instantiateFragment(container, position);
	}

	@Override
	public boolean isViewFromObject(View view, Object fragment) {
		// Pages are fragments, so a view belongs to a page when it is that fragment's root view.
		return ((Fragment) fragment).getView() == view;
	}

	@Override
	public int getCount() {
		return tabs.length;
	}
	
	public Fragment instantiateFragment(ViewGroup container, int position) {
		Fragment result = (Fragment) super.instantiateItem(container, position);

		if (result != null) {
			fragments.put(position, result);
			
			// Each tab yields a TasksFragment or its ProcessesFragment subclass, so this cast
			// holds for every position.
			TasksFragment fragment = (TasksFragment) result;

			fragment.setListener(listener);
			
		}

		return result;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return context.getString(tabs[position].getTitleResId());
	}

	/**
	 * Get current tabs available to this adapter/pager
	 * 
	 * @return Array of tabs
	 */
	public TaskKillerTab[] getTabs() {
		return tabs;
	}

	public Fragment getFragmentAt(int position) {
		Fragment result;
		result = fragments.get(position);
		if (result == null) {
			// Before the pager has instantiated this position, a brand-new fragment is built that
			// is neither cached nor attached, so its adapter and loader are still null.
			result = getItem(position);
		}
		return result;
	}

}
