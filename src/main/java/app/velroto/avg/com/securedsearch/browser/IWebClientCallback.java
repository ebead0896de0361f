/*
 * Receives links WebViewClientWrapper intercepts and page-finished notifications from it.
 */
package app.velroto.avg.com.securedsearch.browser;

public interface IWebClientCallback {
    void onLoadUrl(String url);

    void onPageFinished(String url);
}
