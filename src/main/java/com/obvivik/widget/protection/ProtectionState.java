/*
 * Lists the protection widget's four states, each mapped to its own icon drawable, which
 * getIconResId returns for the widget to show.
 */
package com.obvivik.widget.protection;

import com.obvivik.resources.Drawables;
import com.ixvozo.widget.model.plugin.PluginState;

public enum ProtectionState implements PluginState {
	PROTECTED(Drawables.widget_protection), 
	NOT_PROTECTED(Drawables.widget_alert), 
	IN_PROGRESS(Drawables.widget_scan_in_progress), 
	BEFORE_FIRST_SCAN(Drawables.widget_first_scan);

	private final int iconResId;

	private ProtectionState(int iconResId) {
		this.iconResId = iconResId;
	}

	@Override
	public int getIconResId() {
		return iconResId;
	}
}
