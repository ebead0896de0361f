/*
 * Dagger module that exposes the telephony call source as the CallHelper and the contacts
 * source as the ContactsHelper. Each method returns the injected instance unchanged, so consumers
 * depend only on the interface types.
 */
package com.avast.android.mobilesecurity.callblock;

import com.obvivik.tablet.billing.ContactsSource;
import com.obvivik.tablet.billing.ContactsHelper;
import com.obvivik.tablet.billing.TelephonyCallSource;
import com.obvivik.tablet.billing.CallHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class CallBlockingModule {

    @Provides
    public CallHelper provideCallHelper(TelephonyCallSource telephonyCallSource) {
        return telephonyCallSource;
    }

    @Provides
    public ContactsHelper provideContactsHelper(ContactsSource contactsHelper) {
        return contactsHelper;
    }
}
