/*
 * Hosts the task killer as a tabbed pager with a shared close-all button and options menu. It
 * listens to item counts from each tab's list, shows the close-all button only when the selected
 * tab has entries, and routes close-all through an optional confirmation dialog to the selected
 * TasksFragment's refresh, which kills the apps and reloads. selectedTab indexes
 * pagerAdapter.getTabs() and survives recreation through the saved state bundle. onCreate must
 * build pagerAdapter before onViewCreated attaches it to the pager.
 */
package com.ixvozo.tuneup.taskkiller;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixvozo.resources3.Layouts;
import com.ixvozo.resources3.Menus;
import com.ixvozo.resources3.ResourceIds;
import com.ixvozo.resources3.ViewIds;
import com.ixvozo.tuneup.TuneUpPreferences;
import com.ixvozo.ui.general.components.ItemCountListener;
import com.ixvozo.ui.general.customviews.SlidingTabLayout;
import com.ixvozo.ui.general.fragments.BaseFragment;

public class TaskKillerTabFragment extends BaseFragment implements ItemCountListener {

	/**
	 * Index into pagerAdapter.getTabs(); changed by TabPageChangeListener and restored in
	 * onViewCreated.
	 */
	int selectedTab = 0;
	TaskKillerPagerAdapter pagerAdapter;
	
	final void confirmCloseAll() {
		// With confirmation turned off, closing proceeds at once and stores no new preference.
		if (TuneUpPreferences.isCloseAllConfirmationEnabled()) {
			CloseAllDialog dialog = new CloseAllDialog();
			// The target lets CloseAllDialog reach this fragment through getOwnerFragment.
			dialog.setTargetFragment(this, 0);
			showDialog(dialog);
		} else {
			closeAll(false);
		}
		
	}

	final void updateCloseAllButton() {
		View root = getView();
		if (root != null) {
			TasksFragment current = (TasksFragment) pagerAdapter.getFragmentAt(selectedTab);
			Button closeAllButton = (Button) root.findViewById(ViewIds.btn_close_all);

			// A tab whose list has not been built yet counts as zero, which hides the button.
			if (current.getAppCount() == 0) {
				closeAllButton.setVisibility(View.GONE);
			} else {
				closeAllButton.setVisibility(View.VISIBLE);
			}

		}
	}

	@Override
	protected int getMenuResId() {
		if (pagerAdapter.getTabs()[selectedTab].equals(TaskKillerTab.Tasks) && getActivity() != null) {
			return ViewIds.taskKillerMenu;
		} else {
			return super.getMenuResId();
		}

	}

	@Override
	public void onItemCountChanged(int count, String tag) {
		// Every tab reports its count with its fragment tag, so only the selected tab's report
		// changes the button; e.g. a count tagged "ProcessesKillerFragment" is ignored while the
		// Tasks tab is selected.
		if (tag.equals(((TasksFragment) pagerAdapter.getFragmentAt(selectedTab)).getFragmentTag())) {
			View root = getView();
			if (root != null) {
				Button closeAllButton = (Button) root.findViewById(ViewIds.btn_close_all);
				if (count == 0) {
					closeAllButton.setVisibility(View.GONE);
				} else {
					closeAllButton.setVisibility(View.VISIBLE);
				}
			}
		}

	}

	@Override
	public void saveState(Bundle outState) {
		super.saveState(outState);
		// The same key is read back in onViewCreated.
		outState.putInt("stats_selected_tab_index", selectedTab);
	}

	@Override
	public String getFragmentTag() {
		return "TaskKillerTabFragment";
	}

	@Override
	public int getTitleResId() {
		return ResourceIds.title_task_killer_preference;
	}

	public void closeAll(boolean rememberChoice) {
		
		if (rememberChoice) {
			// A checked don't-show-again box makes later close-all taps skip the dialog.
			TuneUpPreferences.disableCloseAllConfirmation();
		}
		
		View root = getView();
		if (root != null) {
			Button closeAllButton = (Button) root.findViewById(ViewIds.btn_close_all);
			// The button is hidden at once; the reload's count report shows it again if apps
			// remain.
			closeAllButton.setVisibility(View.GONE);
		}

		((TasksFragment) pagerAdapter.getFragmentAt(selectedTab)).refresh();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pagerAdapter = new TaskKillerPagerAdapter(getChildFragmentManager(), getActivity(), this);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(Layouts.task_killer_tabs_layout, container, false);

		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Menu taps go to the selected tab, which handles the sort items.
		return pagerAdapter != null ? ((TasksFragment) pagerAdapter.getFragmentAt(selectedTab)).onOptionsItemSelected(item)
				: super.onOptionsItemSelected(item);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {

		super.onPrepareOptionsMenu(menu);

		// Clearing first drops items left from an earlier tab, so the sort menu appears only while
		// the Tasks tab is selected.
		menu.clear();

		if (pagerAdapter.getTabs()[selectedTab].equals(TaskKillerTab.Tasks) && getActivity() != null) {
			MenuInflater inflater = getActivity().getMenuInflater();

			inflater.inflate(Menus.task_killer, menu);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Rebuilds the menu so it matches the selected tab on return.
		getActivity().supportInvalidateOptionsMenu();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		ViewPager viewPager = (ViewPager) view.findViewById(ViewIds.viewpager);
		viewPager.setAdapter(pagerAdapter);

		SlidingTabLayout slidingTabs = (SlidingTabLayout) view.findViewById(ViewIds.sliding_tabs);
		slidingTabs.setViewPager(viewPager);
		slidingTabs.setOnPageChangeListener(new TabPageChangeListener(this));

		if (savedInstanceState != null) {
			// selectedTab is restored before setCurrentItem, so if the page listener fires it sees
			// no tab change and skips the reload.
			selectedTab = savedInstanceState.getInt("stats_selected_tab_index");
			viewPager.setCurrentItem(selectedTab);
		}

		Button closeAllButton = (Button) view.findViewById(ViewIds.btn_close_all);
		// Starts hidden until the selected tab reports a non-zero count.
		closeAllButton.setVisibility(View.GONE);
		closeAllButton.setOnClickListener(new CloseAllClickListener(this));

		// Only one tab exists on API 21+, so the tab strip is hidden there
		slidingTabs.setVisibility(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? View.VISIBLE : View.GONE);
	}

}
