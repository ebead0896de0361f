/*
 * Picks a retry rule id for a connection state and gives that rule's delay.
 */
package com.obvivik.tablet.billing;

public interface RetryPolicy {

    int selectRule(VpnConnectionState vpnConnectionState);

    long delayForRule(VpnConnectionState state, int ruleId);
}
