/*
 * Supplies the commands that ABTestCommandsLauncher runs; if it returns null, the launcher logs an
 * error instead.
 */
package com.ixvozo.ui.launch;

import java.util.Collection;

public interface ABTestCommandsSource {

    Collection<ABTestCommand> getCommands();

}
