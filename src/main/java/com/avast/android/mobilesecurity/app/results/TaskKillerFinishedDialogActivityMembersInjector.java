/*
 * Fills the dependency fields of a TaskKillerFinishedDialogActivity from nine Providers when
 * Dagger injects it. injectMembers hands off to injectFields, which sets the fields in
 * class-hierarchy order: base-activity fields first, then the finished-dialog fields, then the two
 * fields declared on this activity. Most values are fetched from their provider right away. The
 * kill switch, popup controller and feed resolver are passed as Lazy wrappers, so their providers
 * are only asked on first use.
 */
package com.avast.android.mobilesecurity.app.results;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TaskKillerFinishedDialogActivityMembersInjector implements MembersInjector<TaskKillerFinishedDialogActivity> {
   private Provider<ToggleableState> mAppStateProvider;
   private Provider<BurgerEventSink> mBurgerManagerProvider;
   private Provider<EulaHelper> mEulaHelperProvider;
   private Provider<FeedIdResolver> mFeedHelperProvider;
   private Provider<KillSwitch> mKillSwitchHelperProvider;
   private Provider<LicenseStatus> mLicenseCheckHelperProvider;
   private Provider<DashboardPopupManager> mSecondaryTrackerProvider;
   private Provider<AppSettings> mSettingsProvider;
   private Provider<Tracker> mTrackerProvider;

   public TaskKillerFinishedDialogActivityMembersInjector(
         Provider<ToggleableState> mAppStateProvider,
         Provider<BurgerEventSink> mBurgerManagerProvider,
         Provider<EulaHelper> mEulaHelperProvider,
         Provider<FeedIdResolver> mFeedHelperProvider,
         Provider<KillSwitch> mKillSwitchHelperProvider,
         Provider<LicenseStatus> mLicenseCheckHelperProvider,
         Provider<DashboardPopupManager> mSecondaryTrackerProvider,
         Provider<AppSettings> mSettingsProvider,
         Provider<Tracker> mTrackerProvider) {
      this.mAppStateProvider = mAppStateProvider;
      this.mBurgerManagerProvider = mBurgerManagerProvider;
      this.mEulaHelperProvider = mEulaHelperProvider;
      this.mFeedHelperProvider = mFeedHelperProvider;
      this.mKillSwitchHelperProvider = mKillSwitchHelperProvider;
      this.mLicenseCheckHelperProvider = mLicenseCheckHelperProvider;
      this.mSecondaryTrackerProvider = mSecondaryTrackerProvider;
      this.mSettingsProvider = mSettingsProvider;
      this.mTrackerProvider = mTrackerProvider;
   }

   @Override
   public void injectMembers(TaskKillerFinishedDialogActivity member) {
      injectFields(member);
   }

   /**
    * Each direct get() runs at injection time, so every provider without a Lazy wrapper must be
    * able to supply an instance before the activity is usable.
    */
   public void injectFields(TaskKillerFinishedDialogActivity member) {
      BaseActivityMembersInjector.injectAdConsentChecker(member, this.mAppStateProvider.get());
      BaseActivityMembersInjector.injectBurgerTracker(member, this.mBurgerManagerProvider.get());
      BaseActivityMembersInjector.injectEulaHelper(member, this.mEulaHelperProvider.get());
      // DoubleCheck.lazy defers the provider's get() until the activity first calls get() on the
      // Lazy, and then keeps that instance for later calls.
      BaseActivityMembersInjector.injectKillswitchOperator(member, DoubleCheck.lazy(this.mKillSwitchHelperProvider));
      BaseActivityMembersInjector.injectPopupController(member, DoubleCheck.lazy(this.mSecondaryTrackerProvider));
      BaseActivityMembersInjector.injectTracker(member, this.mTrackerProvider.get());
      AbstractFinishedDialogActivityInjector.setFeedIdResolver(member, DoubleCheck.lazy(this.mFeedHelperProvider));
      AbstractFinishedDialogActivityInjector.setLicenseCheckHelper(member, this.mLicenseCheckHelperProvider.get());
      // The tracker provider is asked a second time here, so mTracker and the base-class tracker
      // hold the same object only if that provider returns a shared instance.
      setTracker(member, this.mTrackerProvider.get());
      setSettings(member, this.mSettingsProvider.get());
   }

   /**
    * Static and taking the target explicitly, in the same shape as the BaseActivityMembersInjector
    * helpers above; it writes the field directly and does no null check.
    */
   public static void setTracker(TaskKillerFinishedDialogActivity instance, Tracker tracker) {
      instance.mTracker = tracker;
   }

   public static void setSettings(TaskKillerFinishedDialogActivity instance, AppSettings settings) {
      instance.mSettings = settings;
   }
}
