/*
 * Counts failed resource downloads of the campaigns library until one succeeds.
 */
package com.obvivik.tablet.billing;

public class FailureStorage {

    private long failureCount;

    public synchronized long getFailureCount() {
        return failureCount;
    }

    public synchronized void addFailure() {
        failureCount++;
    }

    public synchronized void clear() {
        failureCount = 0;
    }
}
