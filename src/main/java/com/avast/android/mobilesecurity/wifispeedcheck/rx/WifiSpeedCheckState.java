/*
 * Whether a Wi-Fi speed check runs: idle, running, or finished (with or without success).
 */
package com.avast.android.mobilesecurity.wifispeedcheck.rx;

public class WifiSpeedCheckState {

    public static final int STATE_IDLE = 0;

    public static final int STATE_RUNNING = 1;

    public static final int STATE_FINISHED = 2;

    public static final int STATE_FAILED = 3;

    private final int state;

    public WifiSpeedCheckState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public boolean isRunning() {
        return state == STATE_RUNNING;
    }

    /**
     * Active while a check runs.
     */
    public boolean isActive() {
        return isRunning();
    }
}
