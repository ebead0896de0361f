package com.ixvozo.ui.general.fragments;

import android.os.Bundle;
import android.view.View;

import android.support.v4.app.FragmentActivity;

import com.ixvozo.ui.general.callback.BinderCallback;
import com.ixvozo.ui.general.callback.BinderListener;
import com.ixvozo.ui.general.exceptions.FragmentNotAttachedException;

/**
 * A base {@link Fragment} which provides convenience navigation (and binding) functionalities.<br>
 * All {@link NavigableFragment} have access to a {@link #navigate(BinderCallback)} method, which can be used to target
 * the activity immediate parent and trigger a navigation event. The parent must be a {@link BinderListener} to be able to handle the incoming call.<br>
 */
public abstract class NavigableFragment extends ToolkitFragment {
	
	protected void navigate (BinderCallback event) throws FragmentNotAttachedException {
		FragmentActivity holder = getActivity();
		// getActivity() returns null while the fragment is detached.
		if (holder == null) {
			throw new FragmentNotAttachedException();
		}
		
		// Any exception is rethrown as FragmentNotAttachedException. This includes
		// ClassCastException for an activity that is not a BinderListener and anything the
		// listener throws.
		try {
			((BinderListener) holder).onBinderCallback(event);
		} catch (Exception e) {
			throw new FragmentNotAttachedException(e);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		processArguments(getArguments());
	}

	/**
	 * The screen's arguments, once it is created (a screen may act on them, e.g. open the upgrade
	 * page it was asked to).
	 */
	public void processArguments(Bundle arguments) {
	}

	/**
	 * Whether the host shows its upgrade button over this screen: not unless the screen says so.
	 */
	public int getUpgradeButtonVisibility() {
		return View.GONE;
	}
}
