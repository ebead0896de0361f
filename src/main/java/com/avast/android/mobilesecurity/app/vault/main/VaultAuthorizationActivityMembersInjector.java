/*
 * Dagger members injector that fills VaultAuthorizationActivity's injected fields from providers.
 * injectMembers casts the instance and delegates to injectFields. injectFields first sets the
 * fields declared by BaseActivity through that class's static injector methods, then sets the
 * activity's own AccountRecoveryHelper. Each eager provider is queried once per injection.
 */
package com.avast.android.mobilesecurity.app.vault.main;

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

public final class VaultAuthorizationActivityMembersInjector implements MembersInjector {
    private Provider<ToggleableState> adConsentCheckerProvider;
    private Provider<BurgerEventSink> burgerTrackerProvider;
    private Provider<EulaHelper> eulaHelperProvider;
    private Provider<KillSwitch> killswitchOperatorProvider;
    private Provider<DashboardPopupManager> popupControllerProvider;
    private Provider<Tracker> trackerProvider;
    private Provider<AccountRecoveryHelper> pinResetAccountHandlerProvider;

    public VaultAuthorizationActivityMembersInjector(
            Provider<ToggleableState> adConsentCheckerProvider,
            Provider<BurgerEventSink> burgerTrackerProvider,
            Provider<EulaHelper> eulaHelperProvider,
            Provider<KillSwitch> killswitchOperatorProvider,
            Provider<DashboardPopupManager> popupControllerProvider,
            Provider<Tracker> trackerProvider,
            Provider<AccountRecoveryHelper> pinResetAccountHandlerProvider) {
        this.adConsentCheckerProvider = adConsentCheckerProvider;
        this.burgerTrackerProvider = burgerTrackerProvider;
        this.eulaHelperProvider = eulaHelperProvider;
        this.killswitchOperatorProvider = killswitchOperatorProvider;
        this.popupControllerProvider = popupControllerProvider;
        this.trackerProvider = trackerProvider;
        this.pinResetAccountHandlerProvider = pinResetAccountHandlerProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any other type throws ClassCastException.
        injectFields((VaultAuthorizationActivity) instance);
    }

    public void injectFields(VaultAuthorizationActivity instance) {
        BaseActivityMembersInjector.injectAdConsentChecker(instance, adConsentCheckerProvider.get());
        BaseActivityMembersInjector.injectBurgerTracker(instance, burgerTrackerProvider.get());
        BaseActivityMembersInjector.injectEulaHelper(instance, eulaHelperProvider.get());
        // DoubleCheck.lazy wraps the provider, so the KillSwitch and the popup manager are created
        // on first use and the same instance is returned afterwards.
        BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killswitchOperatorProvider));
        BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(popupControllerProvider));
        BaseActivityMembersInjector.injectTracker(instance, trackerProvider.get());
        setPinResetAccountHandler(instance, pinResetAccountHandlerProvider.get());
    }

    /**
     * Assigns the field directly, which compiles because mPinResetAccountHandler is
     * package-private and this class shares its package.
     */
    public static void setPinResetAccountHandler(
            VaultAuthorizationActivity instance, AccountRecoveryHelper mPinResetAccountHandler) {
        instance.mPinResetAccountHandler = mPinResetAccountHandler;
    }
}
