/*
 * Builds the SessionFilesManager used for analytics sessions from a context and a source of the
 * files directory. createFilesManager refuses to run on the main thread. It then wires a
 * SessionEventTransform, a SystemTimeProvider and a SessionFileStorage for that directory into the
 * manager.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

class AnalyticsFilesProvider {
    final Context context;
    final FilesDirProvider fileStoreProvider;

    public AnalyticsFilesProvider(Context context, FilesDirProvider fileStoreProvider) {
        this.context = context;
        this.fileStoreProvider = fileStoreProvider;
    }


    public SessionFilesManager createFilesManager() throws IOException {
        // Compares the calling thread's Looper with the main Looper; on a match it throws
        // IllegalStateException before any directory is fetched.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("AnswersFilesManagerProvider cannot be called on the main thread");
        }

        final SessionEventTransform analyticsSettings = new SessionEventTransform();
        final SystemTimeProvider analyticsStrategy = new SystemTimeProvider();
        final File filesDir = fileStoreProvider.getFilesDir();

        final SessionFileStorage analyticsFileStore = new SessionFileStorage(context, filesDir, "session_analytics.tap", "session_analytics_to_send");
        return new SessionFilesManager(context, analyticsSettings, analyticsStrategy, analyticsFileStore);
    }
}
