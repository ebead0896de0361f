/*
 * Shows a page in a dialog WebView, using the url stored in the fragment's arguments by
 * getInstance. JavaScript is enabled, and PopupWebInterface is exposed to the page as "AV" so the
 * page can close the dialog. Links open inside the same WebView, and the loading view is hidden
 * once a page finishes. On resume and on rotation the dialog width is set from the display width,
 * scaled to 80% in landscape, with the height filling the parent.
 */
package com.ixvozo.billing.gms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvozo.billing.R;
import com.ixvozo.toolkit.log2.Logger;

public class GmsWebViewDialogFragment extends DialogFragment {

	/**
	 * WebAppInterface uses this tag when it shows the dialog.
	 */
	public final static String TAG = "GmsWebViewDialogFragment";

	private WebView webview;
	
	/**
	 * Dismisses straight away when there are no arguments or the "url" argument is empty.
	 */
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		// no url was sent as an argument
		if (getArguments() == null || TextUtils.isEmpty(getArguments().getString("url"))){
			Logger.error("url not found");
			dismissAllowingStateLoss();
		}
	}

	public static GmsWebViewDialogFragment getInstance(String url) {
		final GmsWebViewDialogFragment popupshareFragment = new GmsWebViewDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		popupshareFragment.setArguments(bundle);
		return popupshareFragment;
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Window features must be requested before the dialog's content is attached, which is why
		// this comes first.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		View v = inflater.inflate(R.layout.gms_activity, container, false);
		webview = (WebView) v.findViewById(R.id.webView);
		
		// From API 11 the view renders in software on a fully transparent background.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			webview.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
			webview.setBackgroundColor(Color.argb(0, 0, 0, 0));
		}
		webview.setVerticalScrollBarEnabled(false);
		webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		webview.setWebViewClient(new PopupWebViewClient());

		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);

		PopupWebInterface jsInterface = new PopupWebInterface(this);
		// Pages reach PopupWebInterface under the JavaScript name "AV", e.g. AV.closePopup().
		webview.addJavascriptInterface(jsInterface, "AV");

		webview.loadUrl(getArguments().getString("url"));

		return v;
	}

	@Override
	public void onActivityCreated(Bundle arg0) {
		super.onActivityCreated(arg0);
	
	}

	private class PopupWebViewClient extends WebViewClient {

		/**
		 * Loads every link into this same view and returns true, so navigation never leaves the
		 * dialog.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			// The fragment may already be detached when the page finishes, so nothing is touched
			// without a view.
			if (getView() != null && webview != null) {
				webview.setVisibility(View.VISIBLE);
				getView().findViewById(R.id.loadingView).setVisibility(View.GONE);
			}
		}

	}
	
	private static class DialogSizer {
	    @SuppressLint("NewApi")
		private static Point computeDialogSize(Activity activity, boolean isLandscape)
	    {
	    	Display display = activity.getWindowManager()
					.getDefaultDisplay();
	        
	    	Point size = new Point();
	    	// Before API 13 the deprecated getWidth and getHeight are used, since Display.getSize
	    	// does not exist there.
	    	if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
				size.x = display.getWidth();  // deprecated
		    	size.y = display.getHeight();  // deprecated
			} else {
				display.getSize(size);		
			}
	                
	        //in landscape, since we won't want the dialog to be too large width wise, width is multiplied by 0.8
	        if (isLandscape) {
	        	// Multiplies before dividing to stay in integers, so a width of 1920 becomes 1536.
	        	size.x = size.x * 8 / 10;
	        }
	        return size;
	    }
	}
	
	/**
	 * FILL_PARENT and MATCH_PARENT hold the same value, -1, so either constant gives the same
	 * result.
	 */
	@SuppressLint("InlinedApi")
	private int getMatchParentCompat() {
	    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
	        return ViewGroup.LayoutParams.FILL_PARENT;
	    }
	    return ViewGroup.LayoutParams.MATCH_PARENT;
	}
	
	/**
	 * Only the computed width is used, and the height always fills the parent.
	 */
	private void resizeDialog(boolean isLandscape) {
		Point dialogSize = DialogSizer.computeDialogSize(getActivity(), isLandscape);
    	getDialog().getWindow().setLayout(dialogSize.x, getMatchParentCompat());
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    resizeDialog(getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE); 
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    resizeDialog(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
	}


}
