package com.ixvozo.ui.general.navigation;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.ixvozo.ui.general.activation.BaseFragment;
import com.ixvozo.ui.general.fragments.ToolkitFragment;

/**
 * Opens screens (fragments) from a screen: the new one replaces the current one in the same
 * container of the host and goes on the back stack, so back returns to the previous screen.
 */
public class Navigator {

	private final Fragment current;

	public Navigator(Fragment current) {
		this.current = current;
	}

	/**
	 * Shows the fragment; its tag is its class name. Throws when the current screen is not shown
	 * in a container of a host screen.
	 */
	public void navigateTo(Fragment fragment) throws NavigationException {
		FragmentManager fm = current.getFragmentManager();
		if (fm == null || current.getId() == 0) {
			throw new NavigationException("No host screen for " + fragment.getClass().getSimpleName());
		}
		fm.beginTransaction()
				.replace(current.getId(), fragment, fragment.getClass().getName())
				.addToBackStack(fragment.getClass().getName())
				.commit();
	}

	public void showFragment(Fragment fragment) throws NavigationException {
		navigateTo(fragment);
	}

	public void navigate(Fragment fragment) throws NavigationException {
		navigateTo(fragment);
	}

	/**
	 * Back to the previous screen; false when there was none.
	 */
	public boolean goBack() {
		FragmentManager fm = current.getFragmentManager();
		if (fm != null && fm.getBackStackEntryCount() > 0) {
			fm.popBackStack();
			return true;
		}
		return false;
	}

	/**
	 * Hands the message to every screen of the host.
	 */
	public void sendMessage(Message msg) {
		FragmentActivity activity = current.getActivity();
		if (activity == null) {
			return;
		}
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof ToolkitFragment) {
				((ToolkitFragment) fragment).handleMessage(msg);
			} else if (fragment instanceof BaseFragment) {
				((BaseFragment) fragment).handleMessage(msg);
			} else if (fragment instanceof com.obvivik.ui.BaseFragment) {
				((com.obvivik.ui.BaseFragment) fragment).handleMessage(msg);
			}
		}
	}
}
