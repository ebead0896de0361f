/*
 * Callback carrying a new integer progress value.
 */
package com.obvivik.tablet.billing;

public interface ProgressListener {
    void onProgressChanged(int progress);
}
