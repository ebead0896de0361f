package com.ixvozo.tuneup.taskkiller;

import com.ixvozo.resources3.ResourceIds;

public class ProcessesFragment extends TasksFragment {

	public ProcessesFragment() {
		super();
		// sortMode is static, so this also changes the order used by every other TasksFragment.
		hideMemory = true;
		sortMode = SORT_BY_NAME;
	}

	@Override
	public String getFragmentTag() {
		return "ProcessesKillerFragment";
	}

	public int getTitleResId() {
		return ResourceIds.title_task_killer_preference;
	}
}
