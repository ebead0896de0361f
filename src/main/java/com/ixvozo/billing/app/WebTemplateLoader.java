/*
 * Listener that, once a configuration arrives, reads its "templateUrl" and loads that page into a
 * new WebView with caching disabled. The WebView is created and loaded in a runnable posted to the
 * main looper, so onConfigLoaded may be called from any thread. Load failures are ignored.
 */
package com.ixvozo.billing.app;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.toolkit.log2.Logger;

import org.json.JSONObject;

public class WebTemplateLoader implements BillingConfigLoadHandler.BillingConfigListener {

    private final Context context;

    public WebTemplateLoader(Context context) {
        this.context = context;
    }

    @Override
    public void onConfigLoaded(BillingConfiguration result) {
        if (result == null) {
            Logger.debug("Configuration is null aborting");
            return;
        }
        Logger.debug("BillingConfiguration load finished");

        // The URL is read on the calling thread and only the WebView work is posted. A missing key
        // yields the default passed to optString.
        final String url = extractTemplateUrl(result);

        final Handler mainHandler = new Handler(context.getMainLooper());
        mainHandler.post(new Runnable() {
             @Override
             public void run() {
                 loadUrl(url);
             }
        });
    }

    private void loadUrl(final String url) {
        // The WebView is built from the stored context and is not added to any layout; it only
        // loads the page.
        WebView wv = new WebView(context);
        WebSettings webSettings = wv.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.loadUrl(url);
        Logger.debug("webview loadUrl");
    }

    private String extractTemplateUrl(BillingConfiguration result) {
        JSONObject jobj = result.json;
        Logger.debug("@json from config: " + jobj.toString());
        // extract url
        String url = jobj.optString("templateUrl","");
        Logger.debug("url: " + url);
        return url;
    }

    @Override
    public void onLoadFailed() {

    }
}
