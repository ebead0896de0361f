/*
 * The task killer's state as the status notification and the widgets see it: whether a kill run
 * is going on and how much memory the last run freed (null before any run finished).
 */
package com.avast.android.mobilesecurity.taskkiller.rx;

public class TaskKillerState {

    private final boolean running;
    private final Long freedMemory;

    public TaskKillerState(boolean running, Long freedMemory) {
        this.running = running;
        this.freedMemory = freedMemory;
    }

    public boolean isRunning() {
        return running;
    }

    public Long getFreedMemory() {
        return freedMemory;
    }
}
