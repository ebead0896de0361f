package app.velroto.avg.com.securedsearch.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * A WebView that keeps nothing of the user's browsing: no cache, no saved form data, no cookies.
 */
public class IncognitoWebView extends WebView {

    public IncognitoWebView(Context context) {
        super(context);
        init();
    }

    public IncognitoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        settings.setSaveFormData(false);
        CookieManager.getInstance().setAcceptCookie(false);
        clearHistory();
        clearCache(true);
    }

    @Override
    public void destroy() {
        clearCache(true);
        clearHistory();
        super.destroy();
    }
}
