/*
 * The clipboard cleaner's state as the status notification sees it: whether a clean run is going on.
 */
package com.avast.android.mobilesecurity.clipboardcleaner.rx;

public class ClipboardCleanerState {

    private final boolean running;

    public ClipboardCleanerState(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return running;
    }
}
