/*
 * Shows installed apps as a checkable list whose checked entries are the locked packages, and
 * saves every edit straight away. A loader builds the entries, and onLoadFinished copies them into
 * mApps, which the adapter reads directly. Item clicks and the select-all box change
 * AppEntry.selected in place, and commitChanges then saves the selected package set, starts
 * AppBlockService and broadcasts APP_LIST_CHANGED_ACTION. The fragment's own receiver catches that
 * broadcast and restarts the loader, so each commit leads to a reload. On the locked-only tab,
 * unlocking pushes the entries to an UndoManager, and onUndo saves them again through
 * mPendingApps.
 */
package com.obvivik.applocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivik.res.R;
import com.obvivik.widget.applocker.AppLockerWidgetPlugin;
import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.components.UndoManager;
import com.ixvozo.ui.general.fragments.ToolkitFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;

public class AppLockerFragment extends ToolkitFragment implements LoaderManager.LoaderCallbacks<AppListLoader.Result>,
		AdapterView.OnItemClickListener, UndoManager.UndoListener<AppEntry> {

	private AppLocker mLockManager = null;
	/**
	 * Set from the arguments; when true, onLoadFinished keeps only selected entries, and unlocking
	 * pushes undo states.
	 */
	private boolean mLockedOnly = false;
	/**
	 * Replaced on every load; adapter positions, item ids and indexes into this list are all the
	 * same number.
	 */
	private List<AppEntry> mApps = new ArrayList<AppEntry>();
	private CheckBox mSelectAllCheckBox = null;
	/**
	 * Lowered by setSelectAllChecked so that code-driven changes to the box do not reach the
	 * listener and lock or unlock everything.
	 */
	private boolean mSelectAllAllowCheck = true;

	/**
	 * Dirty flag: commitChanges does nothing unless it is set, and clears it before saving.
	 */
	private boolean mChanged = false;
	private AppListAdapter mAdapter;
	/**
	 * Entries restored by undo; they exist only during the single commit made in addPendingApps.
	 */
	private List<AppEntry> mPendingApps = new ArrayList<AppEntry>();
	private UndoManager<AppEntry> mSelector;
	/**
	 * Time in milliseconds of the last related-apps toast, used to show that toast at most once
	 * every 5 seconds.
	 */
	private long mLastToast = 0;

	/**
	 * Per-row view lookups cached as the row's tag so recycled rows skip findView.
	 */
	private static class ViewHolder {
		TextView nameView;
		View sensitiveView;
		ImageView iconView;
		CheckBox checkBox;
	}

	private class AppListAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private final PackageManager mPackageManager;

		public AppListAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			mPackageManager = context.getPackageManager();
		}

		@Override
		public int getCount() {
			return mApps.size();
		}

		@Override
		public Object getItem(int position) {
			return mApps.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.apps_list_item, null);
				holder = new ViewHolder();
				holder.nameView = (TextView) findView(convertView, R.id.txt_app_name);
				holder.sensitiveView = findView(convertView, R.id.txt_sensitive_app);
				holder.iconView = (ImageView) findView(convertView, R.id.img_package_icon);
				holder.checkBox = (CheckBox) findView(convertView, R.id.img_package_check);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			AppEntry appEntry = mApps.get(position);
			// An empty label still clears the text, so a recycled row never keeps the previous
			// app's name.
			if (!TextUtils.isEmpty(appEntry.label)) {
				holder.nameView.setText(appEntry.label);
			} else {
				holder.nameView.setText(null);
			}

			Drawable appIcon = appEntry.resolveInfo.loadIcon(mPackageManager);
			holder.iconView.setImageDrawable(appIcon);
			// The checkbox only mirrors appEntry.selected; making it neither focusable nor
			// clickable lets taps reach onItemClick, which does the toggling.
			holder.checkBox.setFocusable(false);
			holder.checkBox.setClickable(false);
			holder.checkBox.setChecked(appEntry.selected);

			if (appEntry.isLocked(getActivity())) {
				holder.sensitiveView.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE keeps the indicator's space, so rows keep the same
				// layout.
				holder.sensitiveView.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}
	}

	/**
	 * Registered in onResume and removed in onPause; because commitChanges sends this same action,
	 * every local commit also refreshes the list and reloads it.
	 */
	private BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (isAdded()) {
				// refresh the actual list
				updateUi();

				// refresh the app list, based on the new locked state
				getLoaderManager().restartLoader(12234, null, AppLockerFragment.this);
			}
		}
	};

	/**
	 * The tab decides locked-only mode, and the package is passed to the loader through
	 * setSensitiveApp.
	 */
	public static AppLockerFragment newInstance(AppLockerTab tab, String sensitiveAppPackage) {
		AppLockerFragment f = new AppLockerFragment();

		Bundle args = new Bundle();
		args.putBoolean("EXTRA_LOCKED_ONLY_TAB", tab == AppLockerTab.LOCKED_APPS);
		args.putString("EXTRA_SENSITIVE_APP_TO_PROMOTE", sensitiveAppPackage);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// initialize the loader to load the list of apps
		getLoaderManager().initLoader(12234, null, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLockManager = AppLocker.getInstance();
		if (getArguments() != null) {
			mLockedOnly = getArguments().getBoolean("EXTRA_LOCKED_ONLY_TAB", false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.applocker_fragment, container, false);

		setupList(v);
		// The undo bar is tied to the list, and this fragment receives its onUndo and onExpired
		// callbacks.
		mSelector = new UndoManager<AppEntry>(getActivity(), this, findView(v, R.id.list));

		return v;
	}

	private void setupList(View layout) {
		mSelectAllCheckBox = (CheckBox) findView(layout, R.id.cb_select_all);

		mAdapter = new AppListAdapter(getActivity());
		ListView listView = (ListView) findView(layout, R.id.list);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * Attached in onResume after the view exists; it acts only on user changes, because
	 * mSelectAllAllowCheck is false during code-driven updates.
	 */
	private void setupSelectAllListener() {
		if (mSelectAllCheckBox != null) {
			mSelectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
					if (mSelectAllAllowCheck) {
						if (!checked) {

							setAllLocked(false);
						} else {
							setAllLocked(true);
						}
					}
				}
			});
		}
	}

	/**
	 * Sets every visible entry to the same state and commits. On the locked-only tab, unlocking
	 * offers undo for all entries, using the mApps contents from before the commit's broadcast
	 * causes a reload that drops them.
	 */
	private void setAllLocked(boolean locked) {

	for (int i = 0; i < mApps.size(); i++) {
		AppEntry entry = (AppEntry) mAdapter.getItem(i);
		entry.selected = locked;
	}

	mAdapter.notifyDataSetChanged();
	mChanged = true;
	commitChanges();

	// The size check keeps an empty list from pushing an empty undo state.
	if (!locked && mLockedOnly && mApps.size() > 0) {

		setListOffset();

		String unlockAll = getString(R.string.app_locker_unlocked_all_apps);
		mSelector.pushState(unlockAll, mApps.toArray(new AppEntry[mApps.size()]));
	}
}

	/**
	 * The undo bar is shifted down by the heights of whichever banner and ads views are visible;
	 * for example, a 120 px banner and a hidden ads view give setOffset(0, 120).
	 */
	private void setListOffset() {

		// offset by the visible banner and ads views
		int headerSize = 0;

		View lockedAppsTopView = getActivity().findViewById(R.id.banner);
		if (lockedAppsTopView != null && lockedAppsTopView.getVisibility() == View.VISIBLE) {
			headerSize += lockedAppsTopView.getHeight();
		}

		View adsView = getActivity().findViewById(R.id.adsRemoveView);
		if (adsView != null && adsView.getVisibility() == View.VISIBLE) {
			headerSize += adsView.getHeight();
		}
		mSelector.setOffset(0, headerSize);
	}

	@Override
	public void onResume() {
		super.onResume();

		// setup a listener to the 'select all' checkbox
		setupSelectAllListener();

		// register our receiver
		IntentFilter filter = new IntentFilter("APP_LIST_CHANGED_ACTION");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRefreshReceiver, filter);

		// refresh the app list, based on the new locked state
		getLoaderManager().restartLoader(12234, null, this);

		// Set to true while the screen is resumed, and set back to false in onPause.
		mLockManager.setPasswordPermitted(true);
	}

	@Override
	public void onPause() {

		// Unsaved edits are written before the receiver is removed, so this final commit's
		// broadcast is not handled here; the undo bar is then dismissed.
		commitChanges();

		// push global dashboard update
		LocalBroadcastManager lbManager = LocalBroadcastManager.getInstance(getActivity());

		lbManager.unregisterReceiver(mRefreshReceiver);
		lbManager.sendBroadcast(new Intent("PRIVACY_DASHBOARD_REFRESH_ACTION"));

		mSelector.dismiss();

		mLockManager.setPasswordPermitted(false);

		super.onPause();
	}

	/**
	 * Order matters: the flag is cleared first, then the service is started, the full set from
	 * getSelectedPackages (including pending undo entries) is saved, a widget update is sent, and
	 * local listeners are told to reload.
	 */
	public void commitChanges() {

		if (mChanged) {
			// notify the service something changed
			Intent iStart = new Intent(getActivity(), AppBlockService.class);
			getActivity().startService(iStart);

			mChanged = false;

			mLockManager.savePackages(getActivity(), getSelectedPackages());

			AnalyticsBridge.dispatch(getActivity(), 25000, 8, AppLockerWidgetPlugin.getUpdateArgs());

			// update local listeners.
			LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("APP_LIST_CHANGED_ACTION"));
		}
	}

	/**
	 * The set removes duplicates, so two selected activities from one package give one name;
	 * pending entries are added whatever their selected flag.
	 */
	private HashSet<String> getSelectedPackages() {
		HashSet<String> locked = new HashSet<String>();
		for (AppEntry entry : mApps) {
			if (entry.selected) {
				locked.add(entry.resolveInfo.activityInfo.packageName);
			}
		}

		if (mPendingApps.size() > 0) {
			for (AppEntry entry : mPendingApps) {
				locked.add(entry.resolveInfo.activityInfo.packageName);
			}
		}

		return locked;
	}

	@Override
	public Loader<AppListLoader.Result> onCreateLoader(int id, Bundle args) {

        // The tab host supplies the lists the loader starts from; without it, the loader gets
        // empty lists.
        AppLockerTabHostFragment lockerTabFrag = (AppLockerTabHostFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag("AppLockerTabHostFragment");

		AppListLoader loader = null;
		if (lockerTabFrag != null) {
			loader = new AppListLoader(getActivity(), lockerTabFrag.getAllApps(), lockerTabFrag.getLockedApps());
		} else {
			loader = new AppListLoader(getActivity(), new ArrayList<String>(), new ArrayList<String>());
		}

		if (getArguments() != null && getArguments().containsKey("EXTRA_SENSITIVE_APP_TO_PROMOTE")) {
			loader.setSensitiveApp(getArguments().getString("EXTRA_SENSITIVE_APP_TO_PROMOTE"));
		}

		return loader;
	}

	@Override
	public void onLoadFinished(Loader<AppListLoader.Result> loader, AppListLoader.Result data) {
		// Rebuilds mApps from scratch, passes the loaded lists back to the tab host for the next
		// load, and then redraws.
		mApps.clear();

		for (AppEntry entry : data.allApps) {
			if (!mLockedOnly || entry.selected) {
				mApps.add(entry);
			}
		}

        // A result can arrive after the fragment is detached, so the activity is checked before
        // the tab host is looked up.
        if (getActivity() != null) {
            AppLockerTabHostFragment lockerTabFrag = (AppLockerTabHostFragment) getActivity()
                    .getSupportFragmentManager().findFragmentByTag("AppLockerTabHostFragment");

            if (lockerTabFrag != null) {
                lockerTabFrag.setAppLists(data.lockedApps, data.apps);
            }
        }

		updateUi();
	}

	/**
	 * Redraws rows, then writes the count into the header (for example "... (7)" for seven
	 * entries) and syncs the select-all box without firing its listener.
	 */
	private void updateUi() {
		mAdapter.notifyDataSetChanged();

		if (getView() == null || getActivity() == null) {
			Logger.debug("Activity or View is null");
		} else {

			TextView txtAll = (TextView) findView(getView(), R.id.tv_all_apps);
			if (txtAll != null) {
				txtAll.setText(getString(mLockedOnly ? R.string.app_locker_select_all_locked
						: R.string.app_locker_select_all)
						+ " (" + mApps.size() + ")");

				// Setting the box here goes through setSelectAllChecked; mChanged is
				// cleared afterwards.
				if (areAllSelected()) {
					setSelectAllChecked(true);
					mChanged = false;
				} else {
					setSelectAllChecked(false);
				}
			}
		}
	}

	@Override
	public void onLoaderReset(Loader<AppListLoader.Result> loader) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Any click may break "all selected", so the box is cleared quietly first and set again
		// below if everything is still selected.
		setSelectAllChecked(false);
		AppEntry entry = mApps.get((int) id);

		// find and lock / unlock all related packages
		boolean relatedPackages = toggleOtherActivities(id);

		// Shows the toast only when the click locks the entry (it is still unselected here),
		// related packages exist, and more than 5000 ms have passed; a toast at 10000 ms and a
		// click at 13000 ms gives no toast.
		if (!entry.selected && relatedPackages && System.currentTimeMillis() - mLastToast > 5 * 1000) {

			// display a toast to notivy user that all related apps will also be locked
			mLastToast = System.currentTimeMillis();
			Toast.makeText(getActivity().getApplicationContext(),
					getString(R.string.app_locker_multi_block_toast), Toast.LENGTH_LONG).show();
		}

		mChanged = true;
		// The flag is flipped after toggleOtherActivities, which sets related entries to this
		// entry's new value.
		entry.selected = !entry.selected;

		// currently unblocked app
		if (mLockedOnly && !entry.selected) {
			// The unlocked entry stays in mApps until the reload, so the undo bar can still refer
			// to it.
			setListOffset();
			String unlocked = getString(R.string.app_locker_unlocked_app, entry.label);
			mSelector.pushState(unlocked, new AppEntry[]{entry});
		}

		if (areAllSelected()) {
			setSelectAllChecked(true);
		}
		mAdapter.notifyDataSetChanged();

		// save all changes
		commitChanges();
	}

	/**
	 * The box must already exist, so this needs onCreateView to have run.
	 */
	private void setSelectAllChecked(boolean checked) {
		mSelectAllAllowCheck = false;
		mSelectAllCheckBox.setChecked(checked);
		mSelectAllAllowCheck = true;
	}

	/**
	 * Sets every other entry whose package AppLocker reports as related to the clicked one to the
	 * clicked entry's new state.
	 * Returns true if at least one matched.
	 */
	private boolean toggleOtherActivities(long index) {
		String mainPgk = mApps.get((int) index).resolveInfo.activityInfo.packageName;

		boolean related = false;

		for (int i = 0; i < mApps.size(); i++) {
			if (i == index) {
				// skip the selected entry
				continue;
			}

			AppEntry entry = mApps.get(i);
			if (mLockManager.arePackagesRelated(mainPgk, entry.resolveInfo.activityInfo.packageName)) {
				// match the clicked entry's new state
				entry.selected = !mApps.get((int) index).selected;

				// any 1 match suffice to show the toast
				related = true;
			}
		}

		return related;
	}

	/**
	 * The package check keeps an empty list from counting as all selected; without it the loop
	 * below would return true and tick select-all.
	 */
	private boolean areAllSelected() {
		if (getSelectedPackages().size() == 0) {
			// no items selected
			return false;
		}

		for (AppEntry app : mApps) {
			if (!app.selected) {
				return false;
			}
		}

		return true;
	}

	@Override
	public String getFragmentTag() {
		return "AppLockerFragment";
	}

	@Override
	public int getTitleResId() {
		return R.string.app_locker;
	}

	@Override
	public void onExpired(Stack<AppEntry> state) {
		// nothing to do here
	}

	/**
	 * The stack is copied into a list before its entries are saved again as pending.
	 */
	@Override
	public void onUndo(Stack<AppEntry> state) {
		// make a copy of the stack, just in case
		ArrayList<AppEntry> copy = new ArrayList<AppEntry>(state);

		// re-lock the apps from this stack
		addPendingApps(copy);
	}

	private void addPendingApps(List<AppEntry> pendingApps) {
		// In order to undo multiple blocked apps in one transaction, we hold the data until committing the changes, and
		// simply add the changes at commit time
		mPendingApps.addAll(pendingApps);
		mChanged = true;

		commitChanges();
		// Cleared right after the synchronous commit, so only that single save includes the
		// restored entries.
		mPendingApps.clear();
	}
}
