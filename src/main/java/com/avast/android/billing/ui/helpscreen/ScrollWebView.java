/*
 * WebView that reports changes in scroll position to an optional ContentScrollListener, so the
 * host can react to how far the content has moved.
 */
package com.avast.android.billing.ui.helpscreen;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.avast.android.campaigns.ContentScrollListener;

public class ScrollWebView extends WebView {

  /**
   * Null until setScrollListener is called; setting it back to null stops notifications.
   */
  private ContentScrollListener scrollListener;

  public ScrollWebView(Context context) {
    super(context);
  }

  public ScrollWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public void setScrollListener(ContentScrollListener scrollListener) {
    this.scrollListener = scrollListener;
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    // Only the new left and top offsets are forwarded and the previous ones are dropped. Without a
    // listener, WebView handles the scroll alone.
    if (scrollListener != null) {
      scrollListener.onScrollChanged(l, t);
    }
  }
}
