package app.velroto.avg.com.securedsearch;

/**
 * Receives chosen queries, URL changes tagged safe or unsafe, and requests to enter or leave
 * full-screen mode.
 */
public interface ISearchCallback {

    enum UrlType {
        SAFE,
        UNSAFE
    }

    void onQuerySelected(String query);

    void onUrlChanged(String url, String metadataUrl, UrlType type);

    void enterFullScreenMode();

    void exitFullScreenMode();
}
