/*
 * The app's foreground tracking under the name the initializer injects it by (see ForegroundTracker).
 */
package com.avast.android.mobilesecurity;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppLifecycle extends ForegroundTracker {

    @Inject
    public AppLifecycle() {
    }
}
