/*
 * Dagger module that exposes the telephony call source as the TimestampPredicate and the contacts
 * source as the ContactsHelper. Each method returns the injected instance unchanged, so consumers
 * depend only on the interface types.
 */
package com.avast.android.mobilesecurity.callblock;

import com.obvivik.tablet.billing.ContactsSource;
import com.obvivik.tablet.billing.ContactsHelper;
import com.obvivik.tablet.billing.TelephonyCallSource;
import com.obvivik.tablet.billing.TimestampPredicate;

import dagger.Module;
import dagger.Provides;

@Module
public class CallBlockingModule {

    @Provides
    public TimestampPredicate provideCallHelper(TelephonyCallSource telephonyCallSource) {
        return telephonyCallSource;
    }

    @Provides
    public ContactsHelper provideContactsHelper(ContactsSource contactsHelper) {
        return contactsHelper;
    }
}
