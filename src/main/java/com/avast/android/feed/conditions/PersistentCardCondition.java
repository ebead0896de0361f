/*
 * Counts an event for each card and stores the count in the "CardsKeyValueStorage" key-value
 * storage, under the subclass prefix plus the card id. read loads the count, with 0 when none is
 * stored, consume increments it, and write stores it back. With no op or value, the base logic
 * passes while the count is below 1.
 */
package com.avast.android.feed.conditions;

import com.avast.android.feed.conditions.operators.Operator;
import com.avast.android.feed.conditions.operators.OperatorLessThan;
import com.avast.android.feed.internal.KeyValueStorage;
import com.avast.android.feed.internal.dagger.DaggerHolder;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Condition which is evaluated by count of specific event
 */
public abstract class PersistentCardCondition extends AbstractCardCondition {

    @Inject
    @Named("CardsKeyValueStorage")
    protected KeyValueStorage mKeyValueStorage;

    /**
     * In-memory count that exists only between read and write. It starts at 0 until read is
     * called.
     */
    protected long mCount;

    public PersistentCardCondition() {
        DaggerHolder.get().inject(this);
    }

    protected abstract String getConditionKeyPrefix();

    public boolean consume() {
        // Increments first, then returns true once the condition no longer holds. With the
        // defaults, the count goes from 0 to 1, 1 < 1 is false, and consume returns true. The new
        // count is not persisted until write is called.
        mCount++;
        return !evaluate(null);
    }

    @Override
    protected Object getDeviceValue(String cardId) {
        return mCount;
    }

    @Override
    protected Object getDefaultValue() {
        return 1;
    }

    @Override
    protected Operator getDefaultOperator() {
        return new OperatorLessThan();
    }

    @Override
    public boolean isLate() {
        return false;
    }

    public void write(String cardId) {
        mKeyValueStorage.putLong(getConditionKeyPrefix() + cardId, mCount);
    }

    public void read(String cardId) {
        mCount = mKeyValueStorage.getLong(getConditionKeyPrefix() + cardId, 0);
    }
}
