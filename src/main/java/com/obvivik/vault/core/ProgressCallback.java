package com.obvivik.vault.core;

/**
 * Told how many vault file operations are finished and how many are still running.
 */
public interface ProgressCallback {

    void onProgress(int finished, int inProgress);
}
