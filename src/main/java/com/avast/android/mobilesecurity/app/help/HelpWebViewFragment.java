/*
 * Loads one help topic URL from the fragment arguments into a WebView, with JavaScript on and a
 * fixed user agent string. A WebViewClient shows the progress overlay while a page loads and hides
 * it when loading ends. Link taps go to an outside browser, while other navigation stays inside
 * the WebView.
 */
package com.avast.android.mobilesecurity.app.help;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.BrowserLauncher;
import com.avast.android.mobilesecurity.base.ToolbarFragment;

/**
 * Shows the webview.
 */
public class HelpWebViewFragment extends ToolbarFragment {

    static final String KEY_TOPIC_URL = "faq_topic_url";

    private Unbinder unbinder;

    @BindView(R.id.help_webview_progress)
    FrameLayout mLoadingProgress;

    @BindView(R.id.help_webview_content)
    WebView vWebView;

    public static boolean hasTopicUrl(Bundle extras) {
        // A null bundle and a missing key both fail; a key whose value is null passes.
        return extras != null && extras.containsKey(KEY_TOPIC_URL);
    }

    /*
     * Fragment lifecycle
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help_webview, container, false);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, after the view exists; onDestroyView releases it.
        unbinder = ButterKnife.bind(this, view);

        vWebView.getSettings().setJavaScriptEnabled(true);
        vWebView.getSettings().setUserAgentString("aclwebview");
        vWebView.loadUrl(getArguments().getString(KEY_TOPIC_URL));

        vWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // isAdded skips page callbacks that arrive after the fragment is removed, when the
                // bound views may already be cleared.
                if (isAdded()) {
                    mLoadingProgress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isAdded()) {
                    mLoadingProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // HitTestResult type 0 is UNKNOWN_TYPE, which redirects and script-driven loads
                // report. A positive type means the user hit a recognized element, so that URL
                // goes to an outside browser, and returning true keeps the current page in the
                // WebView.
                if (view.getHitTestResult() != null && view.getHitTestResult().getType() > 0) {
                    BrowserLauncher.launch(getActivity(), url);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_help_faq_text);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected String getScreenName() {
        return "frequently_asked_questions";
    }
}
