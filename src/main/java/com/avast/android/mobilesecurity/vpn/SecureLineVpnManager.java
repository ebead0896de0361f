/*
 * Implements VpnHelper on top of the SecureLine singleton and a lazily built VpnController.
 * Subscription callbacks either start the VPN or hand license details to a new
 * SecureLineEventSender, depending on whether the SDK reports itself prepared. startVpn and
 * setPreferredLocation require that prepared state, while stopVpn, getLocations and
 * refreshOptimalLocation never check it. The controller also serves as the sender's callback and
 * the refresher's listener.
 */
package com.avast.android.mobilesecurity.vpn;

import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.ProductInfo;
import com.obvivik.tablet.billing.VpnController;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.BuildFlavor;
import com.avast.android.sdk.secureline.SecureLine;
import com.avast.android.sdk.secureline.model.Location;
import com.avast.android.sdk.secureline.model.OptimalLocationMode;
import com.avast.android.sdk.secureline.tracking.SecureLineTracker;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SecureLineVpnManager implements VpnHelper {

    /**
     * Both dependencies are lazy, so the controller and tracker are only built when a subscription
     * event, stop or refresh first needs them. With DoubleCheck.lazy, the same instance is reused
     * after that.
     */
    private final Lazy<VpnController> mSdkLazy;
    private final Lazy<SecureLineBurgerTracker> mTrackerLazy;

    @Inject
    public SecureLineVpnManager(Lazy<VpnController> sdkLazy, Lazy<SecureLineBurgerTracker> trackerLazy) {
        mSdkLazy = sdkLazy;
        mTrackerLazy = trackerLazy;
    }

    private void sendEvent(String licenseDescription,
                           String licenseSku,
                           String productId,
                           SecureLineTracker tracker,
                           SecureLineEventSender.Callback callback,
                           boolean forceSendSubscriptionEvent) {
        // A new sender is made for each event, and forceSendSubscriptionEvent is true only when
        // called from onSubscriptionStarted.
        SecureLineEventSender eventSender = new SecureLineEventSender(callback, forceSendSubscriptionEvent);
        eventSender.send(licenseDescription, licenseSku, productId, tracker);
    }

    @Override
    public void onSubscriptionStarted(LicenseStatus licenseInfo) {
        // Once the SDK is prepared, a new subscription starts the VPN directly and sends no event.
        if (isPrepared()) {
            // VPN state has already been prepared
            startVpn();
            return;
        }
        ProductInfo productInfo = licenseInfo.getLicenseInfo();
        if (productInfo == null) {
            return;
        }
        // The product name is null when the license is neither SecureVpn type, and it is passed on
        // unchanged.
        String productId = resolveProductName(licenseInfo);
        sendEvent(productInfo.getDescription(), productInfo.getSku(), productId,
                mTrackerLazy.get(), mSdkLazy.get(), true);
    }

    @Override
    public void onSubscriptionChanged(LicenseStatus licenseInfo) {
        // A change is reported only while the SDK is not yet prepared.
        if (isPrepared()) {
            return;
        }
        ProductInfo productInfo = licenseInfo.getLicenseInfo();
        if (productInfo == null) {
            return;
        }
        String productId = resolveProductName(licenseInfo);
        sendEvent(productInfo.getDescription(), productInfo.getSku(), productId,
                mTrackerLazy.get(), mSdkLazy.get(), false);
    }

    @Override
    public void onSubscriptionRestored(LicenseStatus licenseInfo) {
        // Unlike the other two callbacks, a restore is reported only when the SDK is already
        // prepared.
        if (!isPrepared()) {
            return;
        }
        ProductInfo productInfo = licenseInfo.getLicenseInfo();
        if (productInfo == null) {
            return;
        }
        String productId = resolveProductName(licenseInfo);
        sendEvent(productInfo.getDescription(), productInfo.getSku(), productId,
                mTrackerLazy.get(), mSdkLazy.get(), false);
    }

    public boolean isPrepared() {
        return SecureLine.getInstance().isPrepared();
    }

    @Override
    public void startVpn() {
        if (isPrepared()) {
            // In backend-test builds, the location whose FQDN is stage-01.vpn.example becomes
            // preferred before starting, if the list contains it. Otherwise the current preference
            // stays.
            if (BuildFlavor.isBackendTest()) {
                for (Location location : SecureLine.getInstance().getLocations()) {
                    if ("stage-01.vpn.example".equals(location.getFqdn())) {
                        SecureLine.getInstance().setPreferredVpnLocation(location);
                        break;
                    }
                }
            }
            SecureLine.getInstance().startVpn();
        } else {
            // When the SDK is not prepared, nothing is started, and the only action is the
            // FeatureTags.vpn.e call, given a new Throwable carrying the current stack.
            FeatureTags.vpn.e(new Throwable(), "startVpn() called but prepare() was never called before");
        }
    }

    @Override
    public void stopVpn() {
        // The SDK tunnel is stopped first and the controller is disconnected second, with no
        // prepared check.
        SecureLine.getInstance().stopVpn();
        mSdkLazy.get().disconnect();
    }

    @Override
    public void setPreferredLocation(Location preferredVpnLocation) {
        if (!isPrepared()) {
            FeatureTags.vpn.e("Can't set location. prepare() was never called before");
            return;
        }
        SecureLine.getInstance().setPreferredVpnLocation(preferredVpnLocation);
    }

    @Override
    public List<Location> getLocations() {
        return SecureLine.getInstance().getLocations();
    }

    @Override
    public void refreshOptimalLocation(OptimalLocationMode mode, boolean forceSuccess) {
        // forceSuccess becomes the flag handed back to the controller's onSuccess, and the task
        // runs with a null tracker.
        OptimalLocationRefresher refresher = new OptimalLocationRefresher(mSdkLazy.get(), forceSuccess);
        refresher.refresh(mode, null);
    }

    private String resolveProductName(LicenseStatus licenseInfo) {
        // The Android-specific check comes first, so a license that matches both gets the longer
        // product id.
        if (licenseInfo.isSecureVpnAndroid()) {
            return "SecureVpn/securevpn/android";
        }
        if (licenseInfo.isSecureVpn()) {
            return "SecureVpn/securevpn";
        }

        return null;
    }
}
