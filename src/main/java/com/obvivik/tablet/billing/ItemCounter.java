package com.obvivik.tablet.billing;

/**
 * The number of items in the vault as the app keeps it (shown and checked against the free limit).
 */
public interface ItemCounter {

    int getCount();

    void setCount(int count);

    /** Forgets the counted items (the user declined the recovery offer). */
    default void reset() {
        setCount(0);
    }

    /** Nothing counted is waiting: no recovery offer. */
    default boolean isDone() {
        return getCount() == 0;
    }
}
