/*
 * Contract for one VPN reconnect rule: a retry check, a delay and a stable id.
 */
package com.obvivik.tablet.billing;

public interface RetryRule {

    boolean shouldRetry(VpnConnectionState vpnConnectionState);

    long getDelay(VpnConnectionState vpnConnectionState);

    int ruleId();
}
