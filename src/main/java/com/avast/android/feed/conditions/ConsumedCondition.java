/*
 * One-shot condition that holds until the card has been consumed. write records 1 under
 * "ConsumedCondition_" plus the card id, and read restores the stored value, with 0 when nothing
 * is stored.
 */
package com.avast.android.feed.conditions;

public class ConsumedCondition extends PersistentCardCondition {

    static String keyPrefix = "ConsumedCondition_";

    @Override
    protected String getConditionKeyPrefix() {
        return keyPrefix;
    }

    @Override
    public boolean evaluate(String cardId) {
        // Compares mCount with 0 directly instead of using the base operator logic, so "op" and
        // "value" play no part.
        return mCount == 0;
    }

    @Override
    public void write(String cardId) {
        mKeyValueStorage.putLong(getConditionKeyPrefix() + cardId, 1);
    }

    @Override
    public void read(String cardId) {
        mCount = mKeyValueStorage.getLong(getConditionKeyPrefix() + cardId, 0);
    }

    @Override
    public boolean consume() {
        // Always reports that the card is consumed, without incrementing mCount as the base
        // consume does.
        return true;
    }
}
