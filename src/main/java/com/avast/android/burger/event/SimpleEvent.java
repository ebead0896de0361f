package com.avast.android.burger.event;

/**
 * Simple event - just an event tranfering type
 *
 */
public class SimpleEvent extends BaseEvent {

    private static final int[] template = {0, 0, 12};

    public SimpleEvent(int typeDetail) {
        super(newBuilder().setTypes(EventUtils.withValueAt(typeDetail, template, 0)));
    }

}
