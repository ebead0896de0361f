package com.zenrilio.lock.trigger;

/**
 * An anti theft action, such as taking a photo or locking out the PIN entry.
 * The action is run through {@link #trigger()} when {@link #shouldTrigger()} is true.
 */
public interface Trigger
{
    /**
     * Both implementations here decide from the fail count stored in AntiTheftSettings.
     */
    boolean shouldTrigger();
    void trigger();
}
