/*
 * Shows a web page for a URL passed in the arguments, with the device language appended as a query
 * parameter. It switches between a progress bar, the page and an error text. onAttach picks up the
 * host as scroll listener, onCreateView binds and configures the views and restores the URL and
 * page state, and onViewCreated starts the load. PageLoadWebViewClient reports the outcome through
 * a ResultHandler, which updates the visible view and pageState, and pageState is saved so a
 * recreated fragment shows the last outcome.
 */
package com.avast.android.billing.ui.helpscreen;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvivik.tablet.billing.AvastAvgBillingLog;
import com.obvivik.tablet.billing.BillingUtils;
import com.obvivik.tablet.billing.R;
import com.obvivik.tablet.billing.ResultHandler;
import com.avast.android.campaigns.ContentScrollListener;

public class ShowUrlFragment extends Fragment {

  /**
   * Values of pageState. UNKNOWN means no load has finished yet, so restoreState leaves view
   * visibility unchanged.
   */
  private static final int PAGE_STATE_UNKNOWN = 0;
  private static final int PAGE_STATE_WEB_VIEW = 1;
  private static final int PAGE_STATE_ERROR = 2;

  private String restoreLicenseUrl;

  private TextView errorView;
  private ScrollWebView webView;
  private ProgressBar progressBar;

  /**
   * Saved under su.pageState; only the web view callbacks write it, after a load finishes or
   * fails.
   */
  private int pageState = PAGE_STATE_UNKNOWN;

  /**
   * Set in onAttach only when the host context implements ContentScrollListener; otherwise it
   * stays null and the web view reports no scrolling.
   */
  private ContentScrollListener listener;

  public static ShowUrlFragment newInstance(String restoreLicenseUrl) {
    Bundle args = new Bundle();
    args.putString("config.restoreLicenseUrl", restoreLicenseUrl);
    ShowUrlFragment fragment = new ShowUrlFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // onAttach runs before onCreateView, so listener is ready when setupWebView hands it to the
    // web view.
    if (context instanceof ContentScrollListener) {
      listener = (ContentScrollListener) context;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_show_url, container, false);
    bindViews(view);
    setupWebView();

    // Saved state wins over arguments after recreation; both bundles carry the URL under the same
    // key.
    if (savedInstanceState != null) {
      restoreState(savedInstanceState);
    } else {
      restoreState(getArguments());
    }

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Loading starts on every view creation, even when a saved page or error state was restored,
    // so the page is fetched again.
    loadPage(restoreLicenseUrl);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Removes every item already in the menu before the superclass runs, so this screen shows
    // none.
    menu.clear();
    super.onCreateOptionsMenu(menu, inflater);
  }

  private void bindViews(View view) {
    webView = (ScrollWebView) view.findViewById(R.id.su_web);
    errorView = (TextView) view.findViewById(R.id.su_error);
    progressBar = (ProgressBar) view.findViewById(R.id.su_progress_bar);
  }

  private void restoreState(Bundle b) {
    restoreLicenseUrl = b.getString("config.restoreLicenseUrl");
    pageState = b.getInt("su.pageState", PAGE_STATE_UNKNOWN);
    if (pageState == PAGE_STATE_ERROR) {
      showError();
    } else if (pageState == PAGE_STATE_WEB_VIEW) {
      showWebView();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("su.pageState", pageState);
    // An empty or null URL is not written, so a restore from this bundle reads null for it.
    if (!TextUtils.isEmpty(restoreLicenseUrl)) {
      outState.putString("config.restoreLicenseUrl", restoreLicenseUrl);
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void setupWebView() {
    webView.setScrollListener(listener);
    webView.setVerticalScrollBarEnabled(true);
    webView.setHorizontalScrollBarEnabled(true);
    webView.getSettings().setSupportZoom(false);
    webView.getSettings().setSupportMultipleWindows(false);
    webView.getSettings().setJavaScriptEnabled(true);
    // Uses cached resources when available, even expired ones, and goes to the network only
    // otherwise.
    webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    webView.setWebViewClient(
        new PageLoadWebViewClient(
            new ResultHandler<Void, String>() {
              @Override
              public void onError(String error) {
                handlePageFailed(error);
              }

              @Override
              public void onResult(Void object) {
                handlePageLoaded(object);
              }

              public void handlePageLoaded(Void response) {
                // Both the view switch and pageState are set on every successful finished load, so
                // a later load can replace an earlier error state.
                showWebView();
                pageState = PAGE_STATE_WEB_VIEW;
              }

              public void handlePageFailed(String error) {
                showError();
                pageState = PAGE_STATE_ERROR;
              }
            }));
  }

  private void showError() {
    errorView.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.GONE);
    webView.setVisibility(View.GONE);
  }

  private void showWebView() {
    errorView.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
    webView.setVisibility(View.VISIBLE);
  }

  private void loadPage(String url) {
    webView.loadUrl(appendLanguageParam(url));
  }

  private String appendLanguageParam(String url) {
    // For example, page?a=1 with a device language of de becomes page?a=1&p_lng=de. A URL whose
    // p_lng is already non-empty is returned as parsed.
    Uri uri = Uri.parse(url);

    // add the device language unless the URL already sets one
    if (TextUtils.isEmpty(uri.getQueryParameter("p_lng"))) {
      uri = uri.buildUpon()
          .appendQueryParameter("p_lng", BillingUtils.getDeviceLanguage())
          .build();
    }

    return uri.toString();
  }

  private static class PageLoadWebViewClient extends WebViewClient {

    private final ResultHandler<Void, String> callback;
    /**
     * Either error callback sets it and each new load clears it. WebView still calls
     * onPageFinished after a failure, so the flag keeps that call from reporting success.
     */
    private boolean pageFailed;

    PageLoadWebViewClient(ResultHandler<Void, String> callback) {
      this.callback = callback;
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      pageFailed = false;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
      super.onPageFinished(view, url);

      if (!pageFailed) {
        callback.onResult(null);
      }
    }

    /**
     * Handles the error callback used from API 23 on, while the overload below serves older
     * devices. Both mark the load as failed and pass a description to the callback.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);

      AvastAvgBillingLog.log.error("Failed to open page: \"" + request.getUrl() + "\" error: " + error.toString());
      pageFailed = true;
      callback.onError(error.toString());
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode, final String description,
                                final String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);

      AvastAvgBillingLog.log.error("Failed to open page: \"" + failingUrl + "\" error: " + description);
      pageFailed = true;
      callback.onError(description);
    }
  }

}
