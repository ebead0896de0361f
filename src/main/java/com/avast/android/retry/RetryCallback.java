/*
 * Per-tag hook run by RetryJob; returning true resets that tag's attempt count.
 */
package com.avast.android.retry;

public interface RetryCallback {
    boolean shouldRetry();
}
