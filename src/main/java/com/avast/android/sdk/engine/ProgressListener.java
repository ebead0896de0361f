package com.avast.android.sdk.engine;

/**
 * Listener for progress updates.
 * 
 * @see EngineFacade#startScan
 * 
 */
public interface ProgressListener {
    /**
     * Called when a progress update occurs.
     * 
     * @param progress
     *            progress
     * @param total
     *            complete scan amount
     */
    public void onProgress(long progress, long total);
}
