/*
 * Shows running apps in a list loaded by a RunningAppsLoader and lets the user close them all or
 * sort them. The loader delivers its sorted list to showApps, which hands it to the
 * RunningAppsAdapter; refresh kills the background processes of each running app the query
 * returns, toasts how many closed and reloads. After a close-all, refresh is blocked for five
 * seconds, which CloseAllClickListener checks. The sort mode is static, so every instance and
 * AppEntry ordering share it.
 */
package com.ixvozo.tuneup.taskkiller;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.ixvozo.resources3.Layouts;
import com.ixvozo.resources3.ResourceIds;
import com.ixvozo.resources3.ViewIds;
import com.ixvozo.ui.general.components.ItemCountListener;
import com.ixvozo.ui.general.fragments.BaseFragment;
import com.ixvozo.ui.general.rateus.RateUsManager;

import java.util.ArrayList;

public class TasksFragment extends BaseFragment implements LoaderManager.LoaderCallbacks {

	protected final static int SORT_BY_NAME = 1;
	protected final static int SORT_BY_SIZE = 2;
	/**
	 * Static and shared: changing it in one tab, or constructing a ProcessesFragment, changes the
	 * order everywhere on the next sort.
	 */
	protected static int sortMode = SORT_BY_SIZE;
	private RunningAppsLoader loader;
	private AppListQuery appQuery;
	/**
	 * Holds a listener passed in before onCreateView has built the adapter; onCreateView hands it
	 * on.
	 */
	private ItemCountListener listener;
	private RunningAppsAdapter adapter;
	private int scrollPosition;
	private View rootView;

	boolean refreshAllowed = true;
	private Handler handler = new Handler();
	protected boolean hideMemory = false;

	private void closeAllApps() {
		// Clearing first makes the adapter's listener hear a count of zero.
		adapter.clear();
		final ArrayList<AppEntry> list = new ArrayList<AppEntry>();
		int initialProcesses;
		int endProcesses;
		list.addAll(appQuery.getRunningApps(getActivity(), true, false));

		initialProcesses = list.size();

		final ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
		for (AppEntry entry : list) {
			if (Build.VERSION.SDK_INT >= 8) {
				am.killBackgroundProcesses(entry.packageName);
			} else {
				am.restartPackage(entry.packageName);
			}
		}

		list.clear();
		list.addAll(appQuery.getRunningApps(getActivity(), true, false));

		endProcesses = list.size();
		// The count is the drop in running apps, e.g. 12 before and 9 after gives 3; apps that
		// start in the meantime can make it negative, which is clamped to 0 and reported as
		// nothing to close.
		int closed = initialProcesses - endProcesses;
		
		if (closed<0){
			closed=0;
		}

		// The "[number]" token in the string resource is replaced with the count.
		String finishMessage = closed > 0 ? getString(ResourceIds.widget_processes_closed).replace("[number]", "" + closed) : getString(ResourceIds.widget_close_nothing_to_close);

		Toast.makeText(getActivity().getApplicationContext(), finishMessage, Toast.LENGTH_LONG).show();

		RateUsManager mInstance = RateUsManager.getInstance(getActivity());
		mInstance.registerAction(ResourceIds.rate_us_key_tasks_optimized);

		blockRefresh();
	}

	@Override
	public void saveState(Bundle outState) {

		super.saveState(outState);

		if (rootView != null) {
			ListView apps = (ListView) rootView.findViewById(ViewIds.apps);
			// Saved under "index" and read back in onViewStateRestored.
			outState.putInt("index", apps.getFirstVisiblePosition());
		}

	}

	public void showApps(Loader loader, ArrayList<AppEntry> list) {

		rootView.findViewById(ViewIds.apps_progress_bar).setVisibility(View.GONE);
		rootView.findViewById(ViewIds.tv_loading).setVisibility(View.GONE);

		ListView apps = (ListView) rootView.findViewById(ViewIds.apps);
		apps.setEmptyView(rootView.findViewById(ViewIds.tv_no_running_tasks));

		// Reapplies the restored scroll position once data arrives, since the list had no rows
		// when the position was first restored.
		apps.setSelectionFromTop(scrollPosition, 0);

		adapter.setItems(list);
		adapter.notifyDataSetChanged();
	}

	public void setListener(ItemCountListener listener) {
		if (adapter != null) {
			// The adapter exists only after onCreateView; until then the listener is stored and
			// applied there.
			adapter.setListener(listener);
		} else {
			this.listener = listener;
		}
	}

	public boolean applySortMenuItem(int itemId) {

		if (itemId == ViewIds.menuSortBySize) {
			sortMode = SORT_BY_SIZE;
		}

		if (itemId == ViewIds.menuSortByName) {
			sortMode = SORT_BY_NAME;
		}

		// Any item id re-sorts, even one that matched neither sort id; in that case the mode stays
		// as it was.
		adapter.sortItems();

		return true;
	}

	public boolean onSortItemSelected(MenuItem item) {

		return applySortMenuItem(item.getItemId());
	}

	@Override
	public String getFragmentTag() {
		return "TaskKillerFragment";
	}

	public void refresh() {
		closeAllApps();
		// Makes the loader reload, so the list is refilled with whatever still runs after the
		// kills.
		loader.onContentChanged();
	}

	public boolean isRefreshAllowed() {
		return refreshAllowed;
	}

	public void blockRefresh() {
		refreshAllowed = false;
		// 5000 ms; onDestroy removes this callback along with all the others.
		handler.postDelayed(new EnableRefreshRunnable(this), 1000 * 5);
	}

	public void notifyContentChanged() {
		if (loader != null) {
			loader.onContentChanged();
		}
	}

	public int getAppCount() {
		return adapter == null ? 0 : adapter.getCount();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Loader id 1 is scoped to this fragment's own loader manager, so each tab gets a separate
		// loader.
		loader = (RunningAppsLoader) getLoaderManager().initLoader(1, null, this);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		// hideMemory is passed as the loader's includeSystem flag, so it is true for
		// ProcessesFragment and false here by default.
		return new RunningAppsLoader(getActivity(), hideMemory);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if (container == null || getActivity() == null) {
			// Without a container or an activity no view is built, so rootView and adapter stay
			// null.
			return null;
		}
		rootView = inflater.inflate(Layouts.task_killer, container, false);

		appQuery = new AppListQuery(getActivity().getPackageName());

		ListView apps = (ListView) rootView.findViewById(ViewIds.apps);

		adapter = new RunningAppsAdapter(getActivity(), hideMemory, getFragmentTag());
		if (listener != null) {
			adapter.setListener(listener);
		}
		apps.setAdapter(adapter);

		return rootView;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		handler = null;
		super.onDestroy();
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onLoadFinished(Loader loader, Object result) {
		showApps(loader, (ArrayList<AppEntry>) result);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Every menu item is treated as a possible sort choice before the default handling runs.
		onSortItemSelected(item);

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);

		if (savedInstanceState != null) {
			scrollPosition = savedInstanceState.getInt("index");
			ListView apps = (ListView) rootView.findViewById(ViewIds.apps);
			apps.setSelectionFromTop(scrollPosition, 0);
		}
	}

}
