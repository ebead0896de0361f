/*
 * Connects LoginTypeFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields, and attaches a debouncing click listener that
 * forwards to the matching handler. unbind reverses this once: it nulls the fragment's view fields
 * and detaches every listener, so neither side keeps the other's views reachable.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class LoginTypeFragment_ViewBinding implements Unbinder {
  private LoginTypeFragment target;

  private View googleButtonView;

  private View facebookButtonView;

  /**
   * The email button has no field on the fragment, so this reference exists only so unbind can
   * detach its listener.
   */
  private View emailButtonView;

  public LoginTypeFragment_ViewBinding(final LoginTypeFragment target, View source) {
    this.target = target;

    View view;
    target.vSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'vSubtitle'", TextView.class);
    // A missing id makes the lookup throw, and the quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_google, "field 'mGoogleButton' and method 'onGoogleBtnClicked'");
    target.mGoogleButton = view;
    googleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoogleBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_facebook, "field 'mFacebookButton' and method 'onFacebookBtnClicked'");
    target.mFacebookButton = view;
    facebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_email, "method 'onEmailClicked'");
    emailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginTypeFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSubtitle = null;
    target.mGoogleButton = null;
    target.mFacebookButton = null;

    googleButtonView.setOnClickListener(null);
    googleButtonView = null;
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    emailButtonView.setOnClickListener(null);
    emailButtonView = null;
  }
}
