/*
 * Marks the given close-all-tasks plugin as completed when run, on whichever thread executes it.
 */
package com.ixvozo.tuneup.taskkiller.widget;

/**
 * Runnable which sets a plugin field to true
 */
class PluginFlagRunnable implements Runnable {

	/**
	 * The plugin whose field will be set to true
	 */
	final CloseAllTasksWidgetPlugin plugin;

	/**
	 * The runnable's constructor
	 * 
	 * @param plugin
	 *            The plugin whose field will be set to true
	 */
	PluginFlagRunnable(CloseAllTasksWidgetPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public void run() {
		// Writes the plugin's completed field directly.
		plugin.completed = true;
	}
}
