/*
 * Hosts a web view that either opens a typed address or loads a search-results page, and only lets
 * an address load once its host has a safe verdict. setSearchQuery sends address-like input to
 * onLoadUrl and builds a search URL from any other input. onLoadUrl looks up the host in
 * checkedUrls: on a miss it starts a UrlFilterTask and stops, and onUrlChecked later stores the
 * verdict and loads the page if it is safe. loadedUrl holds the current page and is passed as the
 * previous URL to ISearchCallback.onUrlChanged. checkedUrls is created in onCreate and webView in
 * onCreateView, so the lifecycle must reach those before queries or loads.
 */
package app.velroto.avg.com.securedsearch.browser;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.velroto.avg.com.securedsearch.IBaseSearchFragment;
import app.velroto.avg.com.securedsearch.ISearchCallback;
import app.velroto.avg.com.securedsearch.R;
import app.velroto.avg.com.securedsearch.analytics.AvgAnalyticsSender;
import app.velroto.avg.com.securedsearch.analytics.SearchUUIDWrapper;
import app.velroto.avg.com.securedsearch.dao.SecuredSearchSharedPref;

import com.ixvozo.toolkit.log2.Logger;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WebViewFragment extends Fragment implements IBaseSearchFragment, IUrlFilterCallback,
        IWebChromeCallback, IWebClientCallback {

    /**
     * The search results page: the setting "securedsearch.search.url" (this machine unless set).
     */
    public static final String SEARCH_URL = System.getProperty("securedsearch.search.url", "http://localhost:8090/search?q=%s&mid=%s&lang=%s&ds=mob&pid=mobile");

    /**
     * Key used for both the fragment arguments and the saved instance state, so a restored
     * fragment reads its query the same way as a new one.
     */
    public static final String ARGS_SEARCH_QUERY = "search_query";

    private SwipeRefreshLayout swipeLayout;

    private IncognitoWebView webView;

    private ProgressBar progressBar;

    private ISearchCallback callback;

    private String query;

    /**
     * URL of the page the view is on. It is passed as the "from" URL to onUrlChanged and reloaded
     * by swipe-to-refresh. It is updated only after a safe load or a finished page on a checked
     * host.
     */
    private String loadedUrl;

    /**
     * Verdicts are keyed by host, not by full URL, so one check covers every page on that host. A
     * string that does not parse as a URL is its own key (see getUrlHost).
     */
    private Map<String, ISearchCallback.UrlType> checkedUrls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onLoadUrl, onPageFinished or onUrlChecked run, because they read or
        // write it without a null check.
        checkedUrls = new HashMap<>();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.logMethodCall();
        View view = inflater.inflate(R.layout.fragment_web_view, null);
        webView = (IncognitoWebView) view.findViewById(R.id.web_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        ViewGroup videoContainer = (ViewGroup) view.findViewById(R.id.video_container);
        // The fragment is the chrome callback, so progress and full-screen events come back to
        // onProgressChanged and the full-screen methods.
        WebChromeClientWrapper chromeClient = new WebChromeClientWrapper(videoContainer, null, webView, this);
        WebViewClientWrapper webViewClient = new WebViewClientWrapper(this);

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);

        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh goes through onLoadUrl, so the current page is reloaded only if its
                // host is cached as SAFE. Otherwise the host is checked again.
                onLoadUrl(loadedUrl);
            }
        });

        // Saved state wins over arguments, so after recreation the query last set on this fragment
        // is reused rather than the original argument. Both run after webView is assigned, so the
        // query actually loads.
        if (savedInstanceState != null){
            setSearchQuery(savedInstanceState.getString(ARGS_SEARCH_QUERY));
        } else if (getArguments() != null){
            setSearchQuery(getArguments().getString(ARGS_SEARCH_QUERY));
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARGS_SEARCH_QUERY, query);
    }

    @Override
    public void setSearchCallback(ISearchCallback callback) {
        this.callback = callback;
    }

    public void setSearchQuery(String query) {
        // The field is stored before the early return, so a query set before the view exists is
        // still saved in onSaveInstanceState, but the web view is not touched.
        this.query = query;
        if (TextUtils.isEmpty(query) || webView == null){
            return;
        }

        if (Patterns.WEB_URL.matcher(query).matches()) {
            if (!query.matches("(http|https|Http|Https|rtsp|Rtsp)://.*")) {
                query = "http://" + query;
            }
            Logger.info("query matches URL pattern, load URL: " + query);
            onLoadUrl(query);
            AvgAnalyticsSender.getInstance(getActivity()).sendAction("Non Search activities");
        } else {
            try {
                // The three placeholders take the encoded query, the search UUID and the device
                // language. For example, "cats & dogs" is encoded as "cats+%26+dogs". The page is
                // loaded directly, without the host check in onLoadUrl.
                loadedUrl = String.format(SEARCH_URL, URLEncoder.encode(query, "UTF-8"),
                        SearchUUIDWrapper.getUUID(getContext()), Locale.getDefault().getLanguage());
                webView.loadUrl(loadedUrl);

                SecuredSearchSharedPref pref = new SecuredSearchSharedPref(getContext());
                // The stored flag limits the "FirstSearch" funnel report to a single send.
                if (!pref.isFirstSearchSent()) {
                    AvgAnalyticsSender.getInstance(getActivity()).sendFunnelReport("FirstSearch");
                    pref.setFirstSearchSent();
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected to run.
                Logger.error(e.getMessage());
            }
        }
    }

    /**
     * Loads without a host check and then records the URL as the current page.
     */
    public void loadUrl(String url) {
        webView.loadUrl(url);
        loadedUrl = url;
    }

    @Override
    public void onLoadUrl(String url){
        String urlHost = getUrlHost(url);
        ISearchCallback.UrlType urlType = checkedUrls.get(urlHost);
        // On a cache miss nothing loads now. The page load waits until onUrlChecked receives a
        // verdict for this host.
        if (urlType == null){
            new UrlFilterTask(getContext(), url, this).execute();
            return;
        }

        //already checked
        if (urlType == ISearchCallback.UrlType.SAFE) {
            webView.loadUrl(url);
        }
        // The callback hears about both SAFE and UNSAFE URLs while loadedUrl still holds the
        // previous page. Only a safe URL then replaces it, so after an unsafe URL the last good
        // page stays current.
        if (callback != null) {
            callback.onUrlChanged(loadedUrl, url, urlType);
        }
        if (urlType == ISearchCallback.UrlType.SAFE) {
            loadedUrl = url;
        }
    }

    @Override
    public void onPageFinished(String url) {
        // Clears the refresh spinner started by a swipe, whatever page finished.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        String urlHost = getUrlHost(url);
        ISearchCallback.UrlType urlType = checkedUrls.get(urlHost);
        // A finished page whose host was never checked is not reported and does not change
        // loadedUrl.
        if (callback != null && urlType != null){
            callback.onUrlChanged(loadedUrl, url, urlType);
            loadedUrl = url;
        }
    }

    @Override
    public void onEnteredFullScreenMode() {
        if (callback != null) {
            callback.enterFullScreenMode();
        }
    }

    @Override
    public void onExitedFullScreenMode() {
        if (callback != null) {
            callback.exitFullScreenMode();
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        // The bar shows while loading and hides at completion. For example, 40 shows it at 40, and
        // 100 hides it.
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUrlChecked(String unfilteredUrl, boolean isSafeUrl) {
        ISearchCallback.UrlType urlType = isSafeUrl ? ISearchCallback.UrlType.SAFE : ISearchCallback.UrlType.UNSAFE;
        // The verdict is cached before reporting, so later URLs on the same host skip the filter
        // task.
        checkedUrls.put(getUrlHost(unfilteredUrl), urlType);
        if (callback != null){
            // Reported before loadedUrl changes, so the callback gets the previous page as the
            // "from" URL.
            callback.onUrlChanged(loadedUrl, unfilteredUrl, urlType);
        }
        if (isSafeUrl){
            webView.loadUrl(unfilteredUrl);
            loadedUrl = unfilteredUrl;
        }
    }

    @Override
    public void onDestroy() {
        // onDestroy can run without onCreateView ever creating the view, which is why the null
        // check is needed.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    public boolean onBackPressed() {
        // Back moves through the web view's own history first. Returning false tells the caller
        // there was nothing to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    private String getUrlHost(String url){
        url = url == null ? "" : url;
        try {
            URL urlObj = new URL(url);
            return urlObj.getHost();
        } catch (MalformedURLException e) {
            Logger.logException(e);
        }
        return url ;
    }
}
