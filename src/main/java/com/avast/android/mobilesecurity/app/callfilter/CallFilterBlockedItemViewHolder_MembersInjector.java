/*
 * Fills a blocked-item view holder's CallBlockingController and ContactsHelper fields through
 * Dagger's MembersInjector. injectMembers casts its argument and calls injectFields, which takes
 * one value from each provider and writes it through the static setters. The setters can also be
 * called on their own to set a single field.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import com.obvivik.tablet.billing.ContactsHelper;
import com.avast.android.mobilesecurity.callblock.CallBlockingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallFilterBlockedItemViewHolder_MembersInjector
    implements MembersInjector {
  private Provider<CallBlockingController> callBlockingControllerProvider;
  private Provider<ContactsHelper> contactsHelperProvider;

  public CallFilterBlockedItemViewHolder_MembersInjector(
      Provider<CallBlockingController> callBlockingControllerProvider,
      Provider<ContactsHelper> contactsHelperProvider) {
    this.callBlockingControllerProvider = callBlockingControllerProvider;
    this.contactsHelperProvider = contactsHelperProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing anything other than a CallFilterBlockedItemViewHolder throws ClassCastException.
    injectFields((CallFilterBlockedItemViewHolder) instance);
    
  }

  public void injectFields(CallFilterBlockedItemViewHolder instance) {
      setCallBlockingController(instance, callBlockingControllerProvider.get());
      setContactsHelper(instance, contactsHelperProvider.get());
  }

  public static void setCallBlockingController(
      CallFilterBlockedItemViewHolder instance,
      CallBlockingController mCallBlockingController) {
      instance.mCallBlockingController = mCallBlockingController;
  }

  public static void setContactsHelper(
      CallFilterBlockedItemViewHolder instance,
      ContactsHelper mContactsHelper) {
      instance.mContactsHelper = mContactsHelper;
  }
  
}
