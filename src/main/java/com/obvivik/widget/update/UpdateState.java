/*
 * Two update widget states that carry no data and share a single icon.
 */
package com.obvivik.widget.update;

import com.obvivik.resources.Drawables;
import com.ixvozo.widget.model.plugin.PluginState;

public enum UpdateState implements PluginState {
	DEFAULT, NOT_AVAILABLE;

	@Override
	public int getIconResId() {
		return Drawables.widget_update;
	}
}
