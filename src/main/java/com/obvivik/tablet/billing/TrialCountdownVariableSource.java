/*
 * Makes the feed's trial countdown card variables ("trial_countdown_2_6d_01_title" ... "_06_title"):
 * each one's value is the number of days left in the trial of a user without a licence, or null
 * outside a trial (a card text that uses it is then not shown). The same rule as the feed's
 * key_ams_trial_countdown parameter (FeedParamsBuilder).
 */
package com.obvivik.tablet.billing;

import com.avast.android.feed.cards.variables.AbstractVariableProvider;
import com.avast.android.mobilesecurity.subscription.SubscriptionProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public class TrialCountdownVariableSource {

    private final Provider<? extends SubscriptionProvider> subscription;

    @Inject
    public TrialCountdownVariableSource(Provider<? extends SubscriptionProvider> subscription) {
        this.subscription = subscription;
    }

    public AbstractVariableProvider<Integer> create(String name) {
        return new AbstractVariableProvider<Integer>(name) {
            @Override
            public Integer getValue() {
                SubscriptionProvider status = subscription.get();
                if (status.isLicensed() || !status.isInTrial()) {
                    return null;
                }
                return status.getTrialDaysLeft();
            }
        };
    }
}
