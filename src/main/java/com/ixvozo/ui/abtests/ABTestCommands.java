/*
 * Singleton command source that builds a new list holding one PortraitOnlyCommand on each
 * getCommands call.
 */
package com.ixvozo.ui.abtests;

import com.ixvozo.ui.abtests.orientation.PortraitOnlyCommand;

import java.util.ArrayList;
import java.util.Collection;

public enum ABTestCommands implements CommandSource {
	INSTANCE;

	@Override
	public Collection<Command> getCommands() {
		Collection<Command> commands = new ArrayList<Command>();
		commands.add(new PortraitOnlyCommand());
		return commands;
	}
}
