/*
 * Keeps TaskKillerTabFragment in step with the pager: on a real tab change it records the new
 * index, asks that tab's list to reload and logs which tab was chosen. On every selection it
 * recomputes the close-all button and invalidates the options menu, since the sort menu is shown
 * only on the Tasks tab.
 */
package com.ixvozo.tuneup.taskkiller;

import android.support.v4.view.ViewPager;

import com.ixvozo.toolkit.analytics.AnalyticsHelper;

/**
 * Tab change listener
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final TaskKillerTabFragment fragment;

	TabPageChangeListener(TaskKillerTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		if (fragment.selectedTab != position) {
			fragment.selectedTab = position;
			boolean isTasks = fragment.pagerAdapter.getTabs()[fragment.selectedTab].equals(TaskKillerTab.Tasks);

			((TasksFragment) fragment.pagerAdapter.getFragmentAt(fragment.selectedTab)).notifyContentChanged();

			AnalyticsHelper.trackEvent(fragment.getActivity(), "task_killer", "tab_selected",
					isTasks ? "task_killer_tab_tasks" : "task_killer_tab_processes", 0);

		}

		fragment.updateCloseAllButton();

		fragment.getActivity().supportInvalidateOptionsMenu();

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
