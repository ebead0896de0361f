/*
 * Lists the file scanner widget's states. Both share one icon, and only NOT_AVAILABLE carries a
 * message string resource, while DEFAULT holds 0.
 */
package com.obvivik.widget.filescanner;

import com.obvivik.resources.Drawables;
import com.obvivik.resources.Strings;
import com.ixvozo.widget.model.plugin.PluginState;

public enum FileScannerState implements PluginState {
	DEFAULT(0), NOT_AVAILABLE(Strings.action_disable_update_while_scanning);

	private final int textResId;

	private FileScannerState(int textId) {
		this.textResId = textId;
	}

	@Override
	public int getIconResId() {
		return Drawables.widget_file_scanner;
	}

	public int getTextResId() {
		return textResId;
	}
}
