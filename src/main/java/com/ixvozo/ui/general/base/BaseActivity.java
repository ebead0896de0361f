/*
 * Base activity that, after the platform's creation step, passes itself and the shared command
 * registry to the shared command launcher.
 */
package com.ixvozo.ui.general.base;

import android.app.Activity;
import android.os.Bundle;

import com.ixvozo.ui.launch.ABTestCommandsLauncher;
import com.ixvozo.ui.launch.ABTestCommandsRegistry;
import com.ixvozo.ui.launch.ABTestCommandsSource;

/**
 * Basic activity that passes itself to the command launcher on creation
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        showScreen(ABTestCommandsRegistry.INSTANCE);
    }

    /**
     * Subclasses may override this to pass another command source; the launcher still receives
     * this activity.
     */
    protected void showScreen(ABTestCommandsSource abTestCommandsSource) {
        ABTestCommandsLauncher.INSTANCE.launchCommands(this, abTestCommandsSource);
    }
}
