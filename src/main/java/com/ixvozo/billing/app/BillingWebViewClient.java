/*
 * Drives the billing WebView of AvgBillingActivity and reads that activity's package-visible
 * fields directly. When a page finishes, a 404 title switches to the error text; any other page
 * gets the activity's JSON passed to its buildUI function and is shown. A load error finishes the
 * activity, and links stay in the WebView only when they share the current page's origin.
 */
package com.ixvozo.billing.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ixvozo.billing.R;
import com.ixvozo.toolkit.logger.Logger;

class BillingWebViewClient extends WebViewClient {

	final AvgBillingActivity activity;
	
	BillingWebViewClient(AvgBillingActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
	    // A null webView in the activity means there is nothing left to update.
	    if (activity.webView != null && view != null) {
	        activity.loadingView.setVisibility(View.GONE);
	        String title = view.getTitle();
	        // The title is the only 404 signal here, since this callback gets no HTTP status.
	        if (title != null && title.contains("404")) {
	            activity.webView.setVisibility(View.GONE);
	            activity.findViewById(R.id.errorText).setVisibility(View.VISIBLE);
	            activity.webAppInterface.dumpCache();
	        } else {
	            // json is placed into the script as-is, so it must be a valid JavaScript
	            // expression such as an object literal.
	            view.loadUrl("javascript:buildUI("+activity.json+")");
	            activity.webView.setVisibility(View.VISIBLE);
            }
	    }
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	    Logger.logError("failed to load url: " + failingUrl + ", got error code: " + errorCode);
	    super.onReceivedError(view, errorCode, description, failingUrl);
	    Toast.makeText(
	            activity.getApplicationContext(),
	            activity.getString(R.string.billing_check_connectivity),
	            Toast.LENGTH_SHORT)
	    .show();
	    activity.finish();
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
	    super.onReceivedSslError(view, handler, error);
	}

	/**
	 * Always returns true, so the WebView never follows a link on its own; same-origin links are
	 * loaded explicitly.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
	    if (isSameOrigin(view.getUrl(), url)) {
	        view.loadUrl(url);
	    } else {
	        try {
	            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	        } catch (ActivityNotFoundException e) {
	            Logger.logException(e);
	        }
	    }
	    return true;
	}

	/**
	 * Host and scheme are compared ignoring case and ports must be equal; Uri.getPort gives -1
	 * when no port is written, so a URL without a port and the same URL with an explicit 443 do
	 * not match.
	 */
	private static boolean isSameOrigin(String currentUrl, String url) {
	    if (currentUrl == null || url == null) {
	        return false;
	    }
	    Uri current = Uri.parse(currentUrl);
	    Uri target = Uri.parse(url);
	    return current.getHost() != null
	            && current.getHost().equalsIgnoreCase(target.getHost())
	            && current.getScheme() != null
	            && current.getScheme().equalsIgnoreCase(target.getScheme())
	            && current.getPort() == target.getPort();
	}
    
}
