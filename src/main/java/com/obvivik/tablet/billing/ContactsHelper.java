/*
 * Contact look-ups the call filter needs: the contacts a phone number belongs to (as lookup keys),
 * a contact's display name, and phone number checks.
 */
package com.obvivik.tablet.billing;

import java.util.List;

public interface ContactsHelper {

    /** Lookup keys of the contacts that hold the given number; empty when none does. */
    List<String> getLookupKeys(String number);

    /** Same as {@link #getLookupKeys(String)}. */
    List<String> getContactIdsByNumber(String number);

    /** Same as {@link #getLookupKeys(String)}. */
    List<String> findContacts(String number);

    /** Display name of the contact with the given lookup key, or null when there is none. */
    String getContactName(String lookupKey);

    /** Same as {@link #getContactName(String)}. */
    String getDisplayName(String lookupKey);

    /** Same as {@link #getContactName(String)}. */
    String format(String lookupKey);

    boolean isValidNumber(String number);

    boolean numbersMatch(String number1, String number2);
}
