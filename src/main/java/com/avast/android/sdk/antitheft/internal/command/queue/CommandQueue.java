package com.avast.android.sdk.antitheft.internal.command.queue;

import com.obvivik.tablet.billing.CommandOrigin;

/**
 * Where received commands wait to run, in the order they came.
 */
public interface CommandQueue {

    /**
     * @param command  the command's keyword (LOCK, SIREN, SET, ...)
     * @param argument what followed the keyword, or null
     * @param sender   the number an SMS command came from (its answer goes there), or null
     */
    void add(String command, String argument, CommandOrigin origin, long timestamp, String sender);
}
