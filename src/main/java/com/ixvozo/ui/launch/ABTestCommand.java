/*
 * ABTestCommandsLauncher calls run only after isApplicable returns true for the same context.
 */
package com.ixvozo.ui.launch;

import android.content.Context;

public interface ABTestCommand {

    boolean isApplicable( Context context );

    void run( Context context );
}
