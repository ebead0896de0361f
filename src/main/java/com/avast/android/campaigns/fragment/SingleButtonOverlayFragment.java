/*
 * Native overlay with one primary button. It builds its layout from the parent's setup helpers in
 * the order close button, title, image, text and primary button, and applies the overlay's
 * background color when one is given.
 */
package com.avast.android.campaigns.fragment;

import android.os.Bundle;
import android.view.View;

import com.avast.android.campaigns.CampaignsResources;
import com.avast.android.campaigns.data.pojo.options.MessagingOptions;
import com.avast.android.campaigns.data.pojo.overlays.NativeOverlay;

/**
 * General purpose fragment for displaying Native Campaigns with a single button leading to a single offer
 */
public class SingleButtonOverlayFragment extends NativeOverlayFragment {

    public static SingleButtonOverlayFragment newInstance(NativeOverlay overlay, Bundle arguments,
                                                          MessagingOptions additionalConfig) {
        SingleButtonOverlayFragment fragment = new SingleButtonOverlayFragment();
        // Configures the new fragment through applyOverlayArguments rather than through a
        // constructor.
        fragment.applyOverlayArguments(overlay, arguments, additionalConfig);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return CampaignsResources.layout.fragment_overlay_single_button;
    }

    @Override
    protected void initViews(View view) {
        setupCloseButton(view);

        NativeOverlay overlay = getOverlay();
        setupTitle(view, overlay);
        setupImage(view, overlay);
        // The two float values are passed straight to the parent's setupText, which decides how
        // they are used.
        setupText(view, overlay, 0.85f, 0.833f);
        setupPrimaryButton(view, overlay);

        // -1 marks a missing background color
        if (overlay.getBackground() != null && overlay.getBackground().getColor().intValue() != -1) {
            view.setBackgroundColor(overlay.getBackground().getColor());
        }
    }
}
