package com.obvivik.ui.callfilter.contacts;

import com.obvivik.core.callfilter.contacts.ContactRecord;

/**
 * A contact record as a row of the call filter's lists.
 */
public class ContactItem {

    private final ContactRecord record;

    public ContactItem(ContactRecord record) {
        this.record = record;
    }

    public ContactRecord getRecord() {
        return record;
    }
}
