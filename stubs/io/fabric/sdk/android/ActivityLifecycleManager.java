// Stands in for Fabric's ActivityLifecycleManager (the Fabric/Crashlytics SDK is not served): only
// the callbacks type its users extend.
package io.fabric.sdk.android;

import android.app.Activity;
import android.os.Bundle;

public class ActivityLifecycleManager {

    public abstract static class Callbacks {
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }
}
