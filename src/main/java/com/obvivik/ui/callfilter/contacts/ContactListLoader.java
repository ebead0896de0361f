package com.obvivik.ui.callfilter.contacts;

import android.content.Context;

import com.obvivik.callmessagefilter.callblocker.CallBlockerFeature;
import com.obvivik.core.callfilter.contacts.ContactRecord;
import com.obvivik.ui.callfilter.list.ListType;
import com.obvivik.ui.results.note.ContactState;
import com.obvivik.ui.results.threat.RejectionMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a contact list of the call filter from its source: the blocked contacts are the call
 * blocker's block list (each blocked, its calls rejected).
 */
public class ContactListLoader {

    private final Context context;
    private final ListType.Source source;

    public ContactListLoader(Context context, ListType.Source source) {
        this.context = context;
        this.source = source;
    }

    public List<ContactEntry> loadContacts() {
        List<ContactEntry> entries = new ArrayList<ContactEntry>();
        if (source == ListType.Source.BLOCKED_CONTACTS) {
            for (String number : CallBlockerFeature.getBlockedNumbers(context)) {
                entries.add(new ContactEntry(new ContactRecord(number, ContactState.BLOCKED, RejectionMode.REJECTED)));
            }
        }
        return entries;
    }
}
