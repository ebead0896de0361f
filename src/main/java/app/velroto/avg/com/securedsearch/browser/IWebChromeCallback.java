/*
 * Lets the browser host react to full-screen video entry, exit and load progress.
 */
package app.velroto.avg.com.securedsearch.browser;

public interface IWebChromeCallback {

    void onEnteredFullScreenMode();

    void onExitedFullScreenMode();

    void onProgressChanged(int newProgress);
}
