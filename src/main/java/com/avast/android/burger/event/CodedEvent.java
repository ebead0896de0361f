/*
 * Builds events whose type path is 42.1 followed by the caller's code, e.g. create(7) gives
 * "42.1.7".
 */
package com.avast.android.burger.event;

/**
 * Coded event
 *
 */
public class CodedEvent extends BaseEvent {

    private CodedEvent(int[] types) {
        super(newBuilder().setTypes(types));
    }

    public static CodedEvent create(int type) {
        return new CodedEvent(new int[]{42, 1, type});
    }
}
