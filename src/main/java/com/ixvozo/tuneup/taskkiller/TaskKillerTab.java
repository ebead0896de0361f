/*
 * Lists the task killer tabs and the string resource each one uses as its pager title.
 */
package com.ixvozo.tuneup.taskkiller;

import com.ixvozo.resources3.ResourceIds;

public enum TaskKillerTab {
	Tasks(ResourceIds.title_task_killer_Tasks),
	Processes(ResourceIds.title_task_killer_Processes);

	private final int titleResId;

	private TaskKillerTab(int titleResId) {
		this.titleResId = titleResId;
	}

	public int getTitleResId() {
		return titleResId;
	}

}
