/*
 * Binds the progress overlay and the WebView of HelpWebViewFragment by id, fails with the field
 * name when a view is missing or has another type, and nulls both fields on unbind.
 */
package com.avast.android.mobilesecurity.app.help;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class HelpWebViewFragment_ViewBinding implements Unbinder {
    private HelpWebViewFragment target;

    public HelpWebViewFragment_ViewBinding(HelpWebViewFragment target, View source) {
        this.target = target;

        target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.help_webview_progress, "field 'mLoadingProgress'", FrameLayout.class);
        target.vWebView = Utils.findRequiredViewAsType(source, R.id.help_webview_content, "field 'vWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        HelpWebViewFragment target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingProgress = null;
        target.vWebView = null;
    }
}
