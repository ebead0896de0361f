/*
 * Keeps persistent counters for blocked calls and blocked SMS, a blocked-contact count and a block
 * timestamp in one SharedPreferences file, using the inherited save/load helpers. The counters are
 * updated by read-modify-write, and a stored -1 is treated as unset and reset to 0.
 * countBlockedContacts rescans the blocked-contacts list and stores the result, and handleCode
 * triggers that rescan for a single code.
 */
package com.obvivik.callmessagefilter;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvivik.ui.results.threat.RejectionMode;
import com.obvivik.ui.callfilter.contacts.ContactEntry;
import com.obvivik.ui.callfilter.contacts.ContactListLoader;
import com.obvivik.ui.callfilter.list.ListType;
import com.obvivik.ui.results.note.ContactState;
import com.ixvozo.ui.general.SharedPrefsBase;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CallBlockStats extends SharedPrefsBase {
    private final Context context;

    public CallBlockStats(Context context) {
        this.context = context;
        // prefs must be assigned before any save or load call, and getPreferences needs context,
        // so context is set first.
        this.prefs = getPreferences();
    }

    public SharedPreferences getPreferences() {
        // Uses the application context so the preferences are not tied to a short-lived component;
        // mode 0 is private to the app.
        return this.context.getApplicationContext().getSharedPreferences("cmb_av", 0);
    }

    public void setBlockedContactsCount(int blockedContactsCount) {
        saveInt("blockedContactsCount", blockedContactsCount);
    }

    public void setBlockDate(long date) {
        saveLong("block_date", date);
    }

    public void handleCode(int generated) {
        switch (generated) {
            // recount the blocked contacts
            case 213653:
                countBlockedContacts();
                return;
            default:
                return;
        }
    }

    private long getBlockDate() {
        long blockedTime = loadLong("block_date");
        // A negative timestamp is clamped to 0, the epoch, so isBlockDateToday then compares
        // against that date and fails for any current day.
        if (blockedTime < 0) {
            return 0;
        }
        return blockedTime;
    }

    public boolean isBlockDateToday() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        String todayDate = sdf.format(new Date());
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy");
        // Compares calendar days in the default time zone, so a block at 23:59 yesterday gives a
        // different string and the result is false.
        return todayDate.equals(sdf1.format(new Date(getBlockDate())));
    }

    public void resetBlockedCalls() {
        saveInt("blocked_calls", 0);
    }

    public void incrementBlockedCalls() {
        int calls = getBlockedCalls() + 1;
        saveInt("blocked_calls", calls);
    }

    public int getBlockedCalls() {
        int calls = loadInt("blocked_calls");
        // A stored -1 is replaced with a persisted 0, so the next increment writes 1.
        if (calls != -1) {
            return calls;
        }
        resetBlockedCalls();
        return 0;
    }

    public void resetBlockedSms() {
        saveInt("blocked_sms", 0);
    }

    public void incrementBlockedSms() {
        int sms = getBlockedSms() + 1;
        saveInt("blocked_sms", sms);
    }

    public int getBlockedSms() {
        int blockedSms = loadInt("blocked_sms");
        if (blockedSms != -1) {
            return blockedSms;
        }
        resetBlockedSms();
        return 0;
    }

    public int getBlockedContactsCount() {
        return loadInt("blockedContactsCount");
    }

    public void countBlockedContacts() {
        int contactsCount = 0;
        ContactListLoader contactsLoader = new ContactListLoader(context, ListType.Source.BLOCKED_CONTACTS);
        for (ContactEntry tmpEntry : contactsLoader.loadContacts()) {
            // Counts an entry if it is BLOCKED or rejects calls; for example, one BLOCKED entry
            // and one REJECTED_WITH_SMS entry out of three give 2.
            if (tmpEntry.getBlockSettings().getState() == ContactState.BLOCKED
                    || tmpEntry.getBlockSettings().getRejectionMode() == RejectionMode.REJECTED
                    || tmpEntry.getBlockSettings().getRejectionMode() == RejectionMode.REJECTED_WITH_SMS) {
                contactsCount++;
            }
        }
        setBlockedContactsCount(contactsCount);
    }

    /**
     * Returns the raw stored value, which may be -1, unlike getBlockedCalls.
     */
    public int readBlockedCalls() {
        return loadInt("blocked_calls");
    }

    public int readBlockedSms() {
        return loadInt("blocked_sms");
    }
}
