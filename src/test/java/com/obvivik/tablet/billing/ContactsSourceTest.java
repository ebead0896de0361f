package com.obvivik.tablet.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactsSourceTest {

    @Test
    public void blackListNumberMatchesIncomingNumberInOtherForm() {
        ContactsSource contacts = new ContactsSource(RuntimeEnvironment.getApplication());

        assertTrue(contacts.numbersMatch("+420 603 111 222", "603111222"));
        assertFalse(contacts.numbersMatch("+420 603 111 222", "603111223"));
        // a hidden caller matches nothing
        assertFalse(contacts.numbersMatch("+420 603 111 222", ""));
    }

    @Test
    public void customNumberMustBeAPhoneNumber() {
        ContactsSource contacts = new ContactsSource(RuntimeEnvironment.getApplication());

        assertTrue(contacts.isValidNumber("+420 603-111-222"));
        assertFalse(contacts.isValidNumber("call me"));
        assertFalse(contacts.isValidNumber(""));
    }
}
