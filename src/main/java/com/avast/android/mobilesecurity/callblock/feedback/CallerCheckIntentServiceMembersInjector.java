/*
 * Dagger members injector for CallerCheckIntentService. The kill switch goes through
 * BaseIntentServiceInjector, then the DAO, settings and contacts helper are assigned directly from
 * their providers.
 */
package com.avast.android.mobilesecurity.callblock.feedback;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.ContactsHelper;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.service.BaseIntentServiceInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallerCheckIntentServiceMembersInjector implements MembersInjector<CallerCheckIntentService> {
  private Provider<KillSwitch> killswitchProvider;
  private Provider<BlackListDao> blackListDaoProvider;
  private Provider<AppSettings> settingsProvider;
  private Provider<ContactsHelper> contactsHelperProvider;

  public CallerCheckIntentServiceMembersInjector(
      Provider<KillSwitch> killswitchProvider,
      Provider<BlackListDao> blackListDaoProvider,
      Provider<AppSettings> settingsProvider,
      Provider<ContactsHelper> contactsHelperProvider) {
    this.killswitchProvider = killswitchProvider;
    this.blackListDaoProvider = blackListDaoProvider;
    this.settingsProvider = settingsProvider;
    this.contactsHelperProvider = contactsHelperProvider;
  }

  public static MembersInjector<CallerCheckIntentService> create(
      Provider<KillSwitch> killswitchProvider,
      Provider<BlackListDao> blackListDaoProvider,
      Provider<AppSettings> settingsProvider,
      Provider<ContactsHelper> contactsHelperProvider) {
    return new CallerCheckIntentServiceMembersInjector(
        killswitchProvider, blackListDaoProvider, settingsProvider, contactsHelperProvider);
  }

  @Override
  public void injectMembers(CallerCheckIntentService instance) {
    injectService(instance);
  }

  public void injectService(CallerCheckIntentService instance) {
    // Every dependency is fetched eagerly, with no Lazy wrapping. This includes the contacts
    // helper, which isContact only uses when READ_CONTACTS is granted.
    BaseIntentServiceInjector.injectKillSwitch(instance, killswitchProvider.get());
    instance.mBlackListDao = blackListDaoProvider.get();
    instance.mSettings = settingsProvider.get();
    instance.mContactsHelper = contactsHelperProvider.get();
  }

  /**
   * Each static setter replaces a single field, leaving the kill switch and the other members as
   * they are.
   */
  public static void setBlackListDao(CallerCheckIntentService instance, BlackListDao mBlackListDao) {
    instance.mBlackListDao = mBlackListDao;
  }

  public static void setSettings(CallerCheckIntentService instance, AppSettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void setContactsHelper(CallerCheckIntentService instance, ContactsHelper mContactsHelper) {
    instance.mContactsHelper = mContactsHelper;
  }
}
