package com.obvivik.ui.callfilter.contacts;

import com.obvivik.core.callfilter.contacts.ContactRecord;

/**
 * One contact of a loaded contact list and its block settings.
 */
public class ContactEntry {

    private final ContactRecord blockSettings;

    public ContactEntry(ContactRecord blockSettings) {
        this.blockSettings = blockSettings;
    }

    public ContactRecord getBlockSettings() {
        return blockSettings;
    }
}
