/*
 * Shows a campaign messaging whose resource is an HTML page cached by the campaigns library
 * (argument content_file_name), in a web view without network access of its own.
 */
package com.avast.android.campaigns.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.avast.android.campaigns.data.pojo.options.MessagingOptions;

import java.io.File;

public class HtmlOverlayFragment extends Fragment {

    public static HtmlOverlayFragment create(Bundle params, MessagingOptions options) {
        HtmlOverlayFragment fragment = new HtmlOverlayFragment();
        params.putBoolean("messaging_dialog", options.isDialog());
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.getSettings().setBlockNetworkLoads(true);
        String fileName = getArguments() != null ? getArguments().getString("content_file_name") : null;
        if (fileName != null) {
            File file = new File(new File(inflater.getContext().getFilesDir(), "campaigns"), fileName);
            webView.loadUrl(file.toURI().toString());
        }
        return webView;
    }
}
