/*
 * Supplies the collection of commands that CommandsLauncher walks and launches.
 */
package com.ixvozo.ui.abtests;

import java.util.Collection;

public interface CommandSource {
	public Collection<Command> getCommands();
}
