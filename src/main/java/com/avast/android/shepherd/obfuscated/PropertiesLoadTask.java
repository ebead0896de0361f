/*
 * Runs the system-property read off the main thread, passes the resulting map to
 * ShepherdManager.storeSystemProperties, and only after that sets
 * ShepherdManager.propertiesLoaded.
 */
package com.avast.android.shepherd.obfuscated;

import android.os.AsyncTask;
import android.os.Build;

class PropertiesLoadTask extends AsyncTask<Void, Void, Void> {

    final ShepherdManager mManager;

    PropertiesLoadTask(ShepherdManager manager) {
        mManager = manager;
    }

    @Override
    protected Void doInBackground(Void... params) {
        ShepherdManager.storeSystemProperties(SystemPropertiesReader.readSystemProperties());
        ShepherdManager.propertiesLoaded = true;
        return null;
    }

    public void startLoading() {
        // From API 11, plain execute() runs tasks one at a time, so this uses the thread pool to
        // run in parallel.
        if (Build.VERSION.SDK_INT >= 11) {
            executeOnExecutor(THREAD_POOL_EXECUTOR);
        } else {
            execute();
        }
    }

}
