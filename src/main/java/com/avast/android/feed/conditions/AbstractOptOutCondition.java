/*
 * Passes when the subclass's opt-out state equals the boolean "value" field, which defaults to
 * false. For example, with value false the condition holds only while isOptedOut returns false.
 */
package com.avast.android.feed.conditions;

import com.obvivik.tablet.billing.FeedConfigProvider;
import com.avast.android.feed.internal.dagger.DaggerHolder;
import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;

public abstract class AbstractOptOutCondition implements CardCondition {

    @SerializedName("value")
    protected boolean mExpectedOptedOut = false;

    @Inject
    transient FeedConfigProvider mFeedConfigProvider;

    AbstractOptOutCondition() {
        DaggerHolder.get().inject(this);
    }

    @Override
    public boolean evaluate(String cardId) {
        // Equality of two booleans, so value true checks for opted out and value false checks for
        // not opted out.
        return mExpectedOptedOut == isOptedOut();
    }

    abstract boolean isOptedOut();

    @Override
    public boolean isLate() {
        return false;
    }

}
