/*
 * Holds the fixed-delay and exponential rules keyed by id and picks the first rule that still
 * allows a retry.
 */
package com.obvivik.tablet.billing;

import android.util.SparseArray;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultRetryPolicy implements RetryPolicy {

    /**
     * Each key must equal its rule's ruleId(), because selectRule returns ruleId() and
     * delayForRule looks the rule up by that value.
     */
    private final SparseArray<RetryRule> rules = new SparseArray<RetryRule>();

    @Inject
    public DefaultRetryPolicy() {
        // fixed delay rule
        rules.put(1, new FixedDelayRetryRule());
        // exponential backoff
        rules.put(2, new ExponentialRetryRule());
    }

    @Override
    public int selectRule(VpnConnectionState vpnConnectionState) {
        // SparseArray iterates in ascending key order, so the fixed rule 1 is always tried first.
        // For example, 40 s after the loss its window has closed, and rule 2 wins if it has fewer
        // than nine attempts.
        for (int i = 0; i < rules.size(); i++) {
            int key = rules.keyAt(i);
            RetryRule retryRule = rules.get(key);
            if (retryRule.shouldRetry(vpnConnectionState)) {
                return retryRule.ruleId();
            }
        }
        return -1; // no rule applies
    }

    @Override
    public long delayForRule(VpnConnectionState state, int ruleId) {
        if (ruleId == -1) {
            FeatureTags.vpn.e("Obtain delay when no rule can be applied!!!");
        }
        RetryRule retryRule = rules.get(ruleId);
        return retryRule.getDelay(state);
    }
}
