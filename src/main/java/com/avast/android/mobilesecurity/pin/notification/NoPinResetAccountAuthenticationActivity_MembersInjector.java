/*
 * Dagger members injector that fills a NoPinResetAccountAuthenticationActivity. injectMembers
 * delegates to injectFields, which first hands the BaseActivity dependencies to
 * BaseActivityMembersInjector and then sets the activity's own recovery helper. Each provider is
 * asked for its object at injection time, except the two wrapped by DoubleCheck.lazy.
 */
package com.avast.android.mobilesecurity.pin.notification;

import com.obvivik.tablet.billing.AccountRecoveryHelper;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NoPinResetAccountAuthenticationActivity_MembersInjector
        implements MembersInjector<NoPinResetAccountAuthenticationActivity> {
    private Provider<ToggleableState> trackerProvider;
    private Provider<BurgerEventSink> burgerProvider;
    private Provider<EulaHelper> eulaProvider;
    private Provider<KillSwitch> killswitchProvider;
    private Provider<DashboardPopupManager> settingsProvider;
    private Provider<Tracker> preferencesProvider;
    private Provider<AccountRecoveryHelper> pinResetHandlerProvider;

    public NoPinResetAccountAuthenticationActivity_MembersInjector(
            Provider<ToggleableState> trackerProvider,
            Provider<BurgerEventSink> burgerProvider,
            Provider<EulaHelper> eulaProvider,
            Provider<KillSwitch> killswitchProvider,
            Provider<DashboardPopupManager> settingsProvider,
            Provider<Tracker> preferencesProvider,
            Provider<AccountRecoveryHelper> pinResetHandlerProvider) {
        this.trackerProvider = trackerProvider;
        this.burgerProvider = burgerProvider;
        this.eulaProvider = eulaProvider;
        this.killswitchProvider = killswitchProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.pinResetHandlerProvider = pinResetHandlerProvider;
    }

    @Override
    public void injectMembers(NoPinResetAccountAuthenticationActivity instance) {
        injectFields(instance);
    }

    public void injectFields(NoPinResetAccountAuthenticationActivity instance) {
        BaseActivityMembersInjector.injectAdConsentChecker(instance, trackerProvider.get());
        BaseActivityMembersInjector.injectBurgerTracker(instance, burgerProvider.get());
        BaseActivityMembersInjector.injectEulaHelper(instance, eulaProvider.get());
        // DoubleCheck.lazy wraps the provider in a Lazy that calls it on the first get() and
        // caches that result, so these two objects are not created during injection.
        BaseActivityMembersInjector.injectKillswitchOperator(
                instance, DoubleCheck.lazy(killswitchProvider));
        BaseActivityMembersInjector.injectPopupController(
                instance, DoubleCheck.lazy(settingsProvider));
        BaseActivityMembersInjector.injectTracker(instance, preferencesProvider.get());
        injectPinResetAccountHandler(instance, pinResetHandlerProvider.get());
    }

    public static void injectPinResetAccountHandler(
            NoPinResetAccountAuthenticationActivity instance, AccountRecoveryHelper pinResetAccountHandler) {
        instance.mPinResetAccountHandler = pinResetAccountHandler;
    }
}
