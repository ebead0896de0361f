/*
 * The start step shared by all of the app's libraries: it routes the tagged loggers (FeatureTags
 * and the libraries' TaggedLoggers) to the platform log. Logging is verbose on dev builds; on other
 * builds it stays off until the debug marker file appears (DebugLogToggle).
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.util.BuildFlavor;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CommonInitializer {
    private boolean initialized;

    @Inject
    public CommonInitializer() {
    }

    public synchronized void initialize() {
        if (initialized) {
            return;
        }
        TaggedLogger.addSink(new DebugLogToggle(BuildFlavor.isDev()));
        initialized = true;
    }
}
