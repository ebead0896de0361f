package com.avast.android.feed.conditions;

/**
 * A condition of a card: the card is shown only while all its conditions hold.
 */
public interface CardCondition {

    boolean evaluate(String cardId);

    /**
     * @return whether the condition can only be evaluated late, when the card is about to show
     */
    boolean isLate();
}
