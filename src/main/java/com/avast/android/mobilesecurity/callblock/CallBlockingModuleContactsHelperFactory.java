/*
 * Factory for the ContactsHelper binding. get pulls a ContactsSource from its provider and passes
 * it through CallBlockingModule.provideContactsHelper, throwing with the given message if the
 * module returns null. The static proxy does the same for a caller that already holds the module
 * and the source, without a provider.
 */
package com.avast.android.mobilesecurity.callblock;

import com.obvivik.tablet.billing.ContactsHelper;
import com.obvivik.tablet.billing.ContactsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallBlockingModuleContactsHelperFactory implements Factory<ContactsHelper> {
    private final CallBlockingModule module;

    private final Provider<ContactsSource> contactsSourceProvider;

    public CallBlockingModuleContactsHelperFactory(CallBlockingModule module, Provider<ContactsSource> contactsSourceProvider) {
        this.module = module;
        this.contactsSourceProvider = contactsSourceProvider;
    }

    @Override
    public ContactsHelper get() {
        // The source is resolved anew on every call.
        return Preconditions.checkNotNull(module.provideContactsHelper(contactsSourceProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CallBlockingModuleContactsHelperFactory create(CallBlockingModule module, Provider<ContactsSource> contactsSourceProvider) {
        return new CallBlockingModuleContactsHelperFactory(module, contactsSourceProvider);
    }

    /**
     * Proxies {@link CallBlockingModule#provideContactsHelper(ContactsSource)}
     */
    public static ContactsHelper proxyProvideContactsHelper(CallBlockingModule instance, ContactsSource contactsHelper) {
        // The same null check as in get, so both paths fail the same way on a null result.
        return Preconditions.checkNotNull(instance.provideContactsHelper(contactsHelper),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
