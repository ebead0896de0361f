package com.obvivik.core.callfilter.contacts;

import com.obvivik.ui.results.note.ContactState;
import com.obvivik.ui.results.threat.RejectionMode;

/**
 * A number of the call filter with its block settings: blocked or allowed, and how its calls are
 * rejected.
 */
public class ContactRecord {

    private final String number;
    private final ContactState state;
    private final RejectionMode rejectionMode;

    public ContactRecord(String number, ContactState state, RejectionMode rejectionMode) {
        this.number = number;
        this.state = state;
        this.rejectionMode = rejectionMode;
    }

    public String getNumber() {
        return number;
    }

    public ContactState getState() {
        return state;
    }

    public RejectionMode getRejectionMode() {
        return rejectionMode;
    }
}
