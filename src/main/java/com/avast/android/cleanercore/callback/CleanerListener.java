/*
 * Told (on the main thread) how a cleaning goes and when it is done.
 */
package com.avast.android.cleanercore.callback;

import com.obvivik.tablet.billing.CleaningResult;

public abstract class CleanerListener {

    public abstract void onCleaningProgress(CleaningResult result);

    public abstract void onCleaningFinished(CleaningResult result);
}
