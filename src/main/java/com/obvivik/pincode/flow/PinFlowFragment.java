/*
 * Base for multi-step pin screens that share one flow. Each step keeps an entry tag and an
 * optional done factory in its arguments. It passes both, with its target fragment and request
 * code, to each step it launches. finishFlow navigates to the fragment the done factory builds, or
 * without one pops the back stack up to and including the entry tag. onCreate reads both values
 * back from the arguments.
 */
package com.obvivik.pincode.flow;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.obvivik.pincode.FragmentFactory;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.exceptions.NavigationException;
import com.ixvozo.ui.general.fragments.ToolkitFragment;

/**
 * Base for pin screens with support for flow launch, done factory, and exit.
 *
 */
public abstract class PinFlowFragment extends ToolkitFragment {

	protected String entryTag;
	private FragmentFactory doneFactory;
	
	protected void launchFragment(final PinFlowFragment fragment) {
		fragment.getOrCreateArguments().putString("EXTRA_FLOW_ENTRY_TAG", entryTag);
		// Carrying the target along lets a later step report its result to the same fragment and
		// request code as the first one.
		fragment.setTargetFragment(getTargetFragment(), getTargetRequestCode());
		if (doneFactory != null) {
			fragment.setDoneFactory(doneFactory);
		}
		try {
			navigateTo(fragment);
		} catch (NavigationException e) {
			Logger.error(e);
		}
	}

	/** The back stack entry the flow returns to when it ends without a done screen. */
	public void setEntryTag(String tag) {
		getOrCreateArguments().putString("EXTRA_FLOW_ENTRY_TAG", tag);
	}

	public void setDoneFactory(FragmentFactory factory) {
		this.doneFactory = factory;
		getOrCreateArguments().putSerializable("EXTRA_FLOW_DONE_FRAGMENT_FACTORY", factory);
	}
	
	protected Bundle getOrCreateArguments() {
		Bundle args = getArguments();
		if (args == null) {
			args = new Bundle();
			setArguments(args);
		}
		return args;
	}
	
	protected void finishFlow() {
		if (doneFactory != null) {
			try {
				navigateTo(doneFactory.createFragment(getActivity()));
			} catch (NavigationException e) {
				Logger.error(e);
			}
		} else {
			if(entryTag != null) {
				final FragmentManager fragmentManager = getFragmentManager();
				if (fragmentManager != null) {
					// Inclusive popping also removes the entry screen itself, so control returns
					// to whatever was shown before the flow started.
					fragmentManager.popBackStack(entryTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
				}
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		entryTag = getOrCreateArguments().getString("EXTRA_FLOW_ENTRY_TAG");
		if (TextUtils.isEmpty(entryTag)) {
			// When no tag was passed, the flow's first screen uses its own tag, so finishing pops
			// back past that screen.
			entryTag = getFragmentTag();
		}
		
		doneFactory = (FragmentFactory) getOrCreateArguments().getSerializable("EXTRA_FLOW_DONE_FRAGMENT_FACTORY");
		if (doneFactory == null) {
			// check if it was passed in the extra arguments
			Bundle extraArgs = getOrCreateArguments().getBundle("EXTRA_ARGUMENTS");
			if (extraArgs != null) {
				doneFactory = (FragmentFactory) extraArgs.getSerializable("EXTRA_FLOW_DONE_FRAGMENT_FACTORY");
			}
		}
	}
}
