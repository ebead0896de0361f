/*
 * Tracks the numeric connection state along with timestamps and per-rule attempt counters, which
 * the retry rules read. Only same-package code can change it, and states 3 and 7 reset different
 * parts of this bookkeeping.
 */
package com.obvivik.tablet.billing;

import android.util.SparseIntArray;

/**
 * Holder for VPN connection state.
 */
public class VpnConnectionState {

    private int state = 0;
    /**
     * Set on the first switch to state 3 and never cleared by resetConnectionTimes, so the
     * earliest start is kept.
     */
    private long connectingSince = -1; // when connecting attempt was started
    // last time we were connected
    private long lastConnectedAt = -1;
    // last time we lost the connection; time window for reconnect attempts is then evaluated
    private long connectionLostAt = -1;
    // approximate time we were connected
    private long totalLostTime = 0;
    // number of attempts per retry policy rule id
    private SparseIntArray attemptCounts = new SparseIntArray();
    private String lastReason = null;

    void setState(int state) {
        if (state == 3) {
            if (connectingSince == -1) {
                connectingSince = System.currentTimeMillis();
            }
            resetConnectionTimes();
        } else if (state == 7) {
            lastConnectedAt = System.currentTimeMillis();
            attemptCounts.clear();
            connectionLostAt = -1;
            lastReason = null;
        }
        this.state = state;
    }

    void incrementAttempts(int ruleId) {
        Integer counts = attemptCounts.get(ruleId, 0);
        attemptCounts.put(ruleId, counts + 1);
    }

    public int getAttempts(int ruleId) {
        return attemptCounts.get(ruleId, 0);
    }

    public int getState() {
        return state;
    }

    void setLastReason(String reason) {
        this.lastReason = reason;
    }

    public long getLastConnectedAt() {
        return lastConnectedAt;
    }

    public long getConnectionLostAt() {
        return connectionLostAt;
    }

    public long getTotalLostTime() {
        return totalLostTime;
    }

    void markConnectionLost() {
        // Only the first call after a reset records the time, so repeated calls do not move the
        // retry windows.
        if (connectionLostAt == -1) {
            connectionLostAt = System.currentTimeMillis();
            // For example, a connection at 1000 ms lost at 4000 ms adds 3000; with no recorded
            // connect time, nothing is added.
            long dt = lastConnectedAt > 0 ? connectionLostAt - lastConnectedAt : 0;
            totalLostTime += dt;
            FeatureTags.vpn.a("Connection lost marked.");
        }
    }

    /**
     * The time the connection was up before the last connect (callers add the time since
     * getTimestamp while connected).
     */
    public long getDuration() {
        return totalLostTime;
    }

    public long getTimestamp() {
        return lastConnectedAt;
    }

    public boolean isActive() {
        return isEstablished();
    }

    public boolean isEstablished() {
        // Every state value of 5 or above counts, including 7.
        return state >= 5;
    }

    private void resetConnectionTimes() {
        lastConnectedAt = -1;
        connectionLostAt = -1;
        lastReason = null;
        totalLostTime = 0;
        attemptCounts.clear();
    }

}
