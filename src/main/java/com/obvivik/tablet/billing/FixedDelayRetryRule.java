/*
 * Retry rule with id 1: up to five attempts, one second apart, during the 30 seconds after
 * getConnectionLostAt.
 */
package com.obvivik.tablet.billing;

import java.util.concurrent.TimeUnit;

public class FixedDelayRetryRule implements RetryRule {
    private static final long lostWindowMillis = TimeUnit.SECONDS.toMillis(30);
    private static final long retryDelayMillis = TimeUnit.SECONDS.toMillis(1);

    @Override
    public boolean shouldRetry(VpnConnectionState vpnConnectionState) {
        long connectionLostAt = vpnConnectionState.getConnectionLostAt();
        // For example, a loss at T checked at T+31 s gives false even if no attempts were made.
        if ((connectionLostAt + lostWindowMillis) < System.currentTimeMillis()) {
            return false; // 30 second window is done
        }
        // Counts only the attempts stored under this rule's id 1.
        int attempts = vpnConnectionState.getAttempts(ruleId());
        return attempts < 5;
    }

    @Override
    public long getDelay(VpnConnectionState state) {
        return retryDelayMillis;
    }

    @Override
    public int ruleId() {
        return 1;
    }
}
