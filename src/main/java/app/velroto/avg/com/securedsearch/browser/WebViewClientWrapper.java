/*
 * Decides how WebView link navigation is handled. Store, YouTube, phone and mail links go to
 * external apps, other links go to the callback, and the WebView loads a link itself only when no
 * callback is set.
 */
package app.velroto.avg.com.securedsearch.browser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientWrapper extends WebViewClient {
    private IWebClientCallback callback;

    public WebViewClientWrapper(final IWebClientCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True tells the WebView not to load the URL itself.
        boolean result = true;

        if (url.startsWith("market://") || url.startsWith("vnd.youtube") || url.startsWith("tel:")
                || url.startsWith("mailto:")) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            try {
                // If no app can handle the link, it is silently dropped but still reported as
                // handled.
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no app available to handle this link
            }
        } else if (callback != null) {
            // The callback decides whether and how to load the URL; the WebView does not load it.
            callback.onLoadUrl(url);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public void onPageFinished(WebView web, String url) {
        if (callback != null) {
            callback.onPageFinished(url);
        }
    }
}
