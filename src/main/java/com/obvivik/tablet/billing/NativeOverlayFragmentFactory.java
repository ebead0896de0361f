/*
 * Makes the fragment of a native overlay shown as a purchase screen.
 */
package com.obvivik.tablet.billing;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.campaigns.data.pojo.options.MessagingOptions;
import com.avast.android.campaigns.data.pojo.overlays.NativeOverlay;
import com.avast.android.campaigns.fragment.NativeOverlayFragment;

public final class NativeOverlayFragmentFactory {

    private NativeOverlayFragmentFactory() {
    }

    public static Fragment create(NativeOverlay overlay, Bundle params, MessagingOptions options) {
        return NativeOverlayFragment.create(overlay, params, options);
    }
}
