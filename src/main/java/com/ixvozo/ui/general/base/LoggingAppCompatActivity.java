/*
 * AppCompat base activity that writes a debug line on creation and destruction, tagged with its
 * toString, and on creation hands itself and the shared command registry to the shared command
 * launcher.
 */
package com.ixvozo.ui.general.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.launch.ABTestCommandsLauncher;
import com.ixvozo.ui.launch.ABTestCommandsRegistry;
import com.ixvozo.ui.launch.ABTestCommandsSource;

/**
 * A base activity that logs lifecycle events for debugging
 */
public class LoggingAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(this.toString() + ":   onCreate");

        // The creation line is logged before commands launch, so it appears even if the launcher
        // throws.
        showScreen(ABTestCommandsRegistry.INSTANCE);
    }

    protected void showScreen(ABTestCommandsSource abTestCommandsSource) {
        ABTestCommandsLauncher.INSTANCE.launchCommands(this, abTestCommandsSource);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(this.toString() + ":   onDestroy");
    }
}
