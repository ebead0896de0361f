/*
 * Receives the outcome of an asynchronous URL safety check from UrlFilterTask.
 */
package app.velroto.avg.com.securedsearch.browser;

public interface IUrlFilterCallback {
    void onUrlChecked(String url, boolean isUrlSafe);
}
