/*
 * The latest check of the connected Wi-Fi as the screens observe it: which network (its key),
 * whether a check runs or how it ended, whether the network is trusted, and when and how long the
 * check ran.
 */
package com.avast.android.mobilesecurity.wifi.rx;

import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityKey;

public class WifiCheckState {

    public static final int STATE_IDLE = 0;

    public static final int STATE_IN_PROGRESS = 1;

    public static final int STATE_SAFE = 2;

    public static final int STATE_UNSAFE = 3;

    private final NetworkSecurityKey key;

    private final int state;

    private final boolean connected;

    private final boolean trusted;

    private final long timestamp;

    private final long duration;

    public WifiCheckState(NetworkSecurityKey key, int state, boolean connected, boolean trusted, long timestamp, long duration) {
        this.key = key;
        this.state = state;
        this.connected = connected;
        this.trusted = trusted;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    public NetworkSecurityKey getKey() {
        return key;
    }

    public NetworkSecurityKey getNetworkKey() {
        return key;
    }

    public int getState() {
        return state;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isTrusted() {
        return trusted;
    }

    public boolean isInProgress() {
        return state == STATE_IN_PROGRESS;
    }

    /**
     * A trusted network counts as safe whatever its last check found.
     */
    public boolean isSafe() {
        return trusted || state == STATE_SAFE;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getDuration() {
        return duration;
    }
}
