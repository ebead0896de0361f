/*
 * Wires the interstitial fragment's two buttons to its click handlers: the constructor finds each
 * required view in the inflated source, keeps it in a field and installs a debouncing listener
 * that forwards to the target. unbind reverses this exactly once, removing both listeners and
 * dropping every reference, and a repeated call throws IllegalStateException.
 */
package com.avast.android.mobilesecurity.app.sensitivewebcontent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public final class SensitiveWebContentInterstitialFragment_ViewBinding implements Unbinder {
  private SensitiveWebContentInterstitialFragment target;

  private View closeButton;

  private View hideMeNowButton;

  public SensitiveWebContentInterstitialFragment_ViewBinding(SensitiveWebContentInterstitialFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the handler in that error message.
    view = Utils.findRequiredView(source, R.id.content_trigger_close_button, "method 'onCloseButton'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.content_trigger_hide_me_now_button, "method 'onHideMeNowButton'");
    hideMeNowButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHideMeNowButton();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    hideMeNowButton.setOnClickListener(null);
    hideMeNowButton = null;
  }
}
