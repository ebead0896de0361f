/*
 * Base of the pages that show a campaign messaging described by a native overlay (title, image,
 * texts and the primary button with its offer). The overlay travels in the arguments, so the page
 * survives recreation; a subclass gives the layout and binds its views with the setup helpers.
 */
package com.avast.android.campaigns.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.campaigns.CampaignsResources;
import com.avast.android.campaigns.data.pojo.options.MessagingOptions;
import com.avast.android.campaigns.data.pojo.overlays.NativeOverlay;
import com.google.gson.Gson;

import java.io.File;

public abstract class NativeOverlayFragment extends Fragment {

    private static final String ARG_OVERLAY = "native_overlay";

    private NativeOverlay overlay;

    /**
     * The campaigns library's general native overlay page (one button leading to one offer).
     */
    public static NativeOverlayFragment create(NativeOverlay overlay, Bundle params, MessagingOptions options) {
        return SingleButtonOverlayFragment.newInstance(overlay, params, options);
    }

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

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        return view;
    }

    protected void setupCloseButton(View view) {
        ImageButton closeBtn = (ImageButton) view.findViewById(CampaignsResources.id.overlay_close);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            });
        }
    }

    protected void setupTitle(View view, NativeOverlay overlay) {
        bindText((TextView) view.findViewById(CampaignsResources.id.overlay_title), overlay.getTitle());
    }

    /**
     * The image is a resource file the campaigns library cached (files/campaigns).
     */
    protected void setupImage(View view, NativeOverlay overlay) {
        ImageView image = (ImageView) view.findViewById(CampaignsResources.id.overlay_image);
        File file = TextUtils.isEmpty(overlay.getImage()) ? null
                : new File(new File(view.getContext().getFilesDir(), "campaigns"), overlay.getImage());
        if (file != null && file.exists()) {
            image.setImageURI(Uri.fromFile(file));
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
    }

    /**
     * The two texts, each with its line spacing multiplier.
     */
    protected void setupText(View view, NativeOverlay overlay, float primarySpacing, float secondarySpacing) {
        TextView primary = (TextView) view.findViewById(CampaignsResources.id.overlay_text_primary);
        bindText(primary, overlay.getTextPrimary());
        primary.setLineSpacing(0f, primarySpacing);
        TextView secondary = (TextView) view.findViewById(CampaignsResources.id.overlay_text_secondary);
        bindText(secondary, overlay.getTextSecondary());
        secondary.setLineSpacing(0f, secondarySpacing);
    }

    /**
     * The button opens the campaign's purchase screen (the app routes the library's purchase
     * screen action) with this page's campaign, category and offer.
     */
    protected void setupPrimaryButton(View view, final NativeOverlay overlay) {
        View frame = view.findViewById(CampaignsResources.id.overlay_primary_button_frame);
        bindText((TextView) view.findViewById(CampaignsResources.id.overlay_primary_button_text), overlay.getPrimaryButton());
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent("com.avast.android.campaigns.ACTION_PURCHASE_SCREEN");
                intent.setPackage(activity.getPackageName());
                Bundle extras = new Bundle(getArguments());
                extras.remove(ARG_OVERLAY);
                extras.remove("com.avast.android.campaigns.messaging_id");
                if (!TextUtils.isEmpty(overlay.getSku())) {
                    extras.putString("overlay_sku", overlay.getSku());
                }
                if (!TextUtils.isEmpty(overlay.getOfferId())) {
                    extras.putString("overlay_offer_id", overlay.getOfferId());
                }
                intent.putExtras(extras);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }

    private void bindText(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
