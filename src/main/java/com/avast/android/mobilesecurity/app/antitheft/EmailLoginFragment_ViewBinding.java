/*
 * Binds EmailLoginFragment's views and click handlers from the inflated layout, and undoes that on
 * unbind. The constructor finds each required view by id, assigns the fragment's fields, and
 * attaches debouncing click listeners that call the fragment's handler methods. The clickable
 * views are kept in fields so unbind can detach their listeners. unbind may be called only once.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class EmailLoginFragment_ViewBinding implements Unbinder {
  private EmailLoginFragment target;

  private View submitView;

  private View forgotPasswordView;

  private View signUpView;

  public EmailLoginFragment_ViewBinding(final EmailLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The string
    // names the field in that error message.
    target.vEmail = Utils.findRequiredViewAsType(source, R.id.email_login_email, "field 'vEmail'", EditText.class);
    target.vPassword = Utils.findRequiredViewAsType(source, R.id.email_login_password, "field 'vPassword'", EditText.class);
    // One lookup serves both as the vSubmit field and as the click target for onLoginClicked.
    view = Utils.findRequiredView(source, R.id.email_login_submit, "field 'vSubmit' and method 'onLoginClicked'");
    target.vSubmit = Utils.castView(view, R.id.email_login_submit, "field 'vSubmit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_login_forgot_password, "method 'onForgotClicked'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_login_sign_up, "method 'onSignUpClicked'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignUpClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmailLoginFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEmail = null;
    target.vPassword = null;
    target.vSubmit = null;

    // The listeners reach the fragment through target. Clearing them drops the views' references
    // back to it.
    submitView.setOnClickListener(null);
    submitView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}
