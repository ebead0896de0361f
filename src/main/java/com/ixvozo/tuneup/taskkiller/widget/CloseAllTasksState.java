/*
 * Single-state enum for the close-all-tasks tile; its one constant carries a drawable id that
 * getResourceId returns.
 */
package com.ixvozo.tuneup.taskkiller.widget;

import com.ixvozo.resources3.Drawables;
import com.ixvozo.widget.model.plugin.PluginState;

/**
 * All the possible states of the widget plugin
 */
public enum CloseAllTasksState implements PluginState {

	CLOSE_ALL_TASKS_STATE(Drawables.widget_close_all);

	private final int iconResId;

	CloseAllTasksState(int iconResId) {
		this.iconResId = iconResId;
	}

	@Override
	public int getResourceId() {
		return iconResId;
	}
}
