/*
 * Dagger members injector for VpnLocationFragment. The base-fragment context and tracker are set
 * through the shared base injector, the analytics instance is wrapped lazily, and then the license
 * status and VPN controller fields are set directly from their providers.
 */
package com.avast.android.mobilesecurity.app.vpn;

import android.content.Context;

import com.obvivik.tablet.billing.VpnController;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class VpnLocationFragmentMembersInjector implements MembersInjector {
    private Provider<Context> contextProvider;

    private Provider<Tracker> trackerProvider;

    private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    private Provider<LicenseStatus> licenseCheckHelperProvider;

    private Provider<VpnController> vpnSessionManagerProvider;

    public VpnLocationFragmentMembersInjector(
            Provider<Context> contextProvider,
            Provider<Tracker> trackerProvider,
            Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
            Provider<LicenseStatus> licenseCheckHelperProvider,
            Provider<VpnController> vpnSessionManagerProvider) {
        this.contextProvider = contextProvider;
        this.trackerProvider = trackerProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.licenseCheckHelperProvider = licenseCheckHelperProvider;
        this.vpnSessionManagerProvider = vpnSessionManagerProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // The unchecked cast means only VpnLocationFragment instances may be passed in; any other
        // type throws ClassCastException.
        injectFields((VpnLocationFragment) instance);
    }

    public void injectFields(VpnLocationFragment instance) {
        BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
        BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
        // DoubleCheck.lazy defers the provider's get until first use and then returns the same
        // instance each time.
        BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
        injectMLicenseCheckHelper(instance, licenseCheckHelperProvider.get());
        injectMVpnSessionManager(instance, vpnSessionManagerProvider.get());
    }

    /**
     * The static setters assign the package-visible fields directly, so they can also be used on
     * their own without a provider.
     */
    public static void injectMLicenseCheckHelper(VpnLocationFragment instance, LicenseStatus mLicenseCheckHelper) {
        instance.mLicenseCheckHelper = mLicenseCheckHelper;
    }

    public static void injectMVpnSessionManager(VpnLocationFragment instance, VpnController mVpnSessionManager) {
        instance.mVpnSessionManager = mVpnSessionManager;
    }
}
