package com.obvivik.ui.callfilter.list;

/**
 * The call filter's lists.
 */
public final class ListType {

    private ListType() {
    }

    /** Where a contact list is read from. */
    public enum Source {
        /** The numbers the call blocker blocks. */
        BLOCKED_CONTACTS
    }
}
