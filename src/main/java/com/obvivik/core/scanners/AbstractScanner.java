/*
 * Base for scanners that examine one ScanItem into a shared ScanResults, with onStart and onFinish
 * hooks and an unsynchronized counter that subclasses may raise and lower.
 */
package com.obvivik.core.scanners;

public abstract class AbstractScanner {
    private int count = 0;

    public void increment() {
        count++;
    }

    public void decrement() {
        count--;
    }

    public int getCount() {
        return count;
    }

    public abstract void scan(final ScanItem item, final ScanResults result);

    public abstract void onStart();

    public abstract void onFinish();
}
