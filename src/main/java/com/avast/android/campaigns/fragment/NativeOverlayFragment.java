/*
 * Shows a campaign messaging described by a native overlay (title, texts and the primary button
 * with its offer) as plain views.
 */
package com.avast.android.campaigns.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avast.android.campaigns.data.pojo.options.MessagingOptions;
import com.avast.android.campaigns.data.pojo.overlays.NativeOverlay;

public class NativeOverlayFragment extends Fragment {

    public static NativeOverlayFragment create(NativeOverlay overlay, Bundle params, MessagingOptions options) {
        NativeOverlayFragment fragment = new NativeOverlayFragment();
        params.putString("overlay_title", overlay.getTitle());
        params.putString("overlay_text_primary", overlay.getTextPrimary());
        params.putString("overlay_text_secondary", overlay.getTextSecondary());
        params.putString("overlay_button", overlay.getPrimaryButton());
        params.putString("overlay_sku", overlay.getSku());
        params.putBoolean("messaging_dialog", options.isDialog());
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        for (String key : new String[]{"overlay_title", "overlay_text_primary", "overlay_text_secondary"}) {
            TextView text = new TextView(inflater.getContext());
            text.setText(args.getString(key));
            root.addView(text);
        }
        Button button = new Button(inflater.getContext());
        button.setText(args.getString("overlay_button"));
        root.addView(button);
        return root;
    }
}
