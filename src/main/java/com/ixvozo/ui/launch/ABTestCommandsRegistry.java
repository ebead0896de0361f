/*
 * Singleton command source that builds a new list on every getCommands call, containing only a
 * PortraitOrientationCommand.
 */
package com.ixvozo.ui.launch;

import com.ixvozo.ui.launch.orientation.PortraitOrientationCommand;

import java.util.ArrayList;
import java.util.Collection;

public enum ABTestCommandsRegistry implements ABTestCommandsSource {
    INSTANCE;

    @Override public Collection<ABTestCommand> getCommands() {
        ArrayList<ABTestCommand> commands = new ArrayList<>();
        commands.add( new PortraitOrientationCommand() );
        return commands;
    }
}
