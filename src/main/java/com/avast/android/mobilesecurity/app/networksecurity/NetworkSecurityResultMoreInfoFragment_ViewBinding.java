/*
 * Fills the four view fields of NetworkSecurityResultMoreInfoFragment from its inflated view and
 * clears them again. Each id is looked up as a required view, so a missing or wrongly typed view
 * fails at bind time rather than later. unbind nulls the target and every field; a second call
 * throws IllegalStateException.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class NetworkSecurityResultMoreInfoFragment_ViewBinding implements Unbinder {
  private NetworkSecurityResultMoreInfoFragment target;

  public NetworkSecurityResultMoreInfoFragment_ViewBinding(NetworkSecurityResultMoreInfoFragment target,
      View source) {
    this.target = target;

    target.mRetryContainer = Utils.findRequiredViewAsType(source, R.id.network_security_more_info_retry_container, "field 'mRetryContainer'", ViewGroup.class);
    target.mRetryButton = Utils.findRequiredViewAsType(source, R.id.network_security_more_info_retry_button, "field 'mRetryButton'", Button.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.network_security_more_info_webview, "field 'mWebView'", WebView.class);
    // mProgress is a plain View, so it is looked up without a type cast.
    target.mProgress = Utils.findRequiredView(source, R.id.network_security_more_info_progress, "field 'mProgress'");
  }

  @Override
  public void unbind() {
    NetworkSecurityResultMoreInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.mRetryContainer = null;
    target.mRetryButton = null;
    target.mWebView = null;
    target.mProgress = null;
  }
}
