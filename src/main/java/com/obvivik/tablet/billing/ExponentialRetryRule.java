/*
 * Retry rule with id 2: it allows up to nine attempts within one hour of getConnectionLostAt, with
 * the wait doubling each time.
 */
package com.obvivik.tablet.billing;

import java.util.concurrent.TimeUnit;

public class ExponentialRetryRule implements RetryRule {

    private static final long windowMillis = TimeUnit.HOURS.toMillis(1);

    @Override
    public boolean shouldRetry(VpnConnectionState vpnConnectionState) {
        long connectionLostAt = vpnConnectionState.getConnectionLostAt();
        if ((connectionLostAt + windowMillis) < System.currentTimeMillis()) {
            return false; // one hour exponential retry window done; stop this retry rule now
        }

        int attempts = vpnConnectionState.getAttempts(ruleId());
        return attempts < 9;
    }

    @Override
    public long getDelay(VpnConnectionState state) {
        int attempts = state.getAttempts(ruleId());
        // The delay is 2^(attempts+1) seconds: 0 attempts gives 2 s, 3 gives 16 s and 8 gives 512
        // s, and all nine waits add up to 1022 s.
        return TimeUnit.SECONDS.toMillis(1L << (attempts + 1));
    }

    @Override
    public int ruleId() {
        return 2;
    }
}
