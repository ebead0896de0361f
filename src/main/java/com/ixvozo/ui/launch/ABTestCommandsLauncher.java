/*
 * Singleton that runs A/B-test commands: a command runs only when its isApplicable check passes
 * for the given context. launchCommands does this for each command from a source, in iteration
 * order. Null arguments are logged as errors and nothing runs.
 */
package com.ixvozo.ui.launch;

import android.content.Context;

import com.ixvozo.toolkit.log2.Logger;

public enum ABTestCommandsLauncher {
    INSTANCE;

    public boolean launchCommand( Context context, ABTestCommand command ) {
        // True only when the command actually ran; launchCommands ignores this result.
        boolean result = false;
        if ( command != null && context != null ) {
            if ( command.isApplicable( context ) ) {
                command.run( context );
                Logger.debug( "ABTestCommandsLauncher:", "Command: " + command.getClass().getName() + " was executed" );
                result = true;
            }
        } else {
            Logger.error( "ABTests, launchCommand called with null params" );
        }
        return result;
    }

    public void launchCommands( Context context, ABTestCommandsSource commandsSource ) {
        // getCommands is called twice, once for the null check and once to iterate, and the
        // registry builds a new list on each call.
        if ( context != null && commandsSource != null && commandsSource.getCommands() != null ) {
            for ( ABTestCommand command : commandsSource.getCommands() ) {
                launchCommand( context, command );
            }
        } else {
            Logger.error( "ABTests, launchCommands called with null context" );
        }
    }
}
