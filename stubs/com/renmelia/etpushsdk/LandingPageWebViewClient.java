// Stands in for the push SDK's landing page WebViewClient: the page title becomes the activity title.
package com.renmelia.etpushsdk;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class LandingPageWebViewClient extends WebViewClient {

    private final Activity activity;

    LandingPageWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.setTitle(view.getTitle());
    }
}
