package com.ixvozo.ui.general.fragments;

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
 * Base of the program's screens shown in a FragmentHostActivity. A screen names itself
 * (getName, getFragmentTag), may give a title (getTitleResId) and an options menu (getMenuResId),
 * opens other screens through getNavigator(), and receives the messages sent to its host
 * (handleMessage).
 */
public abstract class ToolkitFragment extends Fragment {

	/**
	 * The screen's name; its class name unless a subclass names it.
	 */
	public String getName() {
		return getClass().getSimpleName();
	}

	public String getFragmentTag() {
		return getName();
	}

	/**
	 * The tag of the screen this one was opened from, null for a top screen.
	 */
	public String getParentTag() {
		return null;
	}

	public String getScreenName() {
		return getName();
	}

	public String getParentScreenName() {
		return null;
	}

	public boolean isTopLevel() {
		return getParentTag() == null;
	}

	/**
	 * String resource of the screen title, 0 for none.
	 */
	public int getTitleResId() {
		return 0;
	}

	/**
	 * Menu resource of the screen's options menu, 0 for none.
	 */
	protected int getMenuResId() {
		return 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(getMenuResId() != 0);
	}

	@Override
	public void onResume() {
		super.onResume();
		FragmentActivity activity = getActivity();
		if (activity != null && getTitleResId() != 0) {
			activity.setTitle(getTitleResId());
		}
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
		onSaveState(outState);
	}

	/**
	 * Saves the screen's own state with the fragment state.
	 */
	protected void onSaveState(Bundle outState) {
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

	/**
	 * The host's navigation (messages to the host screen, screens opened over this one); throws
	 * while the screen is not attached.
	 */
	protected Navigator getNavigationController() throws NavigationException {
		if (getActivity() == null) {
			throw new NavigationException("Screen not attached");
		}
		return getNavigator();
	}

	protected void navigateTo(Fragment fragment) throws NavigationException {
		if (getActivity() == null) {
			throw new NavigationException("Screen not attached");
		}
		getNavigator().navigateTo(fragment);
	}

	/**
	 * Shows the dialog over this screen, under its class name.
	 */
	protected void showDialog(DialogFragment dialog) {
		if (getFragmentManager() != null) {
			dialog.show(getFragmentManager(), dialog.getClass().getName());
		}
	}
}
