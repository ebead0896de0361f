/*
 * Makes the fragment of a native overlay: shown as a purchase screen (placement purchase_screen)
 * it is a page of the purchase flow (PurchaseOverlayFragment, whose button buys through the
 * purchase screen hosting it); elsewhere (overlays) the general native overlay page.
 */
package com.obvivik.tablet.billing;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.campaigns.data.pojo.options.MessagingOptions;
import com.avast.android.campaigns.data.pojo.overlays.NativeOverlay;
import com.avast.android.campaigns.fragment.NativeOverlayFragment;
import com.avast.android.campaigns.fragment.PurchaseOverlayFragment;

public final class NativeOverlayFragmentFactory {

    private NativeOverlayFragmentFactory() {
    }

    public static Fragment create(NativeOverlay overlay, Bundle params, MessagingOptions options) {
        if ("purchase_screen".equals(params.getString("messaging_placement"))) {
            return PurchaseOverlayFragment.newInstance(overlay, params, options);
        }
        return NativeOverlayFragment.create(overlay, params, options);
    }
}
