package com.obvivik.core.scanners;

/**
 * One pass over a category of items: hands out ScanSteps (items and progress placeholders) until
 * none is left. A session that waits for something (the cloud) is not ready; when it becomes ready
 * again its callback runs, so the one driving it can ask for the next step.
 */
public abstract class ScanSession {

    private Runnable callback;
    private volatile boolean ready;

    protected void setCallback(Runnable callback) {
        this.callback = callback;
    }

    protected void setReady(boolean ready) {
        this.ready = ready;
        Runnable current = callback;
        if (ready && current != null) {
            current.run();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public abstract ScanCategories.ScanCategory getType();

    /** The next step, or null when nothing is to be had now. */
    public abstract ScanStep nextItem();

    public abstract boolean hasMore();

    public abstract int getScannedCount();

    public abstract void cancel();

    /** Progress in percent. */
    public abstract float getProgress();
}
