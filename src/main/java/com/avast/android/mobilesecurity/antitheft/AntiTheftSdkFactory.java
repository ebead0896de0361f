/*
 * Builds the AntiTheftFeatureRules object for dependency injection by passing an AppSettings value
 * and lazy wrappers of the LicenseStatus and KillSwitch providers to
 * AntiTheftDaggerModule.provideAntiTheftFeatures. get() simply delegates to provideAntiTheft, so
 * every call asks the module again.
 */
package com.avast.android.mobilesecurity.antitheft;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AntiTheftSdkFactory implements Factory {
    private final AntiTheftDaggerModule antiTheftModule;
    private final Provider<AppSettings> sdkProvider;
    private final Provider<LicenseStatus> subscriptionProvider;
    private final Provider<KillSwitch> killSwitchProvider;

    @Override
    public Object get() {
        return provideAntiTheft();
    }

    public AntiTheftSdkFactory(AntiTheftDaggerModule module, Provider<AppSettings> sdkProvider, Provider<LicenseStatus> subscriptionProvider, Provider<KillSwitch> killSwitchProvider) {
        antiTheftModule = module;
        this.sdkProvider = sdkProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.killSwitchProvider = killSwitchProvider;
    }

    public AntiTheftFeatureRules provideAntiTheft() {
        // sdkProvider is resolved at once, but DoubleCheck.lazy defers the other two providers
        // until the module first reads them and then caches that value. A null result from the
        // module throws NullPointerException with the given message.
        return Preconditions.checkNotNull(antiTheftModule.provideAntiTheftFeatures(sdkProvider.get(), DoubleCheck.lazy(subscriptionProvider), DoubleCheck.lazy(killSwitchProvider)), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AntiTheftSdkFactory create(AntiTheftDaggerModule antiTheftModule, Provider<AppSettings> sdkProvider, Provider<LicenseStatus> subscriptionProvider, Provider<KillSwitch> killSwitchProvider) {
        return new AntiTheftSdkFactory(antiTheftModule, sdkProvider, subscriptionProvider, killSwitchProvider);
    }
}
