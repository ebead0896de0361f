/*
 * Callback with one no-argument method for signalling that work has finished.
 */
package com.obvivik.tablet.billing;

public interface CompletionListener {
    void onComplete();
}
