package com.ixvozo.ui.general.activation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.ixvozo.ui.general.navigation.NavigationException;
import com.ixvozo.ui.general.navigation.Navigator;

/**
 * Base of the activation, anti-theft and tab screens: a named screen (getFragmentName, its tag
 * and group) with an optional title and options menu, that opens other screens through
 * getNavigator() and receives the messages sent to its host.
 */
public abstract class BaseFragment extends Fragment {

	private boolean paused = true;

	public String getFragmentName() {
		return getClass().getSimpleName();
	}

	public String getFragmentTag() {
		return getFragmentName();
	}

	/**
	 * Screens of one flow share a group name; by default each screen is its own group.
	 */
	protected String getGroupName() {
		return getFragmentName();
	}

	/**
	 * The id under which a host tells two screens apart: the same id is the same screen.
	 */
	public String getNavigationId() {
		return getGroupName() + "/" + getFragmentTag();
	}

	public String getScreenName() {
		return getFragmentName();
	}

	public String getParentScreenName() {
		return null;
	}

	public int getTitleResId() {
		return 0;
	}

	protected int getMenuResId() {
		return 0;
	}

	public boolean isPaused() {
		return paused;
	}

	/**
	 * The menu is asked for once the subclass's own onCreate has run (the task killer's menu depends on its tabs).
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getMenuResId() != 0) {
			setHasOptionsMenu(true);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		paused = false;
		FragmentActivity activity = getActivity();
		if (activity != null && getTitleResId() != 0) {
			activity.setTitle(getTitleResId());
		}
	}

	@Override
	public void onPause() {
		paused = true;
		super.onPause();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Some screens name their menu group (an id) and inflate their menu themselves.
		if (getMenuResId() != 0 && "menu".equals(getResources().getResourceTypeName(getMenuResId()))) {
			inflater.inflate(getMenuResId(), menu);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState(outState);
	}

	/**
	 * Saves the screen's own state with the fragment state.
	 */
	public void saveState(Bundle outState) {
	}

	/**
	 * A new intent reached the host screen while this screen was shown.
	 */
	public void handleIntent(Intent intent) {
	}

	/**
	 * Called before the screen is shown (enter) or leaves; screens with animations load them here.
	 */
	public void prepareAnimations(boolean enter, Context context) {
	}

	/**
	 * A message sent to the host screen (Navigator.sendMessage).
	 */
	public void handleMessage(Message msg) {
	}

	@SuppressWarnings("unchecked")
	protected <T extends View> T findView(View parent, int id) {
		return (T) parent.findViewById(id);
	}

	public Navigator getNavigator() {
		return new Navigator(this);
	}

	public void navigateToFragment(Fragment fragment) throws NavigationException {
		if (getActivity() == null) {
			throw new NavigationException("Screen not attached");
		}
		getNavigator().navigateTo(fragment);
	}

	/**
	 * Sets the host screen's result (for the screen that started it).
	 */
	protected void setActivityResult(int resultCode, Intent data) {
		if (getActivity() != null) {
			getActivity().setResult(resultCode, data);
		}
	}

	/**
	 * The host that shows this screen (messages to the host screen go through it); throws while the
	 * screen is not attached.
	 */
	protected Navigator getNavigationHost() throws NavigationException {
		if (getActivity() == null) {
			throw new NavigationException("Screen not attached");
		}
		return getNavigator();
	}

	/**
	 * The tag of the screen or origin that opened this one (for tracking), null if none.
	 */
	public String getOriginTag() {
		return null;
	}

	/**
	 * The id of the menu entry that stands for this screen in its host's menu, 0 for none.
	 */
	protected int getMenuId() {
		return 0;
	}

	/**
	 * True for a screen that hosts tabs of other screens.
	 */
	public boolean isTabHost() {
		return false;
	}

	/**
	 * True while the host activity is gone or closing.
	 */
	protected boolean isActivityFinishing() {
		return getActivity() == null || getActivity().isFinishing();
	}

	protected void showDialog(DialogFragment dialog) {
		if (getFragmentManager() != null) {
			dialog.show(getFragmentManager(), dialog.getClass().getName());
		}
	}
}
