/*
 * Hands the user's VPN subscription (licence description, SKU and the VPN product) to SecureLine,
 * which gets ready to connect once it knows of a VPN product; the callback learns the outcome. A
 * forced event comes with a subscription that just started, whose VPN should then start.
 */
package com.avast.android.mobilesecurity.vpn;

import com.avast.android.sdk.secureline.SecureLine;
import com.avast.android.sdk.secureline.tracking.SecureLineTracker;
import com.obvivik.tablet.billing.FeatureTags;

public class SecureLineEventSender {

    public interface Callback {
        /**
         * @param prepared whether SecureLine is ready to connect now
         * @param startVpn whether the subscription just started, so the VPN should start
         */
        void onSubscriptionEventSent(boolean prepared, boolean startVpn);
    }

    private final Callback callback;

    private final boolean forceSendSubscriptionEvent;

    public SecureLineEventSender(Callback callback, boolean forceSendSubscriptionEvent) {
        this.callback = callback;
        this.forceSendSubscriptionEvent = forceSendSubscriptionEvent;
    }

    public void send(String licenseDescription, String licenseSku, String productId, SecureLineTracker tracker) {
        SecureLine secureLine = SecureLine.getInstance();
        if (productId != null) {
            FeatureTags.vpn.debug("Subscription event: " + licenseDescription + ", " + licenseSku + ", " + productId);
            secureLine.prepare();
        }
        if (tracker != null) {
            tracker.onVpnNameReady(productId);
        }
        callback.onSubscriptionEventSent(secureLine.isPrepared(), forceSendSubscriptionEvent);
    }
}
