/*
 * Singleton that runs commands against a context. launchAll walks a source's commands and hands
 * each one to launch. launch runs a command only when canRun agrees, and it returns whether the
 * command ran: false for null arguments and false when canRun declines.
 */
package com.ixvozo.ui.abtests;

import android.content.Context;

import com.ixvozo.toolkit.logging.Logger;

public enum CommandsLauncher {

	INSTANCE;

	public void launchAll(Context context, CommandSource source) {
		// getCommands is called twice, once for the null check and once for the loop, so a source
		// that builds fresh lists builds two of them.
		if (context != null && source != null
				&& source.getCommands() != null) {
			for (Command command : source.getCommands()) {
				launch(context, command);
			}
		} else {
			Logger.error("ABTests, launchCommands called with null context");
		}
	}

	public boolean launch(Context context, Command command) {
		boolean executed = false;
		if (command != null && context != null) {
			if (command.canRun(context)) {
				command.run(context);
				Logger.debug("ABTestCommandsLauncher:", "Command: " +
								command.getClass().getName() + " was executed");
				executed = true;
			}
		} else {
			Logger.error("ABTests, launchCommand called with null params");
			executed = false;
		}
		return executed;
	}

}
