/*
 * Single-state enum for the task killer tile; its one constant carries a drawable id that
 * getResourceId returns.
 */
package com.ixvozo.tuneup.taskkiller.widget;

import com.ixvozo.resources3.Drawables;
import com.ixvozo.widget.model.plugin.PluginState;

/**
 * All the possible states of the widget plugin
 */
public enum TaskKillerState implements PluginState {

	TASK_KILLER_STATE(Drawables.widget_task_killer);

	private final int iconResId;

	TaskKillerState(int iconResId) {
		this.iconResId = iconResId;
	}

	@Override
	public int getResourceId() {
		return iconResId;
	}
}
