/*
 * Base of the campaign pages that show a native overlay (title, image, texts and buttons described
 * by the messaging's JSON) inside the campaign page flow of BaseCampaignFragment. The overlay
 * travels in the arguments, so the page survives recreation; the page is shown (and tracked as
 * shown) as soon as its views are bound.
 */
package com.avast.android.campaigns.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.campaigns.data.pojo.options.MessagingOptions;
import com.avast.android.campaigns.data.pojo.overlays.NativeOverlay;
import com.google.gson.Gson;

import java.io.File;

public abstract class BaseNativeOverlayFragment extends BaseCampaignFragment {

    private static final String ARG_OVERLAY = "native_overlay";

    private NativeOverlay overlay;

    protected void applyOverlayArguments(NativeOverlay overlay, Bundle arguments, MessagingOptions additionalConfig) {
        Bundle args = arguments != null ? arguments : new Bundle();
        args.putString(ARG_OVERLAY, new Gson().toJson(overlay));
        args.putBoolean("messaging_dialog", additionalConfig != null && additionalConfig.isDialog());
        this.overlay = overlay;
        setArguments(args);
    }

    protected NativeOverlay getOverlay() {
        if (overlay == null && getArguments() != null) {
            overlay = new Gson().fromJson(getArguments().getString(ARG_OVERLAY), NativeOverlay.class);
        }
        return overlay;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showContent();
    }

    /**
     * A text of the overlay; an empty one hides its view.
     */
    protected void bindText(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An image of the overlay: a resource file the campaigns library cached (files/campaigns).
     */
    protected void bindImage(ImageView view, String image) {
        File file = TextUtils.isEmpty(image) ? null : new File(new File(view.getContext().getFilesDir(), "campaigns"), image);
        if (file != null && file.exists()) {
            view.setImageURI(Uri.fromFile(file));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * A button of the overlay: its frame shows only with a text.
     */
    protected void bindButton(View frame, TextView textView, String text) {
        bindText(textView, text);
        frame.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
